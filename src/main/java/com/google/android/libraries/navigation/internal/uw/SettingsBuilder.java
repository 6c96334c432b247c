/*
 * Collects the values for one Settings2. Stream type, mute mode and timeout are fixed by the
 * constructor, while the flags and the retry count are public mutable fields that keep Java
 * defaults until set.
 */
package com.google.android.libraries.navigation.internal.uw;

/**
 * Builder for {@link Settings2} objects.
 */
final class SettingsBuilder {
    public final int streamType;
    public final MuteMode muteMode;
    public final int timeoutMs;
    public boolean useFocus;
    public boolean useDucking;
    public boolean allowMixing;
    public boolean wakeLock;
    public int retryCount;

    SettingsBuilder(int streamType, MuteMode muteMode, int timeoutMs) {
        this.streamType = streamType;
        this.muteMode = muteMode;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Each call returns a new Settings2 holding the current field values.
     */
    final Settings2 build() {
        return new Settings2(this);
    }
}
