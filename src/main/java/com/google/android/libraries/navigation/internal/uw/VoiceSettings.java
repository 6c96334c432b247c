/*
 * Declares access to the selected voice name and language, plus enabled and ready checks.
 */
package com.google.android.libraries.navigation.internal.uw;

public interface VoiceSettings {
    void setVoice(String name, String language);

    boolean isEnabled();

    String getVoiceName();

    String getVoiceLanguage();

    boolean isReady();
}
