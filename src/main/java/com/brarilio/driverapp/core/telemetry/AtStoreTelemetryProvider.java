/*
 * Hands out AtStoreTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns one shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class AtStoreTelemetryProvider implements Provider {
    public static AtStoreTelemetry create() {
        return new AtStoreTelemetry();
    }

    public static AtStoreTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AtStoreTelemetry get() {
        return create();
    }

    /**
     * INSTANCE is built on the first getInstance call.
     */
    private static final class Holder {
        private static final AtStoreTelemetryProvider INSTANCE = new AtStoreTelemetryProvider();
    }

}
