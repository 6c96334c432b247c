/*
 * Builds DirectionsFetcher instances from nineteen stored providers. The static create only
 * captures the providers, and nothing is resolved until a() is called. Each such call runs
 * createCache, which calls a() on sixteen providers and passes three others (speech controller,
 * pref store, voice settings) through c.b. It then hands all nineteen, in order, to the private
 * create overload that calls the DirectionsFetcher constructor. No fetcher is kept, so every a()
 * call produces a new one.
 */
package com.google.android.libraries.navigation.internal.directions;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.routefetch.FetchDispatcher;
import com.google.android.libraries.navigation.internal.routefetch.ProtoFetcher;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.guidance3.GuidanceSessionProvider;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleHook;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.oy.CapabilityCache;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;

import java.util.concurrent.Executor;

// Builds a DirectionsFetcher from its injected providers; three of them are handed over lazily.
public final class CacheFactory implements f_2
{
  /**
   * The generic type, not the field name, says what each provider yields: for example
   * cacheConfigProvider yields a SpeechController, clockProvider a CapabilityCache and
   * tasksProvider a Clock. All are final and read only in createCache.
   */
  private final a<Application> applicationProvider;
  private final a<SpeechController> cacheConfigProvider;
  private final a<SessionRecorder> storeProvider;
  private final a<CapabilityCache> clockProvider;
  private final a<Clock> tasksProvider;
  private final a<ConnectivityMonitor> loggerProvider;
  private final a<TrafficTileProvider> requestProvider;
  private final a<FetchDispatcher> stateProvider;
  private final a<LifecycleHook> eventProvider;
  private final a<ProtoFetcher> resultProvider;
  private final a<EventBus> linkProvider;
  private final a<LocationSource> dataProvider;
  private final a<PrefStore> errorProvider;
  private final a<ExecutorRegistry> attemptProvider;
  private final a<Session> executorProvider;
  private final a<GuidanceSessionProvider> listenerProvider;
  private final a<Executor> threadProvider;
  private final a<RouteRequestBuilderFactory> sessionProvider;
  private final a<VoiceSettings> policyProvider;

  /**
   * Private, so instances come only from create; each argument is stored as given, with no null
   * checks.
   */
  private CacheFactory(a<Application> applicationProvider, a<SpeechController> cacheConfigProvider, a<SessionRecorder> storeProvider, a<CapabilityCache> clockProvider, a<Clock> tasksProvider, a<ConnectivityMonitor> loggerProvider, a<TrafficTileProvider> requestProvider, a<FetchDispatcher> stateProvider, a<LifecycleHook> eventProvider, a<ProtoFetcher> resultProvider, a<EventBus> linkProvider, a<LocationSource> dataProvider, a<PrefStore> errorProvider, a<ExecutorRegistry> attemptProvider, a<Session> executorProvider, a<GuidanceSessionProvider> listenerProvider, a<Executor> threadProvider, a<RouteRequestBuilderFactory> sessionProvider, a<VoiceSettings> policyProvider)
  {
    this.applicationProvider = applicationProvider;
    this.cacheConfigProvider = cacheConfigProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.tasksProvider = tasksProvider;
    this.loggerProvider = loggerProvider;
    this.requestProvider = requestProvider;
    this.stateProvider = stateProvider;
    this.eventProvider = eventProvider;
    this.resultProvider = resultProvider;
    this.linkProvider = linkProvider;
    this.dataProvider = dataProvider;
    this.errorProvider = errorProvider;
    this.attemptProvider = attemptProvider;
    this.executorProvider = executorProvider;
    this.listenerProvider = listenerProvider;
    this.threadProvider = threadProvider;
    this.sessionProvider = sessionProvider;
    this.policyProvider = policyProvider;
  }

  /**
   * Arguments go to the constructor in the same order. Each parameter has a distinct type
   * argument, so swapping two providers fails to compile rather than mixing them up at run time.
   */
  public static CacheFactory create(a<Application> applicationProvider, a<SpeechController> cacheConfigProvider, a<SessionRecorder> storeProvider, a<CapabilityCache> clockProvider, a<Clock> tasksProvider, a<ConnectivityMonitor> loggerProvider, a<TrafficTileProvider> requestProvider, a<FetchDispatcher> stateProvider, a<LifecycleHook> eventProvider, a<ProtoFetcher> resultProvider, a<EventBus> linkProvider, a<LocationSource> dataProvider, a<PrefStore> errorProvider, a<ExecutorRegistry> attemptProvider, a<Session> executorProvider, a<GuidanceSessionProvider> listenerProvider, a<Executor> threadProvider, a<RouteRequestBuilderFactory> sessionProvider, a<VoiceSettings> policyProvider)
  {
    return new CacheFactory(applicationProvider, cacheConfigProvider, storeProvider, clockProvider, tasksProvider, loggerProvider, requestProvider, stateProvider, eventProvider, resultProvider, linkProvider, dataProvider, errorProvider, attemptProvider, executorProvider, listenerProvider, threadProvider, sessionProvider, policyProvider);
  }

  /**
   * Each call resolves the providers afresh; nothing here caches the result, so two calls give two
   * separate fetchers.
   */
  private final DirectionsFetcher createCache()
  {
    // Arguments are evaluated left to right, so the provider calls run in parameter order; if one
    // throws, later providers are not called and no fetcher is built. The first, thirteenth and
    // nineteenth arguments go through c.b and reach the fetcher as afr.a values rather than
    // instances.
    return create(this.applicationProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.cacheConfigProvider), this.storeProvider.a(), this.clockProvider.a(), this.tasksProvider.a(), this.loggerProvider.a(), this.requestProvider.a(), this.stateProvider.a(), this.eventProvider.a(), this.resultProvider.a(), this.linkProvider.a(), this.dataProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.errorProvider), this.attemptProvider.a(), this.executorProvider.a(), this.listenerProvider.a(), this.threadProvider.a(), this.sessionProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(this.policyProvider));
  }

  /**
   * This overload is chosen by its parameter types (instances plus three afr.a values) rather than
   * the public create, which takes only a-typed providers; it forwards everything to the
   * DirectionsFetcher constructor in unchanged order.
   */
  private static DirectionsFetcher create(Application application, com.google.android.libraries.navigation.internal.afr.a<SpeechController> cacheConfigProvider, SessionRecorder store, CapabilityCache clock, Clock tasks, ConnectivityMonitor logger, TrafficTileProvider request, FetchDispatcher stateProvider, LifecycleHook event, ProtoFetcher result, EventBus link, LocationSource data, com.google.android.libraries.navigation.internal.afr.a<PrefStore> errorProvider, ExecutorRegistry attemptProvider, Session executorProvider, GuidanceSessionProvider listenerProvider, Executor threadProvider, RouteRequestBuilderFactory sessionProvider, com.google.android.libraries.navigation.internal.afr.a<VoiceSettings> policyProvider)
  {
    return new DirectionsFetcher(application, cacheConfigProvider, store, clock, tasks, logger, request, stateProvider, event, result, link, data, errorProvider, attemptProvider, executorProvider, listenerProvider, threadProvider, sessionProvider, policyProvider);
  }

  /**
   * Declared to return Object, so callers must cast the result to DirectionsFetcher; each call
   * goes through createCache and yields a new fetcher.
   */
  @Override
  public final Object a()
  {
    return createCache();
  }
}
