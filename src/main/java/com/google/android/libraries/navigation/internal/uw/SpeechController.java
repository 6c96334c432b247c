/*
 * Declares the speech playback contract: starting one utterance with a focus request and a
 * playback listener, queueing a list of requests, pause, resume, stop, mute, reset and destroy,
 * plus access to the speech config and the focus state.
 */
package com.google.android.libraries.navigation.internal.uw;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SpeechController {
    /**
     * Two seconds converted to milliseconds and narrowed to int, which gives 2000.
     */
    int defaultTimeoutMs = (int) TimeUnit.SECONDS.toMillis(2);

    void stop();

    Utterance startUtterance(
            com.google.android.libraries.navigation.internal.uz.SpeechRequest request,
            AudioFocusRequest focus,
            PlaybackListener playbackListener);

    void setListener(Utterance listener);

    void setMuted(boolean muted);

    void pause();

    com.google.android.libraries.navigation.internal.uy.SpeechConfig getConfig();

    void resume();

    void queue(List<com.google.android.libraries.navigation.internal.uz.SpeechRequest> requests);

    void reset();

    AudioFocusRequest getState();

    void destroy();
}
