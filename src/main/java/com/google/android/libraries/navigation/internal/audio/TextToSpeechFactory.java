package com.google.android.libraries.navigation.internal.audio;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/** Creates platform {@link TextToSpeech} instances. */
public interface TextToSpeechFactory {

  /** Returns a native Android TTS instance from the given context and callback. */
  TextToSpeech createEngine(Context context, TextToSpeech.OnInitListener listener, String engineName);
}
