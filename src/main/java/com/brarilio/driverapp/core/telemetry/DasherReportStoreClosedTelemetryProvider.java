/*
 * Hands out DasherReportStoreClosedTelemetry objects: create() and get() build a new one on every
 * call, while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DasherReportStoreClosedTelemetryProvider implements Provider {
    public static DasherReportStoreClosedTelemetry create() {
        return new DasherReportStoreClosedTelemetry();
    }

    public static DasherReportStoreClosedTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DasherReportStoreClosedTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final DasherReportStoreClosedTelemetryProvider INSTANCE = new DasherReportStoreClosedTelemetryProvider();
    }

}
