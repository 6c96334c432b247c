/*
 * Hands out InAppNavTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class InAppNavTelemetryProvider implements Provider {
    public static InAppNavTelemetry create() {
        return new InAppNavTelemetry();
    }

    public static InAppNavTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public InAppNavTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final InAppNavTelemetryProvider INSTANCE = new InAppNavTelemetryProvider();
    }

}
