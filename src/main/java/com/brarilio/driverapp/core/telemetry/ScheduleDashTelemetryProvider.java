/*
 * Hands out ScheduleDashTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class ScheduleDashTelemetryProvider implements Provider {
    public static ScheduleDashTelemetry create() {
        return new ScheduleDashTelemetry();
    }

    public static ScheduleDashTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ScheduleDashTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final ScheduleDashTelemetryProvider INSTANCE = new ScheduleDashTelemetryProvider();
    }

}
