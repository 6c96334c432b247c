/*
 * Declares DependencyGraph, an AppGraph whose body is a flat set of Provider fields, one per
 * dependency slot, spanning navigation, sessions, sampling configuration, metric observers,
 * location, tracing, preferences, display, theming and routing. A dependency often appears in more
 * than one shape: a plain Provider<X>, a Provider of Lazy<Provider<X>>, and sometimes a second
 * Provider<X>, so each consumer is handed the shape it asks for. Many fields share one declared
 * type, so only the field name tells them apart, and the compiler will accept one in place of
 * another. Every field is non-final and four are public, so their values can be replaced after
 * construction.
 */
package com.google.android.libraries.navigation.internal.injection;
import android.content.SharedPreferences;

import com.google.android.apps.gmm.map.api.model.ModelKey;
import com.google.android.libraries.navigation.internal.analytics.Analytics;
import com.google.android.libraries.navigation.internal.base.BaseConfig;
import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.perf.BasemapPerfTracker;
import com.google.android.libraries.navigation.internal.resourcecache.BitmapCache;
import com.google.android.libraries.navigation.internal.bundle.BundleStore;
import com.google.android.libraries.navigation.internal.wm.Cancelable;
import com.google.android.libraries.navigation.internal.cluster.ClusterEventHandler;
import com.google.android.libraries.navigation.internal.appstate.SamplingConfig;
import com.google.android.libraries.navigation.internal.configcontext.ConfigContext;
import com.google.android.libraries.navigation.internal.jankfactory.CpuProfilingConfiguration;
import com.google.android.libraries.navigation.internal.credentials.Credentials;
import com.google.android.libraries.navigation.internal.data.DataDescriptor;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.display.DisplayController;
import com.google.android.libraries.navigation.internal.mapevents.EventForwarder;
import com.google.android.libraries.navigation.internal.fps.FpsProfilers;
import com.google.android.libraries.navigation.internal.hub.HubListener;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.vehicle2.KeyguardHelper;
import com.google.android.libraries.navigation.internal.eventbus2.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.eventbus2.QueuingExecutor;
import com.google.android.libraries.navigation.internal.lifecycle.RouteOptions;
import com.google.android.libraries.navigation.internal.location.Guidance;
import com.google.android.libraries.navigation.internal.location.LocationJob;
import com.google.android.libraries.navigation.internal.location.LocationOverlay;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.ec.GpsLocationProvider;
import com.google.android.libraries.navigation.internal.ec.NetworkLocationProvider;
import com.google.android.libraries.navigation.internal.logging.LogHost;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapstate.MapState;
import com.google.android.libraries.navigation.internal.memory.MemoryConfigurations;
import com.google.android.libraries.navigation.internal.memory.MemoryPoint;
import com.google.android.libraries.navigation.internal.metricoptions.MetricLayer;
import com.google.android.libraries.navigation.internal.primes.MetricOptions;
import com.google.android.libraries.navigation.internal.metrics.MetricClock;
import com.google.android.libraries.navigation.internal.metrics.MetricObserver;
import com.google.android.libraries.navigation.internal.metrics3.MetricSource;
import com.google.android.libraries.navigation.internal.nav.AudioPlayer;
import com.google.android.libraries.navigation.internal.nav.NavigationAccess;
import com.google.android.libraries.navigation.internal.nav.NavigationAgent;
import com.google.android.libraries.navigation.internal.nav.NavigationDispatcher;
import com.google.android.libraries.navigation.internal.nav.NavigationQueue;
import com.google.android.libraries.navigation.internal.nav.NavigationRegistry;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;
import com.google.android.libraries.navigation.internal.navigation.providers.NetworkConfigurations;
import com.google.android.libraries.navigation.internal.markers.CachedData;
import com.google.android.libraries.navigation.internal.markers.PayloadHolder;
import com.google.android.libraries.navigation.internal.perfetto.PerfettoTrigger;
import com.google.android.libraries.navigation.internal.permissions.RuntimePermissionChecker;
import com.google.android.libraries.navigation.internal.oj.PictureCache;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.proto.MapBinding;
import com.google.android.libraries.navigation.internal.provision.ValueProvider;
import com.google.android.libraries.navigation.internal.recorder.Recorder;
import com.google.android.libraries.navigation.internal.rpc.RequestRouter;
import com.google.android.libraries.navigation.internal.routes.RouteRequest;
import com.google.android.libraries.navigation.internal.routing2.RoutingBuffer;
import com.google.android.libraries.navigation.internal.sampling.ExpiringFlagStore;
import com.google.android.libraries.navigation.internal.sampling.SamplingConfigBuilder;
import com.google.android.libraries.navigation.internal.sampling.SamplingDeciderFactory;
import com.google.android.libraries.navigation.internal.sensor.SensorController;
import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.session.SessionPoint;
import com.google.android.libraries.navigation.internal.session.result.SessionResult;
import com.google.android.libraries.navigation.internal.sink.Sink;
import com.google.android.libraries.navigation.internal.metrics4.SnapshotListener;
import com.google.android.libraries.navigation.internal.startup.StartupConfigurationsBase;
import com.google.android.libraries.navigation.internal.protostore.ProtoStore;
import com.google.android.libraries.navigation.internal.theme.ThemeSubscriber;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceBinder;
import com.google.android.libraries.navigation.internal.tracing.TraceCollector;
import com.google.android.libraries.navigation.internal.tracing.TraceManager;
import com.google.android.libraries.navigation.internal.network.Tracker;
import com.google.android.libraries.navigation.internal.nightmode.Theme;
import com.google.android.libraries.navigation.internal.wn.MutableValue;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Declared final, so the graph cannot be extended by subclassing; as an AppGraph it can itself be
 * the value of the Provider<AppGraph> field further down.
 */
