/*
 * Hands out CantFindTheStoreTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class CantFindTheStoreTelemetryProvider implements Provider {
    public static CantFindTheStoreTelemetry create() {
        return new CantFindTheStoreTelemetry();
    }

    public static CantFindTheStoreTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public CantFindTheStoreTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final CantFindTheStoreTelemetryProvider INSTANCE = new CantFindTheStoreTelemetryProvider();
    }

}
