/*
 * Drives the map camera during guided navigation. Each navigation update caches the selected
 * route, all routes, travel mode, location fix and latest tracking state. The overridden animate,
 * refresh and overview hooks read those cached fields and ask the calculator from
 * getCameraCalculator for positions, so they depend on onNavigationUpdate having run first.
 * Per-travel-mode distance tables bound how far ahead the camera looks. When guidance is not
 * navigating, the camera moves to the given placemark or resets, then resumes tracking.
 */
package com.google.android.libraries.navigation.internal.viewport;

import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.RouteSegment;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraRequest;
import com.google.android.libraries.navigation.internal.camera3.CameraAnimation;
import com.google.android.libraries.navigation.internal.camera3.CameraAnimations;
import com.google.android.libraries.navigation.internal.camera3.FollowAnimator;
import com.google.android.libraries.navigation.internal.cameramode.CameraState;
import com.google.android.libraries.navigation.internal.cameramode.InspectMode;
import com.google.android.libraries.navigation.internal.cameramode.TrackingState;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Maps;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.drawables.MotionInterpolators;
import com.google.android.libraries.navigation.internal.frame.FrameNotifier;
import com.google.android.libraries.navigation.internal.guidance.GuidanceListener;
import com.google.android.libraries.navigation.internal.guidance.NavViewport;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.navconfig.ConfigProvider;
import com.google.android.libraries.navigation.internal.navigationevent.DashboardViewModel;
import com.google.android.libraries.navigation.internal.navroute.RouteSource;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;
import com.google.android.libraries.navigation.internal.places.result.Placemark;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.routes.NavigationMode;
import com.google.android.libraries.navigation.internal.style.StyleController;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.util.Clock;

import java.util.EnumMap;

/**
 * Camera controller for guided navigation.
 */
public class GuidedNavCameraController extends AppComponent implements GuidanceListener {
  /**
   * Length of the route segment ahead that buildZoomedCamera frames when useBearing is set.
   */
  private static final EnumMap<TravelMode, Float> maxDistanceByMode = Maps.newEnumMap(TravelMode.class);

  /** Minimum follow distance. */
  private static final EnumMap<TravelMode, Float> minDistanceByMode = Maps.newEnumMap(TravelMode.class);

  /** Maximum follow distance. */
  private static final EnumMap<TravelMode, Float> mediumDistanceByMode = Maps.newEnumMap(TravelMode.class);

  private boolean hasFullRoute;
  private boolean isRerouting;
  /**
   * Location fix from the last navigation update; animateToRoute reads it.
   */
  private LocationFix navigationState;
  private RouteSegment[] cachedSegments;

  // Cached copies of route data.
  private RouteSource currentRoute;
  /**
   * All route candidates from the last update. findRouteForMode searches them by identity.
   */
  private RouteSource[] routes;
  /**
   * Replaced only when the update's camera state is a TrackingState, so it can hold the state of
   * an earlier update.
   */
  private TrackingState lastTrackedState;
  private final boolean isFixedZoom;
  /**
   * Taken from the isDayNightEnabled constructor flag. It decides whether buildZoomedCamera limits
   * segments to the per-mode maximum distance.
   */
  private final boolean useBearing;
  private final FollowAnimator pathBuilder;

