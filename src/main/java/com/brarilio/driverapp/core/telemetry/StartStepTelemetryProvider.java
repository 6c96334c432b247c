/*
 * Hands out StartStepTelemetry objects: create() and get() build a new one on every call, while
 * getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class StartStepTelemetryProvider implements Provider {
    public static StartStepTelemetry create() {
        return new StartStepTelemetry();
    }

    public static StartStepTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public StartStepTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this class.
     */
    private static final class Holder {
        private static final StartStepTelemetryProvider INSTANCE = new StartStepTelemetryProvider();
    }

}
