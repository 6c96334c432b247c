/*
 * Declares callbacks for playback progress values and for PlayState changes.
 */
package com.google.android.libraries.navigation.internal.uw;

public interface PlaybackListener {
    void onProgress(long progress);

    void onPlayStateChanged(PlayState state);
}
