/*
 * Passes the status from onVolumeChanged on to SpeechCache.onInitStatus. setLocale gives it to the
 * language-support check, so a status of 0 re-enables synthesis.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.uw.VolumeListener;

final class TtsInitForwarder implements VolumeListener {
    private final SpeechCache owner;

    TtsInitForwarder(SpeechCache speechCache) {
        this.owner = speechCache;
    }

    @Override
    public final void onVolumeChanged(int status) {
        this.owner.onInitStatus(status);
    }
}
