/*
 * Turns navigation state into map camera positions and requests. Zoom levels come either from
 * config rules, keyed by the current camera mode and a zoom context, or from fitting a bounding
 * box of world points into a padded screen rect with a log2 formula. Most framing paths end in the
 * same three helpers: computeZoom finds the zoom, computeFocusPoint places the focus, and
 * buildFinalCamera centers on the bounds and caps the zoom. The instance keeps currentZoom and
 * currentBearing between calls. buildCameraRequest and the constructor set the zoom;
 * buildPathCamera and buildModeCamera set the bearing. buildModeCamera, buildRouteCamera and
 * buildSingleCamera then read these values, so results depend on which calls came before.
 */
package com.google.android.libraries.navigation.internal.viewport;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.BoundingBox;
import com.google.android.apps.gmm.map.api.model.GeoMath;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.RouteSegment;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.CameraCallback;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraRequest;
import com.google.android.libraries.navigation.internal.camera.CameraRequestBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraStyle;
import com.google.android.libraries.navigation.internal.camera.ViewpointMode;
import com.google.android.libraries.navigation.internal.cameramode.CameraCalculator;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.navroute.RouteSource;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.routes.NavigationMode;
import com.google.android.libraries.navigation.internal.routing2.NavConfig;
import com.google.android.libraries.navigation.internal.routing2.ValueEnumHolder;
import com.google.android.libraries.navigation.internal.routing2.ZoomParams;

/**
 * Calculates camera updates for navigation.
 */
public final class CameraUpdateCalculator implements CameraCalculator {
  /** Converts a natural logarithm into a base 2 logarithm. */
  private static final float INVERSE_LOG2 = (float) (1 / Math.log(2));

  /** Style applied to every camera request. */
  private static final CameraStyle DEFAULT_STYLE =
      new CameraStyle();

  /** The map config. */
  private final ConfigSettings mapConfig;

  /** Most recently calculated zoom. */
  private float currentZoom;

  /** Most recently calculated bearing. */
  private float currentBearing = 0f;

  /** Current view mode for user location on map. */
  private final ViewpointMode viewpointMode;

  /** Source of the current camera mode. */
  private final DashSummaryViewModel cameraModeProvider;

  /** Navigation mode this calculator serves. */
  private final NavigationMode navigationMode;

  /**
   * Fails fast on any null dependency, because later calls read these fields without checking
   * them.
   */
  public CameraUpdateCalculator(
          ConfigSettings mapConfig,
          DashSummaryViewModel cameraModeProvider,
          NavigationMode navigationMode,
          ViewpointMode viewpointMode) {
    this.mapConfig = Preconditions.checkNotNull(mapConfig);
    this.cameraModeProvider = Preconditions.checkNotNull(cameraModeProvider);
    this.navigationMode = Preconditions.checkNotNull(navigationMode);
    this.viewpointMode = Preconditions.checkNotNull(viewpointMode);
    // Must run after the assignments above, because resolveZoomLevel reads mapConfig and
    // cameraModeProvider. It gives currentZoom a configured value before any request is built.
    recomputeZoom();
  }

  /**
   * Gets the configured zoom level for the given context and the current camera mode.
   */
  private final float resolveZoomLevel(ValueEnumHolder.ZoomContext context) {
    // forNumber returns null for a number with no matching variant, and the next check swaps that
    // for the unknown variant, so the comparison below never sees null.
    NavConfig.ChevronVariant chevronVariant =
        NavConfig.ChevronVariant.forNumber(
            mapConfig.getCameraConfig().settings.batchSize);
    if (chevronVariant == null) {
      chevronVariant = NavConfig.ChevronVariant.UNKNOWN_BEARINGLESS_CHEVRON_VARIANT;
    }
    // Looks for the 'shallow nav start zoom' variant.
    if (chevronVariant == NavConfig.ChevronVariant.SHALLOW_NAV_START_ZOOM) {
      // The fixed zoom of 17 applies only when all four conditions hold: north-up mode, not 3D,
      // not full screen, and the APPROACH context. Every other case falls through to the config
      // rule.
      boolean northUp = cameraModeProvider.getCameraMode() == ValueEnumHolder.CameraMode.CAMERA_2D_NORTH_UP;
      // The approach zoom is fixed in the plain 2D north-up mode.
      if (northUp
          && !cameraModeProvider.is3D()
          && !cameraModeProvider.isFullScreen()
          && context == ValueEnumHolder.ZoomContext.APPROACH) {
        return 17.0f;
      }
    }
    // Otherwise use the zoom configured for this camera mode and context.
    ZoomParams info =
            mapConfig
            .getCameraConfig()
            .getZoomRule(
                cameraModeProvider.getCameraMode(),
                    cameraModeProvider.isFullScreen(),
                    cameraModeProvider.is3D(),
                    context)
                    .zoomParams;
    // A zoom rule without its own params falls back to ZoomParams.DEFAULT, so this method always
    // returns a number.
    if (info == null) {
      info = ZoomParams.DEFAULT;
    }
    return info.zoom;
  }

