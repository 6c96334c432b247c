/*
 * Writes audio for a speech request to a file path and reports success.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.speech.SpeechRequest;

public interface TtsAudioWriter {
    boolean writeTo(SpeechRequest speechRequest, String outputPath);
}
