package com.brarilio.driverapp.core.telemetry;

public final class DeviceUtilsTelemetryProvider implements k.a.a {
    public static DeviceUtilsTelemetry create() {
        return new DeviceUtilsTelemetry();
    }

    public static DeviceUtilsTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public DeviceUtilsTelemetry get() {
        // Never cached: every call returns a new DeviceUtilsTelemetry.
        return create();
    }

    /**
     * Loaded on first getInstance(), so INSTANCE is created exactly once.
     */
    private static final class Holder {
        private static final DeviceUtilsTelemetryProvider INSTANCE = new DeviceUtilsTelemetryProvider();
    }

}
