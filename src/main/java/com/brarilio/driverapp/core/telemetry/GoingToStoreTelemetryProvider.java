/*
 * Hands out GoingToStoreTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class GoingToStoreTelemetryProvider implements Provider {
    public static GoingToStoreTelemetry create() {
        return new GoingToStoreTelemetry();
    }

    public static GoingToStoreTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public GoingToStoreTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final GoingToStoreTelemetryProvider INSTANCE = new GoingToStoreTelemetryProvider();
    }

}
