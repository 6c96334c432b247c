/*
 * Rebuilds a route's map overlays on the UI thread once its polyline set is ready. onRouteBuilt
 * first drops the result if this refresher is no longer the renderer's pending one. It then builds
 * one RouteCalloutManager per route, releases the previous polyline layer and resets the traffic
 * overlay, creates the new traffic overlay (startAnimation) and AlternateRoutesOverlay
 * (applyRoutes), and selects the indoor level. All state lives in RouteRenderer fields: overlay
 * fields are guarded by renderer.lock, the pending check by renderer.pendingRequest, and the
 * listener list by its own monitor. The ready listener then receives the new layer and traffic
 * overlay.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.alternates.NavigationMode;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.incidents.LabelPaths;
import com.google.android.libraries.navigation.internal.incidents.TileRenderer;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.mapresources.MapResources;
import com.google.android.libraries.navigation.internal.markers.Marker;
import com.google.android.libraries.navigation.internal.overlay.LayerType;
import com.google.android.libraries.navigation.internal.routestyle.PolylineSet;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.route.RouteSource;
import com.google.android.libraries.navigation.internal.routecallouts.AlternateRoutesOverlay;
import com.google.android.libraries.navigation.internal.routecallouts.RouteCalloutManager;
import com.google.android.libraries.navigation.internal.routecallouts.TrafficOverlayManager;
import com.google.android.libraries.navigation.internal.settings.Settings;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class RouteRefresher implements RouteRenderer.RenderCallback {

  /**
   * Owner of all shared overlay state this refresher reads and replaces; its lock and
   * pendingRequest monitors must be held as each block below does.
   */
  public final RouteRenderer renderer;
  private final RouteRenderer.RouteReadyListener callback;
  /**
   * Request whose step, flags, routes and display options drive every build step.
   */
  private final DirectionsMapRequest mapState;

  RouteRefresher(RouteRenderer renderer, RouteRenderer.RouteReadyListener callback,
                 DirectionsMapRequest mapState) {
    this.renderer = renderer;
    this.callback = callback;
    this.mapState = mapState;
  }

  /**
   * Does nothing unless the request has a current step and asks for indoor updates; a step whose
   * level proto yields no LevelId also leaves the selected level unchanged.
   */
  private final void updateSelection() {
    // Selects the indoor level of the current step.
    LocationFix step = this.mapState.getStep();
    if (step != null && this.mapState.isShouldUpdateIndoor()) {
      LevelId levelId = LevelId.fromProto(step.indoorLevel);
      if (levelId != null) {
        this.renderer.mapDataSource.indoorController.selectLevel(levelId.id);
      }
    }
  }

  @Override
  public final void onRouteBuilt(PolylineSet polylineSet) {
    // Every overlay mutation below assumes the UI thread, so any other caller fails here before
    // touching shared state.
    ExecutorType.UI_THREAD.checkIsCurrentThread(true);
    synchronized (this.renderer.pendingRequest) {
      // A newer request may have replaced this refresher before this result arrived; returning
      // keeps a stale build from overwriting the newer request's layers.
      if (this != this.renderer.pendingRequest.refresher) {
        return;
      }
    }
    // Bounds of the default marker's card, passed to every callout manager and to the overlay so
    // both use the same rectangle.
    Rect rect = this.renderer.host.getBounds(Marker.DEFAULT_MARKER, new Rect());
    boolean hasTransitLayer = this.renderer.mapDataSource.transitLayer.isVisible();
    List<RouteCalloutManager> list = this.buildRoutes(polylineSet.polylines, hasTransitLayer, rect);
    // The old layer and traffic overlay are disposed of before new ones are created, so only one
    // of each stays attached.
    synchronized (this.renderer.lock) {
      if (this.renderer.polylineLayer != null) {
        this.renderer.polylineLayer.release();
      }
      if (this.renderer.routeOverlay != null) {
        this.renderer.routeOverlay.reset();
        this.renderer.routeOverlay = null;
      }
    }

    // routeOverlay stays null when jamcidents are off, so in that case the listener below receives
    // null for it.
    this.startAnimation();
    this.applyRoutes(polylineSet, list, rect, hasTransitLayer);
    this.updateSelection();
    synchronized (this.renderer.pendingRequest) {
      // The request is checked again because it can be replaced while the overlays are built; only
      // a still-current request is marked done.
      if (this == this.renderer.pendingRequest.refresher) {
        this.renderer.pendingRequest.done = true;
      }
    }
    synchronized (this.renderer.lock) {
      // polylineLayer was just assigned by applyRoutes, so checkNotNull only guards against it
      // being cleared in between; routeOverlay may legitimately be null.
      this.callback.onRouteReady(this.mapState, polylineSet, Preconditions.checkNotNull(this.renderer.polylineLayer), this.renderer.routeOverlay);
    }
  }

  /**
   * Returns one manager per route in input order, so an empty route list gives an empty list.
   */
  private final List<RouteCalloutManager> buildRoutes(List<RouteSource> routes, boolean hasTransitLayer, Rect cardRect) {
    List<RouteCalloutManager> routeCalloutManagers = new ArrayList<>();
    for (RouteSource route : routes) {
      // Label selection only applies when jamcidents are shown; otherwise each manager gets an
      // empty label list.
      ImmutableList selectedLabels = this.mapState.isShowJamcidents()
        ? RouteRenderer.selectLabels(this.mapState.getRoutes(), route.getMode(), this.renderer.preferences)
        : ImmutableList.of();

      ImmutableList<LabelPath> incidents = LabelPaths.forRoute(route.getMode(), this.mapState.getActiveStepGroupIndex(), this.renderer.preferences, this.renderer.labelStyles);
      // The create call gets the negation, so polylines are suppressed when the request hides them
      // or the route's mode is hidden, e.g. a visible request with a hidden mode passes true.
      boolean shouldShowPolylines = this.mapState.isShouldShowPolylines() && !route.getMode().hidden;

      MapResources mapResources = this.renderer.mapDataSource.getMapResources();
      Context context = this.renderer.context;
      RenderContext renderContext = this.renderer.mapDataSource.getRenderContext();
      TileRenderer overlayManager = this.renderer.overlayManager;
      boolean isNavigation = this.mapState.isNavigating();
      boolean isStandardStyle = this.renderer.styleSource.isStandard();
      boolean isA11yNavigation = this.mapState.isInLastMileMode();
      routeCalloutManagers.add(RouteCalloutManager.create(route, mapResources, context, renderContext, overlayManager, hasTransitLayer, isNavigation, isStandardStyle, selectedLabels, incidents, isA11yNavigation, cardRect, this.renderer.settings, this.renderer.viewport, this.renderer.preferences, this.renderer.labelStyles, this.renderer.labelPlacer, !shouldShowPolylines, this.renderer.isEnabled));
    }
    return routeCalloutManagers;
  }

  /**
   * Builds the new AlternateRoutesOverlay from request and renderer state under renderer.lock,
   * attaches it, then applies the stored traffic data and route source only when present.
   */
  private final void applyRoutes(PolylineSet polylineSet, List<RouteCalloutManager> routeCalloutManagers, Rect cardRect, boolean hasTransitLayer) {
    synchronized (this.renderer.lock) {
      RouteRenderer renderer = this.renderer;
      Resources resources = this.renderer.context.getResources();
      LocationFix locationFix = this.mapState.getStep();
      MapResources mapResources = this.renderer.mapDataSource.getMapResources();
      boolean isNavigation = this.mapState.isNavigating();
      boolean isNightMode = this.renderer.mapDataSource.isNightMode();
      boolean satelliteMap = this.renderer.mapDataSource.isLayerEnabled(LayerType.SATELLITE);
      boolean mapsActivity = this.mapState.isShowManeuverCallouts();
      Settings settings = this.renderer.settings;
      NavigationMode navigationMode = this.renderer.provider.get();
      boolean useRouteOverviewConfig = this.mapState.getUseRouteOverviewConfigSet();
      ExecutorRegistry scheduler = this.renderer.scheduler;
      boolean a11yBulletPointLabels = this.renderer.preferences.getA11yOptions().bulletPointLabels;
      EtaUnit calloutInfoFormat = this.mapState.getCalloutInfoFormat();
      renderer.polylineLayer = new AlternateRoutesOverlay(polylineSet, resources, locationFix, mapResources, routeCalloutManagers, isNavigation, isNightMode, satelliteMap, mapsActivity, cardRect, settings, navigationMode, useRouteOverviewConfig, scheduler, a11yBulletPointLabels, calloutInfoFormat);
      this.renderer.polylineLayer.attach(this.renderer.layerSpec, this.renderer.eventBus, this.renderer.context, this.renderer.mapCamera);
      this.renderer.polylineLayer.setAlternatesMode(this.mapState.getCalloutDisplayMode(), hasTransitLayer);
      if (this.renderer.routes != null) {
        this.renderer.polylineLayer.setTrafficData(this.renderer.routes);
      }
      if (this.renderer.mapStyle != null) {
        this.renderer.polylineLayer.setRouteSource(this.renderer.mapStyle);
      }
      // A non-null displayConfig means the new layer starts paused.
      if (this.renderer.displayConfig != null) {
        this.renderer.polylineLayer.pause();
      }
      synchronized (this.renderer.listeners) {
        List listeners = this.renderer.listeners;
        AlternateRoutesOverlay overlay = this.renderer.polylineLayer;
        // Registered through a WeakReference, so this list alone does not keep the overlay
        // reachable.
        listeners.add(new WeakReference(overlay));
      }
    }
  }

  private final void startAnimation() {
    // Only creates a traffic overlay when jamcidents are shown; it is built from the badges
    // selected for the request's routes and reports back through a RouteLabelCallback bound to
    // this refresher.
    if (this.mapState.isShowJamcidents()) {
      synchronized (this.renderer.lock) {
        this.renderer.routeOverlay = TrafficOverlayManager.create(RouteRenderer.selectBadges(this.mapState.getRoutes()), this.renderer.mapDataSource, this.renderer.context, this.renderer.executor, -1, new RouteLabelCallback(this));
      }
    }
  }
}
