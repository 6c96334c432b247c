/*
 * Assembles a map view's object graph from injected collaborators and hands out its controllers.
 * The constructor only stores dependencies and derives the settings providers and screen metrics.
 * The graph is built lazily: a() builds and caches the map controller, and e() builds and caches
 * the surface controller. Both builders are synchronized on this object, and e() and c() call a()
 * first because it assigns presenter and locationController, which they read. The viewport, render
 * surface and render context come from provider objects, wrapped by zt.bw.a, that call back into
 * createViewport, createRenderSurface and createRenderContext. Building the viewport throws
 * IllegalStateException when the display reports a non-positive width or height.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;

import com.google.android.apps.gmm.map.api.model.b1;
import com.google.android.apps.gmm.map.api.model.c1;
import com.google.android.apps.gmm.map.api.model.q;
import com.google.android.apps.gmm.map.api.model.v0;
import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.apps.gmm.map.api.model.x0;
import com.google.android.apps.gmm.renderer.f0;
import com.google.android.libraries.navigation.internal.markers.p;
import com.google.android.libraries.navigation.internal.settings.l_2;
import com.google.android.libraries.navigation.internal.settings.t;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.stroke.bu;
import com.google.android.libraries.navigation.internal.stroke.cc;
import com.google.android.libraries.navigation.internal.gt.c;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class MapViewComponent extends com.google.android.libraries.navigation.internal.eo.f_2 {

    static {
        // The result is discarded; only the call itself is made.
        SensorManager.getAltitude(1.0F, 1.0F);
    }

    /**
     * Stays null until buildMapController reaches the MapDelegate step; it is written and read
     * only inside methods synchronized on this object.
     */
    private MapDelegate presenter;
    private final Object host;
    private final String accountId;
    private final Context appContext;
    private final com.google.android.libraries.navigation.internal.ml.d timeSource;
    public final com.google.android.libraries.navigation.internal.qj.c eventSink;
    /**
     * One projection mapper per world encoding (LAT_LNG_E7 to b1, LAT_LNG_DOUBLE to c1,
     * SCREEN_SPACE_FLOAT to q), copied into an EnumMap. The same map instance is shared by the
     * scene, the selection controller and the dash view model.
     */
    private final Map<com.google.android.libraries.navigation.internal.adm.dh, x0> projectionMappers = new EnumMap<>(com.google.android.libraries.navigation.internal.zv.eg.a(
            com.google.android.libraries.navigation.internal.adm.dh.WORLD_ENCODING_LAT_LNG_E7, new b1(),
            com.google.android.libraries.navigation.internal.adm.dh.WORLD_ENCODING_LAT_LNG_DOUBLE, new c1(),
            com.google.android.libraries.navigation.internal.adm.dh.SCREEN_SPACE_FLOAT, new q()));
    /**
     * Each of these three suppliers calls back into this component through its provider object:
     * rendererSurface runs createRenderSurface, viewportSupplier runs createViewport, and
     * renderContextSupplier runs createRenderContext.
     */
    private final com.google.android.libraries.navigation.internal.zt.bt<com.google.android.apps.gmm.renderer.s> rendererSurface = com.google.android.libraries.navigation.internal.zt.bw.a(new RenderSurfaceProvider(this));
    private final com.google.android.libraries.navigation.internal.zt.bt<y> viewportSupplier = com.google.android.libraries.navigation.internal.zt.bw.a(new ViewportProvider(this));
    private final com.google.android.libraries.navigation.internal.zt.bt<MapRenderContext> renderContextSupplier = com.google.android.libraries.navigation.internal.zt.bw.a(new RenderContextProvider(this));
    /**
     * Null until the first buildMapController call finishes; after that it is returned as is.
     */
    private com.google.android.libraries.navigation.internal.eo.d cachedMapController = null;
    /**
     * Assigned during buildMapController; c() calls a() first so that this field is set before it
     * is returned.
     */
    private com.google.android.libraries.navigation.internal.gq.b locationController = null;
    /**
     * Null until the first buildSurfaceController call finishes; after that it is returned as is.
     */
    private com.google.android.libraries.navigation.internal.ep.a cachedSurfaceController = null;
    /**
     * Built from a TileLoaderProvider bound to this component and handed to MapLayerFactory.
     */
    private final com.google.android.libraries.navigation.internal.afr.a<c> tileLoaderFactory = com.google.android.libraries.navigation.internal.mv.a.a(new TileLoaderProvider(this));
    private final com.google.android.libraries.navigation.internal.agp.a<l_2> layerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eu.j_2> configProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<t> viewProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eu.n_2> modelProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ado.r> settingsProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.eu.q> stateProvider;
    private final com.google.android.libraries.navigation.internal.tj.a telemetry;
    private final com.google.android.libraries.navigation.internal.ne.n_2 featureFlags;
    private final com.google.android.libraries.navigation.internal.oo.c locationSource;
    public final com.google.android.libraries.navigation.internal.mo.g_2 glRenderer;
    private final com.google.android.libraries.navigation.internal.qd.a storage;
    private final com.google.android.libraries.navigation.internal.gs.b cameraModel;
    private final com.google.android.libraries.navigation.internal.ek.a gestureConfig;
    public final com.google.android.libraries.navigation.internal.gf.f_2 renderConfig;
    private final com.google.android.libraries.navigation.internal.od.f_2 settingsStore;
    private final com.google.android.libraries.navigation.internal.oi.n_2 eventDispatcher;
    private final com.google.android.libraries.navigation.internal.hh.a animator;
    private final com.google.android.libraries.navigation.internal.aax.bf uiBackground;
    private final com.google.android.libraries.navigation.internal.aax.bf uiForeground;
    private final Executor ioExecutor;
    private final Executor uiExecutor;
    private final com.google.android.libraries.navigation.internal.aax.bf workerFactory;
    private final com.google.android.libraries.navigation.internal.fz.bb pathRenderer;
    private final com.google.android.libraries.navigation.internal.fs.f_2 overlayManager;
    private final com.google.android.libraries.navigation.internal.gj.a tileCache;
    private final cc viewportController;
    private final com.google.android.libraries.navigation.internal.fh.i_2 initialState;
    private final com.google.android.libraries.navigation.internal.zt.bt<Boolean> enabledFlag;
    public final com.google.android.libraries.navigation.internal.zt.bt<Boolean> isEnabled;
    /**
     * Read once in the constructor from modelProvider, then passed as a constructor flag to the
     * scene and the label controller.
     */
    public final boolean supportsTilt;
    private final boolean fallbackEnabled;
    private final boolean stylingEnabled;
    public final Resources resources;
    private final com.google.android.libraries.navigation.internal.eq.g_2 config;
    public final com.google.android.libraries.navigation.internal.afr.a<com.google.android.apps.gmm.renderer.j_2> rendererProvider;
    public final com.google.android.libraries.navigation.internal.fu.t sessionState;
    private final Context activityContext;
    private final com.google.android.libraries.navigation.internal.fm.r routeState;
    private final x mapType;
    public final p tileSource;
    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.he.p> viewStateProvider;
    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.a> optionsProvider;
    private final com.google.android.libraries.navigation.internal.gp.i_2 mapBinder;
    private final com.google.android.libraries.navigation.internal.eq.o_2 layerInitializer;
    public final com.google.android.libraries.navigation.internal.eq.n_2 layerConfig;
    private final com.google.android.libraries.navigation.internal.hk.a attributionSource;
    private final com.google.android.libraries.navigation.internal.ew.q screenMetrics;
    private final com.google.android.libraries.navigation.internal.ew.k_2 metricsHolder;
    /**
     * Optional; when null, buildMapController creates a DefaultViewStateHandler instead of asking
     * this factory for one.
     */
    private final ViewStateHandlerFactory hookFactory;
    private final com.google.android.apps.gmm.map.api.model.w mapSettings;
    private final boolean useCompatMode;

    /**
     * Only stores references and derives values here; no controller, view or viewport is created
     * until a(), e() or one of the suppliers is called.
     */
    public MapViewComponent(Object host, String accountId, Resources resources,
                            com.google.android.libraries.navigation.internal.fu.t sessionState,
                            com.google.android.libraries.navigation.internal.eq.g_2 config, Context activityContext,
                            com.google.android.libraries.navigation.internal.fm.r routeState, x mapType,
                            com.google.android.libraries.navigation.internal.afr.a<com.google.android.apps.gmm.renderer.j_2> rendererProvider,
                            p tileSource,
                            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.he.p> viewStateProvider,
                            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.eq.a> optionsProvider,
                            com.google.android.libraries.navigation.internal.gp.i_2 mapBinder, Context appContext,
                            com.google.android.libraries.navigation.internal.ml.d timeSource,
                            com.google.android.libraries.navigation.internal.qj.c eventSink,
                            com.google.android.libraries.navigation.internal.eu.p settings,
                            com.google.android.libraries.navigation.internal.tj.a telemetry,
                            com.google.android.libraries.navigation.internal.ne.n_2 featureFlags,
                            com.google.android.libraries.navigation.internal.oo.c locationSource,
                            com.google.android.libraries.navigation.internal.mo.g_2 glRenderer,
                            com.google.android.libraries.navigation.internal.qd.a storage,
                            com.google.android.libraries.navigation.internal.gs.b cameraModel,
                            com.google.android.libraries.navigation.internal.od.f_2 settingsStore,
                            com.google.android.libraries.navigation.internal.ek.a gestureConfig,
                            com.google.android.libraries.navigation.internal.gf.f_2 renderConfig,
                            com.google.android.libraries.navigation.internal.hh.a animator,
                            com.google.android.libraries.navigation.internal.oi.n_2 eventDispatcher,
                            com.google.android.libraries.navigation.internal.aax.bf uiBackground,
                            com.google.android.libraries.navigation.internal.aax.bf uiForeground,
                            Executor ioExecutor, Executor uiExecutor,
                            com.google.android.libraries.navigation.internal.aax.bf workerFactory,
                            com.google.android.libraries.navigation.internal.fz.bb pathRenderer,
                            com.google.android.libraries.navigation.internal.fs.f_2 overlayManager,
                            com.google.android.libraries.navigation.internal.gj.a tileCache,
                            cc viewportController,
                            com.google.android.libraries.navigation.internal.fh.i_2 initialState,
                            com.google.android.libraries.navigation.internal.zt.bt<Boolean> enabledFlag,
                            com.google.android.libraries.navigation.internal.zt.bt<Boolean> isEnabled,
                            boolean fallbackEnabled, boolean stylingEnabled,
                            com.google.android.libraries.navigation.internal.eq.o_2 layerInitializer,
                            com.google.android.libraries.navigation.internal.eq.n_2 layerConfig,
                            com.google.android.libraries.navigation.internal.hk.a attributionSource,
                            com.google.android.apps.gmm.map.api.model.w mapSettings,
                            boolean useCompatMode, ViewStateHandlerFactory hookFactory) {

        this.host = host;
        this.accountId = accountId;
        this.appContext = appContext;
        this.timeSource = timeSource;
        this.eventSink = eventSink;
        // Each Provider wraps the same settings object and reads one of its getters each time a()
        // is called, instead of taking one value now.
        this.layerProvider = ProviderA.create(settings);
        this.configProvider = ProviderB.create(settings);
        this.viewProvider = ProviderC.create(settings);
        this.modelProvider = ProviderD.create(settings);
        this.settingsProvider = ProviderE.create(settings);
        this.stateProvider = ProviderG.create(settings);
        this.telemetry = telemetry;
        this.featureFlags = featureFlags;
        this.locationSource = locationSource;
        this.glRenderer = glRenderer;
        this.storage = storage;
        this.cameraModel = cameraModel;
        this.gestureConfig = gestureConfig;
        this.renderConfig = renderConfig;
        this.settingsStore = settingsStore;
        this.eventDispatcher = eventDispatcher;
        this.animator = animator;
        this.uiBackground = uiBackground;
        this.uiForeground = uiForeground;
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
        this.workerFactory = workerFactory;
        this.pathRenderer = pathRenderer;
        this.overlayManager = overlayManager;
        this.tileCache = tileCache;
        this.viewportController = viewportController;
        this.initialState = initialState;
        this.enabledFlag = enabledFlag;
        this.isEnabled = isEnabled;
        // Reads the modelProvider field, so this must stay below the assignment of modelProvider;
        // if moved above it, the call dereferences null.
        this.supportsTilt = modelProvider.a().m();
        this.fallbackEnabled = fallbackEnabled;
        this.stylingEnabled = stylingEnabled;
        this.resources = resources;
        this.config = config;
        this.rendererProvider = rendererProvider;
        this.sessionState = sessionState;
        this.activityContext = activityContext;
        this.routeState = routeState;
        this.mapType = mapType;
        this.tileSource = tileSource;
        this.viewStateProvider = viewStateProvider;
        this.optionsProvider = optionsProvider;
        this.mapBinder = mapBinder;
        this.layerInitializer = layerInitializer;
        this.layerConfig = layerConfig;
        this.attributionSource = attributionSource;
        // screenMetrics must be assigned before metricsHolder, because metricsHolder is built from
        // it on the next line.
        this.screenMetrics = createScreenMetrics(resources, settings);
        this.metricsHolder = new com.google.android.libraries.navigation.internal.ew.k_2(screenMetrics);
        this.hookFactory = hookFactory;
        this.mapSettings = mapSettings;
        this.useCompatMode = useCompatMode;
    }

    /**
     * Combines the current display metrics with settings.b().a() into the constraints object that
     * createViewport later hands to each new viewport.
     */
    private static com.google.android.libraries.navigation.internal.ew.q createScreenMetrics(Resources resources,
            com.google.android.libraries.navigation.internal.eu.p settings) {
        return new com.google.android.libraries.navigation.internal.ew.q(resources.getDisplayMetrics(), settings.b().a());
    }

    /**
     * Creates the whole controller graph once. Later callers, including ones blocked on the lock,
     * get the cached instance. Only the finished controller is cached, so an exception part way
     * through leaves the cache empty and the next call rebuilds, although presenter or
     * locationController may already have been overwritten by then.
     */
    private synchronized com.google.android.libraries.navigation.internal.eo.d buildMapController() {
        if (cachedMapController != null) {
            return cachedMapController;
        }
        // b() may create the viewport here, which runs checkDisplaySize and can throw before
        // anything else is built.
        y layerStore = b();
        // The callbacks look up the presenter lazily, so creating them before the presenter is
        // assigned below is fine, as long as they are not invoked before that.
        ControllerCallbacks controllerCallbacks = new ControllerCallbacks(this);
        MapRenderContext renderContext = getRenderContext();
        // One StyleResolver instance is shared by the scene, its StyleUpdater, the renderer
        // factory and the label controller.
        StyleResolver labelResolver = new StyleResolver(renderContext);
        MapScene scene = new MapScene(renderContext, labelResolver, uiForeground, controllerCallbacks, projectionMappers, resources.getDisplayMetrics().density, new StyleUpdater(uiForeground, renderConfig, labelResolver), layerStore, tileSource, layerProvider.a().h(), isEnabled, useCompatMode, supportsTilt);
        ProtoUtil mapView = new ProtoUtil(scene);
        FeatureFlagsCheck labelState = new FeatureFlagsCheck(this);
        com.google.android.apps.gmm.renderer.j_2 rendererRef = rendererProvider.a();
        // The scene is passed in two argument positions, and density comes from the current
        // display metrics.
        com.google.android.libraries.navigation.internal.gi.az rendererFactory = com.google.android.libraries.navigation.internal.gi.az.a(rendererRef.C, rendererRef.D, resources, resources.getDisplayMetrics().density, scene, timeSource, eventSink, renderConfig, labelResolver, scene);
        // The two lambdas defer the settingsStore reads until the label controller calls them,
        // rather than reading the settings once during construction.
        com.google.android.libraries.navigation.internal.gi.as labelController = new com.google.android.libraries.navigation.internal.gi.as(
                labelState, routeState, scene.labelSource, scene.labelSink, rendererFactory, scene.labelCache, timeSource, eventSink, modelProvider,
                glRenderer, tileCache, workerFactory, uiBackground, labelResolver,
                () -> settingsStore.a(com.google.android.libraries.navigation.internal.od.g_2.I, false),
                () -> settingsStore.a(com.google.android.libraries.navigation.internal.od.g_2.t, ""),
                isEnabled, locationSource, config.b,
                new com.google.android.libraries.navigation.internal.hk.c(featureFlags, telemetry),
                useCompatMode, supportsTilt);
        LabelLifecycleListener lifecycleListener = new LabelLifecycleListener(labelController, attributionSource);
        // The layer factory receives the scene and layer store built above; it creates the base
        // layer and, when enabled, the building layer below.
        MapLayerFactory layerFactory = new MapLayerFactory(rendererRef, tileLoaderFactory, mapBinder, eventDispatcher,
                cameraModel, pathRenderer, telemetry, featureFlags, uiForeground, ioExecutor,
                overlayManager, viewportController, storage, eventSink,
                layerStore, routeState, mapType, layerConfig, stylingEnabled, viewProvider, scene, mapSettings);
        // The tile id comes from stateProvider, keyed by the account id and x.BASE.H, and is
        // placed in the base layer options.
        String tileId = stateProvider.a().a(accountId, x.BASE.H);
        bu baseLayerOptions = bu.p().c(accountId).a(!com.google.android.libraries.navigation.internal.zt.ai.a(accountId)).d(
                tileId).a();
        // Only the base layer is created with layerInitializer as its extra argument.
        com.google.android.libraries.navigation.internal.gp.q baseLayer = layerFactory.createLayerWithOptionsAndListener(x.BASE, baseLayerOptions, resources,
                com.google.android.libraries.navigation.internal.he.e_2.ROADMAP, useCompatMode, layerInitializer);
        // The 3D building layer exists only when layerConfig.b() is true; otherwise null is passed
        // on to MapControllerImpl.
        com.google.android.libraries.navigation.internal.gp.q buildingLayer = layerConfig.b() ?
                layerFactory.createLayerWithOptions(x.BUILDING_3D, bu.a, resources, com.google.android.libraries.navigation.internal.he.e_2.ROADMAP, useCompatMode) : null;
        com.google.android.libraries.navigation.internal.he.p viewState = viewStateProvider.a();
        ViewStateHandler viewStateRef;
        // A supplied hook factory replaces the default handler entirely; hookFactory.create()
        // takes no arguments, so none of the collaborators passed to DefaultViewStateHandler reach
        // it.
        if (hookFactory != null) {
            viewStateRef = hookFactory.create();
        } else {
            viewStateRef = new DefaultViewStateHandler(resources, layerStore, viewState, rendererRef, labelController,
                    layerProvider, glRenderer, enabledFlag, pathRenderer, useCompatMode);
        }
        StateManager stateManager = new StateManager(tileSource, rendererRef, layerStore, uiForeground, eventSink);
        LayerManager layerManager = new LayerManager(layerFactory, pathRenderer, viewStateRef, resources,
                viewProvider);
        SelectionController selectionController = new SelectionController(
                rendererRef,
                renderContext,
                projectionMappers,
                tileSource,
                layerStore,
                glRenderer,
                appContext,
                locationSource);
        DashSummaryViewModel dashViewModel = new DashSummaryViewModel(
                renderContext,
                selectionController,
                projectionMappers,
                rendererRef,
                tileSource,
                layerStore,
                glRenderer,
                activityContext);
        ClusterState cluster = new ClusterState();
        FloatingView floatingView = new FloatingView(
                layerStore,
                resources.getDisplayMetrics().density,
                glRenderer,
                rendererRef,
                cluster,
                uiExecutor,
                uiBackground,
                attributionSource,
                isEnabled);
        // From here on, getPresenter and ControllerCallbacks resolve to this instance. The cast of
        // mapView to et.b requires that ProtoUtil be of that type at runtime.
        presenter = new MapDelegate(this, rendererRef, cluster, dashViewModel,
                selectionController, scene, (com.google.android.libraries.navigation.internal.et.b) mapView, renderContext,
                layerManager, stateManager);
        // Assigning this field is what c() depends on, which is why every caller of c() reaches
        // this method first through a().
        locationController = new com.google.android.libraries.navigation.internal.gq.b(
                activityContext,
                layerStore,
                metricsHolder,
                locationSource,
                configProvider,
                glRenderer);
        // The registered MetricsDelegate holds both this component and the layer store.
        locationController.a(new MetricsDelegate(this, layerStore));
        // All the parts built above are gathered into MapControllerImpl. The cast requires
        // tileSource to be a TileSourceImpl at runtime; otherwise it throws ClassCastException.
        com.google.android.libraries.navigation.internal.eo.d presenterOutput = new MapControllerImpl(
                host,
                accountId,
                com.google.android.libraries.navigation.internal.zt.ak.a(presenter),
                (TileSourceImpl) tileSource,
                rendererRef,
                routeState,
                layerStore,
                viewState,
                activityContext,
                layerProvider,
                viewProvider,
                settingsProvider,
                stateProvider,
                new v0(),
                mapBinder,
                com.google.android.libraries.navigation.internal.zt.ak.a(locationController),
                floatingView,
                viewStateRef,
                labelController,
                layerFactory,
                renderContext,
                scene,
                mapView,
                selectionController,
                dashViewModel,
                rendererFactory,
                timeSource,
                eventSink,
                glRenderer,
                sessionState,
                settingsStore,
                renderConfig,
                animator,
                eventDispatcher,
                uiBackground,
                uiForeground,
                pathRenderer,
                viewportController,
                new com.google.android.libraries.navigation.internal.gz.b(scene, scene.calloutSource),
                lifecycleListener,
                layerConfig,
                layerInitializer,
                gestureConfig,
                fallbackEnabled,
                baseLayer,
                buildingLayer,
                useCompatMode);
        // The assignment both fills the cache and yields the value that is returned.
        return cachedMapController = presenterOutput;
    }

    /**
     * Builds the gesture and surface listener once and caches it. It runs inside the lock on this
     * object, and the nested synchronized calls to a() and c() reenter that same lock.
     */
    private synchronized com.google.android.libraries.navigation.internal.ep.a buildSurfaceController() {
        if (cachedSurfaceController != null) {
            return cachedSurfaceController;
        }
        // a() must run first, because it assigns presenter and locationController; presenter is
        // passed to the listener below, and c() returns locationController.
        a();
        com.google.android.apps.gmm.renderer.s renderView = d();
        // An action emitter already supplied in initialState is reused; a new one is created only
        // when initialState or its emitter is null.
        com.google.android.libraries.navigation.internal.fh.j_2 actionEmitter = (initialState != null) ? initialState.a : null;
        if (actionEmitter == null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            actionEmitter = new com.google.android.libraries.navigation.internal.gq.h_2(telemetry, glRenderer,
                    (com.google.android.libraries.navigation.internal.gq.b) c(), metrics.density);
        }
        y layerStore = b();
        com.google.android.libraries.navigation.internal.gq.g_2 listener = new com.google.android.libraries.navigation.internal.gq.g_2(
                renderView.a(), activityContext, layerStore,
                com.google.android.libraries.navigation.internal.zt.ak.a(presenter),
                actionEmitter, mapBinder);
        // Three cases: with no initialState, the emitter is created here and d is null; with an
        // emitter in initialState, that emitter is used and d is null; with an initialState whose
        // emitter is null, the emitter is created here and d points at the location controller.
        if (initialState == null || initialState.a != null) {
            layerStore.d = null;
        } else {
            layerStore.d = (com.google.android.libraries.navigation.internal.gq.b) c();
        }
        // State from initialState.b is carried over when present; otherwise a fresh fh.a is used.
        listener.a = (initialState != null) ? initialState.b : new com.google.android.libraries.navigation.internal.fh.a();
        // The emitter is only given the listener after the listener's state has been set above.
        actionEmitter.a(listener);
        // This local shadows the viewportController field; it wraps the listener and becomes the
        // render view's gesture controller.
        VisibilityCheck viewportController = new VisibilityCheck(listener);
        renderView.setGestureController(viewportController);
        // The result is cached only after the gesture controller is installed, so a failure above
        // leaves the cache empty and the next call tries again.
        cachedSurfaceController = listener;
        return listener;
    }

    @Override
    public final y b() {
        return viewportSupplier.a();
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.ex.i_2 c() {
        a();
        return com.google.android.libraries.navigation.internal.zt.ak.a(locationController);
    }

    @Override
    public final com.google.android.apps.gmm.renderer.s d() {
        return rendererSurface.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ep.a e() {
        return buildSurfaceController();
    }

    /**
     * Builds a viewport sized to the current display. For example, metrics of 1080x2340 at density
     * 2.75 give a y of width 1080, height 2340 and density 2.75, along with overlay state from
     * optionsProvider, a redraw callback and screenMetrics.
     */
    final y createViewport() {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        com.google.android.libraries.navigation.internal.eq.a overlayBuffer = optionsProvider.a();
        com.google.android.apps.gmm.renderer.j_2 renderer = rendererProvider.a();
        // This initial viewport is built from the raw metrics before the size check, so it may
        // briefly hold zero values.
        com.google.android.libraries.navigation.internal.ew.o_2 initialViewport = new com.google.android.libraries.navigation.internal.ew.o_2(metrics.widthPixels, metrics.heightPixels);
        // Throws for a display of non-positive size, before any viewport is returned.
        checkDisplaySize();
        com.google.android.libraries.navigation.internal.ey.b overlayState = overlayBuffer.a();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float density = metrics.density;
        // Running this callback calls renderer.k() on the renderer taken from rendererProvider.
        Runnable redraw = RendererRunnable.create(renderer);
        com.google.android.libraries.navigation.internal.ew.q constraints = screenMetrics;
        y viewport = new y(overlayState, width, height, density, redraw, constraints, initialViewport);
        viewport.h = true;
        return viewport;
    }

    /**
     * Goes through renderContextSupplier, and so through RenderContextProvider, to
     * createRenderContext; buildMapController calls this once for each build.
     */
    final MapRenderContext getRenderContext() {
        return renderContextSupplier.a();
    }

    /**
     * Combines session state, tile source, render config, the layer provider's c() value and the
     * result of f0.b().b(true) with the compatibility-mode flag.
     */
    final MapRenderContext createRenderContext() {
        return new MapRenderContext(sessionState, tileSource, renderConfig, layerProvider.a().c(),
                f0.b().b(true), useCompatMode);
    }

    /**
     * Synchronized on the same lock that buildMapController holds while assigning presenter, so a
     * caller waits until any build in progress has finished.
     */
    final synchronized MapDelegate getPresenter() {
        return com.google.android.libraries.navigation.internal.zt.ak.a(presenter);
    }

    /**
     * Returns only when both width and height are greater than zero. For example, 0x1920 or 1080x0
     * fall through to the exception, with a message that lists the sizes seen through each
     * context.
     */
    private void checkDisplaySize() {
        if (resources.getDisplayMetrics().widthPixels > 0
            && resources.getDisplayMetrics().heightPixels > 0) {
            return;
        }

        // The message lists the size reported by the given Resources, the activity context and the
        // application context, each as width x height.
        StringBuilder sb =
                new StringBuilder("").append(
                                String.format(
                                        "Resources.size=%sx%s; ActivityContext.Resources.size=%sx%s; ApplicationContext.Resources.size=%sx%s",
                                        resources.getDisplayMetrics().widthPixels,
                                        resources.getDisplayMetrics().heightPixels,
                                        activityContext.getResources().getDisplayMetrics().widthPixels,
                                        activityContext.getResources().getDisplayMetrics().heightPixels,
                                        appContext.getResources().getDisplayMetrics().widthPixels,
                                        appContext.getResources().getDisplayMetrics().heightPixels));

        Context ctx = activityContext;

        // Unwraps the activity context one ContextWrapper at a time and appends each base
        // context's size; the loop stops at the first context that is not a ContextWrapper. A
        // single wrapper around a plain context adds one entry.
        while (ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
            sb.append(
                    String.format(
                            "; ActivityContext.base.Resources.size=%s.%s",
                            ctx.getResources().getDisplayMetrics().widthPixels,
                            ctx.getResources().getDisplayMetrics().heightPixels));
        }

        // Always throws once reached; the message carries every size gathered above.
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Creates the GL-backed view for the map and binds it to the view state, which serves as both
     * the renderer and the owner of the view.
     */
    final com.google.android.apps.gmm.renderer.s createRenderSurface() {
        com.google.android.libraries.navigation.internal.he.p state = viewStateProvider.a();
        // The BooleanSettingListener wraps the same view state that is set as renderer below.
        BooleanSettingListener glActivator = new BooleanSettingListener(state);
        com.google.android.apps.gmm.renderer.s glView = com.google.android.apps.gmm.renderer.w.a(activityContext, glActivator, config.b());
        glView.setRenderer(state);
        // Focus and the accessibility setting are applied to the platform view that glView.a()
        // returns.
        glView.a().setFocusable(true);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO.
        glView.a().setImportantForAccessibility(2);
        // b() may create the viewport at this point, which runs checkDisplaySize and can throw
        // before the view is bound.
        y vp = b();
        com.google.android.libraries.navigation.internal.ew.k_2 metrics = metricsHolder;
        // The view state receives the view, the viewport and the shared metrics holder only after
        // the view is fully configured.
        state.a(glView, vp, metrics);
        return glView;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eo.d a() {
        return buildMapController();
    }
}
