/*
 * Hands out OnADashTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns one shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class OnADashTelemetryProvider implements Provider {
    public static OnADashTelemetry create() {
        return new OnADashTelemetry();
    }

    public static OnADashTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public OnADashTelemetry get() {
        return create();
    }

    /**
     * INSTANCE is built on the first getInstance call.
     */
    private static final class Holder {
        private static final OnADashTelemetryProvider INSTANCE = new OnADashTelemetryProvider();
    }

}
