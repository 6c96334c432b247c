/*
 * Draws the routes of a DirectionsMapRequest on the map and keeps the route overlays in step with
 * start, stop, style and theme changes. render records the request in pendingRequest, removes old
 * polylines and queues two background tasks. buildRouteLayer builds or reuses per-route polyline
 * data and hands the resulting PolylineSet to a RouteRefresher on the UI thread. addPolylines
 * splits each shown route into legs and adds each leg's polylines to the polyline layer. Leg
 * results for a request that is no longer the pending one are dropped. overlayLock guards the two
 * overlays, the polylines list is guarded by its own lock, and an atomic flag turns repeated start
 * or stop calls into no-ops.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.br;
import com.google.android.libraries.navigation.internal.alternates.AlternatesState;
import com.google.android.libraries.navigation.internal.locationaccess.CalloutParametersAccess;
import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.diagnostics2.LabelRequest;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.executor.CancelableRunnable;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.geo.Address;
import com.google.android.libraries.navigation.internal.incidents.CategorizedTrafficLevels;
import com.google.android.libraries.navigation.internal.incidents.CheckInUiState;
import com.google.android.libraries.navigation.internal.incidents.RouteLeg;
import com.google.android.libraries.navigation.internal.incidents.RouteLegs;
import com.google.android.libraries.navigation.internal.incidents.RouteSegmentBuilder;
import com.google.android.libraries.navigation.internal.incidents.TileRenderer;
import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Options;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.mapview.MapViewController;
import com.google.android.libraries.navigation.internal.navevents2.Badge;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateProvider;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.ak.OverlayRenderer;
import com.google.android.libraries.navigation.internal.polyline.PolylineData;
import com.google.android.libraries.navigation.internal.routestyle.PolylineSet;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.proto.Callback;
import com.google.android.libraries.navigation.internal.proto.OverlayLayer;
import com.google.android.libraries.navigation.internal.proto.PolylineOverlay;
import com.google.android.libraries.navigation.internal.reporting.ExceptionReporter;
import com.google.android.libraries.navigation.internal.reporting.ReportingConfig;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.RouteList;
import com.google.android.libraries.navigation.internal.route.RouteMetadata;
import com.google.android.libraries.navigation.internal.route.RouteSource;
import com.google.android.libraries.navigation.internal.route.RouteStyle;
import com.google.android.libraries.navigation.internal.routecallouts.AlternateRoutesOverlay;
import com.google.android.libraries.navigation.internal.routecallouts.TrafficOverlayManager;
import com.google.android.libraries.navigation.internal.stroke.StrokeStyles;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.traffic2.TrafficColorScheme;
import com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.gh;
import com.google.android.libraries.navigation.internal.zx.v;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders the selected and alternative routes on the map.
 */
public class RouteRenderer {
  public static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cs/o");
  /**
   * Guarded by overlayLock. removePolylines and stop destroy it and set it to null, so later
   * passes skip it until another manager is assigned.
   */
  public TrafficOverlayManager trafficOverlayManager;
  public AlternateRoutesOverlay alternateRoutesOverlay;
  /**
   * Holds the watchdog for the latest leg only, because each leg overwrites it; stop sets its
   * runnable to null.
   */
  private CancelableRunnable generatorWatchdog;
  private CancelableRunnable polylinesWatchdog;
  public RouteStyle routeStyle;
  public NightModeController.Theme theme;
  public CalloutParametersAccess calloutParameters;
  /**
   * Polylines added to the map for the pending request; reads and writes synchronize on the list
   * itself.
   */
  public final List<PolylineOverlay> polylines = new ArrayList<>();
  /**
   * Weak references do not keep the overlays alive. Each pass skips cleared entries without
   * removing them, and every access synchronizes on the list.
   */
  public final List<WeakReference<AlternateRoutesOverlay>> listeners = new ArrayList<>();
  /**
   * Label options per polyline, keyed by the hash of the polyline's key. Entries are put on the UI
   * thread in addLegPolylines and removed by PolylineCompletionCallback after use.
   */
  public final ConcurrentHashMap<Integer, Options> polylineHandles = new ConcurrentHashMap<>();
  private final AtomicBoolean started = new AtomicBoolean(false);
  /**
   * The last accepted request and its callback. Every read or write locks this object, and leg
   * results are checked against it before they reach the map.
   */
  public final PendingRequest pendingRequest = new PendingRequest();
  private final ValueListener<NightModeController.Theme> themeListener = new StyleListener(this);
  public final Object overlayLock = new Object();
  /**
   * Volatile so it can be read without a lock; the only write in this class sets it to true, and
   * nothing here resets it.
   */
  public volatile boolean polylinesShown = false;
  private final ReportingConfig reportingConfig;
  private final TrafficTileProvider textureProvider;
  public final EventBus eventBus;
  public final ExecutorRegistry scheduler;
  public final Executor executor;
  public final MapContext mapContext;
  public final OverlayRenderer overlayRenderer;
  public final Context context;
  public final Address address;
  public final com.google.android.libraries.navigation.internal.afr.a<AlternatesState> alternatesState;
  private final CheckInUiState polylineGenerators;
  public final TileRenderer tileRenderer;
  public final Session labelManager;
  public final ControllerSource controllerSource;
  public final NightModeController nightModeController;
  public final MapViewController mapViewController;
  public final StrokeStyles strokeStyles;
  public final Clock clock;
  public final ConfigSettings settings;
  public final PrefStore prefStore;
  public final NavigationStateProvider navigationStateProvider;
  public final bt<Boolean> enabledSupplier;

