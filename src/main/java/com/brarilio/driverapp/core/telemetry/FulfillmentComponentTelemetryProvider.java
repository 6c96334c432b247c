/*
 * Hands out FulfillmentComponentTelemetry objects: create() and get() build a new one on every
 * call, while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class FulfillmentComponentTelemetryProvider implements Provider {
    public static FulfillmentComponentTelemetry create() {
        return new FulfillmentComponentTelemetry();
    }

    public static FulfillmentComponentTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public FulfillmentComponentTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final FulfillmentComponentTelemetryProvider INSTANCE = new FulfillmentComponentTelemetryProvider();
    }

}
