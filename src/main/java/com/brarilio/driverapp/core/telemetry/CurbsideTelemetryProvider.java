/*
 * Hands out CurbsideTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class CurbsideTelemetryProvider implements Provider {
    public static CurbsideTelemetry create() {
        return new CurbsideTelemetry();
    }

    public static CurbsideTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public CurbsideTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final CurbsideTelemetryProvider INSTANCE = new CurbsideTelemetryProvider();
    }

}