public final class DependencyGraph implements AppGraph {
  private Provider<NavigationState> navigationStateProvider;
  /**
   * Its value type is RequestRouter, so code that needs a RequestRouter reads this field even
   * though its name speaks of a navigation handle.
   */
  private Provider<RequestRouter> navigationHandleProvider;
  private Provider<NavigationQueue> navQueueProvider;
  private Provider<NavigationRegistry> navigationRegistryProvider;
  /**
   * Supplies a Tracker from the network package, whatever the adapter wording in its name
   * suggests.
   */
  private Provider<Tracker> navigationAdapterProvider;
  private Provider<NavigationAccess> navigationAccessProvider;
  private Provider<NavigationDispatcher> navigationDispatchProvider;
  private Provider<AudioPlayer> audioPlayerProvider;
  private Provider<NavigationAgent> agentProvider;
  /**
   * Public and non-final, so any class can read or reassign it; it is one of three
   * Provider<RouteRequest> fields, with secondaryRouteRequestProvider and
   * routeRequestFactoryProvider, that only their names distinguish.
   */
  public Provider<RouteRequest> routeRequestProvider;
  /**
   * The first of several Provider<SamplingConfig> fields; the others sit beside the session,
   * location, trace, memory, network, CPU, metric options and startup fields, and assigning one
   * area's provider to another compiles without complaint.
   */
  private Provider<SamplingConfig> wrapperProvider;
  /**
   * Declared with a raw Provider type, so get() returns Object and each caller must cast the
   * result with no compile-time check of its type; the same holds for every other field here
   * declared without a type argument.
   */
  private Provider rawBindingProvider;
  /**
   * Observer sets for separate areas all share the type Provider<Set<MetricObserver>>, so this one
   * and the flag, metric options, trace, location, recorder, network, CPU and startup sets can be
   * told apart only by name.
   */
  private Provider<Set<MetricObserver>> listenerSetProvider;
  private Provider<Session> sessionProvider;
  /**
   * Wraps a Provider<Session> in Lazy, a different shape from the plain Session providers on
   * either side, so consumers typed against Lazy<Provider<Session>> read this field while those
   * typed against Session read a neighbour.
   */
  private Provider<Lazy<Provider<Session>>> sessionProviders;
  private Provider<Session> sessionCacheProvider;
  private Provider sessionMetricProvider;
  private Provider<Boolean> enabledFlagProvider;
  private Provider<Boolean> visibleFlagProvider;
  /**
   * Lazy wrapper around a Boolean provider; the enabled and visible flags above are plain
   * Provider<Boolean> fields of one type, so their names are the only guard against swapping them.
   */
  private Provider<Lazy<Provider<Boolean>>> flagListProvider;
  private Provider flagMetricProvider;
  private Provider flagServiceProvider;
  private Provider<SamplingConfig> sessionSamplingConfigProvider;
  private Provider<Boolean> readyFlagProvider;
  private Provider<BaseConfig> configProvider;
  private Provider<PerfettoTrigger> bundleProvider;
  private Provider<SessionResult> resultProvider;
  private Provider<Set<MetricObserver>> flagListenerSetProvider;
  /**
   * The three crash-package fields spell out their type with its full package path because it is
   * not among the imports; one is a plain provider, one a Lazy of a provider, and one a second
   * plain provider.
   */
  private Provider<com.google.android.libraries.performance.primes.metrics.crash.b> crashReporterProvider;
  private Provider<Lazy<Provider<com.google.android.libraries.performance.primes.metrics.crash.b>>> crashProviders;
  private Provider<com.google.android.libraries.performance.primes.metrics.crash.b> crashProvider;
  private Provider<Boolean> booleanProvider;
  private Provider<Lazy<Provider<Boolean>>> booleanProviders;
  private Provider primesProvider;
  private Provider primesFactoryProvider;
  private Provider<Random> randomProvider;
  private Provider<Credentials> credentialsProvider;
  private Provider credentialsBindingProvider;
  private Provider<Set<SnapshotListener>> snapshotListenerSetProvider;
  private Provider snapshotBindingProvider;
  /**
   * Two MetricSource shapes sit together: this one yields a Lazy around a Provider<MetricSource>,
   * while the next yields a Lazy around a MetricSource directly, so the two cannot stand in for
   * each other.
   */
  private Provider<Lazy<Provider<MetricSource>>> optionalListProvider;
  private Provider<Lazy<MetricSource>> optionalProvider;
  private Provider<String> stringProvider;
  private Provider metricNameBindingProvider;
  private Provider<ActivityLifecycle> activityLifecycleProvider;
  /**
   * Its value type is QueuingExecutor, not a request type; the plain Executor provider on the next
   * line is a separate field with its own binding.
   */
  private Provider<QueuingExecutor> requestProvider;
  private Provider<Executor> executorProvider;
  private Provider executorBindingProvider;
  private Provider<SamplingConfigBuilder> schedulerProvider;
  private Provider<MetricClock> clockProvider;
  private Provider<Logger> loggerProvider;
  /**
   * SharedPreferences is held in three shapes: a Lazy of the instance, a Lazy of a Supplier of it,
   * and the instance itself on the following lines.
   */
  private Provider<Lazy<SharedPreferences>> preferencesProvider;
  private Provider<Lazy<Supplier<SharedPreferences>>> preferencesListProvider;
  private Provider<SharedPreferences> preferencesInstanceProvider;
  private Provider<ProtoStore> settingsProvider;
  private Provider protoStoreBindingProvider;
  private Provider clockBindingProvider;
  /**
   * This field and the next both carry a Clock, one wrapped in Lazy, even though their names refer
   * to accounts.
   */
  private Provider<Lazy<Clock>> accountListProvider;
  private Provider<Clock> accountProvider;
  private Provider configContextBindingProvider;
  /**
   * Carries ConfigContext, as a Lazy here and in plain form on the next line, under event-oriented
   * names.
   */
  private Provider<Lazy<ConfigContext>> eventListProvider;
  private Provider<ConfigContext> eventProvider;
  /**
   * Public and reassignable from any class; its value type is PrefStore, and lookups should go by
   * that type rather than by the event-bus name.
   */
  public Provider<PrefStore> eventBusProvider;
  private Provider metricOptionsServiceProvider;
  private Provider<Set<MetricObserver>> metricOptionsObserverSetProvider;
  private Provider<TraceCollector> traceCollectorProvider;
  /**
   * TraceCollector can be reached both through this Lazy of a provider and through the plain
   * routeSecondaryProvider field further down, which shares the TraceCollector type.
   */
  private Provider<Lazy<Provider<TraceCollector>>> traceCollectorProviders;
  private Provider<LocationSource> locationProvider;
  /**
   * LocationSource appears as a plain provider above, as this Lazy of a provider, and as
   * locationCopyProvider below, while LocationJob has its own Lazy and plain pair in between.
   */
  private Provider<Lazy<Provider<LocationSource>>> locationListProvider;
  private Provider<Lazy<Provider<LocationJob>>> locationJobProviders;
  private Provider<LocationJob> locationJobProvider;
  private Provider<LocationSource> locationCopyProvider;
  private Provider<SamplingConfig> locationSamplingConfigProvider;
  private Provider locationServiceProvider;
  private Provider<Lazy<Provider<Guidance>>> guidanceListProvider;
  private Provider<TraceCollector> routeSecondaryProvider;
  private Provider<SamplingConfig> traceSamplingConfigProvider;
  private Provider traceServiceProvider;
  private Provider traceObserverBindingProvider;
  private Provider<Set<MetricObserver>> traceObserverSetProvider;
  private Provider<Set<MetricObserver>> locationObserverSetProvider;
  private Provider observerSetBindingProvider;
  private Provider<MapBinding> mapBindingProvider;
  /**
   * MemoryConfigurations is held under view names in three shapes: plain, Lazy of a provider, and
   * a second plain provider.
   */
  private Provider<MemoryConfigurations> viewProvider;
  private Provider<Lazy<Provider<MemoryConfigurations>>> viewListProvider;
  private Provider<MemoryConfigurations> viewSecondaryProvider;
  private Provider memoryServiceProvider;
  private Provider<SamplingConfig> memorySamplingConfigProvider;
  private Provider memoryObserverBindingProvider;
  /**
   * Its value type is SamplingDeciderFactory, even though the fields around it concern a Recorder.
   */
  private Provider<SamplingDeciderFactory> recorderProvider;
  /**
   * This Lazy wraps a Boolean directly, while the next field wraps a Provider<Recorder>; the
   * recorder enabled flag and name follow as plain providers.
   */
  private Provider<Lazy<Boolean>> recorderFlagListProvider;
  private Provider<Lazy<Provider<Recorder>>> recorderListProvider;
  private Provider<Boolean> recorderEnabledProvider;
  private Provider<String> recorderNameProvider;
  private Provider recorderBindingProvider;
  private Provider<Set<MetricObserver>> recorderObserverSetProvider;
  /**
   * NetworkConfigurations appears here under state names, again as plain, Lazy of a provider and
   * second plain provider.
   */
  private Provider<NetworkConfigurations> stateProvider;
  private Provider<Lazy<Provider<NetworkConfigurations>>> stateListProvider;
  private Provider<NetworkConfigurations> stateSecondaryProvider;
  private Provider networkServiceProvider;
  /**
   * Despite the factory name, this is the Provider<SamplingConfig> placed among the network
   * fields.
   */
  private Provider<SamplingConfig> sessionFactoryProvider;
  private Provider networkObserverBindingProvider;
  private Provider<Set<MetricObserver>> networkObserverSetProvider;
  private Provider<Lazy<Provider<CpuProfilingConfiguration>>> pathListProvider;
  private Provider<CpuProfilingConfiguration> pathProvider;
  private Provider<SamplingConfig> cpuSamplingConfigProvider;
  private Provider cpuServiceProvider;
  private Provider cpuObserverBindingProvider;
  private Provider<Set<MetricObserver>> cpuObserverSetProvider;
  /**
   * MetricOptions is held under traffic names in the same three shapes, followed by an
   * ExpiringFlagStore under a speed name.
   */
  private Provider<MetricOptions> trafficProvider;
  private Provider<Lazy<Provider<MetricOptions>>> trafficListProvider;
  private Provider<MetricOptions> trafficSecondaryProvider;
  private Provider<ExpiringFlagStore> speedProvider;
  private Provider<SamplingConfig> metricOptionsSamplingConfigProvider;
  private Provider<Boolean> metricOptionsEnabledProvider;
  /**
   * Public HubListener provider, readable and reassignable from outside the graph.
   */
  public Provider<HubListener> handlerProvider;
  private Provider displayBindingProvider;
  private Provider<DisplayController> displayProvider;
  private Provider<BasemapPerfTracker> imageProvider;
  /**
   * Five Provider<Cancelable> fields in a row differ only in their ordinal names, so code reading
   * them relies on picking the right one by name.
   */
  private Provider<Cancelable> listenerProvider;
  private Provider<Cancelable> secondListenerProvider;
  private Provider<Cancelable> thirdListenerProvider;
  private Provider<Cancelable> fourthListenerProvider;
  private Provider<Cancelable> fifthListenerProvider;
  private Provider<RouteRequest> secondaryRouteRequestProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<PayloadHolder> eventLogProvider;
  private Provider<BundleStore> bundleStoreProvider;
  private Provider<DataDescriptor> dataDescriptorProvider;
  private Provider<BitmapCache> bitmapCacheProvider;
  private Provider<CachedData> cacheEntryProvider;
  /**
   * Maps each ModelKey to a ValueProvider<CachedData>, whereas cacheEntryProvider above supplies a
   * single CachedData; a key with no entry in the map yields null from Map.get.
   */
  private Provider<Map<ModelKey, ValueProvider<CachedData>>> cacheMapProvider;
  /**
   * Because the class implements AppGraph, this field can supply the graph itself to objects that
   * depend on AppGraph.
   */
  private Provider<AppGraph> appGraphProvider;
  private Provider<Sink> sinkProvider;
  private Provider<Dispatcher> dispatcherProvider;
  /**
   * Supplies a MutableValue holding a Theme, next to the ThemeSubscriber provider on the following
   * line.
   */
  private Provider<MutableValue<Theme>> callbackProvider;
  private Provider<ThemeSubscriber> holderProvider;
  private Provider<PictureCache> requestHolderProvider;
  private Provider<RuntimePermissionChecker> storeProvider;
  private Provider<SensorController> timerProvider;
  private Provider<GpsLocationProvider> reporterProvider;
  private Provider<NetworkLocationProvider> networkReporterProvider;
  /**
   * StartupConfigurationsBase comes as a Lazy here and plain on the next line, followed by the
   * startup sampling, flag and observer fields.
   */
  private Provider<Lazy<StartupConfigurationsBase>> startupListProvider;
  private Provider<StartupConfigurationsBase> startupProvider;
  private Provider<SamplingConfig> startupSamplingConfigProvider;
  private Provider startupServiceProvider;
  private Provider<Boolean> flagProvider;
  private Provider startupObserverBindingProvider;
  private Provider<Set<MetricObserver>> startupObserverSetProvider;
  private Provider<LogHost> hostProvider;
  private Provider<SessionPoint> pointProvider;
  /**
   * MemoryPoint appears as a Lazy of a provider and as a plain provider, after the SessionPoint
   * provider above.
   */
  private Provider<Lazy<Provider<MemoryPoint>>> pointListProvider;
  private Provider<MemoryPoint> memoryPointProvider;
  private Provider memoryPointBindingProvider;
  private Provider<MetricLayer> layerProvider;
  private Provider<TraceManager> tileProvider;
  private Provider<LocationOverlay> overlayProvider;
  private Provider<TraceBinder> markerProvider;
  private Provider traceBinderServiceProvider;
  private Provider routeOptionsBindingProvider;
  /**
   * Two Provider<RouteOptions> fields of identical type, told apart only by the secondary prefix.
   */
  private Provider<RouteOptions> routeOptionsProvider;
  private Provider<RouteOptions> secondaryRouteOptionsProvider;
  private Provider<ClusterEventHandler> settingsStoreProvider;
  private Provider<FpsProfilers> sensorProvider;
  private Provider<EventForwarder> vehicleProvider;
  private Provider eventBindingProvider;
  private Provider vehicleBindingProvider;
  private Provider clusterBindingProvider;
  /**
   * Public MapState provider, the last of the four public fields, so outside code can read or
   * replace it.
   */
  public Provider<MapState> mapStateProvider;
  private Provider<RoutingBuffer> bufferProvider;
  private Provider<KeyguardHelper> keyguardProvider;
  private Provider<RouteRequest> routeRequestFactoryProvider;
  /**
   * Raw Provider like the other binding fields, so its get() result is an Object that callers must
   * cast.
   */
  private Provider keyguardBindingProvider;
}