  public RouteRenderer(ReportingConfig reportingConfig,
                       TrafficTileProvider trafficTileProvider,
                       EventBus eventBus, ExecutorRegistry executorRegistry, Executor executor,
                       MapContext mapContext,
                       OverlayRenderer overlayRenderer, Context context,
                       Address address,
                       com.google.android.libraries.navigation.internal.afr.a<AlternatesState> alternatesState,
                       CheckInUiState polylineGenerators, TileRenderer tileRenderer, Session labelManager,
                       ControllerSource controllerSource,
                       NightModeController nightModeController,
                       MapViewController mapViewController,
                       StrokeStyles strokeStyles,
                       Clock clock,
                       ConfigSettings settings, PrefStore prefStore,
                       NavigationStateProvider navigationStateProvider, bt<Boolean> enabledSupplier) {
    this.reportingConfig = reportingConfig;
    this.textureProvider = ak.a(trafficTileProvider);
    this.eventBus = ak.a(eventBus);
    this.scheduler = ak.a(executorRegistry);
    this.executor = ak.a(executor);
    this.mapContext = ak.a(mapContext);
    this.overlayRenderer = ak.a(overlayRenderer);
    this.context = ak.a(context);
    this.address = address;
    this.alternatesState = alternatesState;
    this.polylineGenerators = polylineGenerators;
    this.tileRenderer = tileRenderer;
    this.labelManager = labelManager;
    this.controllerSource = controllerSource;
    this.nightModeController = ak.a(nightModeController);
    this.mapViewController = mapViewController;
    this.strokeStyles = strokeStyles;
    this.clock = clock;
    this.settings = settings;
    this.prefStore = prefStore;
    this.navigationStateProvider = null;
    this.enabledSupplier = enabledSupplier;
  }

  /**
   * Mutable holder shared by render, rerender, clear and the leg handlers; callers lock the
   * instance before touching its fields.
   */
  static final class PendingRequest {
    public DirectionsMapRequest request;
    public RenderCallback callback;
    /** Set while no request is shown, so that the next request is rendered even if it is equal. */
    public boolean stale = true;
  }

  /**
   * Moves the polylines out of the shared list under its lock, then detaches and removes each one
   * from the layer after the lock is released. After that, under overlayLock, it hides the
   * alternate overlay and destroys and drops the traffic overlay manager. An empty list only
   * clears the overlays.
   */
  private void removePolylines() {
    OverlayLayer layer = this.mapContext.getMap().getPolylineLayer();
    ArrayList<PolylineOverlay> removed = new ArrayList<>();
    synchronized (this.polylines) {
      removed.addAll(this.polylines);
      this.polylines.clear();
    }
    removed.size();
    for (PolylineOverlay polyline : removed) {
      layer.detach(polyline);
      layer.remove(polyline);
    }
    synchronized (this.overlayLock) {
      if (this.alternateRoutesOverlay != null) {
        this.alternateRoutesOverlay.hide();
      }
      if (this.trafficOverlayManager != null) {
        this.trafficOverlayManager.destroy();
        this.trafficOverlayManager = null;
      }
    }
  }