  /** True when the config enables framing by route progress. */
  private final boolean hasValidRoute() {
    // Checks for null before reading enabled, so a config without route camera settings counts as
    // disabled.
    return mapConfig.getRouteCameraConfig() != null && mapConfig.getRouteCameraConfig().enabled;
  }

  /**
   * Frames the given bounds, together with the first {@code boxSize} points when there are any.
   */
  private static CameraPosition buildBoundedCamera(final ImmutableList<IntPoint> box,
                                                   final int boxSize,
                                                   BoundingBox base,
                                                   final Rect padding,
                                                   final int width,
                                                   final int height,
                                                   final float density,
                                                   final float maxZoom,
                                                   final boolean tilted,
                                                   final float bearing) {
    // A positive count merges the points with the base bounds. A zero or negative count skips the
    // points, because the core method would build a box from an empty sublist.
    if (boxSize > 0) {
      return buildBoundedCameraCore(box, boxSize, base, padding, width, height, density, maxZoom, tilted, bearing);
    } else {
      // Without points, frame the given bounds alone.
      float zoom = computeZoom(base, padding, density, false);
      ViewpointMode locationMode = ViewpointMode.LOCATION_ONLY;
      // LOCATION_ONLY makes computeFocusPoint return the rect center, so tilted has no effect on
      // the focus here.
      CameraCallback focusPoint = computeFocusPoint(padding, width, height, locationMode, tilted);
      return buildFinalCamera(base, focusPoint, zoom, maxZoom, bearing);
    }
  }

  /**
   * Frames the first {@code numPoints} points, together with {@code basicBounds} when given.
   */
  private static CameraPosition buildBoundedCameraCore(final ImmutableList<IntPoint> points,
                                                       final int numPoints,
                                                       BoundingBox basicBounds,
                                                       final Rect rect,
                                                       final int width,
                                                       final int height,
                                                       final float density,
                                                       final float maximumZoom,
                                                       final boolean is3D,
                                                       final float bearing) {
    // numPoints must lie between 1 and the list size for this sublist. Only that prefix of the
    // list is framed.
    BoundingBox bounds =
        BoundingBox.fromPoints(points.subList(0, numPoints).toArray(new IntPoint[0]));
    // A null basicBounds means only the points are framed.
    BoundingBox combinedBounds = basicBounds == null ? bounds : basicBounds.union(bounds);
    boolean direction2D = false;
    float zoom = computeZoom(combinedBounds, rect, density, direction2D);
    // If the combined area needs a zoom below 2, frame the points alone at zoom 2.
    if (zoom < 2) {
      // For example, if the combined box yields zoom 1.4, the zoom becomes 2 and bounds stays as
      // the points-only box. The camera then centers on the points, and the zoom is not recomputed
      // for that smaller box.
      zoom = 2;
    } else {
      bounds = combinedBounds;
    }

    // LOCATION_ONLY keeps the focus at the rect center regardless of is3D.
    ViewpointMode targetMode = ViewpointMode.LOCATION_ONLY;
    CameraCallback focusPoint = computeFocusPoint(rect, width, height, targetMode, is3D);
    return buildFinalCamera(bounds, focusPoint, zoom, maximumZoom, bearing);
  }

