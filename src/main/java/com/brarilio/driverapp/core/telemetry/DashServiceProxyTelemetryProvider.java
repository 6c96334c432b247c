/*
 * Hands out DashServiceProxyTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DashServiceProxyTelemetryProvider implements Provider {
    public static DashServiceProxyTelemetry create() {
        return new DashServiceProxyTelemetry();
    }

    public static DashServiceProxyTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DashServiceProxyTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final DashServiceProxyTelemetryProvider INSTANCE = new DashServiceProxyTelemetryProvider();
    }

}