  static {
    // TAXICAB and TWO_WHEELER copy the DRIVE values in all three tables. travelMode must be one of
    // the five listed modes, because readers call floatValue on the lookup.
    maxDistanceByMode.put(TravelMode.DRIVE, 50000.0f);
    maxDistanceByMode.put(TravelMode.TAXICAB, maxDistanceByMode.get(TravelMode.DRIVE));
    maxDistanceByMode.put(TravelMode.TWO_WHEELER, maxDistanceByMode.get(TravelMode.DRIVE));
    maxDistanceByMode.put(TravelMode.BICYCLE, 12000.0f);
    maxDistanceByMode.put(TravelMode.WALK, 3000.0f);

    minDistanceByMode.put(TravelMode.DRIVE, 250.0f);
    minDistanceByMode.put(TravelMode.TAXICAB, minDistanceByMode.get(TravelMode.DRIVE));
    minDistanceByMode.put(TravelMode.TWO_WHEELER, minDistanceByMode.get(TravelMode.DRIVE));
    minDistanceByMode.put(TravelMode.BICYCLE, 100.0f);
    minDistanceByMode.put(TravelMode.WALK, 50.0f);

    mediumDistanceByMode.put(TravelMode.DRIVE, 2500.0f);
    mediumDistanceByMode.put(TravelMode.TAXICAB, mediumDistanceByMode.get(TravelMode.DRIVE));
    mediumDistanceByMode.put(TravelMode.TWO_WHEELER, mediumDistanceByMode.get(TravelMode.DRIVE));
    mediumDistanceByMode.put(TravelMode.BICYCLE, 1000.0f);
    mediumDistanceByMode.put(TravelMode.WALK, 500.0f);
  }

  public GuidedNavCameraController(
      ConfigSettings mapConfig,
      ControllerSource cameraModeProvider,
      Clock time,
      Resources resources,
      MapContext context,
      ConfigProvider navViewport,
      NavViewport glNavViewport,
      StyleController styleController,
      FrameNotifier mapFrameNotifier,
      ChallengeRule overlayCameraSpecsFactory,
      boolean isDayNightEnabled) {
    super(resources, context, navViewport, styleController, mapFrameNotifier, glNavViewport, overlayCameraSpecsFactory,
      mapConfig, cameraModeProvider, NavigationMode.GUIDED_NAV);
    // Starts as an empty array rather than null.
    this.cachedSegments = new RouteSegment[0];
    this.isFixedZoom = false;
    this.useBearing = isDayNightEnabled;
    // The follow animator is driven by the injected clock.
    this.pathBuilder = new FollowAnimator(time);
  }

  private final CameraPosition buildZoomedCamera() {
    // A value of -1 is passed through to segmentAhead unchanged when useBearing is off.
    float maxDistance = useBearing ? maxDistanceByMode.get(travelMode).floatValue() : -1;
    return buildSegmentsCamera(true, buildRouteSegments(maxDistance));
  }

  @Override
  public void onNavigationUpdate(
      NavigationState guidedNavState,
      NavigationState unguidedNavState) {
    // A non-navigating state skips all caching and only moves or resets the camera.
    if (!guidedNavState.isNavigating()) {
      handleCameraResult(guidedNavState.placemark);
      return;
    }
    DashboardViewModel navState = Preconditions.checkNotNull(guidedNavState.dashboard);
    CameraState cameraState = guidedNavState.cameraState;
    // A refresh with an unchanged zoom state needs no camera update.
    if (navState.isRefresh
        && isSameZoomState(navState.routeSet.getSelected().route.steps[1].zoomState, cameraState.zoomState)) {
      // Stops the location pulse before returning early.
      if (isFixedZoom) {
        map.getMyLocationLayer().setPulsing(false);
      }
      return;
    }
    Preconditions.checkNotNull(navState);
    // The cached fields are set before updateNavigationState, so any camera hooks it triggers see
    // the new route data.
    currentRoute = navState.routeSet.getSelected();
    routes = navState.routeSet.all;
    travelMode = currentRoute.route.travelMode;
    hasFullRoute = navState.hasFullRoute;
    isRerouting = guidedNavState.isRerouting();
    navigationState = guidedNavState.locationFix;
    // routes is assigned above before lastTrackedState, so a non-null tracking state implies that
    // routes has been set.
    if (cameraState instanceof TrackingState) {
      lastTrackedState = (TrackingState) cameraState;
    }
    updateNavigationState(guidedNavState, currentRoute.route.travelMode, navState.summary);

    // Suspending stops the pulse and sets a 10 ms pulse delay; otherwise pulsing is switched back
    // on.
    if (guidedNavState.suspendPulse) {
      map.getMyLocationLayer().setPulsing(false);
      map.getMyLocationLayer().setPulseDelay(10L);
    } else {
      map.getMyLocationLayer().setPulsing(true);
    }
  }

