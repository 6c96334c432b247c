/*
 * Hands out DropOffTasksTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DropOffTasksTelemetryProvider implements Provider {
    public static DropOffTasksTelemetry create() {
        return new DropOffTasksTelemetry();
    }

    public static DropOffTasksTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DropOffTasksTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final DropOffTasksTelemetryProvider INSTANCE = new DropOffTasksTelemetryProvider();
    }

}