  @Override
  public final CameraRequest buildCameraRequest(GmmLocation location,
                                                LocationFix fix,
                                                RouteSource routeInfo,
                                                Rect targetRect,
                                                Float forcedZoom,
                                                int screenWidth,
                                                int screenHeight,
                                                float density) {
    // Zoom precedence: an explicit override first, then a zoom fitted to the route's location fix,
    // then the retained previous zoom, and finally the configured NORMAL zoom.
    if (forcedZoom != null) {
      currentZoom = forcedZoom;
    }
    else if (fix != null) {
      currentZoom = computeFitZoom(location, fix.position, screenWidth, screenHeight, density);
    } else if (navigationMode.retainsZoom()) {
      // Keeps the last zoom. If no earlier request set it, that is the NORMAL zoom from the
      // constructor.
      currentZoom = currentZoom;
    } else {
      currentZoom = resolveZoomLevel(ValueEnumHolder.ZoomContext.NORMAL);
    }

    // Route-based framing needs three things: a route, the route camera enabled in config, and a
    // positive lookahead distance.
    if (routeInfo != null && hasValidRoute() && routeInfo.lookaheadMeters > 0) {
      // buildModeCamera caps its zoom at currentZoom, so the zoom chosen above must already be
      // set. The call also overwrites currentBearing.
      CameraPosition cameraUpdate = buildModeCamera(routeInfo.route,
              (float) routeInfo.getDistanceTraveled(),
              routeInfo.lookaheadMeters,
              targetRect,
              screenWidth,
              screenHeight,
              density);
      // A null result means the traveled distance maps to no point on the route, and the code
      // falls through to the plain request below.
      if (cameraUpdate != null) {
        CameraRequestBuilder builder = CameraRequest.builder();
        builder.style = DEFAULT_STYLE;
        builder.trackingMode = viewpointMode;
        builder.focus = computeFocusPoint(
                targetRect, screenWidth, screenHeight, viewpointMode, cameraModeProvider.is3D());
        // Only the zoom is taken from the framed camera. The target and bearing it computed are
        // not copied, and the focus is recomputed from the rect.
        builder.zoom = cameraUpdate.zoom;
        return builder.build();
      }
    }

    // Fallback request that uses currentZoom from the precedence chain above.
    CameraRequestBuilder builder = CameraRequest.builder();
    builder.style = DEFAULT_STYLE;
    builder.trackingMode = viewpointMode;
    builder.zoom = currentZoom;
    builder.focus = computeFocusPoint(
            targetRect, screenWidth, screenHeight, viewpointMode, cameraModeProvider.is3D());
    return builder.build();
  }

  @Override
  public final CameraPosition buildInspectCamera(
          LocationFix locationFix, Rect frame, int width, int height) {
    IntPoint pt = locationFix.position;
    // The fix position is in integer world coordinates and is converted here to a latitude and
    // longitude target.
    LatLngPoint base = new LatLngPoint(IntPoint.toLatitude(pt.y), IntPoint.toLongitude(pt.x));

    float bearing = 0;
    // The fix bearing is applied in every mode except LOCATION_ONLY, which keeps the map north-up.
    if (viewpointMode != ViewpointMode.LOCATION_ONLY) {
      bearing = locationFix.bearing;
    }

    // The inspect camera is always flat.
    float tilt = 0;
    CameraPositionBuilder camera =
            CameraPosition.builder().setTargetLatLng(base);
    camera.bearing = bearing;
    // The zoom comes from the INSPECT_STEP rule, not from currentZoom.
    camera.zoom = resolveZoomLevel(ValueEnumHolder.ZoomContext.INSPECT_STEP);
    camera.tilt = tilt;
    CameraCallback callback = computeFocusPoint(
            frame, width, height, viewpointMode, cameraModeProvider.is3D());
    camera.focus = callback;

    return camera.build();
  }

  @Override
  public final CameraPosition buildPathCamera(
          GmmLocation location,
          RouteSegment[] path,
          Rect frame,
          int width,
          int height,
          float density,
          boolean bearingEnabled) {
    // Calculate the bounding box of the segments and the location.
    IntPoint[] corners;
    // Each segment contributes two corners, its min and max, and the location adds one more slot
    // at the end. For example, 3 segments with a location give 7 points, with the location at
    // index 6.
    if (location==null) {
      corners = new IntPoint[path.length * 2];
    }
    else {
      corners = new IntPoint[path.length * 2 + 1];
      corners[corners.length - 1] = location.toPoint();
    }
    // Fills slots 2i and 2i+1 for segment i, so the location slot at the end is never overwritten.
    for (int i = 0; i < path.length; i++) {
      BoundingBox bbox = path[i].getBounds();
      corners[i * 2] = bbox.min;
      corners[i * 2 + 1] = bbox.max;
    }
    // Builds the box from the segment corners and, when present, the location.
    BoundingBox boundingBox = BoundingBox.fromPoints(corners);

    // Calculate bearing from current location to the end of the first segment.
    if (path.length > 0) {
      // The target is the last point of the first segment.
      IntPoint bearingTarget = path[0].getPoint(path[0].size() - 1);
      // Stores the bearing for later calls. Without a location, or with bearing disabled, it
      // resets to 0. An empty path leaves the previous value in place.
      currentBearing = bearingEnabled && location != null
          ? GeoMath.bearing(location.position, bearingTarget)
          : 0;
    }

    // With bearing enabled, notNorthUp is false, so buildCamera computes no focus. With bearing
    // disabled, the bearing passed is 0.
    return buildCamera(
        boundingBox, frame, width, height, density, bearingEnabled ? currentBearing : 0, !bearingEnabled);
  }

