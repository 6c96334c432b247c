/*
 * Hands out ShadowDeliveryQueueTelemetry objects: create() and get() build a new one on every
 * call, while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class ShadowDeliveryQueueTelemetryProvider implements Provider {
    public static ShadowDeliveryQueueTelemetry create() {
        return new ShadowDeliveryQueueTelemetry();
    }

    public static ShadowDeliveryQueueTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ShadowDeliveryQueueTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final ShadowDeliveryQueueTelemetryProvider INSTANCE = new ShadowDeliveryQueueTelemetryProvider();
    }

}
