/*
 * Hands out LookingForOrdersTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class LookingForOrdersTelemetryProvider implements Provider {
    public static LookingForOrdersTelemetry create() {
        return new LookingForOrdersTelemetry();
    }

    public static LookingForOrdersTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public LookingForOrdersTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final LookingForOrdersTelemetryProvider INSTANCE = new LookingForOrdersTelemetryProvider();
    }

}