  @Override
  public final CameraPosition buildModeCamera(
          LatLng2 mode,
          float startProgress,
          float progressDistance,
          Rect padding,
          int screenWidth,
          int screenHeight,
          float density) {
    // The start point must exist; a null start aborts with a null camera.
    IntPoint startPoint = mode.pointAt(startProgress);
    IntPoint endPoint = mode.pointAt(startProgress + progressDistance);
    if (startPoint == null) {
      return null;
    }
    // A lookahead past the end of the route is clamped to the route's last point.
    if (endPoint == null) {
      // Defaults to the end of the route.
      endPoint = mode.points.getLastPoint();
    }
    // Bounds of the start and end points plus the route points between them.
    int startIndex = mode.indexAt(startProgress) + 1;
    int endIndex = mode.indexAt(startProgress + progressDistance) + 1;
    BoundingBox bbox = BoundingBox.of(startPoint, endPoint);
    if (endIndex > startIndex) {
      BoundingBox pathBox =
          new RouteSegment(mode.points, startIndex, endIndex).getBounds();
      bbox = bbox.union(pathBox);
    }
    // Center bounds of that size on the start point.
    IntPoint point = new IntPoint(bbox.width(), bbox.height());
    bbox = new BoundingBox(startPoint.subtract(point), startPoint.add(point));
    // Stores the start-to-end bearing in currentBearing even when the camera below does not use
    // it.
    currentBearing = GeoMath.bearing(startPoint, endPoint);

    boolean is3D = cameraModeProvider.is3D();
    CameraCallback focusPoint = computeFocusPoint(
        padding, screenWidth, screenHeight, viewpointMode, is3D);
    // rotated is false, so no side swap is applied even when a bearing is set.
    float zoom = computeZoom(bbox, padding, density, false);
    ViewpointMode locationMode = ViewpointMode.LOCATION_AND_BEARING;
    // currentZoom is the cap, so this camera never zooms in past the last computed request zoom.
    float limit = currentZoom;
    // The stored bearing is applied only in LOCATION_AND_BEARING mode; other modes stay north-up.
    float bearing = viewpointMode == locationMode ? currentBearing : 0;
    return buildFinalCamera(bbox, focusPoint, zoom, limit, bearing);
  }

  @Override
  public final CameraPosition buildRouteCamera(
      ImmutableList<IntPoint> corners,
      int size,
      RouteSegment segment,
      Rect viewportFrame,
      int screenWidth,
      int screenHeight,
      float density) {
    // The zoom is capped by the INSPECT_ROUTE rule. The bearing reuses the value stored by the
    // last path or mode camera.
    boolean is3D = cameraModeProvider.is3D();
    float limit = resolveZoomLevel(ValueEnumHolder.ZoomContext.INSPECT_ROUTE);
    float bearing = viewpointMode == ViewpointMode.LOCATION_AND_BEARING
        ? currentBearing
        : 0;
    return buildRouteCameraWithZoom(
        corners,
        size,
        segment,
        viewportFrame,
        screenWidth,
        screenHeight,
        density,
        limit,
        is3D,
        bearing);
  }

