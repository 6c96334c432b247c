/*
 * Passes the status given to onVolumeChanged on to SpeechCache.onInitStatus. SpeechCache.create
 * registers it as the engine's initialization callback.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.uw.VolumeListener;

final class TtsCallbackForwarder implements VolumeListener {
    private final SpeechCache owner;

    TtsCallbackForwarder(SpeechCache speechCache) {
        this.owner = speechCache;
    }

    @Override
    public final void onVolumeChanged(int status) {
        this.owner.onInitStatus(status);
    }
}
