/*
 * Receives the platform init callback, stores its status on the engine for later re-checks, and
 * has the engine check the device default locale and report to the caller's callback.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.speech.tts.TextToSpeech;

import com.google.android.libraries.navigation.internal.voice.TtsInitCallback;

import java.util.Locale;

final class TtsInitListener implements TextToSpeech.OnInitListener {
  private final TtsEngine engine;
  private final TtsInitCallback listener;

  TtsInitListener(TtsEngine engine, TtsInitCallback listener) {
    this.engine = engine;
    this.listener = listener;
  }

  @Override
  public final void onInit(int status) {
    this.engine.initStatus = status;
    this.engine.onInitResult(status, Locale.getDefault(), this.listener);
  }
}
