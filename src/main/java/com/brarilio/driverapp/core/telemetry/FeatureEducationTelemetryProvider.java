package com.brarilio.driverapp.core.telemetry;

public final class FeatureEducationTelemetryProvider implements k.a.a {
    public static FeatureEducationTelemetry create() {
        return new FeatureEducationTelemetry();
    }

    public static FeatureEducationTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public FeatureEducationTelemetry get() {
        // Never cached: every call returns a new FeatureEducationTelemetry instance.
        return create();
    }

    /**
     * Loaded on first getInstance(), so the JVM creates INSTANCE exactly once.
     */
    private static final class Holder {
        private static final FeatureEducationTelemetryProvider INSTANCE = new FeatureEducationTelemetryProvider();
    }

}
