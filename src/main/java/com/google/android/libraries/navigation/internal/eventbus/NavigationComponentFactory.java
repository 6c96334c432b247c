/*
 * Supplies a freshly assembled LocationUpdates each time get() is called, built from twenty-five
 * Provider dependencies. create() stores the providers in final fields. get() calls
 * buildManager(), which resolves twenty-two of them with Provider.get() and wraps the
 * VehicleDataMarker, SpeechController and ConnectivityMonitor providers with Providers.lazyOf. It
 * then passes everything to assembleManager(), which calls the LocationUpdates constructor.
 * Arguments are matched only by position at each step, so the parameter order of create, the
 * constructor, assembleManager and LocationUpdates must stay aligned. The only state is the
 * provider fields, which are written once in the constructor.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import android.app.Application;

import com.google.android.libraries.navigation.internal.config.NavConfig;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.factory.Supplier;
import com.google.android.libraries.navigation.internal.audio.GuidanceController;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.reroute.NavigationMessenger;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.sensors.SensorSource;
import com.google.android.libraries.navigation.internal.vp.Session;
import com.google.android.libraries.navigation.internal.guidance3.AvoidanceSettings;
import com.google.android.libraries.navigation.internal.guidance3.ConnectivityChecker;
import com.google.android.libraries.navigation.internal.uw.SpeechController;
import com.google.android.libraries.navigation.internal.ij.StateHolder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck;
import com.google.android.libraries.navigation.internal.vehicle2.VehicleDataMarker;

/**
 * Implements a raw Supplier, so get() returns each LocationUpdates typed as Object and callers
 * must cast it. Nothing is cached, so every get() yields a distinct instance.
 */
public final class NavigationComponentFactory implements Supplier {
  /**
   * Provides the Application passed to LocationUpdates as its first argument; it is resolved with
   * get() on every build.
   */
  private final Provider<Application> application;
  /**
   * One of three providers that is not resolved during a build. buildManager wraps it with
   * Providers.lazyOf, so LocationUpdates receives a Lazy<VehicleDataMarker> rather than an
   * instance.
   */
  private final Provider<VehicleDataMarker> configProvider;
  /**
   * Like the VehicleDataMarker provider, this is passed on as a Lazy through Providers.lazyOf
   * instead of being resolved with get().
   */
  private final Provider<SpeechController> cacheProvider;
  /**
   * This provider and each one after it, up to the StateHolder provider, is resolved with get()
   * inside buildManager every time get() is called. They are resolved at build time, not deferred.
   */
  private final Provider<GuidanceController> executorProvider;
  private final Provider<SessionRecorder> prefsProvider;
  private final Provider<NavigationMessenger> storageProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<TrafficTileProvider> loggerProvider;
  /**
   * The EventBus resolved here is handed to LocationUpdates directly, alongside the
   * TripEventScheduler resolved from its own provider below.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RouteProvider> routeProvider;
  private final Provider<NavConfig> navigatorProvider;
  private final Provider<TripEventScheduler> routerProvider;
  private final Provider<RestrictionCheck> mapProvider;
  private final Provider<Session> viewProvider;
  private final Provider<ConnectivityChecker> sessionProvider;
  private final Provider<RouteRequester> tripProvider;
  private final Provider<Dispatcher> listenerProvider;
  private final Provider<PrefStore> locationProvider;
  private final Provider<TrafficReportStore> routeSettingsProvider;
  private final Provider<AvoidanceSettings> tileProvider;
  private final Provider<SensorSource> sensorProvider;
  private final Provider<TrafficReportThrottle> analyticsProvider;
  private final Provider<ExecutorRegistry> timerProvider;
  private final Provider<StateHolder> serviceProvider;
  /**
   * The third dependency passed lazily: it is wrapped with Providers.lazyOf and handed over last
   * as a Lazy<ConnectivityMonitor>.
   */
  private final Provider<ConnectivityMonitor> reporterProvider;

