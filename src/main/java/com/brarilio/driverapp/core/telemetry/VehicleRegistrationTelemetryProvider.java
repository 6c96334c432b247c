/*
 * Hands out VehicleRegistrationTelemetry objects: create() and get() build a new one on every
 * call, while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class VehicleRegistrationTelemetryProvider implements Provider {
    public static VehicleRegistrationTelemetry create() {
        return new VehicleRegistrationTelemetry();
    }

    public static VehicleRegistrationTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public VehicleRegistrationTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final VehicleRegistrationTelemetryProvider INSTANCE = new VehicleRegistrationTelemetryProvider();
    }

}
