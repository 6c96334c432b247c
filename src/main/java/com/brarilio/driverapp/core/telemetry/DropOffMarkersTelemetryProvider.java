/*
 * Hands out DropOffMarkersTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DropOffMarkersTelemetryProvider implements Provider {
    public static DropOffMarkersTelemetry create() {
        return new DropOffMarkersTelemetry();
    }

    public static DropOffMarkersTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DropOffMarkersTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final DropOffMarkersTelemetryProvider INSTANCE = new DropOffMarkersTelemetryProvider();
    }

}
