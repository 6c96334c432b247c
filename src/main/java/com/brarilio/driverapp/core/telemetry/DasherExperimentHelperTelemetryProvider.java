/*
 * Hands out DasherExperimentHelperTelemetry objects: create() and get() build a new one on every
 * call, while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DasherExperimentHelperTelemetryProvider implements Provider {
    public static DasherExperimentHelperTelemetry create() {
        return new DasherExperimentHelperTelemetry();
    }

    public static DasherExperimentHelperTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DasherExperimentHelperTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final DasherExperimentHelperTelemetryProvider INSTANCE = new DasherExperimentHelperTelemetryProvider();
    }

}
