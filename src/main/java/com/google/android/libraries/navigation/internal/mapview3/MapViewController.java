/*
 * Builds and owns the map view stack for one host. onCreate runs initialize, which pulls
 * executors, clock, recorder and other dependencies from the MapHost. It then assembles the render
 * session, data source, overlay, line layer and MapContext, and subscribes a RouteEventSubscriber
 * on the event bus. The other lifecycle methods and accessors forward to the objects initialize
 * stored, passing each through Preconditions.checkNotNull, so onCreate has to run first. onDestroy
 * detaches the subscriber before destroying the context.
 */
package com.google.android.libraries.navigation.internal.mapview3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.MapBounds;
import com.google.android.apps.gmm.map.api.model.TrafficMode;
import com.google.android.apps.gmm.map.util.jni.NativeHelper;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.apps.gmm.renderer.RenderSession;
import com.google.android.libraries.navigation.internal.assets.AssetStore;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.bitmapline.LineLayerFactory;
import com.google.android.libraries.navigation.internal.bitmapline.LineOptions;
import com.google.android.libraries.navigation.internal.bitmapline.RenderThreadProxy;
import com.google.android.libraries.navigation.internal.cache.ResourceCache;
import com.google.android.libraries.navigation.internal.camera.CameraSource;
import com.google.android.libraries.navigation.internal.components.RenderComponents;
import com.google.android.libraries.navigation.internal.concurrent.ListeningExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.deferred.DeferredValue;
import com.google.android.libraries.navigation.internal.device.DeviceClass;
import com.google.android.libraries.navigation.internal.display.DisplayHelper;
import com.google.android.libraries.navigation.internal.environment.HostEnvironment;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.fetch.DefaultDataFetcher;
import com.google.android.libraries.navigation.internal.flags.FeatureFlags;
import com.google.android.libraries.navigation.internal.hostlayers.HostLayerFactory;
import com.google.android.libraries.navigation.internal.indoor.IndoorFocusState;
import com.google.android.libraries.navigation.internal.indoor.IndoorMapControllerImpl;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;
import com.google.android.libraries.navigation.internal.layers.LayerRegistry;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.listeners.Callback;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.mapcore.MapOverlayImpl;
import com.google.android.libraries.navigation.internal.mapdata.MapDataSource;
import com.google.android.libraries.navigation.internal.cluster.MapKind;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.motion.MotionState;
import com.google.android.libraries.navigation.internal.markers.Overlay;
import com.google.android.libraries.navigation.internal.markers.StyleOptions;
import com.google.android.libraries.navigation.internal.parameters.ParameterRegistry;
import com.google.android.libraries.navigation.internal.parameters.ParameterSource;
import com.google.android.libraries.navigation.internal.params.HostConfig;
import com.google.android.libraries.navigation.internal.path.DefaultPathOptions;
import com.google.android.libraries.navigation.internal.path.PathOptions;
import com.google.android.libraries.navigation.internal.path.PathSource;
import com.google.android.libraries.navigation.internal.path.ViewModel;
import com.google.android.libraries.navigation.internal.positioning.PositionSource;
import com.google.android.libraries.navigation.internal.profiling.Profiler;
import com.google.android.libraries.navigation.internal.profiling.ProfilerFactory;
import com.google.android.libraries.navigation.internal.proto.MapConfig;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.rendering.RenderPipeline;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.screen.ScreenInfo;
import com.google.android.libraries.navigation.internal.tileselection.DefaultTileSelectorFactory;
import com.google.android.libraries.navigation.internal.services.HostServices;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.spec.Spec;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.mapevents.RouteEventSubscriber;
import com.google.android.libraries.navigation.internal.tiles.TileManager;
import com.google.android.libraries.navigation.internal.tiles.TileProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracking.ResourceTracker;
import com.google.android.libraries.navigation.internal.util.Utilities;
import com.google.android.libraries.navigation.internal.viewconfig.ViewConfig;

import java.util.concurrent.Executor;

public final class MapViewController {