  /**
   * Method for building a bounded route camera from the points alone.
   */
  @Override
  public final CameraPosition buildRouteCameraAuto(
      ImmutableList<IntPoint> corners,
      int size,
      Rect viewportFrame,
      int screenWidth,
      int screenHeight,
      float density) {
    // Returns null before any framing when there are no points, because the core method needs at
    // least one point for its box.
    if (size <= 0) {
      return null;
    }
    boolean is3D = cameraModeProvider.is3D();
    float limit = resolveZoomLevel(ValueEnumHolder.ZoomContext.INSPECT_ROUTE);
    // Passes a bearing of 0, so this camera is north-up.
    return buildRouteCameraNoTarget(
        corners, size, viewportFrame, screenWidth, screenHeight, density, limit, is3D, 0);
  }

  private final CameraPosition buildCamera(
          BoundingBox boundingBox,
          Rect padding,
          int screenWidth,
          int screenHeight,
          float density,
          float bearing,
          boolean notNorthUp) {
    boolean is3D = cameraModeProvider.is3D();
    // A focus is computed only when notNorthUp is true. Otherwise null is passed and
    // buildFinalCamera leaves the builder's focus untouched.
    CameraCallback focusPoint =
      notNorthUp
              ? computeFocusPoint(
                      padding, screenWidth, screenHeight,
                  viewpointMode,
                  is3D)
              : null;
    // Any nonzero bearing counts as rotated for the zoom fit.
    float zoom = computeZoom(boundingBox, padding, density, bearing != 0);

    // Finally, build the camera.
    return buildFinalCamera(boundingBox, focusPoint, zoom,
        resolveZoomLevel(ValueEnumHolder.ZoomContext.INSPECT_ROUTE), bearing);
  }

  /**
   * Method for building a bounded route camera around the points and the segment.
   *
   * <p>Uses the supplied zoom level.
   */
  static CameraPosition buildRouteCameraWithZoom(final ImmutableList<IntPoint> corners,
                                                 final int size,
                                                 RouteSegment segment,
                                                 final Rect padding,
                                                 final int width,
                                                 final int height,
                                                 final float density,
                                                 final float maxZoom,
                                                 final boolean is3D,
                                                 final float bearing) {
    // The segment's bounds act as the base bounds that the points are merged into.
    BoundingBox bounds = segment.getBounds();
    return buildBoundedCamera(corners, size, bounds, padding, width, height, density, maxZoom, is3D, bearing);
  }

  /**
   * Method for building a bounded route camera around the points alone.
   *
   * <p>Uses the supplied zoom level.
   */
  static CameraPosition buildRouteCameraNoTarget(final ImmutableList<IntPoint> corners,
                                                 final int size,
                                                 final Rect padding,
                                                 final int width,
                                                 final int height,
                                                 final float density,
                                                 final float maxZoom,
                                                 final boolean is3D,
                                                 final float bearing) {
    // Passes null base bounds, so only the first size points are framed.
    return buildBoundedCameraCore(corners, size, null, padding, width, height, density, maxZoom, is3D, 0);
  }

  /**
   * Calculates the zoom level at which the bounds fit into the rect, or 21 for empty bounds.
   */
  private static float computeZoom(
      BoundingBox geo,
      Rect rect,
      float density,
      boolean rotated) {
    // A box with zero width and height returns 21, which also avoids log of 0.
    if (geo.width() == 0 && geo.height() == 0) {
      // Returning 21 for a zero-size box avoids the log of 0 below.
      return 21;
    }
    float logScale;
    // A rotated camera measures a wide box with its sides swapped.
    if (rotated && geo.width() > geo.height()) {
      // density times 256 converts world extents into screen pixels at the formula's reference
      // scale.
      float scale = density * 256.0f;
      // In the rotated case, a wider-than-tall box is measured with its width against the rect
      // height and its height against the rect width.
      logScale = (float) Math.log(
          Math.max(geo.height() * scale / rect.width(), geo.width() * scale / rect.height()) / 0.8f);
    } else {
      float scale = density * 256.0f;
      // The larger of the two ratios decides the zoom, so both sides fit. Dividing by 0.8 lowers
      // the zoom by log2(1.25), leaving a margin.
      logScale = (float) Math.log(
          Math.max(geo.width() * scale / rect.width(), geo.height() * scale / rect.height()) / 0.8f);
    }
    // For example, a maximum ratio of 0.8 times 2^20 divided by 0.8 gives 2^20. Its log2 is 20, so
    // the zoom is 30 minus 20, which is 10.
    float zoomLevel = 30f - logScale * INVERSE_LOG2;
    return zoomLevel;
  }

