/*
 * Holds an immutable snapshot of audio playback settings. create starts a SettingsBuilder with the
 * three values it needs at construction. The remaining settings are set on the builder's public
 * fields, and build then produces this object.
 */
package com.google.android.libraries.navigation.internal.uw;

/**
 * Immutable settings copied from a {@link SettingsBuilder}.
 */
public final class Settings2 {
    public final int streamType;
    public final boolean useFocus;
    public final boolean useDucking;
    public final boolean allowMixing;
    public final int retryCount;
    public final MuteMode muteMode;
    public final boolean wakeLock;
    public final int timeoutMs;

    /**
     * Copies every builder field once, so editing the builder later does not change a Settings2
     * that was already built.
     */
    Settings2(SettingsBuilder builder) {
        this.streamType = builder.streamType;
        this.useDucking = builder.useDucking;
        this.useFocus = builder.useFocus;
        this.allowMixing = builder.allowMixing;
        this.muteMode = builder.muteMode;
        this.retryCount = builder.retryCount;
        this.wakeLock = builder.wakeLock;
        this.timeoutMs = builder.timeoutMs;
    }

    /**
     * The returned builder has focus, ducking, mixing and wake lock false and a retry count of
     * zero until they are set.
     */
    static SettingsBuilder create(int streamType, MuteMode voiceAlertMuteMode, int defaultTimeoutMs) {
        return new SettingsBuilder(streamType, voiceAlertMuteMode, defaultTimeoutMs);
    }
}
