/*
 * Hands out RestRequirementTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class RestRequirementTelemetryProvider implements Provider {
    public static RestRequirementTelemetry create() {
        return new RestRequirementTelemetry();
    }

    public static RestRequirementTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public RestRequirementTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final RestRequirementTelemetryProvider INSTANCE = new RestRequirementTelemetryProvider();
    }

}