  private static CameraPosition buildFinalCamera(
          BoundingBox worldBounds,
          CameraCallback targetCallback,
          float initialZoom,
          float maxZoom,
          float rotation) {
    // The smaller of the two values wins, so the limit only ever lowers the zoom.
    float finalZoom = Math.min(maxZoom, initialZoom);

    CameraPositionBuilder cameraBuilder = CameraPosition.builder();
    // The camera target is the center of the bounds.
    IntPoint worldCenter = new IntPoint();
    worldBounds.getCenter(worldCenter);
    CameraPositionBuilder targeted = cameraBuilder.setTarget(worldCenter);
    targeted.zoom = finalZoom;
    targeted.bearing = rotation;
    // A null callback leaves the builder's default focus unchanged.
    if (targetCallback != null) {
      targeted.focus = targetCallback;
    }

    return targeted.build();
  }

  /**
   * Places the focus a fifth of the rect above its bottom when tracking with bearing outside of
   * the camera mode, else at the center of the rect.
   */
  private static CameraCallback computeFocusPoint(
          Rect rect,
          int width,
          int height,
          ViewpointMode focusMode,
          boolean cameraMode) {
    // For example, a rect with top 100 and bottom 600, in LOCATION_AND_BEARING mode and not 3D,
    // gives 600 minus 500 times 0.2, which is 500. All other cases use the vertical center.
    float targetPos =
        focusMode != ViewpointMode.LOCATION_AND_BEARING || cameraMode
            ? rect.exactCenterY()
            : rect.bottom - (rect.bottom - rect.top) * 0.2f;
    return CameraCallback.at(rect.exactCenterX(), targetPos, width, height);
  }

  /** Returns the preset zoom level that fits the distance from the location to the point. */
  private final float computeFitZoom(
          GmmLocation gmm,
          IntPoint glPosition,
          int width,
          int height,
          float density) {
    // Half the shorter screen side is the radius that the distance must fit within.
    int diameter = Math.min(width, height);
    IntPoint center = gmm.toPoint();
    // Gives the zoom at which the distance from the location to the point spans that radius. A
    // distance of zero makes the log negative infinity and the zoom positive infinity, which picks
    // APPROACH below.
    float zoom = 30.0f
        - (float) Math.log(center.distanceTo(glPosition) * 256.0f * density / (diameter * 0.5f)) * INVERSE_LOG2;
    // Snaps the fitted zoom to a preset. APPROACH is used when the fit reaches its zoom, NORMAL
    // when the fit reaches that one, and FAR_VIEW_MODE otherwise.
    if (zoom >= resolveZoomLevel(ValueEnumHolder.ZoomContext.APPROACH)) {
      return resolveZoomLevel(ValueEnumHolder.ZoomContext.APPROACH);
    }
    if (zoom >= resolveZoomLevel(ValueEnumHolder.ZoomContext.NORMAL)) {
      return resolveZoomLevel(ValueEnumHolder.ZoomContext.NORMAL);
    }
    return resolveZoomLevel(ValueEnumHolder.ZoomContext.FAR_VIEW_MODE);
  }

  /**
   * Method for building a camera that frames the given point together with the location.
   */
  @Override
  public final CameraPosition buildSingleCamera(
      IntPoint routeOrigin,
      GmmLocation location,
      Rect padding,
      int screenWidth,
      int screenHeight,
      float density) {
    // The location becomes a one-point base box, and routeOrigin is the single point merged into
    // it, so the camera frames both.
    IntPoint point = location.toPoint();
    BoundingBox bounds = BoundingBox.of(point, point);
    ImmutableList<IntPoint> corners = ImmutableList.of(routeOrigin);
    // The INSPECT_ROUTE rule acts as the zoom cap.
    float zoom = resolveZoomLevel(ValueEnumHolder.ZoomContext.INSPECT_ROUTE);
    return buildBoundedCameraCore(
        corners,
        1,
        bounds,
        padding,
        screenWidth,
        screenHeight,
        density,
        zoom,
        cameraModeProvider.is3D(),
        viewpointMode == ViewpointMode.LOCATION_AND_BEARING
            ? currentBearing
            : 0);
  }

  /**
   * Used from the constructor to seed currentZoom.
   */
  private void recomputeZoom() {
    // On start, use the 'normal' zoom level.
    currentZoom = resolveZoomLevel(ValueEnumHolder.ZoomContext.NORMAL);
  }
}
