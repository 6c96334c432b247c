/*
 * Hands out PauseTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns one shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class PauseTelemetryProvider implements Provider {
    public static PauseTelemetry create() {
        return new PauseTelemetry();
    }

    public static PauseTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public PauseTelemetry get() {
        return create();
    }

    /**
     * INSTANCE is built on the first getInstance call.
     */
    private static final class Holder {
        private static final PauseTelemetryProvider INSTANCE = new PauseTelemetryProvider();
    }

}
