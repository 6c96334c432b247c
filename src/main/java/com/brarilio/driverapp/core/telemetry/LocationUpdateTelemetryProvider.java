/*
 * Hands out LocationUpdateTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class LocationUpdateTelemetryProvider implements Provider {
    public static LocationUpdateTelemetry create() {
        return new LocationUpdateTelemetry();
    }

    public static LocationUpdateTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public LocationUpdateTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final LocationUpdateTelemetryProvider INSTANCE = new LocationUpdateTelemetryProvider();
    }

}
