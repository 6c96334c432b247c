/*
 * Hands out RatingsTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns one shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class RatingsTelemetryProvider implements Provider {
    public static RatingsTelemetry create() {
        return new RatingsTelemetry();
    }

    public static RatingsTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public RatingsTelemetry get() {
        return create();
    }

    /**
     * INSTANCE is built on the first getInstance call.
     */
    private static final class Holder {
        private static final RatingsTelemetryProvider INSTANCE = new RatingsTelemetryProvider();
    }

}
