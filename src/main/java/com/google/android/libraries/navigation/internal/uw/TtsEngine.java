/*
 * Declares a thin contract over an Android TextToSpeech engine: initialization with an init
 * listener, checking and selecting a Locale, registering an UtteranceProgressListener, setting the
 * speech rate, and speaking text with a queue mode and an utterance id. Most calls return an int
 * status from the engine.
 */
package com.google.android.libraries.navigation.internal.uw;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Interface for text-to-speech engine access.
 */
public interface TtsEngine {
    void init(TextToSpeech.OnInitListener listener);

    int getAvailability();

    int isLanguageAvailable(Locale locale);

    int setLanguage(Locale locale);

    Locale getLanguage();

    int setProgressListener(UtteranceProgressListener listener);

    void setSpeechRate(float rate);

    int speak(String text, String queueMode, String utteranceId);
}
