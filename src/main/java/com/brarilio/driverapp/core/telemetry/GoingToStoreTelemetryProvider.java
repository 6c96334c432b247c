package com.brarilio.driverapp.core.telemetry;

public final class GoingToStoreTelemetryProvider implements k.a.a {
    public static GoingToStoreTelemetry create() {
        return new GoingToStoreTelemetry();
    }

    public static GoingToStoreTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public GoingToStoreTelemetry get() {
        // Never cached: every call returns a new GoingToStoreTelemetry.
        return create();
    }

    /**
     * Loaded on first getInstance(), so INSTANCE is created exactly once.
     */
    private static final class Holder {
        private static final GoingToStoreTelemetryProvider INSTANCE = new GoingToStoreTelemetryProvider();
    }

}
