/*
 * Hands out PayoutsTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns one shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class PayoutsTelemetryProvider implements Provider {
    public static PayoutsTelemetry create() {
        return new PayoutsTelemetry();
    }

    public static PayoutsTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public PayoutsTelemetry get() {
        return create();
    }

    /**
     * INSTANCE is built on the first getInstance call.
     */
    private static final class Holder {
        private static final PayoutsTelemetryProvider INSTANCE = new PayoutsTelemetryProvider();
    }

}
