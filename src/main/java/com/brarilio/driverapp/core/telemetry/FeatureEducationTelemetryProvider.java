/*
 * Hands out FeatureEducationTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class FeatureEducationTelemetryProvider implements Provider {
    public static FeatureEducationTelemetry create() {
        return new FeatureEducationTelemetry();
    }

    public static FeatureEducationTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public FeatureEducationTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final FeatureEducationTelemetryProvider INSTANCE = new FeatureEducationTelemetryProvider();
    }

}