  @Override
  protected final void animateToZoom(boolean immediate) {
    // Runs only while no camera animation is active, so it never interrupts a running animation.
    if (map.getCamera().activeAnimations == 0) {
      moveCameraWithEasing(immediate, buildZoomedCamera(), DEFAULT_EASING);
    }
  }

  @Override
  protected final void animateToRoute(boolean immediately) {
    // The viewport size supplies the screen width and height for focus placement.
    Point focus = viewport.getSize();
    // update the camera with the current cached navigation state.
    moveCamera(immediately, getCameraCalculator().buildInspectCamera(
        navigationState,
        viewport.getContentRect(), focus.x, focus.y));
  }

  @Override
  protected final void animateToFollow(boolean immediately) {
    // Until some update has carried a TrackingState, there is nothing to follow.
    TrackingState tracked = lastTrackedState;
    if (tracked == null) {
      return;
    }
    LatLng2 latLng = tracked.route;
    // The tracking progress is the start position along the route for buildModeCamera.
    float bearing = tracked.progress;
    RouteSource routeInfo = findRouteForMode(latLng);
    Float forcedZoom = zoomOverride;
    float initialTiltZoom;
    if (forcedZoom != null) {
      // With an override zoom, the lookahead halves with each step up in zoom.
      initialTiltZoom = (float) (4.003023014070891E7 / Math.pow(2.0, forcedZoom));
    } else if (routeInfo != null) {
      // The progress minus the meters traveled, divided by 4, gives the lookahead. For example,
      // progress 1000, length 5000 and 4400 remaining give (1000 minus 600) divided by 4, which is
      // 100, clamped for DRIVE to the range 250 to 2500, so 250.
      double angle = (bearing - (latLng.lengthMeters - routeInfo.remainingMeters)) / 4.0f;
      initialTiltZoom =
          androidx.core.math.MathUtils.clamp(
              (float) angle, minDistanceByMode.get(travelMode).floatValue(),
              mediumDistanceByMode.get(travelMode).floatValue());
    } else {
      // With no matching route, the mode's minimum distance is the lookahead.
      initialTiltZoom = minDistanceByMode.get(travelMode).floatValue();
    }
    Point focus = viewport.getSize();
    float density = resources.getDisplayMetrics().density;
    CameraPosition camera = getCameraCalculator().buildModeCamera(
            latLng, bearing, initialTiltZoom, viewport.getContentRect(), focus.x, focus.y, density);
    // Null means the progress falls off the route, and no animation runs.
    if (camera == null) {
      return;
    }
    CameraPositionBuilder cameraBuilder = CameraPosition.builder(camera);
    CameraPosition currentCamera = map.getCamera().getPosition();
    // Keep the current camera values that tracking does not control.
    if (!lastTrackedState.followBearing) {
      cameraBuilder.bearing = currentCamera.bearing;
    }
    if (!lastTrackedState.followTarget) {
      cameraBuilder.setTarget(currentCamera.target);
    }
    if (!lastTrackedState.followZoom) {
      cameraBuilder.zoom = currentCamera.zoom;
    } else {
      // An override zoom replaces the computed zoom only when zoom is followed.
      if (zoomOverride != null) {
        cameraBuilder.zoom = zoomOverride;
      }
    }
    CameraPosition cameraTilted = cameraBuilder.build();
    // Immediate moves use a duration of 0; otherwise the animation takes 750 ms.
    int duration = immediately ? 0 : 750;
    animateCamera(pathBuilder, cameraTilted, duration, MotionInterpolators.standardInterpolator);
  }

