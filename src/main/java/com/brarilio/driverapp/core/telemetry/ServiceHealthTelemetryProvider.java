package com.brarilio.driverapp.core.telemetry;

public final class ServiceHealthTelemetryProvider implements k.a.a {
    public static ServiceHealthTelemetry create() {
        return new ServiceHealthTelemetry();
    }

    public static ServiceHealthTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ServiceHealthTelemetry get() {
        // Never cached: every call returns a new ServiceHealthTelemetry.
        return create();
    }

    /**
     * Loaded on first getInstance(), so INSTANCE is created exactly once.
     */
    private static final class Holder {
        private static final ServiceHealthTelemetryProvider INSTANCE = new ServiceHealthTelemetryProvider();
    }

}
