/*
 * Enumerates three mute modes. Each has a numeric code and a level that runs opposite to it, and a
 * mode can be looked up by its code.
 */
package com.google.android.libraries.navigation.internal.uw;

public enum MuteMode {
    UNMUTED(0, 2),

    MINIMAL(1, 1),

    MUTED(2, 0);

    public final int code;
    public final int level;

    MuteMode(int code, int level) {
        this.code = code;
        this.level = level;
    }

    public static MuteMode fromCode(int code) {
        for (MuteMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }

        // A code that matches no mode yields null, so callers must handle a missing mode.
        return null;
    }
}
