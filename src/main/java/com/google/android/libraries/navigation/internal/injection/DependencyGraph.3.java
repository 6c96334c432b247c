/*
 * Holds a graph of Provider references for navigation components, such as settings, map view,
 * tiles, routing, speech, guidance and lifecycle tracking, along with the Application it was built
 * for. Construction stores the Application first and then runs six setup methods in a fixed
 * sequence. Only the first setup method gets arguments: the data-store module, the Application and
 * the process name. The provider fields are mutable, so each starts as null and gets a value only
 * when something assigns it. Most fields are private, but a trailing group is public so other
 * classes can reach those providers directly.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;
import android.content.res.Resources;
import com.google.android.libraries.navigation.internal.eventlog.Ue3EventLogger;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.routing2.RouteStatus;
import com.google.android.libraries.navigation.internal.routing2.StatusFlags;

/**
 * Declared final, so no subclass can change how the graph is set up or which providers it holds.
 */
public final class DependencyGraph implements AppGraph {

  /**
   * Each provider field is non-final and has no initializer, so any read gets Java's default null
   * until an assignment has run. Code that reads a field before the setup methods finish must be
   * ready for null.
   */
  private Provider<com.google.android.libraries.navigation.internal.protos.NavProto.Settings> navSettingsProvider;
  /**
   * Raw Provider with no type argument, so the compiler does not check what kind of object it
   * supplies. The same holds for every other field declared as a plain Provider.
   */
  private Provider coordinatorProvider;
  private Provider dispatcherProvider;
  private Provider<com.google.android.libraries.navigation.internal.mapview.MapViewController> mapViewControllerProvider;
  private Provider registryProvider;
  private Provider<com.google.android.libraries.navigation.internal.render.RenderLoop> renderLoopProvider;
  private Provider loaderProvider;
  private Provider<com.google.android.libraries.navigation.internal.routeview.RouteViewModel> routeViewModelProvider;
  private Provider<com.google.android.libraries.navigation.internal.routeview.RouteViewAdapter> routeViewAdapterProvider;
  private Provider controllerProvider;
  private Provider<com.google.android.libraries.navigation.internal.camera.CameraController> cameraControllerProvider;
  private Provider<com.google.android.libraries.navigation.internal.location.LocationProviderFactory> locationProviderFactoryProvider;
  /**
   * Object as the type argument means this observable accepts values of any kind. Its
   * Boolean-typed counterpart further down is a separate field with its own provider.
   */
  private Provider<com.google.android.libraries.navigation.internal.observable.ObservableValue<Object>> observableValueProvider;
  private Provider<com.google.android.libraries.navigation.internal.roadsnapped.UiExecutor> uiExecutorProvider;
  /**
   * Shares the UiExecutor type with the field above, so the type alone does not tell the two
   * apart. Code that wires or reads them must pick the right field by name, because a mix-up still
   * compiles.
   */
  private Provider<com.google.android.libraries.navigation.internal.roadsnapped.UiExecutor> secondaryUiExecutorProvider;
  private Provider<com.google.android.libraries.navigation.internal.base.LazyValue<Object>> lazyValueProvider;
  /**
   * The optional wraps a provider rather than a reporter. Reaching a reporter therefore takes two
   * steps: read the optional value, then ask the inner provider.
   */
  private Provider<com.google.android.libraries.navigation.internal.base.OptionalValue<Provider<com.google.android.libraries.navigation.internal.reporting.EventReporter>>> optionalEventReporterProvider;
  private Provider<com.google.android.libraries.navigation.internal.camera.CameraState> cameraStateProvider;
  private Provider<com.google.android.libraries.navigation.internal.tiles.TileStore> tileStoreProvider;
  private Provider<com.google.android.libraries.navigation.internal.routing2.RouteRequest> routeRequestProvider;
  private Provider<com.google.android.libraries.navigation.internal.tiles.TileFetcher> tileFetcherProvider;
  private Provider<com.google.android.libraries.navigation.internal.tiles.TileCache> tileCacheProvider;
  private Provider<com.google.android.libraries.navigation.internal.tiles.TileLoader> tileLoaderProvider;
  private Provider<com.google.android.libraries.navigation.internal.labels.LabelManager> labelManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.logging.LogUploader> logUploaderProvider;
  private Provider<com.google.android.apps.gmm.offline.routing.OfflineRouter> offlineRouterProvider;
  /**
   * The lazy wrapper sits inside the provider. Supplying the wrapper and obtaining the offline
   * routing result are therefore separate steps.
   */
  private Provider<com.google.android.libraries.navigation.internal.base.LazyValue<com.google.android.apps.gmm.offline.routing.OfflineRoutingResult>> offlineRoutingResultProvider;
  private Provider bridgeProvider;
  private Provider<com.google.android.apps.gmm.map.api.model.MapRegion> mapRegionProvider;
  private Provider<com.google.android.libraries.navigation.internal.events.EventBus> eventBusProvider;
  private Provider<Runnable> runnableProvider;
  /**
   * One of three ListeningScheduler provider fields, along with backgroundSchedulerProvider and
   * the public mainSchedulerProvider. They share a type, so swapping them compiles without error.
   */
  private Provider<com.google.android.libraries.navigation.internal.concurrent.ListeningScheduler> schedulerProvider;
  private Provider<com.google.android.libraries.navigation.internal.storage.StorageManager> storageManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.permissions.PermissionChecker> permissionCheckerProvider;
  private Provider<com.google.android.libraries.navigation.internal.concurrent.ListeningScheduler> backgroundSchedulerProvider;
  private Provider adapterProvider;
  private Provider handlerProvider;
  private Provider<com.google.android.libraries.navigation.internal.mapview.MapViewState> mapViewStateProvider;
  private Provider monitorProvider;
  private Provider trackerProvider;
  private Provider<com.google.android.libraries.navigation.internal.mapview.MapViewOptions> mapViewOptionsProvider;
  private Provider<com.google.android.apps.gmm.location.navigation.NavigationLocationFilter> navigationLocationFilterProvider;
  private Provider<com.google.android.libraries.navigation.internal.navstate.NavigationStateTracker> navigationStateTrackerProvider;
  private Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceController> guidanceControllerProvider;
  private Provider managerProvider;
  private Provider<com.google.android.libraries.navigation.internal.arrival.ArrivalDetector> arrivalDetectorProvider;
  private Provider<com.google.android.libraries.navigation.internal.routeview.RouteViewObserver> routeViewObserverProvider;
  private Provider<com.google.android.libraries.navigation.internal.clock.ClockSource> clockSourceProvider;
  private Provider<com.google.android.libraries.navigation.internal.clock.ElapsedClock> elapsedClockProvider;
  /**
   * Public and mutable, so any class can read or replace it. A replacement is what every later
   * read of this field sees.
   */
  public Provider<com.google.android.libraries.navigation.internal.network.NetworkClient> networkClientProvider;
  private Provider<com.google.android.libraries.navigation.internal.experiments.ExperimentManager> experimentManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.speech.cache.SpeechCache> speechCacheProvider;
  private Provider<com.google.android.libraries.navigation.internal.speech.SpeechSynthesizer> speechSynthesizerProvider;
  private Provider<com.google.android.libraries.navigation.internal.battery.BatteryMonitor> batteryMonitorProvider;
  private Provider<com.google.android.libraries.navigation.internal.base.OptionalValue<com.google.android.libraries.navigation.internal.voice.VoiceGuidance>> optionalVoiceGuidanceProvider;
  private Provider<com.google.android.libraries.navigation.internal.geo.GeoCoder> geoCoderProvider;
  private Provider<com.google.android.libraries.navigation.internal.geometry.GeometryUtils> geometryUtilsProvider;
  private Provider<com.google.android.libraries.navigation.internal.lanes.LaneGuidance> laneGuidanceProvider;
  private Provider<com.google.android.libraries.navigation.internal.layers.LayerManager> layerManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.legend.LegendRenderer> legendRendererProvider;
  /**
   * ComponentHolder is written without an import or package prefix, so it resolves to a type in
   * this class's own package.
   */
  private Provider<ComponentHolder> componentHolderProvider;
  private Provider<com.google.android.libraries.navigation.internal.accessibility.AccessibilityHelper> accessibilityHelperProvider;
  private Provider<com.google.android.libraries.navigation.internal.navigator.NavigatorFactory> navigatorFactoryProvider;
  private Provider<com.google.android.libraries.navigation.internal.navigator.NavigatorImpl> navigatorImplProvider;
  private Provider<com.google.android.libraries.navigation.internal.navigator.NavigatorListener> navigatorListenerProvider;
  private Provider<com.google.android.libraries.navigation.internal.navigator.NavigatorSession> navigatorSessionProvider;
  private Provider<com.google.android.libraries.navigation.internal.jobs.TaskScheduler> taskSchedulerProvider;
  private Provider<com.google.android.libraries.navigation.internal.traffic.TrafficProvider> trafficProviderProvider;
  private Provider serviceProvider;
  private Provider<com.google.android.libraries.navigation.internal.road.RoadGraph> roadGraphProvider;
  private Provider<com.google.android.libraries.navigation.internal.road.RoadSnapper> roadSnapperProvider;
  private Provider<com.google.android.libraries.navigation.internal.hardware.SensorHub> sensorHubProvider;
  private Provider<com.google.android.libraries.navigation.internal.compass.CompassTracker> compassTrackerProvider;
  private Provider<com.google.android.libraries.navigation.internal.waypoints.WaypointStore> waypointStoreProvider;
  private Provider<com.google.android.libraries.navigation.internal.vehicle.VehicleProfile> vehicleProfileProvider;
  private Provider<com.google.android.libraries.navigation.internal.vehicle.VehicleState> vehicleStateProvider;
  /**
   * StatusFlags and RouteStatus are imported from the routing2 package at the top, which is why
   * these two fields use short type names. Most other fields spell out the full package.
   */
  private Provider<StatusFlags> statusFlagsProvider;
  private Provider<RouteStatus> routeStatusProvider;
  private Provider<com.google.android.libraries.navigation.internal.datausage.DataUsageTracker> dataUsageTrackerProvider;
  private Provider<com.google.android.libraries.navigation.internal.userprefs.UserPreferences> userPreferencesProvider;
  private Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceState> guidanceStateProvider;
  private Provider<com.google.android.libraries.navigation.internal.units.UnitFormatter> unitFormatterProvider;
  private Provider<com.google.android.libraries.navigation.internal.network.NetworkConfig> networkConfigProvider;
  private Provider<com.google.android.libraries.navigation.internal.guidance.GuidanceEvents> guidanceEventsProvider;
  private Provider<com.google.android.libraries.navigation.internal.routing2.RouteSettings> routeSettingsProvider;
  private Provider<com.google.android.libraries.navigation.internal.errors.ErrorReporter> errorReporterProvider;
  private Provider<com.google.android.libraries.navigation.internal.background.BackgroundTaskRunner> backgroundTaskRunnerProvider;
  /**
   * Same ObservableValue wrapper as observableValueProvider but with Boolean, so the compiler
   * keeps the two apart. A value of the wrong type cannot be stored through this one.
   */
  private Provider<com.google.android.libraries.navigation.internal.observable.ObservableValue<Boolean>> observableFlagProvider;
  private Provider<com.google.android.libraries.navigation.internal.visibility.VisibilityTracker> visibilityTrackerProvider;
  private Provider factoryProvider;
  private Provider builderProvider;
  private Provider listenerProvider;
  private Provider observerProvider;
  private Provider<com.google.android.libraries.navigation.internal.overlay.OverlayManager> overlayManagerProvider;
  private Provider presenterProvider;
  private Provider rendererProvider;
  private Provider resolverProvider;
  private Provider updaterProvider;
  private Provider<com.google.android.libraries.navigation.internal.display.DisplayInfo> displayInfoProvider;
  private Provider<com.google.android.libraries.navigation.internal.fonts.FontCache> fontCacheProvider;
  /**
   * Typed with Android's Resources class, imported directly, so the field uses the short name.
   */
  private Provider<Resources> resourcesProvider;
  private Provider<com.google.android.libraries.navigation.internal.prefetch.Prefetcher> prefetcherProvider;
  public Provider<com.google.android.libraries.navigation.internal.media.AudioFocusManager> audioFocusManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.waypoints.WaypointManager> waypointManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.search.SearchClient> searchClientProvider;
  private Provider<com.google.android.libraries.navigation.internal.zoom.ZoomController> zoomControllerProvider;
  private Provider<com.google.android.libraries.navigation.internal.search.SearchHistory> searchHistoryProvider;
  private Provider<com.google.android.libraries.navigation.internal.lifecycle.LifecycleTracker> lifecycleTrackerProvider;
  private Provider<com.google.android.libraries.navigation.internal.lifecycle.LifecycleState> lifecycleStateProvider;
  private Provider<com.google.android.libraries.navigation.internal.gestures.GestureHandler> gestureHandlerProvider;
  private Provider<com.google.android.libraries.navigation.internal.alerts.AlertManager> alertManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.junctions.JunctionView> junctionViewProvider;
  private Provider<com.google.android.libraries.navigation.internal.banners.BannerController> bannerControllerProvider;
  private Provider<com.google.android.libraries.navigation.internal.lifecycle.LifecycleDispatcher> lifecycleDispatcherProvider;
  private Provider<com.google.android.libraries.navigation.internal.alerts.AlertPresenter> alertPresenterProvider;
  private Provider<com.google.android.libraries.navigation.internal.alerts.AlertConfig> alertConfigProvider;
  /**
   * Although it has a type argument, Provider<Object> lets the compiler check no more than the raw
   * fields do, because any object fits Object.
   */
  private Provider<Object> bindingProvider;
  private Provider<com.google.android.libraries.navigation.internal.tracking.LocationTracker> locationTrackerProvider;
  private Provider<com.google.android.libraries.navigation.internal.queries.QueryDispatcher> queryDispatcherProvider;
  private Provider<com.google.android.libraries.navigation.internal.notifications.NotificationController> notificationControllerProvider;
  private Provider<com.google.android.libraries.navigation.internal.places.PlaceLookup> placeLookupProvider;
  private Provider<com.google.android.libraries.navigation.internal.queries.QueryCache> queryCacheProvider;
  private Provider<com.google.android.libraries.navigation.internal.sessions.SessionManager> sessionManagerProvider;
  private Provider<com.google.android.libraries.navigation.internal.sessions.SessionState> sessionStateProvider;
  private Provider<com.google.android.libraries.navigation.internal.timezone.TimeZoneResolver> timeZoneResolverProvider;
  private Provider<com.google.android.libraries.navigation.internal.haptics.HapticController> hapticControllerProvider;
  /**
   * Every provider field from here down to the Application field is public. Other classes can read
   * or overwrite these fields directly without going through the setup methods.
   */
  public Provider<com.google.android.libraries.navigation.internal.environment.EnvironmentConfig> environmentConfigProvider;
  /**
   * Typed only as String, so the type says nothing about which text it supplies. Readers have only
   * the field name to go on.
   */
  public Provider<String> stringProvider;
  public Provider<com.google.android.libraries.navigation.internal.quality.QualityMonitor> qualityMonitorProvider;
  /**
   * The logger type uses the short name from the eventlog import at the top.
   * eventLogConfigProvider below refers to a type in that same package by its full name.
   */
  public Provider<Ue3EventLogger> ue3EventLoggerProvider;
  public Provider<com.google.android.libraries.navigation.internal.concurrent.ListeningScheduler> mainSchedulerProvider;
  public Provider<com.google.android.libraries.navigation.internal.nightmode.NightModeController> nightModeControllerProvider;
  public Provider<com.google.android.libraries.navigation.internal.eventlog.EventLogConfig> eventLogConfigProvider;
  public Provider<com.google.android.libraries.navigation.internal.mapstyle.MapStyleLoader> mapStyleLoaderProvider;
  public Provider<com.google.android.libraries.navigation.internal.markers.MarkerManager> markerManagerProvider;
  public Provider<com.google.android.libraries.navigation.internal.nearby.NearbySearch> nearbySearchProvider;
  public Provider<com.google.android.libraries.navigation.internal.config.ClientConfig> clientConfigProvider;
  public Provider<com.google.android.libraries.navigation.internal.gps.GpsStatusMonitor> gpsStatusMonitorProvider;
  /**
   * CrashReporter is in this class's own package but is still written with its full name. The
   * short name would resolve to the same type.
   */
  public Provider<com.google.android.libraries.navigation.internal.injection.CrashReporter> crashReporterProvider;
  public Provider<com.google.android.libraries.navigation.internal.polylines.PolylineRenderer> polylineRendererProvider;
  public Provider<com.google.android.libraries.navigation.internal.journey.JourneyTracker> journeyTrackerProvider;
  public Provider<com.google.android.apps.gmm.offline.routing.OfflineRoutingManager> offlineRoutingManagerProvider;
  public Provider<com.google.android.libraries.navigation.internal.metrics.MetricsRecorder> metricsRecorderProvider;
  /**
   * The only final field. It is set once in the constructor and can never be replaced, so every
   * setup step that runs after that assignment sees the same Application.
   */
  private final Application application;

  // Binding setup is split across several initialization methods, run in order.
  DependencyGraph(com.google.android.libraries.navigation.internal.accountstoreimpl.DataStoreModule dataStoreModule, Application application, String processName) {
    // Assigned before any setup method runs, so those methods can already read this.application.
    // If this line moved below a setup call, that method would see the field as null.
    this.application = application;
    // The only step given the constructor's arguments. processName is not stored in a field, so
    // this call is the only code in the class that receives it.
    wireDependencies(dataStoreModule, application, processName);
    // The remaining steps take no arguments, so anything they need from the constructor must
    // already be in fields by this point. Their order is fixed here, and a step that reads a
    // provider meant to be assigned by a later step would see null.
    initGraph();
    initialize();
    initProviders();
    initCoreServices();
    // Last setup step. When it returns the constructor ends and the graph goes back to its caller.
    // The constructor is package-private, so that caller is code in this package.
    initSecondaryServices();
  }
}
