/*
 * Hands out DeliveryChatTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DeliveryChatTelemetryProvider implements Provider {
    public static DeliveryChatTelemetry create() {
        return new DeliveryChatTelemetry();
    }

    public static DeliveryChatTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DeliveryChatTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final DeliveryChatTelemetryProvider INSTANCE = new DeliveryChatTelemetryProvider();
    }

}
