/*
 * Hands out DeviceUtilsTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class DeviceUtilsTelemetryProvider implements Provider {
    public static DeviceUtilsTelemetry create() {
        return new DeviceUtilsTelemetry();
    }

    public static DeviceUtilsTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DeviceUtilsTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final DeviceUtilsTelemetryProvider INSTANCE = new DeviceUtilsTelemetryProvider();
    }

}