  /**
   * Private, so instances come only from create(). It stores the providers and resolves none of
   * them; resolution happens only in buildManager.
   */
  private NavigationComponentFactory(Provider<Application> application,
                                     Provider<VehicleDataMarker> configProvider,
                                     Provider<SpeechController> cacheProvider,
                                     Provider<GuidanceController> executorProvider,
                                     Provider<SessionRecorder> prefsProvider,
                                     Provider<NavigationMessenger> storageProvider,
                                     Provider<Clock> clockProvider,
                                     Provider<TrafficTileProvider> loggerProvider,
                                     Provider<EventBus> eventBusProvider,
                                     Provider<RouteProvider> routeProvider,
                                     Provider<NavConfig> navigatorProvider,
                                     Provider<TripEventScheduler> routerProvider,
                                     Provider<RestrictionCheck> mapProvider,
                                     Provider<Session> viewProvider,
                                     Provider<ConnectivityChecker> sessionProvider,
                                     Provider<RouteRequester> tripProvider,
                                     Provider<Dispatcher> listenerProvider,
                                     Provider<PrefStore> locationProvider,
                                     Provider<TrafficReportStore> routeSettingsProvider,
                                     Provider<AvoidanceSettings> tileProvider,
                                     Provider<SensorSource> sensorProvider,
                                     Provider<TrafficReportThrottle> analyticsProvider,
                                     Provider<ExecutorRegistry> timerProvider,
                                     Provider<StateHolder> serviceProvider,
                                     Provider<ConnectivityMonitor> reporterProvider) {
    // Plain assignments into final fields, so the set of providers is fixed for the life of the
    // factory.
    this.application = application;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.executorProvider = executorProvider;
    this.prefsProvider = prefsProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.routeProvider = routeProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.mapProvider = mapProvider;
    this.viewProvider = viewProvider;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
    this.listenerProvider = listenerProvider;
    this.locationProvider = locationProvider;
    this.routeSettingsProvider = routeSettingsProvider;
    this.tileProvider = tileProvider;
    this.sensorProvider = sensorProvider;
    this.analyticsProvider = analyticsProvider;
    this.timerProvider = timerProvider;
    this.serviceProvider = serviceProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * Static factory whose parameter list mirrors the constructor one to one. Arguments are
   * forwarded by position with no checks, so a null provider is stored unchanged.
   */
  public static NavigationComponentFactory create(
      Provider<Application> application,
      Provider<VehicleDataMarker> configProvider,
      Provider<SpeechController> cacheProvider,
      Provider<GuidanceController> executorProvider,
      Provider<SessionRecorder> prefsProvider,
      Provider<NavigationMessenger> storageProvider,
      Provider<Clock> clockProvider,
      Provider<TrafficTileProvider> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RouteProvider> routeProvider,
      Provider<NavConfig> navigatorProvider,
      Provider<TripEventScheduler> routerProvider,
      Provider<RestrictionCheck> mapProvider,
      Provider<Session> viewProvider,
      Provider<ConnectivityChecker> sessionProvider,
      Provider<RouteRequester> tripProvider,
      Provider<Dispatcher> listenerProvider,
      Provider<PrefStore> locationProvider,
      Provider<TrafficReportStore> routeSettingsProvider,
      Provider<AvoidanceSettings> tileProvider,
      Provider<SensorSource> sensorProvider,
      Provider<TrafficReportThrottle> analyticsProvider,
      Provider<ExecutorRegistry> timerProvider,
      Provider<StateHolder> serviceProvider,
      Provider<ConnectivityMonitor> reporterProvider) {
    // Every provider has a different type argument, so passing them in the wrong order here fails
    // to compile instead of silently wiring the wrong dependency.
    return new NavigationComponentFactory(
        application,
        configProvider,
        cacheProvider,
        executorProvider,
        prefsProvider,
        storageProvider,
        clockProvider,
        loggerProvider,
        eventBusProvider,
        routeProvider,
        navigatorProvider,
        routerProvider,
        mapProvider,
        viewProvider,
        sessionProvider,
        tripProvider,
        listenerProvider,
        locationProvider,
        routeSettingsProvider,
        tileProvider,
        sensorProvider,
        analyticsProvider,
        timerProvider,
        serviceProvider,
        reporterProvider);
  }


  /**
   * Resolves the dependencies for one LocationUpdates. Java evaluates arguments left to right, so
   * the providers' get() calls run in the order they are listed here.
   */
  private final LocationUpdates buildManager() {
    // Providers.lazyOf receives the Provider itself, so no VehicleDataMarker, SpeechController or
    // ConnectivityMonitor is obtained at this point. The explicit type witnesses fix the Lazy type
    // argument for the first two.
    return assembleManager(application.get(),
        Providers.<VehicleDataMarker>lazyOf(configProvider),
        Providers.<SpeechController>lazyOf(cacheProvider),
        executorProvider.get(),
        prefsProvider.get(),
        storageProvider.get(),
        clockProvider.get(),
        loggerProvider.get(),
        eventBusProvider.get(),
        routeProvider.get(),
        navigatorProvider.get(),
        routerProvider.get(),
        mapProvider.get(),
        viewProvider.get(),
        sessionProvider.get(),
        tripProvider.get(),
        listenerProvider.get(),
        locationProvider.get(),
        routeSettingsProvider.get(),
        tileProvider.get(),
        sensorProvider.get(),
        analyticsProvider.get(),
        timerProvider.get(),
        serviceProvider.get(),
        Providers.lazyOf(reporterProvider));
  }

  /**
   * Takes the already-resolved values plus the three Lazy wrappers and passes them through
   * unchanged, in the same positions, to the LocationUpdates constructor.
   */
  private static LocationUpdates assembleManager(Application application,
                                                 Lazy<VehicleDataMarker> configProvider,
                                                 Lazy<SpeechController> cacheProvider,
                                                 GuidanceController executorProvider,
                                                 SessionRecorder prefsProvider,
                                                 NavigationMessenger storageProvider,
                                                 Clock clockProvider,
                                                 TrafficTileProvider loggerProvider,
                                                 EventBus eventBusProvider,
                                                 RouteProvider routeProvider,
                                                 NavConfig navigatorProvider,
                                                 TripEventScheduler routerProvider,
                                                 RestrictionCheck mapProvider,
                                                 Session viewProvider,
                                                 ConnectivityChecker sessionProvider,
                                                 RouteRequester tripProvider,
                                                 Dispatcher listenerProvider,
                                                 PrefStore locationProvider,
                                                 TrafficReportStore routeSettingsProvider,
                                                 AvoidanceSettings tileProvider,
                                                 SensorSource sensorProvider,
                                                 TrafficReportThrottle analyticsProvider,
                                                 ExecutorRegistry timerProvider,
                                                 StateHolder serviceProvider,
                                                 Lazy<ConnectivityMonitor> reporterProvider) {
    // Each call constructs a new LocationUpdates, and the factory keeps no reference to it, so the
    // caller of get() owns the result.
    return new LocationUpdates(application,
        configProvider,
        cacheProvider,
        executorProvider,
        prefsProvider,
        storageProvider,
        clockProvider,
        loggerProvider,
        eventBusProvider,
        routeProvider,
        navigatorProvider,
        routerProvider,
        mapProvider,
        viewProvider,
        sessionProvider,
        tripProvider,
        listenerProvider,
        locationProvider,
        routeSettingsProvider,
        tileProvider,
        sensorProvider,
        analyticsProvider,
        timerProvider,
        serviceProvider,
        reporterProvider);
  }

  /**
   * Supplier entry point. Every call repeats the full resolution in buildManager, so all
   * twenty-two eagerly resolved providers are called again each time.
   */
  @Override
  public final Object get() {
    return buildManager();
  }
}
