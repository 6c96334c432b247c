/*
 * Hands out ErrorAlertTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class ErrorAlertTelemetryProvider implements Provider {
    public static ErrorAlertTelemetry create() {
        return new ErrorAlertTelemetry();
    }

    public static ErrorAlertTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ErrorAlertTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final ErrorAlertTelemetryProvider INSTANCE = new ErrorAlertTelemetryProvider();
    }

}
