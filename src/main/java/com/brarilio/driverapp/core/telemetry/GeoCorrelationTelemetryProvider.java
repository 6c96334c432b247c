/*
 * Hands out GeoCorrelationTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class GeoCorrelationTelemetryProvider implements Provider {
    public static GeoCorrelationTelemetry create() {
        return new GeoCorrelationTelemetry();
    }

    public static GeoCorrelationTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public GeoCorrelationTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final GeoCorrelationTelemetryProvider INSTANCE = new GeoCorrelationTelemetryProvider();
    }

}
