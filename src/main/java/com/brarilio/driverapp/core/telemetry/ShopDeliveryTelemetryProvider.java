/*
 * Hands out ShopDeliveryTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class ShopDeliveryTelemetryProvider implements Provider {
    public static ShopDeliveryTelemetry create() {
        return new ShopDeliveryTelemetry();
    }

    public static ShopDeliveryTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public ShopDeliveryTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final ShopDeliveryTelemetryProvider INSTANCE = new ShopDeliveryTelemetryProvider();
    }

}
