/*
 * Hands out RxErrorHandlerTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class RxErrorHandlerTelemetryProvider implements Provider {
    public static RxErrorHandlerTelemetry create() {
        return new RxErrorHandlerTelemetry();
    }

    public static RxErrorHandlerTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public RxErrorHandlerTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final RxErrorHandlerTelemetryProvider INSTANCE = new RxErrorHandlerTelemetryProvider();
    }

}
