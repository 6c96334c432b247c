/*
 * Hands out DashSummaryTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DashSummaryTelemetryProvider implements Provider {
    public static DashSummaryTelemetry create() {
        return new DashSummaryTelemetry();
    }

    public static DashSummaryTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DashSummaryTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final DashSummaryTelemetryProvider INSTANCE = new DashSummaryTelemetryProvider();
    }

}
