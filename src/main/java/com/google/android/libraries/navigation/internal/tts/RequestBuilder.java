/*
 * Mutable holder of the fields from which a TtsRequest is built; build passes the holder itself to
 * TtsRequest. voiceName defaults to empty and source to null.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.speech.SpeechRequest;

import java.util.Locale;

public final class RequestBuilder {
    public SpeechRequest request = null;
    public Locale locale = null;
    public int priority;
    public CacheSource source;
    public String voiceName;

    public RequestBuilder() {
        this.source = null;
        this.voiceName = "";
    }

    public final TtsRequest build() {
        return new TtsRequest(this);
    }
}
