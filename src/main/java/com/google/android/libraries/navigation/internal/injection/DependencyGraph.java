/*
 * Holds the application's dependency bindings as Provider fields, one field per binding, and
 * implements AppGraph. No instance field is given a value in its declaration, so each one is null
 * until something assigns it, and calling get() through an unassigned field throws a
 * NullPointerException. The one class-level binding, baseProvider, is built from
 * ScopedProviders.of(TileDefaults.DEFAULT) when the class is initialized and is shared by every
 * instance. Public fields can be read and reassigned by code outside the class, while private
 * fields are reached only from within it. Several element types appear in more than one field, so
 * a binding is identified by its field rather than by its type.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

import com.google.android.apps.gmm.base.logging.LoggingModule;
import com.google.android.libraries.geo.navcore.service.base.NavigationServiceController;
import com.google.android.libraries.navigation.internal.activity.ActivityMonitor;
import com.google.android.libraries.navigation.internal.audio.MuteStateManager;
import com.google.android.libraries.navigation.internal.audio.VibrationController;
import com.google.android.libraries.navigation.internal.background.BackgroundScheduler;
import com.google.android.libraries.navigation.internal.backup.BackupAgent;
import com.google.android.libraries.navigation.internal.bindings.BindingRegistry;
import com.google.android.libraries.navigation.internal.cacheentries.CacheEntry;
import com.google.android.libraries.navigation.internal.calibration.CalibrationManager;
import com.google.android.libraries.navigation.internal.callbacks.Callback;
import com.google.android.libraries.navigation.internal.camera4.CameraListener;
import com.google.android.libraries.navigation.internal.wm.Cancelable;
import com.google.android.libraries.navigation.internal.oy.CapabilityCache;
import com.google.android.libraries.navigation.internal.cards.CardModel;
import com.google.android.libraries.navigation.internal.channelcontrol.ChannelController;
import com.google.android.libraries.navigation.internal.clearcut.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clientparams.ClientConfigBuilder;
import com.google.android.libraries.navigation.internal.clientparams.ParamsCache;
import com.google.android.libraries.navigation.internal.clientparams.ParamsFetchRequest;
import com.google.android.libraries.navigation.internal.clientparams.ParamsFetcher;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.common.TileDefaults;
import com.google.android.libraries.navigation.internal.config.Config;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityEvent;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityState;
import com.google.android.libraries.navigation.internal.ok.CountryCodeProvider;
import com.google.android.libraries.navigation.internal.ok.CountryStatusReporter;
import com.google.android.libraries.navigation.internal.dispatch.CronetEngineFactory;
import com.google.android.libraries.navigation.internal.cronet.CronetRequestHandler;
import com.google.android.libraries.navigation.internal.cronet.CronetRequestPool;
import com.google.android.libraries.navigation.internal.destination.DestinationResolver;
import com.google.android.libraries.navigation.internal.directions.DirectionsFetcher;
import com.google.android.libraries.navigation.internal.dispatch.Dispatchers;
import com.google.android.libraries.navigation.internal.display.CompassController;
import com.google.android.libraries.navigation.internal.display.DisplayController;
import com.google.android.libraries.navigation.internal.distance.DistanceModel;
import com.google.android.libraries.navigation.internal.drivemode.DriveSession;
import com.google.android.libraries.navigation.internal.drivingmode.DrivingModeStateManager;
import com.google.android.libraries.navigation.internal.editor.EditorState;
import com.google.android.libraries.navigation.internal.elevation.ElevationModel;
import com.google.android.libraries.navigation.internal.features.EventBus;
import com.google.android.libraries.navigation.internal.eventlog.EventLogger;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.feedback.CrashReporter;
import com.google.android.libraries.navigation.internal.crash.FeedbackController;
import com.google.android.libraries.navigation.internal.routefetch.FetchDispatcher;
import com.google.android.libraries.navigation.internal.notice.CachedFlagReader;
import com.google.android.libraries.navigation.internal.notice.Checkable2;
import com.google.android.libraries.navigation.internal.flags.FlagStore;
import com.google.android.libraries.navigation.internal.eventlog.FlushScheduler;
import com.google.android.libraries.navigation.internal.geometry.GeometryStore;
import com.google.android.libraries.navigation.internal.server.ChannelFactory;
import com.google.android.libraries.navigation.internal.server.ChannelManager;
import com.google.android.libraries.navigation.internal.server.GrpcChannelFactory;
import com.google.android.libraries.navigation.internal.server.NativeChannelFactory;
import com.google.android.libraries.navigation.internal.noop.ScopedHandlerFactory;
import com.google.android.libraries.navigation.internal.hazard.HazardFeed;
import com.google.android.libraries.navigation.internal.prefsholder.ProviderHolder;
import com.google.android.libraries.navigation.internal.usage.AppIdentity;
import com.google.android.libraries.navigation.internal.usage.UsageReporter;
import com.google.android.libraries.navigation.internal.wb.IncidentHandler;
import com.google.android.libraries.navigation.internal.intents.IntentDispatcher;
import com.google.android.libraries.navigation.internal.labels.LabelSet;
import com.google.android.libraries.navigation.internal.lane.LaneGuidance;
import com.google.android.libraries.navigation.internal.logproto.LogRequest;
import com.google.android.libraries.navigation.internal.lookup.AsyncStringLookup;
import com.google.android.libraries.navigation.internal.maplayer.LayerManager;
import com.google.android.libraries.navigation.internal.reroute.NavigationMessenger;
import com.google.android.libraries.navigation.internal.network.MetricsRecorder;
import com.google.android.libraries.navigation.internal.navqueue.NavQueue;
import com.google.android.libraries.navigation.internal.navqueue.NavQueueEngine;
import com.google.android.libraries.navigation.internal.navqueue.NavQueueIndex;
import com.google.android.libraries.navigation.internal.navqueue.NavQueueKeeper;
import com.google.android.libraries.navigation.internal.navqueue.NavQueueListener;
import com.google.android.libraries.navigation.internal.navqueue.NavQueueWriter;
import com.google.android.libraries.navigation.internal.navstate2.CompletedNavigationStore;
import com.google.android.libraries.navigation.internal.navstate2.DirectionsStore;
import com.google.android.libraries.navigation.internal.netconfig.NetworkConfig;
import com.google.android.libraries.navigation.internal.netlog.NetLogConfig;
import com.google.android.libraries.navigation.internal.netpolicy.NetworkPolicy;
import com.google.android.libraries.navigation.internal.network.ClientInfo;
import com.google.android.libraries.navigation.internal.network.ClientPropertiesManager;
import com.google.android.libraries.navigation.internal.network.ContextHolder;
import com.google.android.libraries.navigation.internal.network.NetworkRequestQueue;
import com.google.android.libraries.navigation.internal.network.OfflineHostFilter;
import com.google.android.libraries.navigation.internal.network.PerformanceMonitor;
import com.google.android.libraries.navigation.internal.notification2.ForegroundNotifier;
import com.google.android.libraries.navigation.internal.notification2.NotificationBuilder;
import com.google.android.libraries.navigation.internal.notification.NotificationColor;
import com.google.android.libraries.navigation.internal.origin.OriginInfo;
import com.google.android.libraries.navigation.internal.packagestate.PackageStateMonitor;
import com.google.android.libraries.navigation.internal.photos.PhotoStore;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.util.ProcessInfo;
import com.google.android.libraries.navigation.internal.prompt2.PromptRegistry;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.quality.QualityMonitor;
import com.google.android.libraries.navigation.internal.region.RegionTracker;
import com.google.android.libraries.navigation.internal.rendering.RenderState;
import com.google.android.libraries.navigation.internal.codes.Options;
import com.google.android.libraries.navigation.internal.settings4.RequestContext;
import com.google.android.libraries.navigation.internal.requestsettings.Settings2;
import com.google.android.libraries.navigation.internal.cache.DiskCacheFactory;
import com.google.android.libraries.navigation.internal.cache.ObjectResolver;
import com.google.android.libraries.navigation.internal.resources.ResourceBundle;
import com.google.android.libraries.navigation.internal.vehicle2.RestrictionCheck;
import com.google.android.libraries.navigation.internal.vehicle2.VehicleDataMarker;
import com.google.android.libraries.navigation.internal.routerequest.RouteRequest;
import com.google.android.libraries.navigation.internal.routes.RouteHandler;
import com.google.android.libraries.navigation.internal.routing2.ConfigReader;
import com.google.android.libraries.navigation.internal.routing2.RouteBounds;
import com.google.android.libraries.navigation.internal.routing2.RouteConstraint;
import com.google.android.libraries.navigation.internal.routing2.RouteEndpoint;
import com.google.android.libraries.navigation.internal.routing2.RouteHint;
import com.google.android.libraries.navigation.internal.routing2.RouteMetadata;
import com.google.android.libraries.navigation.internal.routing2.RouteVariant;
import com.google.android.libraries.navigation.internal.routing2.TelemetryInfo;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcFactory;
import com.google.android.libraries.navigation.internal.scheduler.TaskScheduler;
import com.google.android.libraries.navigation.internal.scheduler.UiScheduler;
import com.google.android.libraries.navigation.internal.scoping.ScopedProviders;
import com.google.android.libraries.navigation.internal.screen.ScreenState;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.sessionstate.SessionRecorder;
import com.google.android.libraries.navigation.internal.sessionstate.SessionTracker;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.startup.StartupTask;
import com.google.android.libraries.navigation.internal.ij.StateHolder;
import com.google.android.libraries.navigation.internal.wa.StateListener;
import com.google.android.libraries.navigation.internal.userevents.EventStorage;
import com.google.android.libraries.navigation.internal.wp.ThrottledExecutor;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.tiles.TileStore;
import com.google.android.libraries.navigation.internal.tiles.TileWriter;
import com.google.android.libraries.navigation.internal.tracing.TraceRecorder;
import com.google.android.libraries.navigation.internal.transition.Transition;
import com.google.android.libraries.navigation.internal.telemetry.DataTransportSender;
import com.google.android.libraries.navigation.internal.uploads.UploadQueue;
import com.google.android.libraries.navigation.internal.paint.UrlRequestHandlerFactory;
import com.google.android.libraries.navigation.internal.uw.StateFlags;
import com.google.android.libraries.navigation.internal.uw.VoiceSettings;
import com.google.android.libraries.navigation.internal.weather.WeatherService;
import com.google.android.libraries.navigation.internal.zoom.ZoomController;

import java.net.URL;
import java.util.concurrent.Executor;

// Provider fields that supply the graph's bindings.
public final class DependencyGraph implements AppGraph {
    /**
     * The first of several nav queue bindings; the listener, writer, index, keeper and engine sit
     * in their own fields further down, and nothing in these declarations links them to this one.
     */
    private Provider<NavQueue> navQueueProvider;
    /**
     * One of three Provider<Boolean> fields, along with enabledFlagProvider and booleanProvider.
     * Because they share an element type, only the field chosen decides which Boolean a caller
     * reads.
     */
    private Provider<Boolean> booleanProvider3;
    /**
     * Raw Provider, so get() returns Object and a caller must cast the result. A wrong cast fails
     * with ClassCastException only where the value is used, not at compile time.
     */
    private Provider untypedProvider;
    /**
     * Private, so only code inside this class can hand out or replace this EventLogger binding.
     */
    private Provider<EventLogger> loggerProvider2;
    private Provider<Transition> transitionProvider;
    /**
     * Built once during class initialization, before any instance exists, and shared across every
     * instance. The final modifier keeps the reference fixed, but because the field is raw, get()
     * still yields Object.
     */
    public static final Provider baseProvider = ScopedProviders.of(TileDefaults.DEFAULT);
    public Provider<Session> sessionProvider;
    /**
     * Typed PackageStateMonitor; callers of get() receive that type, whatever the field name
     * suggests.
     */
    public Provider<PackageStateMonitor> mapRenderProvider;
    public Provider<ObjectResolver> cacheProvider;
    public Provider<NavigationServiceController> navcoreServiceProvider;
    public Provider<RenderState> renderStateProvider;
    /**
     * routeSource, locationProvider, routeStore and guidanceProvider hand out MuteStateManager,
     * StateFlags, VibrationController and CapabilityCache respectively. Code that uses them should
     * rely on the declared element types.
     */
    public Provider<MuteStateManager> routeSource;
    public Provider<StateFlags> locationProvider;
    public Provider<DisplayController> displayProvider;
    public Provider<VoiceSettings> voiceSettingsProvider;
    public Provider<VibrationController> routeStore;
    public Provider<CapabilityCache> guidanceProvider;
    /**
     * announcerProvider yields a FetchDispatcher from the routefetch package.
     */
    public Provider<FetchDispatcher> announcerProvider;
    public Provider<LaneGuidance> laneGuidanceProvider;
    public Provider<RouteMetadata> routeMetadataProvider;
    public Provider<RouteRequestBuilderFactory> routeRequestBuilderFactoryProvider;
    public Provider<DirectionsFetcher> directionsFetcherProvider;
    public Provider<HazardFeed> hazardFeedProvider;
    public Provider<CameraListener> cameraListenerProvider;
    public Provider<RestrictionCheck> restrictionCheckProvider;
    public Provider<Dispatchers> dispatchers;
    public Provider<NotificationColor> notificationColorProvider;
    /**
     * tileFactory and tileManager supply CompletedNavigationStore and DirectionsStore, both from
     * navstate2. In the same way, sensorFactory, sessionFactory and mapEngine below hand out
     * StateHolder, SessionTracker and NavigationMessenger.
     */
    public Provider<CompletedNavigationStore> tileFactory;
    public Provider<DirectionsStore> tileManager;
    public Provider<StateHolder> sensorFactory;
    public Provider<SessionTracker> sessionFactory;
    public Provider<NavigationMessenger> mapEngine;
    public Provider<FlagStore> flagStoreProvider;
    /**
     * First of two TileStore bindings: this one yields Lazy<TileStore> and the next yields
     * TileStore itself. They are separate Provider objects, and a caller picks one by the element
     * type it needs.
     */
    private Provider<Lazy<TileStore>> lazyTileStoreProvider;
    private Provider<TileStore> tileStoreProvider;
    /**
     * RouteRequest is bound twice, here and in secondRouteRequestProvider. With the same element
     * type, swapping the two fields still compiles without error, so each use site must name the
     * field it means.
     */
    private Provider<RouteRequest> routeRequestProvider;
    private Provider<TileWriter> tileWriterProvider;
    private Provider<ParamsCache> paramsCacheProvider;
    private Provider<RouteVariant> routeVariantProvider;
    private Provider<ConnectivityState> connectivityStateProvider;
    private Provider<MetricsRecorder> metricsRecorderProvider;
    private Provider<TraceRecorder> traceRecorderProvider;
    private Provider<EventDispatcher> eventDispatcherProvider;
    private Provider<DriveSession> driveSessionProvider;
    private Provider<NavQueueListener> navQueueListenerProvider;
    private Provider<DestinationResolver> destinationResolverProvider;
    private Provider<DistanceModel> distanceModelProvider;
    private Provider<TaskScheduler> taskSchedulerProvider;
    /**
     * GeometryStore is bound both directly and wrapped in Lazy on the next field, the same pairing
     * as the TileStore fields.
     */
    private Provider<GeometryStore> geometryStoreProvider;
    private Provider<Lazy<GeometryStore>> lazyGeometryStoreProvider;
    private Provider<ActivityMonitor> activityMonitorProvider;
    private Provider<ZoomController> zoomControllerProvider;
    private Provider<WeatherService> weatherServiceProvider;
    private Provider<RouteHint> routeHintProvider;
    private Provider<RouteConstraint> routeConstraintProvider;
    private Provider<LayerManager> layerManagerProvider;
    /**
     * QualityMonitor is bound only in Lazy form; no field in this class supplies it directly.
     */
    private Provider<Lazy<QualityMonitor>> lazyQualityMonitorProvider;
    /**
     * The fields from here through applicationProvider are public, so code outside the class can
     * both read and reassign them.
     */
    public Provider<TileCache> tileCacheProvider;
    /**
     * gridProvider and gridManager supply the notification2 types NotificationBuilder and
     * ForegroundNotifier.
     */
    public Provider<NotificationBuilder> gridProvider;
    public Provider<ForegroundNotifier> gridManager;
    /**
     * logProvider, policyProvider, eventBusProvider and trafficProvider hand out PlateRestriction,
     * EventBus, ChannelController and IntentDispatcher. Note that an EventBus comes from
     * policyProvider, not from eventBusProvider.
     */
    public Provider<PlateRestriction> logProvider;
    public Provider<EventBus> policyProvider;
    public Provider<ElevationModel> elevationProvider;
    public Provider<ChannelController> eventBusProvider;
    public Provider<IntentDispatcher> trafficProvider;
    public Provider<RegionTracker> regionProvider;
    public Provider<LabelSet> labelProvider;
    /**
     * clockProvider yields VehicleDataMarker, and networkProvider on the next line yields
     * CalibrationManager.
     */
    public Provider<VehicleDataMarker> clockProvider;
    public Provider<CalibrationManager> networkProvider;
    /**
     * Public raw Provider, so any outside reader receives Object from get() and must cast it, with
     * the same unchecked-cast rule as untypedProvider.
     */
    public Provider lazyValue;
    /**
     * lifecycleProvider2, cameraProvider2 and gestureProvider supply ThrottledExecutor,
     * PromptRegistry and IncidentHandler. The numeral in a name does not pair the field with an
     * earlier field of the same type.
     */
    public Provider<ThrottledExecutor> lifecycleProvider2;
    public Provider<PromptRegistry> cameraProvider2;
    public Provider<IncidentHandler> gestureProvider;
    public Provider<CompassController> compassProvider;
    /**
     * One of two Executor bindings. The other, executorProvider2, is private, so only this one is
     * reachable from outside the class.
     */
    public Provider<Executor> executor;
    /**
     * pathProvider yields a Config.
     */
    public Provider<Config> pathProvider;
    public Provider<RouteHandler> routeProvider2;
    public Provider<DrivingModeStateManager> drivingModeProvider;
    public Provider<StateListener> stateListenerProvider;
    public Provider<BindingRegistry> bindingRegistryProvider;
    public Provider<SessionRecorder> sessionRecorderProvider;
    public Provider<CachedFlagReader> cachedFlagReaderProvider;
    public Provider<Checkable2> checkableProvider;
    /**
     * Holds the Android Application binding; because the field is public, outside code can both
     * store and read the application provider through it.
     */
    public Provider<Application> applicationProvider;
    /**
     * This settingsProvider yields AsyncStringLookup, while SettingsStore is held in
     * settingsProvider2 and Settings2 in requestSettingsProvider. The three share no element type,
     * so they cannot be swapped without a compile error.
     */
    private Provider<AsyncStringLookup> settingsProvider;
    private Provider<ConnectivityEvent> connectivityEventProvider;
    private Provider<NetLogConfig> netLogConfigProvider;
    private Provider<ClientPropertiesManager> clientPropertiesManagerProvider;
    /**
     * get() yields a map keyed by String whose values are a datatransport library type
     * parameterized on LogRequest.Envelope. transportProvider on the next line is a separate
     * DataTransportSender binding.
     */
    private Provider<ImmutableMap<String, com.google.android.datatransport.f_2<LogRequest.Envelope>>> transportMap;
    private Provider<DataTransportSender> transportProvider;
    /**
     * networkMonitorProvider and fallbackMonitorProvider both supply ClearcutLogger. As with the
     * RouteRequest pair, only the field name picks which logger a caller gets.
     */
    private Provider<ClearcutLogger> networkMonitorProvider;
    private Provider<ClearcutLogger> fallbackMonitorProvider;
    /**
     * userAccountProvider supplies a Cancelable, and navigatorProvider on the next line supplies a
     * UiScheduler.
     */
    private Provider<Cancelable> userAccountProvider;
    private Provider<UiScheduler> navigatorProvider;
    private Provider<Boolean> enabledFlagProvider;
    private Provider<RouteRequest> secondRouteRequestProvider;
    private Provider<NetworkRequestQueue> networkRequestQueueProvider;
    private Provider<NetworkConfig> networkConfigProvider;
    private Provider<PerformanceMonitor> performanceMonitorProvider;
    private Provider<Settings2> requestSettingsProvider;
    private Provider<Boolean> booleanProvider;
    private Provider<OfflineHostFilter> offlineHostFilterProvider;
    /**
     * Another raw binding; the cast rule described at untypedProvider applies here too.
     */
    private Provider rawProvider;
    private Provider<RequestContext> requestContextProvider;
    private Provider<CronetEngineFactory> cronetEngineFactoryProvider;
    private Provider<ScreenState> screenStateProvider;
    /**
     * The element type is written fully qualified because no import in this class covers it.
     */
    private Provider<org.chromium.net.c> chromiumNetProvider;
    /**
     * Three channel factory bindings: GrpcChannelFactory, NativeChannelFactory and the general
     * ChannelFactory. They are separate fields, and nothing declared here ties the general one to
     * either of the others.
     */
    private Provider<GrpcChannelFactory> grpcChannelFactoryProvider;
    private Provider<NativeChannelFactory> nativeChannelFactoryProvider;
    private Provider<ChannelFactory> channelFactoryProvider;
    private Provider<ProcessInfo> processInfoProvider;
    private Provider<UploadQueue> uploadQueueProvider;
    private Provider<RouteBounds> routeBoundsProvider;
    private Provider<FeedbackController> feedbackControllerProvider;
    private Provider<BackupAgent> backupAgentProvider;
    private Provider<CrashReporter> crashReporterProvider;
    private Provider<Callback> callbackProvider;
    private Provider<Options> optionsProvider;
    /**
     * Raw Providers run from storageBinding to receiverFactory, broken only by the typed
     * eventStorageProvider. Every get() on the raw ones yields Object.
     */
    private Provider storageBinding;
    private Provider<EventStorage> eventStorageProvider;
    private Provider storageInitializer;
    private Provider storageAdapter;
    private Provider serviceProvider;
    private Provider fragmentKeyLookupProvider;
    private Provider receiverFactory;
    private Provider<OriginInfo> originInfoProvider;
    private Provider<FlushScheduler> flushSchedulerProvider;
    private Provider<LoggingModule> loggingModuleProvider;
    private Provider<ResourceBundle> resourcesProvider;
    private Provider<ProviderHolder> providerHolderProvider;
    private Provider<ConfigReader> configReaderProvider;
    /**
     * The disk cache factory is parameterized on CacheEntry, so get() hands back a factory typed
     * to that entry class.
     */
    private Provider<DiskCacheFactory<CacheEntry>> diskCacheFactoryProvider;
    /**
     * countryStatusReporterProvider and countryCodeProvider both come from the ok package.
     */
    private Provider<CountryStatusReporter> countryStatusReporterProvider;
    private Provider<CountryCodeProvider> countryCodeProvider;
    private Provider<RouteEndpoint> routeEndpointProvider;
    private Provider<SettingsStore> settingsProvider2;
    /**
     * The only public field after applicationProvider, so outside code can swap the executor
     * registry while the neighbouring bindings stay private.
     */
    public Provider<ExecutorRegistry> executorRegistryProvider;
    /**
     * The nav queue writer, index, keeper and engine sit together here, with a second Executor
     * binding placed between the keeper and the engine.
     */
    private Provider<NavQueueWriter> navQueueWriterProvider;
    private Provider<NavQueueIndex> navQueueIndexProvider;
    private Provider<NavQueueKeeper> navQueueKeeperProvider;
    private Provider<Executor> executorProvider2;
    private Provider<NavQueueEngine> navQueueEngineProvider;
    private Provider<ContextHolder> contextHolderProvider;
    /**
     * Written fully qualified, since no import covers this androidx.work type.
     */
    private Provider<androidx.work.v> workManagerProvider;
    private Provider<BackgroundScheduler> backgroundSchedulerProvider;
    private Provider<CronetRequestHandler> cronetRequestHandlerProvider;
    private Provider<CronetRequestPool> cronetRequestPoolProvider;
    /**
     * Five raw component bindings in a row; each get() returns Object, so every caller casts.
     */
    private Provider baseComponentProvider;
    private Provider accountComponentProvider;
    private Provider extensionComponentProvider;
    private Provider settingsComponentProvider;
    private Provider fontComponentProvider;
    /**
     * This Lazy<String> and the plain Provider<String> in stringProvider2 are distinct bindings; a
     * caller picks between them by field.
     */
    private Provider<Lazy<String>> lazyStringProvider;
    private Provider<ClientConfigBuilder> clientConfigBuilderProvider;
    private Provider<StartupTask> startupTaskProvider;
    /**
     * startupLoaderProvider, paramsLoaderProvider and paramsHandlerProvider are raw, while
     * paramsFetcherProvider between them is typed ParamsFetcher.
     */
    private Provider startupLoaderProvider;
    private Provider paramsLoaderProvider;
    private Provider<ParamsFetcher> paramsFetcherProvider;
    private Provider paramsHandlerProvider;
    private Provider<PhotoStore> photoStoreProvider;
    private Provider<EditorState> editorStateProvider;
    /**
     * Two layers of wrapping: get() returns a Lazy whose value is itself a Provider<EditorState>,
     * so a caller unwraps twice. editorStateProvider above yields an EditorState in one step.
     */
    private Provider<Lazy<Provider<EditorState>>> lazyEditorStateProvider;
    private Provider<CardModel> cardModelProvider;
    private Provider<ParamsFetchRequest> paramsFetchRequestProvider;
    private Provider<Runnable> runnableProvider;
    /**
     * ChannelManager is bound three times: here, in channelManagerProvider2 and in
     * channelManagerProvider3. As with the other same-typed fields, mixing them up still compiles,
     * so each use must name the intended field.
     */
    private Provider<ChannelManager> channelManagerProvider;
    private Provider<ClientInfo> clientInfoProvider;
    private Provider<String> stringProvider2;
    private Provider<RpcFactory> rpcFactoryProvider;
    private Provider<TileResponse> tileResponseProvider;
    private Provider<ChannelManager> channelManagerProvider2;
    private Provider<UrlRequestHandlerFactory> urlRequestHandlerFactoryProvider;
    /**
     * urlRequestBinding is raw, unlike the typed UrlRequestHandlerFactory and URL bindings on
     * either side of it.
     */
    private Provider urlRequestBinding;
    /**
     * Supplies a java.net.URL from the standard library, imported above.
     */
    private Provider<URL> urlProvider;
    private Provider<ChannelManager> channelManagerProvider3;
    private Provider<NetworkPolicy> networkPolicyProvider;
    private Provider<ScopedHandlerFactory> scopedHandlerFactoryProvider;
    /**
     * AppIdentity and UsageReporter both come from the usage package; TelemetryInfo between them
     * is a routing2 type.
     */
    private Provider<AppIdentity> appIdentityProvider;
    private Provider<TelemetryInfo> telemetryInfoProvider;
    private Provider<UsageReporter> usageReporterProvider;
}
