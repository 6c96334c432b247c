/*
 * Declares setup of a TTS engine from a TtsConfig and a VolumeListener, access to that engine, and
 * per-locale support checks.
 */
package com.google.android.libraries.navigation.internal.uw;

import java.util.Locale;

public interface TtsProvider {
    void initialize(VolumeListener volumeListener,
                    com.google.android.libraries.navigation.internal.vr.TtsConfig settings);

    TtsEngine getEngine();

    boolean isLanguageSupported(Locale locale, VolumeListener volumeListener);
}
