/*
 * Hands out PayWidgetTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class PayWidgetTelemetryProvider implements Provider {
    public static PayWidgetTelemetry create() {
        return new PayWidgetTelemetry();
    }

    public static PayWidgetTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public PayWidgetTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final PayWidgetTelemetryProvider INSTANCE = new PayWidgetTelemetryProvider();
    }

}