  private final MapHost host;
  /**
   * Null until initialize assigns the MapContext. Every lifecycle method and most accessors read
   * it.
   */
  private MapContext mapView = null;
  /**
   * Created and subscribed at the end of initialize. onDestroy unsubscribes it.
   */
  private RouteEventSubscriber eventSubscriber = null;
  /**
   * Set to a MapOverlayImpl partway through initialize. getOverlay is called later in the same
   * method to wrap it for the line layer and the MapContext, so this assignment must come first.
   */
  private Overlay locationSource = null;
  private final ViewModel viewModel;
  /**
   * May be null. In that case initialize uses a fixed point built from defaultLatitude and
   * defaultLongitude.
   */
  private final Supplier<LatLngPoint> initialCenter;
  /**
   * Default center coordinates in degrees, used only when initialCenter is null.
   */
  private double defaultLatitude = 47.6062d;
  private double defaultLongitude = -122.3321d;
  /**
   * When non-null, initialize takes its RenderSession in place of the locally built RenderContext.
   */
  private final RendererProvider rendererProvider;
  private final LineOptions lineOptions;
  /**
   * Created in MAIN mode by initialize. The same profiler is also handed to MapDataSource and to
   * the line layer.
   */
  private Profiler mainProfiler;
  /**
   * Resource tracker from the environment. It is set by initialize and used by onLowMemory.
   */
  private ResourceTracker trafficSource = null;
  /**
   * Package id that onCreate passes to initialize.
   */
  private String initialDataPackageId = null;

  /**
   * Stores the host, center supplier and package id, substitutes DefaultPathOptions when
   * pathOptions is null, and builds the ViewModel. Nothing heavier is created until onCreate.
   */
  private MapViewController(
      MapHost host,
      PathSource pathSource,
      PathOptions pathOptions,
      Supplier<LatLngPoint> initialCenter,
      RendererProvider rendererProvider,
      LineOptions lineOptions,
      String initialDataPackageId) {
    this.host = host;
    pathOptions = pathOptions == null ? new DefaultPathOptions() : pathOptions;
    this.viewModel = new ViewModel(pathSource, pathOptions);
    this.initialCenter = initialCenter;
    this.rendererProvider = null;
    this.lineOptions = null;
    this.initialDataPackageId = initialDataPackageId;
  }

  /**
   * Static entry point. It passes null for both the renderer provider and the line options.
   */
  @Deprecated
  public static MapViewController create(
      MapHost hooks,
      PathSource pathSource,
      PathOptions pathOptions,
      Supplier<LatLngPoint> initialCenter,
      String initialDataPackageId) {
    return new MapViewController(
        hooks, pathSource, pathOptions, initialCenter, null, null, initialDataPackageId);
  }

  /**
   * Forwards to MapContext.onStart. Calling it before onCreate fails the null check on mapView.
   */
  public void onStart() {
    MapContext mapContext = Preconditions.checkNotNull(mapView);
    mapContext.onStart();
  }

  /**
   * Builds the whole map stack. It must precede every other lifecycle call and accessor.
   */
  public void onCreate() {
    initialize(initialDataPackageId);
  }

  public void onResume() {
    MapContext mapContext = Preconditions.checkNotNull(mapView);
    mapContext.onResume();
  }

  public void onStop() {
    // Stops the MapContext's render loop rather than calling a stop method on the context itself.
    Preconditions.checkNotNull(mapView).getRenderLoop().stop();
  }

  public void onPause() {
    MapContext mapContext = Preconditions.checkNotNull(mapView);
    mapContext.onPause();
  }

  /**
   * Unsubscribes event delivery before destroying the MapContext the subscriber was built around.
   * It then trims the host memory monitor to a 0.0 fraction and releases the native helper. Before
   * onCreate, the first null check on eventSubscriber fails.
   */
  public void onDestroy() {
    RouteEventSubscriber subscriber = Preconditions.checkNotNull(eventSubscriber);
    subscriber.unsubscribe();
    MapContext mapContext = Preconditions.checkNotNull(mapView);
    mapContext.onDestroy();
    host.getMemoryMonitor().trimToFraction(0.0F);
    NativeHelper.release();
  }

  public View getView() {
    MapContext mapContext = Preconditions.checkNotNull(mapView);
    return mapContext.getView();
  }

  /**
   * Reads the map config from the MapContext's current state on each call.
   */
  public MapConfig getMapConfig() {
    MapContext mapContext = Preconditions.checkNotNull(mapView);
    return mapContext.getState().getMapConfig();
  }