  @Override
  protected final CameraPosition buildOverviewCamera() {
    ImmutableList<IntPoint> points = inspectState.points;
    // With no points there is nothing to frame, and null is returned.
    if (points.isEmpty()) {
      return null;
    }

    Point focus = viewport.getSize();
    // Without a location, frame the results alone.
    if (inspectState.mode == InspectMode.INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION) {
      return getCameraCalculator().buildRouteCameraAuto(points, inspectState.visibleCount,
              viewport.getContentRect(),
              focus.x,
              focus.y,
              resources.getDisplayMetrics().density);
    }
    // Frames the points together with 1000 units of the current route ahead. currentRoute must
    // already be set, because toSegment reads it.
    RouteSegment resultsPath = toSegment(1000, currentRoute);
    return getCameraCalculator().buildRouteCamera(points, inspectState.visibleCount,
            resultsPath,
            viewport.getContentRect(),
            focus.x,
            focus.y,
            resources.getDisplayMetrics().density);
  }

  public void onCameraSettled() {
    updateCamera();
  }

  @Override
  protected final void refreshCamera(boolean immediately) {
    // Without a location there is no camera request to build.
    if (location == null) {
      return;
    }
    Point focus = viewport.getSize();
    // Passing a null fix when there is no route sends the calculator to its retained or configured
    // zoom.
    CameraRequest updatedCamera = getCameraCalculator().buildCameraRequest(location,
            currentRoute == null ? null : currentRoute.locationFix,
            currentRoute,
            viewport.getContentRect(),
            zoomOverride,
            focus.x,
            focus.y,
            resources.getDisplayMetrics().density);

    applyCameraRequest(immediately, updatedCamera);
  }

  private final void handleCameraResult(Placemark placemark) {
    // A placemark without a location leaves the camera where it is, but the steps below still run.
    if (placemark != null) {
      LatLngPoint point = placemark.getLocation();
      if (point != null) {
        moveCameraTo(point, true);
      }
    } else {
      resetCamera();
    }

    // After the move, the pulse stops, the camera is refreshed, and tracking resumes.
    map.getMyLocationLayer().setPulsing(false);
    onCameraSettled();
    resumeTracking();
  }

  public boolean moveCameraTo(LatLngPoint destination, boolean immediately) {
    // Tracking is cancelled first so it does not pull the camera away from the destination.
    cancelTracking();
    // Keeps the current zoom and moves only the target.
    CameraAnimation updatedCamera =
            CameraAnimations.moveTo(
            destination,
            map.getCamera().getPosition().zoom,
            viewport.getContentRect());
    // 0 means an immediate move; otherwise -1 is used as the duration.
    updatedCamera.durationMs = immediately ? 0 : -1;
    updatedCamera.easing = DEFAULT_EASING;
    runAnimation(updatedCamera);
    return true;
  }

  private final RouteSource findRouteForMode(LatLng2 mode) {
    for (RouteSource route : routes) {
      // Compares by reference, so only the same route object matches.
      if (route.route == mode) {
        return route;
      }
    }
    return null;
  }

  private final RouteSegment[] buildRouteSegments(float maxDistance) {
    RouteSegment[] segments = new RouteSegment[0];
    // Returns no segments without a location or routes, or when the full route is available.
    if (location == null || routes == null || routes.length == 0 || hasFullRoute) {
      return segments;
    }

    // Builds one segment per route, in the same order as routes.
    segments = new RouteSegment[routes.length];
    for (int i = 0; i < routes.length; ++i) {
      segments[i] = toSegment(maxDistance, routes[i]);
    }
    return segments;
  }

  private static RouteSegment toSegment(float maxDistance, RouteSource route) {
    RouteSegment segment = route.segmentAhead(maxDistance);
    // When nothing lies ahead, the whole route polyline from index 0 is used.
    if (segment == null) {
      segment = new RouteSegment(route.route.getPolyline(), 0);
    }
    return segment;
  }

}