  public final void start() {
    // getAndSet returns the previous value, so a second start without a stop in between returns
    // here.
    if (this.started.getAndSet(true)) {
      return;
    }
    RouteRendererEvents.register(this.eventBus, this);
    // Theme changes are delivered through executor to StyleListener, which updates theme and every
    // live overlay.
    this.nightModeController.themeValue().addListener(this.themeListener, this.executor);
    synchronized (this.overlayLock) {
      if (this.alternateRoutesOverlay != null) {
        this.alternateRoutesOverlay.show(this.mapViewController, this.eventBus, this.context, this.strokeStyles);
      }
      if (this.trafficOverlayManager != null) {
        this.trafficOverlayManager.attach();
      }
    }
  }

  public final void stop() {
    // Returns early unless started, so stop before start, or a second stop, does nothing.
    if (!this.started.getAndSet(false)) {
      return;
    }
    this.nightModeController.themeValue().removeListener(this.themeListener);
    this.eventBus.unregister(this);
    synchronized (this.overlayLock) {
      if (this.alternateRoutesOverlay != null) {
        this.alternateRoutesOverlay.hide();
      }
      if (this.trafficOverlayManager != null) {
        this.trafficOverlayManager.destroy();
        this.trafficOverlayManager = null;
      }
    }
    this.tileRenderer.clear();
    // Read into locals because addLegPolylines, running on background threads, can reassign these
    // fields at any time.
    CancelableRunnable generatorWatchdog = this.generatorWatchdog;
    if (generatorWatchdog != null) {
      generatorWatchdog.runnable = null;
    }
    CancelableRunnable polylinesWatchdog = this.polylinesWatchdog;
    if (polylinesWatchdog != null) {
      polylinesWatchdog.runnable = null;
    }
  }

  /**
   * Marks the request stale so that the next render draws even a request equal to the old one. Leg
   * handlers still in flight for the old request then find it no longer pending and add nothing.
   */
  public final void clear() {
    synchronized (this.pendingRequest) {
      this.pendingRequest.request = null;
      this.pendingRequest.callback = null;
      this.pendingRequest.stale = true;
    }
    removePolylines();
  }

  /**
   * Stores the style and pushes it to each registered overlay that is still alive.
   */
  public final void setRouteStyle(RouteStyle routeStyle) {
    this.routeStyle = routeStyle;
    synchronized (this.listeners) {
      for (WeakReference<AlternateRoutesOverlay> weakReference : this.listeners) {
        AlternateRoutesOverlay overlay = weakReference.get();
        if (overlay != null) {
          overlay.setRouteStyle(routeStyle);
        }
      }
    }
  }

  /**
   * Unlike setRouteStyle, the overlays are only told that the parameters changed; the value itself
   * is not passed.
   */
  public void setCalloutParameters(CalloutParametersAccess calloutParameters) {
    this.calloutParameters = calloutParameters;
    synchronized (this.listeners) {
      for (WeakReference<AlternateRoutesOverlay> weakReference : this.listeners) {
        AlternateRoutesOverlay overlay = weakReference.get();
        if (overlay != null) {
          overlay.onCalloutParametersChanged();
        }
      }
    }
  }

  /** Schedules a report if {@code future} has not completed after {@code seconds} seconds. */
  private final CancelableRunnable watchFuture(Future<?> future, String str, int seconds) {
    // The check runs once on the background pool after seconds * 1000 ms, for example 30000 ms for
    // the generator. The returned watchdog is kept so that stop can reach it.
    CancelableRunnable watchdog = CancelableRunnable.wrap(() -> {
      // Asserts that the check runs on the background pool it was scheduled on.
      ExecutorType.BACKGROUND_THREADPOOL.verifyOnThread(true);
      // A future that is done by then, whether by a normal result, an error or cancellation,
      // produces no report.
      if (!future.isDone()) {
        ReportedException.report(String.format("[b/110101804] Future for '%s' did not complete after %s seconds", str,
            Integer.valueOf(seconds)));
      }
    });
    this.scheduler.executeDelayed(watchdog, ExecutorType.BACKGROUND_THREADPOOL, seconds * 1000);
    return watchdog;
  }

  /**
   * Each render gets its own RouteRefresher, bound to this renderer, the listener and the request,
   * so the built PolylineSet returns with the request it came from.
   */
  private final RenderCallback createRenderCallback(
          DirectionsMapRequest directionsMapRequest,
          RouteReadyListener routeReadyListener) {
    return new RouteRefresher(this, routeReadyListener, directionsMapRequest);
  }

