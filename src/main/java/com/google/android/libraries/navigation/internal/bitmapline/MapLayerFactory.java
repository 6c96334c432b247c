/*
 * Holds one set of map dependencies given at construction and produces q values, and in one case a
 * u, by forwarding them to static methods of q along with per-call tile options, Android Resources
 * and flags. Overlay-specific methods fix the overlay (bicycling, realtime, transit, indoor) and
 * take labels from the two-argument labelFactory.a, while model-based paths use
 * labelFactory.a(model, tileOptions, true). createLayerWithOptions,
 * createLayerWithOptionsAndListener and createLayerFromModel all funnel into buildLayer, and
 * createLayer funnels into createLayerWithLabels. Every field is final, so the methods share no
 * changing state and can be called in any order.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.libraries.navigation.internal.proto.ao;
import com.google.android.libraries.navigation.internal.settings.t;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.stroke.bu;
import com.google.android.libraries.navigation.internal.stroke.cc;
import com.google.android.libraries.navigation.internal.motion.q;
import com.google.android.libraries.navigation.internal.motion.u;
import com.google.android.libraries.navigation.internal.gt.c;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

final class MapLayerFactory {
    private final com.google.android.apps.gmm.renderer.j_2 renderer;
    private final com.google.android.libraries.navigation.internal.afr.a<c> layerProvider;
    private final com.google.android.libraries.navigation.internal.gp.i_2 styleSource;
    private final com.google.android.libraries.navigation.internal.oi.n_2 resourceCache;
    private final com.google.android.libraries.navigation.internal.gs.b bundle;
    private final com.google.android.libraries.navigation.internal.fz.bb labelFactory;
    private final com.google.android.libraries.navigation.internal.tj.a timer;
    private final com.google.android.libraries.navigation.internal.ne.n_2 displayMode;
    private final ScheduledExecutorService scheduler;
    private final Executor executor;
    /**
     * Passed by every path except buildLayer.
     */
    private final com.google.android.libraries.navigation.internal.fs.f_2 tileCache;
    private final cc viewport;
    /**
     * modelCache and eventBus reach only buildLayer's call.
     */
    private final com.google.android.libraries.navigation.internal.qd.a modelCache;
    private final com.google.android.libraries.navigation.internal.qj.c eventBus;
    private final y mapView;
    private final com.google.android.libraries.navigation.internal.fm.r config;
    /**
     * Read only by createTimedLayer; createLayer takes its own overlayType parameter, which
     * shadows this field.
     */
    private final x overlayType;
    /**
     * Passed by every method.
     */
    private final com.google.android.libraries.navigation.internal.eq.n_2 listener;
    /**
     * Read only by createLayerWithLabels.
     */
    private final boolean indoorEnabled;
    /**
     * Passed only from buildLayer; createLayer and createLayerWithLabels take a callbacks argument
     * that shadows this field.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<t> callbacks;
    /**
     * Read only by createIndoorLayer.
     */
    private final ao tileSource;
    private final com.google.android.apps.gmm.map.api.model.w location;

    public MapLayerFactory(com.google.android.apps.gmm.renderer.j_2 renderer, com.google.android.libraries.navigation.internal.afr.a<c> layerProvider, com.google.android.libraries.navigation.internal.gp.i_2 styleSource, com.google.android.libraries.navigation.internal.oi.n_2 resourceCache, com.google.android.libraries.navigation.internal.gs.b bundle, com.google.android.libraries.navigation.internal.fz.bb labelFactory, com.google.android.libraries.navigation.internal.tj.a timer, com.google.android.libraries.navigation.internal.ne.n_2 displayMode, ScheduledExecutorService scheduler, Executor executor, com.google.android.libraries.navigation.internal.fs.f_2 tileCache, cc viewport, com.google.android.libraries.navigation.internal.qd.a modelCache, com.google.android.libraries.navigation.internal.qj.c eventBus, y mapView, com.google.android.libraries.navigation.internal.fm.r config, x overlayType, com.google.android.libraries.navigation.internal.eq.n_2 listener, boolean indoorEnabled, com.google.android.libraries.navigation.internal.agp.a<t> callbacks, ao tileSource, com.google.android.apps.gmm.map.api.model.w location) {
        this.renderer = renderer;
        this.layerProvider = layerProvider;
        this.styleSource = styleSource;
        this.resourceCache = resourceCache;
        this.bundle = bundle;
        this.labelFactory = labelFactory;
        this.timer = timer;
        this.displayMode = displayMode;
        this.scheduler = scheduler;
        this.executor = executor;
        this.tileCache = tileCache;
        this.viewport = viewport;
        this.modelCache = modelCache;
        this.eventBus = eventBus;
        this.mapView = mapView;
        this.config = config;
        this.overlayType = overlayType;
        this.listener = listener;
        this.indoorEnabled = indoorEnabled;
        this.callbacks = callbacks;
        this.tileSource = tileSource;
        this.location = location;
    }

    final q createLayer(x overlayType, bu tileOptions, Resources resources, com.google.android.libraries.navigation.internal.agp.a<t> callbacks) {
        com.google.android.apps.gmm.map.api.model.v mapModel = com.google.android.apps.gmm.map.api.model.v.h(overlayType);
        // Wraps the overlay type with v.h and uses the same three-argument label overload as
        // buildLayer. Routing through createLayerWithLabels with a null tileLookup means tileCache
        // and indoorEnabled are passed instead of draw mode, viewport, modelCache and eventBus.
        return createLayerWithLabels(mapModel, tileOptions, labelFactory.a(mapModel, tileOptions, true), resources, callbacks, null);
    }

    final q createBicyclingLayer(bu tileOptions, Resources resources, boolean z) {
        com.google.android.apps.gmm.renderer.j_2 renderContext = renderer;
        com.google.android.libraries.navigation.internal.afr.a<c> provider = layerProvider;
        y layerStore = mapView;
        x overlay;
        // The chained assignment gives overlay and overlay2 the same value: one is the overlay
        // argument to q.b, the other selects the label config. createTransitLayer makes the
        // identical q.b call, differing only in the overlay.
        x overlay2 = overlay = x.BICYCLING_OVERLAY;
        return q.b(renderContext, provider, layerStore, overlay, tileOptions, resources, styleSource, resourceCache, bundle, labelFactory.a(overlay2, tileOptions), timer, displayMode, scheduler, executor, tileCache, listener, location, z);
    }

    final q createRealtimeLayer(bu tileOptions, Resources resources, boolean z) {
        com.google.android.apps.gmm.renderer.j_2 renderContext = renderer;
        com.google.android.libraries.navigation.internal.afr.a<c> provider = layerProvider;
        y layerStore = mapView;
        x overlay;
        x overlay2 = overlay = x.REALTIME;
        // Same arguments as createBicyclingLayer but with REALTIME, and q.a in place of q.b.
        return q.a(renderContext, provider, layerStore, overlay, tileOptions, resources, styleSource, resourceCache, bundle, labelFactory.a(overlay2, tileOptions), timer, displayMode, scheduler, executor, tileCache, listener, location, z);
    }

    final q createLayerWithLabels(com.google.android.apps.gmm.map.api.model.v model, bu tileOptions, com.google.android.libraries.navigation.internal.ga.k_2 labelConfig, Resources resources, com.google.android.libraries.navigation.internal.agp.a<t> callbacks, com.google.android.libraries.navigation.internal.fu.ao tileLookup) {
        // The label config and tileLookup come from the caller rather than labelFactory, and
        // tileLookup may be null, as createLayer passes it.
        return q.a(renderer, layerProvider, mapView, model, tileOptions, resources, config, styleSource, resourceCache, bundle, labelConfig, timer, displayMode, scheduler, executor, tileCache, callbacks, tileLookup, listener, indoorEnabled, location);
    }

    final q createLayerWithOptions(x overlayType, bu tileOptions, Resources resources, com.google.android.libraries.navigation.internal.he.e_2 drawMode, boolean z) {
        // Same as createLayerWithOptionsAndListener with a null refreshable.
        return createLayerWithOptionsAndListener(overlayType, tileOptions, resources, drawMode, z, null);
    }

    final q createLayerWithOptionsAndListener(x overlayType, bu tileOptions, Resources resources, com.google.android.libraries.navigation.internal.he.e_2 drawMode, boolean z, com.google.android.libraries.navigation.internal.eq.o_2 refreshable) {
        return buildLayer(com.google.android.apps.gmm.map.api.model.v.h(overlayType), tileOptions, resources, drawMode, z, refreshable);
    }

    final q createLayerFromModel(com.google.android.apps.gmm.map.api.model.v model, bu tileOptions, Resources resources, com.google.android.libraries.navigation.internal.he.e_2 drawMode, boolean z) {
        // Takes the model as given instead of building it from an overlay type with v.h, and
        // passes no refreshable.
        return buildLayer(model, tileOptions, resources, drawMode, z, null);
    }

    private final q buildLayer(com.google.android.apps.gmm.map.api.model.v model, bu tileOptions, Resources resources, com.google.android.libraries.navigation.internal.he.e_2 drawMode, boolean z, com.google.android.libraries.navigation.internal.eq.o_2 refreshable) {
        // Passes drawMode, viewport, modelCache, eventBus and the stored callbacks but not
        // tileCache; refreshable may be null.
        return q.a(renderer, layerProvider, mapView, model, tileOptions, resources, drawMode, config, styleSource, resourceCache, bundle, labelFactory.a(model, tileOptions, true), timer, displayMode, scheduler, executor, refreshable, viewport, modelCache, eventBus, listener, callbacks, location, z);
    }

    final u createTimedLayer(bu tileOptions, Resources resources, boolean z, long timeMillis, boolean z1) {
        com.google.android.libraries.navigation.internal.afr.a<c> provider = layerProvider;
        com.google.android.apps.gmm.renderer.j_2 renderContext = renderer;
        y layerStore = mapView;
        x overlay;
        x overlay2 = overlay = overlayType;
        // Argument order differs from the other q.a calls: layerProvider comes before renderer,
        // and resources before the overlay. The overlay is the stored overlayType field rather
        // than a constant, and the result is a u rather than a q.
        return q.a(provider, renderContext, layerStore, resources, overlay, tileOptions, z, styleSource, resourceCache, bundle, labelFactory.a(overlay2, tileOptions), timer, displayMode, scheduler, executor, tileCache, listener, timeMillis, location, z1);
    }

    final q createTransitLayer(bu tileOptions, Resources resources, boolean z) {
        com.google.android.apps.gmm.renderer.j_2 renderContext = renderer;
        com.google.android.libraries.navigation.internal.afr.a<c> provider = layerProvider;
        y layerStore = mapView;
        x overlay;
        x overlay2 = overlay = x.TRANSIT;
        return q.b(renderContext, provider, layerStore, overlay, tileOptions, resources, styleSource, resourceCache, bundle, labelFactory.a(overlay2, tileOptions), timer, displayMode, scheduler, executor, tileCache, listener, location, z);
    }

    final q createIndoorLayer(com.google.android.apps.gmm.renderer.j_2 renderContext, y layerStore, bu tileOptions, Resources resources, boolean z) {
        // Uses the caller's renderContext and layerStore in place of the stored renderer and
        // mapView, fixes INDOOR for labels, and is the only path that passes tileSource.
        return q.a(renderContext, layerProvider, layerStore, tileOptions, resources, config, styleSource, resourceCache, bundle, labelFactory.a(x.INDOOR, tileOptions), timer, displayMode, scheduler, executor, viewport, tileCache, listener, tileSource, location, z);
    }
}
