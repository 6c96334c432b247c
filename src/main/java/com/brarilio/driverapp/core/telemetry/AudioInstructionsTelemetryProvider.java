package com.brarilio.driverapp.core.telemetry;

public final class AudioInstructionsTelemetryProvider implements k.a.a {
    public static AudioInstructionsTelemetry create() {
        return new AudioInstructionsTelemetry();
    }

    public static AudioInstructionsTelemetryProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public AudioInstructionsTelemetry get() {
        // Never cached: every call returns a new AudioInstructionsTelemetry instance.
        return create();
    }

    /**
     * Loaded on first getInstance(), so the JVM creates INSTANCE exactly once.
     */
    private static final class Holder {
        private static final AudioInstructionsTelemetryProvider INSTANCE = new AudioInstructionsTelemetryProvider();
    }

}
