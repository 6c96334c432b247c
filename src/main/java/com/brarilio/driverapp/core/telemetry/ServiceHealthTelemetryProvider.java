/*
 * Hands out ServiceHealthTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class ServiceHealthTelemetryProvider implements Provider {
    public static ServiceHealthTelemetry create() {
        return new ServiceHealthTelemetry();
    }

    public static ServiceHealthTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ServiceHealthTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final ServiceHealthTelemetryProvider INSTANCE = new ServiceHealthTelemetryProvider();
    }

}
