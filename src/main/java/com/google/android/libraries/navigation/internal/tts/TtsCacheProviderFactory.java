/*
 * Supplies TtsCacheProvider instances built from twelve agp.a fields, one per TtsCacheProvider
 * constructor argument. create only stores the fields, and none is read until a() runs. Each a()
 * call goes through buildProvider, which calls a() on every field in constructor order and passes
 * the twelve results to newProvider. newProvider then calls the package-private TtsCacheProvider
 * constructor. Nothing is kept in this class between calls, so each a() yields a new
 * TtsCacheProvider built from whatever the fields return at that moment.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.app.Application;

import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.handlers.Handler;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.requests.RequestFactory;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.storage.StorageConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.uw.TtsProvider;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;

/** Factory for {@link TtsCacheProvider} */
public final class TtsCacheProviderFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {
  /**
   * Fields follow TtsCacheProvider's constructor order. A new dependency needs a field here plus
   * matching positions in create, the constructor, buildProvider and newProvider.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Application>
      applicationProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<EventBus>
      sourceConfigProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<RequestFactory>
      requestFactoryProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<TtsProvider>
      networkClientProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<EventLogger>
      eventLoggerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry>
      executorProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<Handler> handlerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<RouteRequest>
      taskRunnerProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<VoiceSettings>
      settingsProvider;
  private final com.google.android.libraries.navigation.internal.agp.a<StorageConfig>
      storageConfigProvider;
  /**
   * Its result reaches TtsCacheProvider as a Boolean that is unboxed later, so a null fails only
   * when buildSources asks for a cache source, not while the provider is built.
   */
  private final com.google.android.libraries.navigation.internal.agp.a<Boolean> disabledProvider;

  /**
   * Private, so instances come only through create; it stores the twelve fields and reads none of
   * them.
   */
  private TtsCacheProviderFactory(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventBus> sourceConfigProvider,
      com.google.android.libraries.navigation.internal.agp.a<RequestFactory> requestFactoryProvider,
      com.google.android.libraries.navigation.internal.agp.a<TtsProvider> networkClientProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventLogger> eventLoggerProvider,
      com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Handler> handlerProvider,
      com.google.android.libraries.navigation.internal.agp.a<RouteRequest> taskRunnerProvider,
      com.google.android.libraries.navigation.internal.agp.a<VoiceSettings> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<StorageConfig> storageConfigProvider,
      com.google.android.libraries.navigation.internal.agp.a<Boolean> disabledProvider) {
    this.applicationProvider = applicationProvider;
    this.clockProvider = clockProvider;
    this.sourceConfigProvider = sourceConfigProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.networkClientProvider = networkClientProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.settingsProvider = settingsProvider;
    this.storageConfigProvider = storageConfigProvider;
    this.disabledProvider = disabledProvider;
  }

  /**
   * Arguments are stored unchanged, so a null argument only shows up as a NullPointerException
   * once a() dereferences that field.
   */
  public static TtsCacheProviderFactory create(
      com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
      com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventBus> sourceConfigProvider,
      com.google.android.libraries.navigation.internal.agp.a<RequestFactory> requestFactoryProvider,
      com.google.android.libraries.navigation.internal.agp.a<TtsProvider> networkClientProvider,
      com.google.android.libraries.navigation.internal.agp.a<EventLogger> eventLoggerProvider,
      com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorProvider,
      com.google.android.libraries.navigation.internal.agp.a<Handler> handlerProvider,
      com.google.android.libraries.navigation.internal.agp.a<RouteRequest> taskRunnerProvider,
      com.google.android.libraries.navigation.internal.agp.a<VoiceSettings> settingsProvider,
      com.google.android.libraries.navigation.internal.agp.a<StorageConfig> storageConfigProvider,
      com.google.android.libraries.navigation.internal.agp.a<Boolean> disabledProvider) {
    // Argument order must match the private constructor's parameter order.
    return new TtsCacheProviderFactory(
        applicationProvider,
        clockProvider,
        sourceConfigProvider,
        requestFactoryProvider,
        networkClientProvider,
        eventLoggerProvider,
        executorProvider,
        handlerProvider,
        taskRunnerProvider,
        settingsProvider,
        storageConfigProvider,
        disabledProvider);
  }

  /**
   * Resolves every field anew on each call; no resolved value is kept between calls.
   */
  private TtsCacheProvider buildProvider() {
    // Every field's a() runs here, even for values that a given buildSources branch never uses.
    return newProvider(
        applicationProvider.a(),
        clockProvider.a(),
        sourceConfigProvider.a(),
        requestFactoryProvider.a(),
        networkClientProvider.a(),
        eventLoggerProvider.a(),
        executorProvider.a(),
        handlerProvider.a(),
        taskRunnerProvider.a(),
        settingsProvider.a(),
        storageConfigProvider.a(),
        disabledProvider.a());
  }

  /**
   * Uses no factory state, only its twelve arguments, passed positionally in the order the
   * TtsCacheProvider constructor declares them.
   */
  private static TtsCacheProvider newProvider(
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
    return new TtsCacheProvider(
        application,
        clock,
        sourceConfig,
        requestFactory,
        networkClient,
        eventLogger,
        executor,
        handler,
        taskRunner,
        settings,
        storageConfig,
        disabled);
  }

  /**
   * Returns a new TtsCacheProvider on each call, typed as Object, so a caller needs a cast to use
   * it as a SpeechSourceFactory.
   */
  @Override
  public Object a() {
    return buildProvider();
  }
}
