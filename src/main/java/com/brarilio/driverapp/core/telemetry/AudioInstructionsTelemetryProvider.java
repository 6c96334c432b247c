/*
 * Hands out AudioInstructionsTelemetry objects: create() and get() build a new one on every call,
 * while getInstance() returns a single shared provider.
 */
package com.brarilio.driverapp.core.telemetry;

import javax.inject.Provider;

public final class AudioInstructionsTelemetryProvider implements Provider {
    public static AudioInstructionsTelemetry create() {
        return new AudioInstructionsTelemetry();
    }

    public static AudioInstructionsTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AudioInstructionsTelemetry get() {
        return create();
    }

    /**
     * The JVM creates INSTANCE only when getInstance first reads this nested class.
     */
    private static final class Holder {
        private static final AudioInstructionsTelemetryProvider INSTANCE = new AudioInstructionsTelemetryProvider();
    }

}
