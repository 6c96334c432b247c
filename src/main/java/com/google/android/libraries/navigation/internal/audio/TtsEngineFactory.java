/*
 * Factory that holds five objects, one per TtsEngine constructor argument. On every a() call it
 * invokes a() on each of them and builds a new TtsEngine from the results, so no engine is cached
 * or shared between calls. Instances come only from the static create method, since the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;

import java.util.concurrent.Executor;

/** Provides a new {@link TtsEngine} instance per call. */
public final class TtsEngineFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {

  private final com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> schedulerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider;
  /**
   * Holds the ConfigSettings source; the constructor stores its configSettingsProvider argument
   * here, and TtsEngine reads its TTS parameters once, at construction.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> playerManagerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<TextToSpeechFactory> ttsFactoryProvider;

  private TtsEngineFactory(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> schedulerProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> configSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<TextToSpeechFactory> ttsFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.playerManagerProvider = configSettingsProvider;
    this.ttsFactoryProvider = ttsFactoryProvider;
  }

  /**
   * Stores the five arguments without calling them; nothing is fetched until a() runs.
   */
  public static TtsEngineFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> schedulerProvider,
      com.google.android.libraries.navigation.internal.agp.a<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<ConfigSettings> configSettingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<TextToSpeechFactory> ttsFactoryProvider) {
    return new TtsEngineFactory(
        applicationProvider,
        schedulerProvider,
        executorProvider,
        configSettingsProvider,
        ttsFactoryProvider);
  }

  @Override
  public final Object a() {
    // Declared as Object, but the value is always a fresh TtsEngine.
    return buildEngine();
  }

  /**
   * Calls a() on the held objects in constructor-parameter order, application first and TTS
   * factory last, each time it runs.
   */
  private final TtsEngine buildEngine() {
    return newEngine(
        applicationProvider.a(),
        schedulerProvider.a(),
        executorProvider.a(),
        playerManagerProvider.a(),
        ttsFactoryProvider.a());
  }

  /**
   * Passes the arguments to the TtsEngine constructor in the same order; the ConfigSettings value
   * is used only there, for its TTS parameters.
   */
  private static TtsEngine newEngine(
      Application application,
      ExecutorRegistry scheduler,
      Executor executor,
      ConfigSettings playerManager,
      TextToSpeechFactory ttsFactory) {
    return new TtsEngine(application, scheduler, executor, playerManager, ttsFactory);
  }

}
