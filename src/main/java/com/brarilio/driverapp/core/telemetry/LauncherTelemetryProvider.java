/*
 * Hands out LauncherTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class LauncherTelemetryProvider implements Provider {
    public static LauncherTelemetry create() {
        return new LauncherTelemetry();
    }

    public static LauncherTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public LauncherTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final LauncherTelemetryProvider INSTANCE = new LauncherTelemetryProvider();
    }

}
