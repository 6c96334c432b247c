/*
 * Hands out AppStartTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class AppStartTelemetryProvider implements Provider {
    public static AppStartTelemetry create() {
        return new AppStartTelemetry();
    }

    public static AppStartTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AppStartTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final AppStartTelemetryProvider INSTANCE = new AppStartTelemetryProvider();
    }

}
