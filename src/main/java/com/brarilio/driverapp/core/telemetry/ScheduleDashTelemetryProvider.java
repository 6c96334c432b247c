package com.brarilio.driverapp.core.telemetry;

public final class ScheduleDashTelemetryProvider implements k.a.a {
    public static ScheduleDashTelemetry create() {
        return new ScheduleDashTelemetry();
    }

    public static ScheduleDashTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ScheduleDashTelemetry get() {
        // Never cached: every call returns a new ScheduleDashTelemetry.
        return create();
    }

    /**
     * Loaded on first getInstance(), so INSTANCE is created exactly once.
     */
    private static final class Holder {
        private static final ScheduleDashTelemetryProvider INSTANCE = new ScheduleDashTelemetryProvider();
    }

}
