/*
 * Builds a SpeechCache, a TtsSynthesizer or both for each SpeechRequest. The number read from the
 * config's TTS parameters chooses which. The injected collaborators are held unchanged and handed
 * to SpeechCache.create or TtsSynthesizer.create. Each buildSources call makes a new
 * TtsTempDirectory that the built sources share. Creating that directory schedules removal of
 * every other temp directory. Either source may be null in the returned SpeechSources, and a true
 * disabled flag always leaves the cache source null.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.handlers.Handler;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.proto.SpeechSourceConfig.LocationSource;
import com.google.android.libraries.navigation.internal.requests.RequestFactory;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.speech.SpeechSourceFactory;
import com.google.android.libraries.navigation.internal.speech.SpeechSources;
import com.google.android.libraries.navigation.internal.speech.request.SpeechRequest;
import com.google.android.libraries.navigation.internal.storage.StorageConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.uw.TtsProvider;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;

/**
 * A {@link SpeechSourceFactory} that builds a cache source, a synthesizing TTS source, or both,
 * depending on the configured source type.
 */
public final class TtsCacheProvider implements SpeechSourceFactory {
  private final Application application;
  private final Clock clock;
  private final EventBus sourceConfig;
  private final RequestFactory requestFactory;
  private final TtsProvider networkClient;
  private final EventLogger eventLogger;
  private final ExecutorRegistry executor;
  private final Handler handler;
  private final RouteRequest taskRunner;
  private final VoiceSettings settings;
  private final StorageConfig storageConfig;
  /**
   * Unboxed in createCacheRequest, so a null here throws NullPointerException the first time a
   * branch asks for a cache source.
   */
  private final Boolean disabled;

  /* package */
  TtsCacheProvider(
      Application application,
      Clock clock,
      EventBus sourceConfig,
      RequestFactory requestFactory,
      TtsProvider networkClient,
      EventLogger eventLogger,
      ExecutorRegistry executor,
      Handler handler,
      RouteRequest taskRunner,
      VoiceSettings settings,
      StorageConfig storageConfig,
      Boolean disabled) {
    this.application = application;
    this.clock = clock;
    this.sourceConfig = sourceConfig;
    this.requestFactory = requestFactory;
    this.networkClient = networkClient;
    this.eventLogger = eventLogger;
    this.executor = executor;
    this.handler = handler;
    this.taskRunner = taskRunner;
    this.settings = settings;
    this.storageConfig = storageConfig;
    this.disabled = disabled;
  }

  @Override
  public SpeechSources buildSources(SpeechRequest speechRequest, ConfigSettings configSettings) {
    // Made before the source type is known, so a call that ends up building no source still
    // creates a tts-<clock value> directory and schedules deletion of the others, including ones
    // from earlier calls.
    TtsTempDirectory tempDirectory =
        TtsTempDirectory.create(this.application, this.clock, this.executor);
    LocationSource sourceType =
        LocationSource.forNumber(configSettings.getTtsParameters().sourceType);
    // forNumber returns null for a number with no matching constant; that case falls back to
    // LOCAL, which then goes through the same ordinal switch.
    if (sourceType == null) {
      sourceType = LocationSource.LOCAL;
    }
    SpeechCache cacheSource = null;
    // Every branch assigns this one. cacheSource keeps its null unless a branch sets it, so
    // ordinal 1 yields a null cache source.
    TtsSynthesizer networkSource;
    switch (sourceType.ordinal()) {
      case 0:
        cacheSource = createCacheRequest(speechRequest, tempDirectory);
        networkSource = null;
        break;
      case 1:
        networkSource = createNetworkRequest(speechRequest, tempDirectory, configSettings);
        break;
      default:
        // Both sources; the cache source is built without the speech request.
        cacheSource = createCacheRequest(null, tempDirectory);
        networkSource = createNetworkRequest(speechRequest, tempDirectory, configSettings);
        break;
    }
    return SpeechSources.create(cacheSource, networkSource);
  }

  /**
   * Returns null without using tempDirectory when disabled. speechRequest may be null, as the
   * both-sources branch passes. networkClient goes to the cache source, not the synthesizer.
   */
  private SpeechCache createCacheRequest(
      SpeechRequest speechRequest, TtsTempDirectory tempDirectory) {
    if (disabled) {
      return null;
    } else {
      return SpeechCache.create(
          new TtsStorageChecker(application),
          speechRequest,
          this.networkClient,
          tempDirectory,
          this.eventLogger);
    }
  }

  /**
   * Builds a fresh TtsFileCache on every call, sized from configSettings; limits that are not
   * positive fall back to 50 MiB and 1000 files.
   */
  private TtsSynthesizer createNetworkRequest(
      SpeechRequest speechRequest, TtsTempDirectory tempDirectory, ConfigSettings configSettings) {
    final Application application = this.application;
    final ExecutorRegistry executor = this.executor;
    return TtsSynthesizer.create(
        application,
        executor,
        speechRequest,
        tempDirectory,
        new TtsFileCache(application, executor, this.clock, configSettings),
        this.settings,
        configSettings,
        this.sourceConfig,
        this.eventLogger,
        this.requestFactory,
        this.handler,
        this.taskRunner,
        this.storageConfig);
  }
}
