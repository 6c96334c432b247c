/*
 * Controls one text-to-speech engine: initialize builds an engine wrapper and starts its init,
 * whose callback stores the status and checks the default locale. The init result is kept so later
 * callers can check another locale against the same engine. Each check reports a 0, 1 or 2 outcome
 * to the caller's callback and wakes threads waiting on this object.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.speech.SpeechOptions;
import com.google.android.libraries.navigation.internal.ttsconfig.TtsParameters;
import com.google.android.libraries.navigation.internal.voice.TextToSpeechEngine;
import com.google.android.libraries.navigation.internal.voice.TtsController;
import com.google.android.libraries.navigation.internal.voice.TtsInitCallback;

import java.util.Locale;
import java.util.concurrent.Executor;

class TtsEngine implements TtsController {
  private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/uv/br");
  private final Application application;
  private final ExecutorRegistry scheduler;
  private final Executor executor;
  private final TtsParameters config;
  private final TextToSpeechFactory ttsFactory;
  private TextToSpeechEngine engine;
  /**
   * Set once an init result has been handled; isLanguageSupported clears it while re-checking, and
   * onInitResult sets it again.
   */
  private volatile boolean ready;
  /**
   * Written by the init listener before onInitResult runs, then reused by isLanguageSupported.
   */
  public volatile int initStatus;

  TtsEngine(Application application, ExecutorRegistry scheduler, Executor executor, ConfigSettings playerManager, TextToSpeechFactory ttsFactory) {
    this.application = application;
    this.scheduler = scheduler;
    this.executor = executor;
    this.config = playerManager.getTtsParameters();
    this.ttsFactory = ttsFactory;
    this.engine = null;
  }

  @Override
  public final void initialize(TtsInitCallback listener, SpeechOptions usage) {
    this.attachEngine(listener, new TtsEngineImpl(this.application, this.scheduler, this.executor, this.config, usage, this.ttsFactory));
  }

  private final synchronized void attachEngine(TtsInitCallback listener, TextToSpeechEngine engine) {
    this.engine = engine;
    engine.init(new TtsInitListener(this, listener));
  }

  @Override
  public final synchronized boolean isLanguageSupported(Locale locale, TtsInitCallback listener) {
    // Before the first init callback nothing can be checked, so false is returned and the callback
    // is not invoked.
    if (this.ready) {
      this.ready = false;
      this.onInitResult(this.initStatus, locale, listener);
      return true;
    } else {
      return false;
    }
  }

  final synchronized void onInitResult(int status, Locale locale, TtsInitCallback listener) {
    boolean supported = false;
    int localeSupport = -2;
    // Status 0 is TextToSpeech.SUCCESS; a null engine or any other status gives outcome 2.
    if (status == 0 && this.engine != null) {
      localeSupport = this.findLocaleStatus(locale, this.engine);
      // Only -2 and -1 count as unsupported, so any other code, for example 0 or 1, marks the
      // locale supported and resets the rate to normal.
      if (localeSupport != -2 && localeSupport != -1) {
        this.engine.setSpeechRate(1.0F);
        supported = true;
      } else {
        supported = false;
      }
    } else {
      supported = false;
    }

    this.ready = true;
    com.google.android.libraries.navigation.internal.zx.b.b.a("TTS Initialized: status:%d supported:%b locale:%s", status, supported, status == 0 && this.engine != null ? this.engine.getLanguage() : "");
    // 0: supported, 1: language data missing (-1), 2: not supported or init failed.
    if (listener != null) {
      if (supported) {
        listener.onInitialized(0);
      } else if (localeSupport == -1) {
        listener.onInitialized(1);
      } else {
        listener.onInitialized(2);
      }
    }

    // Wakes any thread waiting on this monitor after every result, including re-checks.
    this.notifyAll();
  }

  private int findLocaleStatus(Locale targetLocale, TextToSpeechEngine ttsEngine) {
    int localeSupport = -2;
    Locale previousLocale = ttsEngine.getLanguage();
    // Without a current language the starting result stays -2.
    if (previousLocale != null) {
      localeSupport = ttsEngine.isLanguageAvailable(previousLocale);
    }

    Locale setLocale;
    // When the target matches the current language, that language's availability is returned;
    // otherwise the code from switching to the target replaces it.
    if (!TtsEngineImpl.isSameLocale(targetLocale, previousLocale)) {
      localeSupport = ttsEngine.setLanguage(targetLocale);
      setLocale = ttsEngine.getLanguage();
    }

    return localeSupport;
  }

  @Override
  public final TextToSpeechEngine getEngine() {
    return this.engine;
  }
}