  /**
   * Normal entry point. It is not forced, so a request equal to the non-stale pending one is
   * skipped.
   */
  public final void render(DirectionsMapRequest directionsMapRequest,
                           RouteReadyListener routeReadyListener) {
    render(directionsMapRequest, false, routeReadyListener);
  }

  /**
   * Redraws the pending request with force set, so the equality check cannot skip it. If clear
   * left no pending request, nothing is drawn.
   */
  final void rerender(RouteReadyListener routeReadyListener) {
    DirectionsMapRequest directionsMapRequest;
    synchronized (this.pendingRequest) {
      directionsMapRequest = this.pendingRequest.request;
    }
    if (directionsMapRequest != null) {
      render(directionsMapRequest.copy(), true, routeReadyListener);
    }
  }

  /**
   * Builds the callback before taking the lock. Under the pendingRequest lock it either skips the
   * request or records it and marks it not stale. Old polylines are removed before the two
   * background tasks are queued.
   */
  private void render(DirectionsMapRequest directionsMapRequest, boolean force,
                      RouteReadyListener routeReadyListener) {
    com.google.android.libraries.navigation.internal.zx.b.b.a(v.FULL);
    try {
      RenderCallback callback = createRenderCallback(directionsMapRequest, routeReadyListener);
      synchronized (this.pendingRequest) {
        // Example: after render(A), a call to render(B) with B.equals(A) returns here. After
        // clear(), stale is true, so B is drawn. A call through rerender passes force and is never
        // skipped here.
        if (!force && !this.pendingRequest.stale && directionsMapRequest.equals(this.pendingRequest.request)) {
          return;
        }
        this.pendingRequest.request = directionsMapRequest;
        this.pendingRequest.callback = callback;
        this.pendingRequest.stale = false;
      }
      removePolylines();
      // Nothing here orders the two tasks. One builds the PolylineSet for the render callback; the
      // other adds per-leg polylines to the layer.
      this.scheduler.executeOn(() -> buildRouteLayer(
            directionsMapRequest, this.scheduler, this.textureProvider, callback),
        ExecutorType.BACKGROUND_THREADPOOL);
      this.scheduler.executeOn(() -> addPolylines(this.mapContext.getMap().getPolylineLayer(), directionsMapRequest),
          ExecutorType.BACKGROUND_THREADPOOL);
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Handles the selected route, or every route when alternates are shown. For each one it builds
   * legs from the route's incidents, the request's active step group, traffic levels from
   * prefStore and the request's all-paths flag, then adds the polylines of each leg. Afterwards
   * any traffic overlay manager is attached and refreshed under overlayLock.
   */
  void addPolylines(OverlayLayer layer, DirectionsMapRequest directionsMapRequest) {
    try {
      RouteList routes = directionsMapRequest.getRoutes();
      for (int i = 0; i < routes.asList().size(); i++) {
        boolean isSelected = i == routes.getSelectedIndex();
        if (directionsMapRequest.showAlternates() || isSelected) {
          LatLng2 route = routes.get(i);
          dy<DrivingAlert> incidents = getIncidentsForRoute(routes, route, this.settings);
          RouteSegmentBuilder builder = RouteLegs.create(route, this.settings);
          builder.trafficData = incidents;
          builder.activeStepGroup = directionsMapRequest.getActiveStepGroupIndex();
          builder.categorizedTrafficLevels = CategorizedTrafficLevels.of(this.prefStore);
          builder.routeCorridorBuilder = directionsMapRequest.getAllPathsAreActive();
          RouteLegs buildRoute = builder.buildRoute();
          RouteMetadata metadata = route.metadata;
          boolean hasBadge = metadata != null && metadata.hasBadge(Badge.Type.BADGE_PERSONALIZED);
          buildRoute.legs.size();
          for (RouteLeg routeLeg : buildRoute) {
            // Only pickable requests get a completion callback; without one, addLegPolylines sets
            // no callback on the polylines. Each leg gets its own instance for the same route.
            PolylineCompletionCallback polylineCompletionCallback = null;
            if (directionsMapRequest.isPickable()) {
              polylineCompletionCallback = new PolylineCompletionCallback(this, route, hasBadge);
            }
            // The flag is true only for the route at the selected index, and only when that route
            // is navigable.
            addLegPolylines(routeLeg, polylineCompletionCallback, isSelected && route.isNavigable(), layer,
                directionsMapRequest, route);
          }
        }
      }
      synchronized (this.overlayLock) {
        if (this.trafficOverlayManager != null) {
          this.trafficOverlayManager.attach();
          this.trafficOverlayManager.refresh();
        }
      }
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Incidents come only from the selected route's traffic event, and the result is empty when
   * nothing is selected or that event is null. The selected route itself gets its route incidents,
   * plus optional incidents when the route settings allow them. Any other route gets the incidents
   * whose location is a route reference naming its index.
   */
  static dy<DrivingAlert> getIncidentsForRoute(
          RouteList directionsRouteList,
          LatLng2 route,
          ConfigSettings settings) {
    if (!directionsRouteList.hasSelectedRoute()) {
      return dy.g();
    }
    LatLng2 selectedRoute = directionsRouteList.getSelectedRoute();
    DelayType trafficEvent = selectedRoute.trafficEvent;
    if (trafficEvent == null) {
      return dy.g();
    }
    // Compared by reference, not with equals.
    if (route == selectedRoute) {
      ArrayList<DrivingAlert> arrayList = new ArrayList<>();
      arrayList.addAll(trafficEvent.routeIncidents);
      if (settings.getRouteSettings().showOptionalIncidents) {
        arrayList.addAll(trafficEvent.optionalIncidents);
      }
      return dy.a(arrayList);
    }
    // Example: with route 1 selected, route 0 gets nothing here. Route 2 gets the incidents with
    // locationCase 4 and routeIndex 2. Incidents of any other location case are checked against
    // the default RouteReference's routeIndex.
    if (route.getIndex() == 0) {
      return dy.g();
    }
    return dy.a(ch.a(trafficEvent.incidents).a((com.google.android.libraries.navigation.internal.zt.am<DrivingAlert>) incident -> {
      DrivingAlert.TrafficIncident.Location location = (incident.payloadCase == 22
          ? (DrivingAlert.TrafficIncident) incident.payload
          : DrivingAlert.TrafficIncident.DEFAULT_INSTANCE).location;
      if (location == null) {
        location = DrivingAlert.TrafficIncident.Location.DEFAULT_INSTANCE;
      }
      return (location.locationCase == 4
          ? (DrivingAlert.TrafficIncident.RouteReference) location.location
          : DrivingAlert.TrafficIncident.RouteReference.DEFAULT_INSTANCE).routeIndex == route.getIndex();
    }).a());
  }

  /**
   * Keeps the selected route's incidents whose location has locationCase 1, the case
   * RouteLabelCallback reads as a PathProto. Null incidents are dropped. The result is empty when
   * nothing is selected or the selected route has no traffic event.
   */
  static dy<DrivingAlert> getPathIncidents(
          RouteList directionsRouteList) {
    if (!directionsRouteList.hasSelectedRoute()) {
      return dy.g();
    }
    DelayType trafficEvent = directionsRouteList.getSelectedRoute().trafficEvent;
    if (trafficEvent == null) {
      return dy.g();
    }
    return dy.a(ch.a(trafficEvent.incidents).a((com.google.android.libraries.navigation.internal.zt.am<DrivingAlert>) incident -> {
      if (incident != null) {
        DrivingAlert.TrafficIncident.Location location = (incident.payloadCase == 22
            ? (DrivingAlert.TrafficIncident) incident.payload
            : DrivingAlert.TrafficIncident.DEFAULT_INSTANCE).location;
        if ((location == null ? DrivingAlert.TrafficIncident.Location.DEFAULT_INSTANCE : location).locationCase == 1) {
          return true;
        }
      }
      return false;
    }).a());
  }

  /**
   * Does nothing for an invisible request. Otherwise it requests a polyline generator for the
   * leg's travel mode, traffic and express flags and arms two watchdogs: 30 s on the generator
   * future and 60 s on shownOrCanceled. The anonymous handler's first method builds the leg's
   * polylines from the renderer it receives; its second method reports the throwable it receives.
   */
  private void addLegPolylines(RouteLeg routeLeg, Callback<PolylineOverlay> polylineCallback,
                               boolean isSelectedNavigable, OverlayLayer layer,
                               DirectionsMapRequest directionsMapRequest,
                               LatLng2 route) {
    if (!directionsMapRequest.isVisible()) {
      return;
    }
    try {
      bb generatorFuture = this.polylineGenerators.createPolylineGenerator(routeLeg.getTravelMode(),
          routeLeg.hasTraffic(), routeLeg.isExpress());
      this.generatorWatchdog = watchFuture(generatorFuture, "styledPolylineGenerator", 30);
      br shownOrCanceled = new br<>();
      this.polylinesWatchdog = watchFuture(shownOrCanceled, "polylinesShownOrCanceled", 60);
      com.google.android.libraries.navigation.internal.aax.ao.a(generatorFuture,
          new ap<com.google.android.libraries.navigation.internal.incidents.RouteRenderer>() {
        @Override
        public void a(com.google.android.libraries.navigation.internal.incidents.RouteRenderer routeRenderer) {
          // Polylines are built before the pendingRequest lock is taken, so a superseded request
          // still builds them but adds nothing.
          List<PolylineOverlay> buildRoutes = routeRenderer.buildRoutes(routeLeg, isSelectedNavigable);
          synchronized (RouteRenderer.this.pendingRequest) {
            // Requests are compared by identity, so any request object other than the pending one,
            // even an equal one, counts as superseded. shownOrCanceled is touched on this path as
            // well as on the shown path below.
            if (directionsMapRequest != RouteRenderer.this.pendingRequest.request) {
              ((com.google.android.libraries.navigation.internal.aax.c) shownOrCanceled).a((Object) null);
              return;
            }
            // Taken inside the pendingRequest lock. In the shown code, the polylines lock is never
            // held while pendingRequest is taken.
            synchronized (RouteRenderer.this.polylines) {
              RouteRenderer.this.polylines.addAll(buildRoutes);
            }
            RouteMetadata metadata = route.metadata;
            boolean hasBadge = metadata != null && metadata.hasBadge(Badge.Type.BADGE_PERSONALIZED);
            buildRoutes.size();
            for (PolylineOverlay polyline : buildRoutes) {
              Callback<PolylineOverlay> callback = polylineCallback;
              if (callback != null) {
                polyline.setCompletionCallback(callback);
              }
              layer.add(polyline);
              boolean personalized = hasBadge;
              // Label options are requested per polyline on the UI thread and stored for
              // PolylineCompletionCallback. A null result stores nothing, and that polyline's
              // completion then starts no session.
              RouteRenderer.this.scheduler.executeOn(() -> {
                Controller controller = RouteRenderer.this.controllerSource.getController();
                LabelRequest.Builder labelRequest = LabelRequest.builder();
                labelRequest.priority = personalized ? Priority.PERSONALIZED_ROUTE_LABEL : Priority.ROUTE_LABEL;
                Options options = controller.update(labelRequest.build());
                if (options != null) {
                  RouteRenderer.this.polylineHandles.put(polyline.getKey().hashCode(), options);
                }
              }, ExecutorType.UI_THREAD);
            }
          }
          ((com.google.android.libraries.navigation.internal.aax.c) shownOrCanceled).a((Object) null);
          // Reached only after polylines were added; the superseded path returns earlier.
          if (!RouteRenderer.this.polylinesShown) {
            RouteRenderer.this.polylinesShown = true;
          }
        }

        @Override
        public void a(Throwable th) {
          // The throwable is only reported; this leg then adds no polylines.
          ReportedException.report("[b/110101804] A problem occurred while waiting for the polyline generator to become ready.", th);
        }
      }, com.google.android.libraries.navigation.internal.aax.aa.INSTANCE);
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Produces polyline data for each shown route: it reuses data stored on the route for its color
   * scheme, or creates and stores new data. It then bundles that data with the request's pins,
   * viewport and framing settings into a PolylineSet and delivers it to the render callback on the
   * UI thread.
   */
  private static void buildRouteLayer(
          DirectionsMapRequest directionsMapRequest,
          ExecutorRegistry executorRegistry,
          TrafficTileProvider trafficTileProvider,
          RenderCallback renderCallback) {
    try {
      RouteList directionsRouteList = ak.a(directionsMapRequest.getRoutes(), "routes");
      boolean isAlwaysShowImportantMeasles = directionsMapRequest.isAlwaysShowImportantMeasles();
      List<TrafficColorScheme> trafficColorScheme = directionsMapRequest.getTextureTypes();
      // Routes and texture types are indexed together below, one scheme per route.
      ak.a(directionsRouteList.asList().size() == trafficColorScheme.size(),
          "# routes != # textureTypes");
      List<RouteSource> polylineDataList = gh.a(directionsRouteList.asList().size());
      for (int i = 0; i < directionsRouteList.asList().size(); i++) {
        LatLng2 directionsRouteList2 = directionsRouteList.get(i);
        TrafficColorScheme trafficColorScheme2 = trafficColorScheme.get(i);
        boolean isSelected = trafficColorScheme2.selected;
        // Here the selected flag comes from the color scheme, while addPolylines uses the route
        // list's selected index.
        if (isSelected || directionsMapRequest.showAlternates()) {
          RouteSource polylineData = directionsRouteList2.getPolylineData(trafficColorScheme2);
          if (polylineData == null) {
            DelayType trafficEvent = directionsRouteList2.trafficEvent;
            TrafficColorScheme copyForDelayType = trafficColorScheme2;
            // With no traffic event, a traffic scheme falls back to its uniform form:
            // SELECTED_WITH_TRAFFIC becomes SELECTED_UNIFORM and UNSELECTED_WITH_TRAFFIC becomes
            // UNSELECTED_UNIFORM. Other schemes are kept.
            if (trafficEvent == null) {
              if (trafficColorScheme2 == TrafficColorScheme.SELECTED_WITH_TRAFFIC) {
                copyForDelayType = TrafficColorScheme.SELECTED_UNIFORM;
              } else if (trafficColorScheme2 == TrafficColorScheme.UNSELECTED_WITH_TRAFFIC) {
                copyForDelayType = TrafficColorScheme.UNSELECTED_UNIFORM;
              }
            }
            PolylineData newPolylineData =
                PolylineData.create(directionsRouteList2, copyForDelayType, trafficEvent,
                    true,
                    trafficTileProvider, isAlwaysShowImportantMeasles);
            // A null result is skipped, so the list can hold fewer entries than there are shown
            // routes.
            if (newPolylineData != null) {
              // Stored on the route in the selected or unselected slot, together with the traffic
              // event when there is one.
              if (trafficEvent != null) {
                if (isSelected) {
                  directionsRouteList2.setSelectedPolylineData(newPolylineData, trafficEvent);
                } else {
                  directionsRouteList2.setUnselectedPolylineData(newPolylineData, trafficEvent);
                }
              } else if (isSelected) {
                directionsRouteList2.setSelectedPolylineData(newPolylineData);
              } else {
                directionsRouteList2.setUnselectedPolylineData(newPolylineData);
              }
              polylineDataList.add(newPolylineData);
            }
          } else {
            polylineDataList.add(polylineData);
          }
        }
      }
      PolylineSet create = PolylineSet.create(polylineDataList,
          directionsMapRequest.getMapPinsToDisplay(),
          directionsMapRequest.getPinDisplayMode() == DirectionsMapRequest.PinDisplayMode.NONE,
          directionsMapRequest.getPointsToIncludeInViewport(),
          directionsMapRequest.isFrameFullRoute(),
          directionsMapRequest.getFramePathIndex(),
          directionsMapRequest.getFrameStepGroupIndex(),
          directionsMapRequest.getPinType());
      // Delivered on the UI thread, whichever background thread built the set.
      executorRegistry.executeOn(() -> renderCallback.onRouteBuilt(create),
          ExecutorType.UI_THREAD);
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * Carries a report message and an optional cause to ExceptionReporter; instances are only built
   * and reported, never thrown.
   */
  private static final class ReportedException extends Exception {
    private ReportedException(String str, Throwable th) {
      super(str, th);
    }

    public static void report(String str, Throwable th) {
      ExceptionReporter.report(new ReportedException(str, th));
    }

    private ReportedException(String str) {
      super(str);
    }

    public static void report(String str) {
      ExceptionReporter.report(new ReportedException(str));
    }
  }

  public interface RouteReadyListener {
    /** Called when rendering is finished and routes are ready to be shown. */
    void onRouteReady(
            DirectionsMapRequest directionsMapRequest,
            PolylineSet polylineSet,
            AlternateRoutesOverlay alternateRoutesOverlay,
            TrafficOverlayManager trafficOverlayManager);
  }

  /**
   * Implemented by the RouteRefresher from createRenderCallback; buildRouteLayer invokes it on the
   * UI thread.
   */
  interface RenderCallback {
    /** Called when a new route has been built. */
    void onRouteBuilt(PolylineSet polylineSet);
  }
}
