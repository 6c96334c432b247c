/*
 * Enumerates playback outcomes, each tagged with a fixed integer code from 0 to 3.
 */
package com.google.android.libraries.navigation.internal.uw;

public enum PlayState {
    NEVER_PLAYED(0),
    CANCELLED(1),
    FINISHED_AUDIO(2),
    FINISHED_NON_AUDIO(3);

    public final int code;

    PlayState(int code) {
        this.code = code;
    }
}
