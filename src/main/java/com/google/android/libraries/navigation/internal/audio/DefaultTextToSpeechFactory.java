/*
 * Implements TextToSpeechFactory by building a new platform TextToSpeech on each call, passing the
 * context, init listener and engine name straight through.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/** A factory that creates platform {@link TextToSpeech} instances. */
public final class DefaultTextToSpeechFactory implements TextToSpeechFactory {

  @Override
  public final TextToSpeech createEngine(Context context, TextToSpeech.OnInitListener listener, String engineName) {
    return new TextToSpeech(context, listener, engineName);
  }
}