  public MapContext getMapContext() {
    return Preconditions.checkNotNull(mapView);
  }

  /**
   * Returns the MapOverlayImpl created in initialize.
   */
  public Overlay getOverlay() {
    return Preconditions.checkNotNull(locationSource);
  }

  public void resetController() {
    Preconditions.checkNotNull(mapView).getController().reset();
  }

  public void onLowMemory() {
    // Delegates to the resource tracker stored by initialize. It fails its null check before
    // onCreate.
    Preconditions.checkNotNull(trafficSource).onLowMemory();
  }

  public MapHost getHost() {
    // The host is checked on each call because the constructor stores it without a check.
    return Preconditions.checkNotNull(host);
  }

  public void setCallback(Callback callback) {
    // Assigns the callback field of the MapContext's controller directly, so a later call replaces
    // the earlier callback.
    Preconditions.checkNotNull(mapView).getController().callback = callback;
  }

  /**
   * Wires the stack in dependency order. Host dependencies and parameters come first, then the
   * render session and components, the profiler, the data source, camera and overlay, the line
   * layer, and finally the MapContext with its event subscriber. Each step uses values produced
   * earlier, so reordering can make getOverlay or a later constructor receive an unset value.
   */
  private void initialize(String initialDataPackageId) {
    Preconditions.checkNotNull(this.host);
    HostEnvironment environment = this.host;
    ScreenInfo screenInfo = environment.getScreenInfo();
    // Kept in a field so onLowMemory can reach it after this method returns.
    trafficSource = environment.getResourceTracker();
    PositionSource positionSource = environment.getPositionSource();
    Context context = environment.getContext();
    Resources resources = environment.getResources();
    MemoryMonitor memoryMonitor = environment.getMemoryMonitor();
    SessionRecorder recorder = environment.getSessionRecorder();
    Clock clock = environment.getClock();
    Utilities utilities = environment.getUtilities();
    ProfilerFactory profilerFactory = environment.getProfilerFactory();
    EventBus eventBus = environment.getEventBus();
    DataStore store = environment.getDataStore();
    Session session = environment.getSession();
    ControllerSource controllerSource = environment.getControllerSource();
    ConfigListener configListener = environment.getConfigListener();
    ListeningExecutor backgroundExecutor = environment.getBackgroundExecutor();
    ListeningExecutor resourceExecutor = environment.getResourceExecutor();
    ListeningExecutor lightweightExecutor = environment.getLightweightExecutor();
    Executor serialExecutor = environment.getSerialExecutor();
    ListeningExecutor blockingExecutor = environment.getBlockingExecutor();

    HostServices services = this.host.getServices();
    ResourceCache resourceCache = services.getResourceCache();
    DefaultTileSelectorFactory tileSelectorFactory = services.getTileSelectorFactory();
    TileManager tileManager = services.getTileManager();
    // Parameter groups are registered through static ParameterRegistry calls before any component
    // below is built. Each call to initialize sets them again.
    ParameterRegistry.setTileParameters(environment.getTileParameters());
    ParameterRegistry.setLabelParameters(environment.getLabelParameters());
    ParameterRegistry.setCameraParameters(environment.getCameraParameters());
    ParameterRegistry.setTrafficParameters(environment.getTrafficParameters());
    ParameterRegistry.setIndoorParameters(environment.getIndoorParameters());
    ParameterRegistry.setRouteParameters(environment.getRouteParameters());
    Spec spec = environment.getSpec();

    // A default StyleOptions supplies the mode for ViewConfig and is also passed to the line layer
    // and the MapContext.
    StyleOptions style = StyleOptions.builder().build();
    HostConfig hostConfig = environment.getHostConfig();
    int mode = style.mode;
    ViewConfig viewConfig = new ViewConfig(hostConfig, mode);
    Utilities rendererUtilities = environment.getUtilities();

    // Built on every call, but used only when no RendererProvider is set.
    RenderSession defaultSession = new RenderContext(context, recorder, rendererUtilities, resources);
    RendererProvider provider = rendererProvider;
    RenderSession renderSession = provider != null ? provider.getRenderSession() : defaultSession;
    // Both flags are read from services and passed to the line layer factory.
    Supplier<Boolean> useTileLayerForBasemap = services.isBasemapTileLayerEnabled();
    Supplier<Boolean> useLayerTileCache = services.isLayerTileCacheEnabled();

    // HostLayerFactory supplies the pipeline, tile provider, layer registry and root component
    // that the line layer and the MapContext consume.
    RenderComponents components = new HostLayerFactory(environment, services);
    RenderPipeline renderPipeline = components.getRenderPipeline();
    TileProvider tileProvider = components.getTileProvider();
    LayerRegistry layerRegistry = components.getLayerRegistry();
    Object rootComponent = components.getRootComponent();

    this.mainProfiler = profilerFactory.create(Profiler.Mode.MAIN);
    // A frame listener is added only when the host returns a listener. The adapter maps frame
    // start and end to the listener's onStart and onStop.
    LifecycleCallback lifecycleCallback = this.host.getListener();
    if (lifecycleCallback != null) {
      this.mainProfiler.addFrameListener(new ListenerAdapter(lifecycleCallback));
    }

    Profiler profiler = this.mainProfiler;
    AssetStore assetStore = environment.getAssetStore();

    // MapDataSource gets a provider that reads the host config from the environment on each get
    // call.
    InstanceProvider hostConfigProvider = SupplierAdapter.wrap(environment);
    MapDataSource mapDataSource = new MapDataSource(
        resources, context, clock, utilities,
        renderSession, tileManager, profiler, assetStore,
        resourceExecutor, eventBus, recorder, hostConfigProvider);

    // Comes from whichever session was chosen above, so a provider's context flows into every
    // later lazy wrapper.
    RenderContext renderContext = renderSession.getRenderContext();

    final IndoorFocusState indoorFocusState = new IndoorFocusState();
    // One indoor controller, over a fresh focus state, is shared by the line layer and the
    // MapContext.
    final IndoorMapControllerImpl indoorMapControllerImpl = new IndoorMapControllerImpl(indoorFocusState);

    // Each LazySingleton here wraps an instance that already exists through Suppliers.ofInstance,
    // so wrapping does not defer any construction.
    LazySingleton lazyRenderContext = LazySingleton.of(Suppliers.ofInstance(renderContext));
    RenderThreadProxy renderThreadProxy = new RenderThreadProxy(lazyRenderContext);
    MapKind mapKind = MapKind.PRIMARY_MAP;
    // One MotionState for the primary map. It reaches the overlay through a lazy wrapper, and the
    // line layer and MapContext directly.
    MotionState motionState = new MotionState(recorder, mapKind);

    Supplier<LatLngPoint> centerSupplier = this.initialCenter;

    // Fall back to the default center when none was supplied.
    if (centerSupplier == null) {
      double latitude = this.defaultLatitude;
      double longitude = this.defaultLongitude;
      // With the field defaults, this supplier always returns the point 47.6062, -122.3321.
      centerSupplier = Suppliers.ofInstance(new LatLngPoint(latitude, longitude));
    }

    ResourceTracker cameraTracker = environment.getResourceTracker();
    // Display state, host config and current settings are passed as lambdas. Consumers read the
    // environment when they evaluate them, not at this point.
    DeferredValue displayState = () -> environment.getDisplayState();
    // Feeds the overlay built next, together with the same session and background executor.
    CameraSource cameraSource = new CameraSource(clock,
        cameraTracker,
        null,
        displayState,
        positionSource,
        session,
        backgroundExecutor);

    LazySingleton lazyMotionState = LazySingleton.of(Suppliers.ofInstance(motionState));
    DeferredValue hostConfigSource = () -> environment.getHostConfig();
    ResourceTracker overlayTracker = environment.getResourceTracker();

    // Must be assigned before the getOverlay calls below, because getOverlay null-checks this
    // field.
    locationSource = new MapOverlayImpl(
        centerSupplier,
        cameraSource,
        recorder,
        lazyMotionState,
        hostConfigSource,
        overlayTracker,
        screenInfo,
        session,
        backgroundExecutor);

    this.host.getDisplayOptions();

    // A null package id is replaced by an empty string before it reaches the line layer factory.
    String defaultDataPackageId = initialDataPackageId != null ? initialDataPackageId : "";
    TrafficMode trafficMode = TrafficMode.TRAFFIC_V2;

    LazySingleton lazyLayerRenderContext = LazySingleton.of(Suppliers.ofInstance(renderContext));
    LazySingleton lazyMapDataSource = LazySingleton.of(Suppliers.ofInstance(mapDataSource));
    // Wraps the overlay just built. This relies on locationSource having been set above.
    LazySingleton lazyOverlay = LazySingleton.of(Suppliers.ofInstance(getOverlay()));
    SettingsStore settingsStore = environment.getSettingsStore();
    Profiler layerProfiler = this.mainProfiler;
    ParameterSource parameterSource = services.getParameterSource();
    DisplayHelper displayHelper = environment.getDisplayHelper();
    ViewModel pathViewModel = this.viewModel;
    // Reads the same services flag as useLayerTileCache and passes it to the DefaultDataFetcher
    // constructor.
    Supplier<Boolean> fetcherEnabled = services.isLayerTileCacheEnabled();

    // LineLayerFactory.create runs now, and its result is wrapped for the MapContext. The fetcher
    // constructed in the argument list is handed straight to the factory and kept nowhere else
    // here.
    LazySingleton lazyLineLayer = LazySingleton.of(Suppliers.ofInstance(LineLayerFactory.create(
        rootComponent,
        defaultDataPackageId,
        resources,
        tileProvider,
        style,
        context,
        indoorMapControllerImpl,
        trafficMode,
        lazyLayerRenderContext,
        renderThreadProxy,
        lazyMapDataSource,
        lazyOverlay,
        motionState,
        context,
        memoryMonitor,
        recorder,
        settingsStore,
        clock,
        configListener,
        utilities,
        eventBus,
        layerProfiler,
        resourceCache,
        screenInfo,
        store,
        renderPipeline,
        parameterSource,
        spec,
        resourceExecutor,
        backgroundExecutor,
        lightweightExecutor,
        serialExecutor,
        blockingExecutor,
        layerRegistry,
        tileSelectorFactory,
        displayHelper,
        tileManager,
        pathViewModel,
        useTileLayerForBasemap,
        useLayerTileCache,
        true,
        false,
        null,
        viewConfig,
        new DefaultDataFetcher(session, controllerSource, clock, backgroundExecutor, fetcherEnabled),
        services.getMapBounds(),
        false,
        lineOptions)));

    // The MapContext receives its own wrappers over the same render context, tile manager, layer
    // registry and overlay used by the line layer.
    LazySingleton lazyTileManager = LazySingleton.of(Suppliers.ofInstance(tileManager));
    LazySingleton lazyLayerRegistry = LazySingleton.of(Suppliers.ofInstance(layerRegistry));
    DeviceClass deviceClass = DeviceClass.PHONES_AND_TABLETS;
    LazySingleton lazyViewRenderContext = LazySingleton.of(Suppliers.ofInstance(renderContext));
    LazySingleton lazyViewOverlay = LazySingleton.of(Suppliers.ofInstance(getOverlay()));
    FeatureFlags featureFlags = services.getFeatureFlags();
    // Current settings are looked up from the settings store each time the value is evaluated.
    DeferredValue currentSettings = () -> environment.getSettingsStore().getCurrentSettings();
    MapBounds mapBounds = services.getMapBounds();

    // The MapContext is stored in mapView in the same statement, which enables the lifecycle
    // methods and accessors.
    MapContext mapContext = mapView = new MapContext(lazyLineLayer, style, lazyTileManager,
        lazyLayerRegistry, indoorMapControllerImpl, deviceClass, false, lazyViewRenderContext,
        renderThreadProxy, lazyViewOverlay, motionState, spec, viewConfig,
        recorder, clock, configListener, featureFlags, resourceCache, backgroundExecutor,
        lightweightExecutor, currentSettings, mapBounds);

    // Subscribes only after mapView is set, so the subscriber is built around a complete context.
    // onDestroy undoes this.
    eventSubscriber = new RouteEventSubscriber(eventBus, mapContext);
    eventSubscriber.subscribe();

    Preconditions.checkNotNull(mapView);
    new Point(0, 0);
  }
}
