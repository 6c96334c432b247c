/*
 * Hands out AcceptDeclineTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class AcceptDeclineTelemetryProvider implements Provider {
    public static AcceptDeclineTelemetry create() {
        return new AcceptDeclineTelemetry();
    }

    public static AcceptDeclineTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AcceptDeclineTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final AcceptDeclineTelemetryProvider INSTANCE = new AcceptDeclineTelemetryProvider();
    }

}
