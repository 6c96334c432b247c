/*
 * Chooses and builds navigation camera updates and positions, implementing NavCameraProvider.
 * buildOverlay first records the latest fix and speed and computes a focus point from the
 * viewport. It then frames the next step when guidance is active and the step value exceeds 100;
 * otherwise it picks APPROACH, FAR_VIEW_MODE or NORMAL and takes that mode's zoom and tilt. The
 * chosen mode, last fix, speed and last step value persist between calls and supply hysteresis to
 * later mode choices. Inspect, segment and current views delegate framing to RouteCameraBuilder,
 * and traffic views delegate to CameraUpdateCalculator.
 */
package com.google.android.libraries.navigation.internal.viewport;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.apps.gmm.map.api.model.MapMath;
import com.google.android.apps.gmm.map.api.model.PathSegment;
import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.camera.CameraAnchor;
import com.google.android.libraries.navigation.internal.camera.CameraCallbackPlaceholder;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraStyle;
import com.google.android.libraries.navigation.internal.camera.CameraUpdate;
import com.google.android.libraries.navigation.internal.camera.CameraUpdateBuilder;
import com.google.android.libraries.navigation.internal.camera3.CameraConstraints;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.codes.Visibilities.Event.VisibilityType;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.diagnostics2.VisibilityEvent;
import com.google.android.libraries.navigation.internal.elements.UiElement;
import com.google.android.libraries.navigation.internal.engine.NavigationEngine;
import com.google.android.libraries.navigation.internal.guidance.RouteSource;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.navcamera.NavCameraProvider;
import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.routing2.CameraModeStyle;
import com.google.android.libraries.navigation.internal.routing2.ChevronSettings.ChevronVariant;
import com.google.android.libraries.navigation.internal.routing2.ValueEnumHolder.CameraMode;
import com.google.android.libraries.navigation.internal.transit.TravelMode;

public class RouteCameraController implements NavCameraProvider {
   private static final CameraStyle defaultStyle = new CameraStyle();
   /**
    * 1000 meters expressed in IntPoint units scaled by unitsPerMeter(0.0); this is the largest
    * fix-to-destination distance that allows approach mode.
    */
   private static final float approachThreshold = (float)(IntPoint.unitsPerMeter(0.0) * 1000.0);
   /**
    * 3000 meters in the same units; a destination farther than this keeps far view eligible
    * without a screen-bounds check.
    */
   private static final float farViewThreshold = (float)(IntPoint.unitsPerMeter(0.0) * 3000.0);
   private final NavigationEngine mapContext;
   private final DashSummaryViewModel routeSource;
   private final CameraAnchor anchorType;
   private final ControllerSource renderer;
   private final RouteCameraBuilder routeCamera;
   /**
    * Set by updateLocation in buildOverlay and buildCurrentView. While it is null, approach is
    * ineligible and far view depends on speed alone.
    */
   private GmmLocation lastFix;
   /**
    * The mode chosen by the last buildOverlay that reached mode selection. buildSegmentView frames
    * with it, and the mode checks read it for hysteresis.
    */
   private CameraMode cameraMode = CameraMode.NORMAL;
   /**
    * -1 means no speed reading yet; chooseMode treats any negative value as unknown and keeps the
    * current mode.
    */
   private float currentSpeed = -1.0F;
   /**
    * The step value from the last buildOverlay call that had a route; getModeValue reuses it when
    * a route reports 0.
    */
   private int lastVariant = 0;
   /**
    * When this scale is present, computeFrame multiplies it by contentPadding; otherwise a factor
    * of 57 is used.
    */
   private Lazy<Float> paddingScale = (Lazy<Float>) (Lazy) TileDefaults.INSTANCE;

   public RouteCameraController(
      NavigationEngine mapContext,
      ControllerSource controller,
      DashSummaryViewModel routeProvider,
      CameraAnchor anchorType,
      CameraConstraints cameraModel
   ) {
      this.mapContext = Preconditions.checkNotNull(mapContext);
      this.renderer = Preconditions.checkNotNull(controller);
      this.routeSource = Preconditions.checkNotNull(routeProvider);
      this.anchorType = Preconditions.checkNotNull(anchorType);
      this.routeCamera = new RouteCameraBuilder(mapContext, routeProvider, cameraModel, 3, 0, true);
   }

   private CameraModeStyle getModeStyle(CameraMode mode) {
      CameraModeStyle style = this.mapContext.getCameraSettings().lookup(this.routeSource.getDisplayType(), this.routeSource.getThemeMode(), this.routeSource.getScreenProfile(), mode).style;
      return style == null ? CameraModeStyle.DEFAULT : style;
   }

   private float getTiltFor(CameraMode mode) {
      return this.getModeStyle(mode).tilt;
   }

   /**
    * Needs a speed of at least 15 while already in far view and 20 otherwise, so a speed of 18
    * keeps far view but cannot enter it. With a fix, a destination that is missing or more than
    * 3000 away qualifies; a nearer one qualifies only if it lies outside the NORMAL view bounds.
    */
   private boolean isFarViewEligible(IntPoint destination, CameraCallbackPlaceholder anchorCoords, int width, int height, float mapHeight) {
      float speedThreshold = this.cameraMode == CameraMode.FAR_VIEW_MODE ? 15.0F : 20.0F;
      if (this.currentSpeed < speedThreshold) {
         return false;
      } else if (this.lastFix == null) {
         return true;
      } else {
         return destination != null && !(this.lastFix.distanceTo(destination) > farViewThreshold)
            ? !this.isInModeBounds(CameraMode.NORMAL, destination, anchorCoords, width, height, mapHeight)
            : true;
      }
   }

   /**
    * If the route reports 0 after an earlier nonzero value, the earlier value is reused.
    */
   private int getModeValue(RouteSource routeSource) {
      return routeSource.stepValue == 0 && this.lastVariant != 0 ? this.lastVariant : routeSource.stepValue;
   }

   private boolean hasActiveRoute() {
      return this.mapContext.getGuidanceState() != null && this.mapContext.getGuidanceState().active;
   }

   private boolean isShallowZoomArrow() {
      return ChevronVariant.forNumber(this.mapContext.getCameraSettings().config.chevronVariant) == ChevronVariant.SHALLOW_ZOOM_ARROW_CHEVRON;
   }

   /**
    * Requires a fix, a destination no more than 1000 away from it, and the destination inside the
    * APPROACH view bounds.
    */
   private boolean isApproachEligible(IntPoint destination, CameraCallbackPlaceholder anchorCoords, int width, int height, float mapHeight) {
      if (this.lastFix == null) {
         return false;
      } else {
         return destination != null && !(this.lastFix.distanceTo(destination) > approachThreshold)
            ? this.isInModeBounds(CameraMode.APPROACH, destination, anchorCoords, width, height, mapHeight)
            : false;
      }
   }

   /**
    * The focus is lifted only for the shallow-zoom-arrow chevron on a fix without a bearing, by a
    * tenth of the container height, e.g. 192 for 1920 pixels.
    */
   private int getArrowOffset(boolean hasBearing, int containerHeight) {
      return this.isShallowZoomArrow() && !hasBearing ? containerHeight / 10 : 0;
   }

   /**
    * Frames the route from the distance travelled over a length equal to the step value, then
    * copies that position's bearing, zoom and tilt into an update at the given focus. No anchor is
    * set; returns null when buildSegmentView does.
    */
   private CameraUpdate buildStepView(RouteSource routeSource, Rect viewport, int containerWidth, int containerHeight, float contentPadding, CameraCallbackPlaceholder focusPt) {
      CameraPosition params = this.buildSegmentView(routeSource.route, (float)routeSource.distanceTraveled(), this.getModeValue(routeSource), viewport, containerWidth, containerHeight, contentPadding);
      if (params != null) {
         CameraUpdateBuilder builder = CameraUpdate.builder();
         builder.style = defaultStyle;
         builder.focus = focusPt;
         builder.bearing = params.bearing;
         builder.zoom = params.zoom;
         builder.tilt = params.tilt;
         return builder.build();
      } else {
         return null;
      }
   }

   /**
    * Step view applies only while guidance is active and the effective step value exceeds 100.
    */
   private boolean isLongRoute(RouteSource routeSource) {
      return this.hasActiveRoute() && this.getModeValue(routeSource) > 100;
   }

   @Override
   public final CameraUpdate buildOverlay(
      GmmLocation lastFix,
      LocationFix navFix,
      RouteSource routeSource,
      Rect viewport,
      Float zoom,
      int containerWidth,
      int containerHeight,
      float mapHeight
   ) {
      // Must run first, because the mode selection below reads the stored fix and speed.
      this.updateLocation(lastFix);
      int defaultPadding = this.getArrowOffset(lastFix.hasBearing(), containerHeight);
      CameraCallbackPlaceholder focusPt = computeFrame(viewport, containerWidth, containerHeight, mapHeight, defaultPadding, this.paddingScale);
      // A successful step view returns early and skips mode selection, so cameraMode keeps its
      // previous value.
      if (routeSource != null && this.isLongRoute(routeSource)) {
         CameraUpdate stepView = this.buildStepView(routeSource, viewport, containerWidth, containerHeight, mapHeight, focusPt);
         if (stepView != null) {
            this.lastVariant = routeSource.stepValue;
            return stepView;
         }
      }

      IntPoint navTarget = navFix == null ? null : navFix.point;
      // Storing the mode makes it the hysteresis reference for the next call and the mode that
      // buildSegmentView uses.
      CameraMode mode = this.chooseMode(navTarget, focusPt, containerWidth, containerHeight, mapHeight);
      this.cameraMode = mode;
      // An explicit zoom wins; otherwise the zoom is fitted to the route look-ahead for the chosen
      // mode.
      float zoomLevel = zoom != null ? zoom.floatValue() : this.routeCamera.computeRouteZoom(mode, lastFix.toLatLngE6(), routeSource, viewport, containerWidth, containerHeight, mapHeight);
      float tilt = this.getTiltFor(mode);
      CameraUpdateBuilder builder = CameraUpdate.builder();
      builder.style = defaultStyle;
      builder.anchor = this.anchorType;
      builder.focus = focusPt;
      builder.zoom = zoomLevel;
      builder.tilt = tilt;
      // Applies only to drive or two-wheeler routes when the fix has no bearing.
      boolean showYellowDot = !lastFix.hasBearing() && routeSource != null && (routeSource.route.travelMode == TravelMode.DRIVE || routeSource.route.travelMode == TravelMode.TWO_WHEELER);
      if (this.isShallowZoomArrow() && showYellowDot) {
         this.renderer.getController().update(VisibilityEvent.forElement(UiElement.BEARINGLESS_CHEVRON));
         LatLng2 routeLine = Preconditions.checkNotNull(routeSource).route;
         // Looks 500 beyond the distance travelled, clamped to the route's total length so the
         // point stays on the line. The camera then faces that point and anchors on location only.
         IntPoint lookAheadPoint = routeLine.pointAtDistance(Math.min(routeSource.distanceTraveled() + 500.0, routeLine.totalLength));
         if (lookAheadPoint != null) {
            float heading = MapMath.bearing(lastFix.toLatLngE6(), lookAheadPoint);
            builder.anchor = CameraAnchor.LOCATION_ONLY;
            builder.bearing = heading;
         }
      } else if (!this.isShallowZoomArrow() && showYellowDot) {
         Controller controller = this.renderer.getController();
         VisibilityEvent.Builder updateBuilder = VisibilityEvent.builder();
         updateBuilder.element = UiElement.BEARINGLESS_CHEVRON;
         controller.update(updateBuilder.setVisibility(VisibilityType.VISIBILITY_REPRESSED_COUNTERFACTUAL).build());
      }

      // Recorded after the update is built, so getModeValue sees it on the next call.
      if (routeSource != null) {
         this.lastVariant = routeSource.stepValue;
      }

      return builder.build();
   }

   /**
    * Places the focus at the viewport's horizontal centre, mapTop pixels above its bottom. For
    * example, contentPadding 2 with no scale and no arrow offset gives 114, so a bottom of 1800
    * puts the focus at y 1686.
    */
   private static CameraCallbackPlaceholder computeFrame(
      Rect viewport, int containerWidth, int containerHeight, float contentPadding, int defaultPadding, Lazy<Float> paddingScale
   ) {
      int mapTop = paddingScale.isPresent()
         ? (int)(paddingScale.get() * (float)contentPadding) + defaultPadding
         : defaultPadding + (int)(contentPadding * 57.0F);
      int focusPixelY = viewport.bottom - mapTop;
      return CameraCallbackPlaceholder.fromScreen((float)viewport.exactCenterX(), (float)focusPixelY, containerWidth, containerHeight);
   }

   @Override
   public final CameraPosition buildInspectStepView(LocationFix locationFix, Rect viewport, int containerWidth, int containerHeight) {
      // Centres on the fix point, converted from IntPoint x and y to latitude and longitude. Uses
      // the fix's bearing and the INSPECT_STEP zoom and tilt, focused on the viewport centre.
      IntPoint center = locationFix.point;
      CameraCallbackPlaceholder focusPt = CameraCallbackPlaceholder.fromScreen((float)viewport.exactCenterX(), (float)viewport.exactCenterY(), containerWidth, containerHeight);
      CameraPositionBuilder builder = CameraPosition.builder().latLngTarget(new LatLngPoint(IntPoint.yToLatitude(center.y), IntPoint.xToLongitude(center.x)));
      builder.bearing = locationFix.bearing;
      builder.zoom = this.routeCamera.getZoomForMode(CameraMode.INSPECT_STEP);
      builder.tilt = this.getTiltFor(CameraMode.INSPECT_STEP);
      builder.focus = focusPt;
      return builder.build();
   }

   @Override
   public final CameraPosition buildInspectRouteView(GmmLocation lastFix, PathSegment[] path, Rect viewport, int containerWidth, int containerHeight, float mapHeight, boolean showValidationView) {
      // An empty path gives null. Without a fix, the centre becomes the mean of the segments'
      // first points; the end is always the mean of their last points.
      if (path.length == 0) {
         return null;
      } else {
         IntPoint center = lastFix == null ? null : lastFix.toLatLngE6();
         // Uses no bottom inset and padding of 65 times mapHeight, e.g. 130 for mapHeight 2.
         CameraState cameraState = this.routeCamera.buildRouteView(center, null, path, viewport, CameraMode.INSPECT_ROUTE, containerWidth, containerHeight, 0, (int)(65.0F * mapHeight), Float.NaN, mapHeight);
         return cameraState != null ? cameraState.getCameraPosition() : null;
      }
   }

   @Override
   public final CameraPosition buildSegmentView(LatLng2 polyline, float start, float length, Rect viewport, int containerWidth, int containerHeight, float mapHeight) {
      // A null start point gives null, while a null end point is replaced by the path's last
      // point.
      IntPoint startPt = polyline.pointAtDistance(start);
      IntPoint endPt = polyline.pointAtDistance(start + length);
      if (startPt == null) {
         return null;
      } else {
         if (endPt == null) {
            endPt = polyline.path.lastPoint();
         }

         // Below, n stands for coords.length / 2.
         int startIdx = polyline.vertexIndexAt(start) + 1;
         int endIdx = polyline.vertexIndexAt(start + length) + 1;
         float bearing = Float.NaN;
         // When the span covers at most one vertex and ends within the last two vertices, the
         // bearing is fixed to the path bearing at vertex n - 2; e.g. n = 10 with both indices at
         // 8 qualifies.
         if (endIdx - startIdx <= 1
            && endIdx >= polyline.path.coords.length / 2 - 2
            && polyline.path.coords.length / 2 > 1) {
            bearing = polyline.path.bearingAt(polyline.path.coords.length / 2 - 2);
         }

         // A segment is passed only when the end index is past the start; otherwise framing uses
         // just the two points.
         PathSegment segment = endIdx > startIdx ? new PathSegment(polyline.path, startIdx, endIdx) : null;
         // Uses the mode stored by the last buildOverlay call, an inset of 128 times mapHeight and
         // padding of 65 times mapHeight.
         CameraState cameraState = this.routeCamera.buildRouteView(startPt, endPt, segment == null ? null : new PathSegment[]{segment}, viewport, this.cameraMode, containerWidth, containerHeight, (int)(128.0F * mapHeight), (int)(65.0F * mapHeight), bearing, mapHeight);
         return cameraState != null ? cameraState.getCameraPosition() : null;
      }
   }

   @Override
   public final CameraPosition buildTrafficView(
      ImmutableList<IntPoint> polyline, int anchorIndex, PathSegment anchor, Rect viewport, int containerWidth, int containerHeight, float mapHeight
   ) {
      // Frames the polyline around the anchor using the INSPECT_ROUTE zoom and the route
      // provider's screen profile.
      return CameraUpdateCalculator.buildRouteCameraWithZoom(
         polyline,
         anchorIndex,
         anchor,
         viewport,
         containerWidth,
         containerHeight,
         mapHeight,
         this.routeCamera.getZoomForMode(CameraMode.INSPECT_ROUTE),
         this.routeSource.getScreenProfile(),
         0.0F
      );
   }

   @Override
   public final CameraPosition buildTrafficRouteView(ImmutableList<IntPoint> polyline, int anchorIndex, Rect viewport, int containerWidth, int containerHeight, float mapHeight) {
      // An anchor index of 0 or less gives no view.
      return anchorIndex <= 0
         ? null
         : CameraUpdateCalculator.buildRouteCameraNoTarget(
            polyline,
            anchorIndex,
            viewport,
            containerWidth,
            containerHeight,
            mapHeight,
            this.routeCamera.getZoomForMode(CameraMode.INSPECT_ROUTE),
            this.routeSource.getScreenProfile(),
            0.0F
         );
   }

   /**
    * Approach is checked first. With a negative speed (unknown) or one above 100, the current mode
    * is kept, except that APPROACH drops to NORMAL; otherwise speed and distance choose between
    * far view and NORMAL.
    */
   private CameraMode chooseMode(IntPoint destination, CameraCallbackPlaceholder anchorCoords, int width, int height, float mapHeight) {
      if (this.isApproachEligible(destination, anchorCoords, width, height, mapHeight)) {
         return CameraMode.APPROACH;
      } else if (this.currentSpeed < 0.0F || this.currentSpeed > 100.0F) {
         return this.cameraMode == CameraMode.APPROACH ? CameraMode.NORMAL : this.cameraMode;
      } else {
         return this.isFarViewEligible(destination, anchorCoords, width, height, mapHeight) ? CameraMode.FAR_VIEW_MODE : CameraMode.NORMAL;
      }
   }

   private boolean isInModeBounds(CameraMode mode, IntPoint destination, CameraCallbackPlaceholder anchorCoords, int width, int height, float mapHeight) {
      // Entering a mode needs the destination inside a 20 percent margin, while staying in it
      // needs only the screen itself. With width 1000, entering needs x between 200 and 800, and
      // staying needs x between 0 and 1000.
      float hysteresis = this.cameraMode == mode ? 0.0F : 0.19999999F;
      // Both callers return early when lastFix is null, so this check holds.
      GmmLocation loc = Preconditions.checkNotNull(this.lastFix);
      LatLngPoint centerLatLng = loc.toLatLng();
      float zoom = this.routeCamera.getZoomForMode(mode);
      float tilt = this.getTiltFor(mode);
      // Simulates the mode's camera at the last fix, using the fix's bearing and the given anchor,
      // and projects the destination onto it.
      CameraPosition params = new CameraPosition(centerLatLng, zoom, tilt, loc.getBearing(), anchorCoords);
      LayerStore cameraState = new LayerStore(params, width, height, mapHeight);
      int[] screenPos = CameraMath.toScreen(cameraState, destination);
      int w = cameraState.getWidth();
      int h = cameraState.getHeight();
      // The bottom edge uses the full height in both cases, and a null projection counts as out of
      // bounds.
      return screenPos != null && screenPos[0] > (float)w * hysteresis && screenPos[0] < (float)w * (1.0F - hysteresis) && screenPos[1] < h && screenPos[1] > (float)h * hysteresis;
   }

   @Override
   public final CameraPosition buildCurrentView(IntPoint current, GmmLocation lastFix, Rect viewport, int containerWidth, int containerHeight, float mapHeight) {
      // Picks a mode for framing but does not store it in cameraMode.
      this.updateLocation(lastFix);
      boolean hasBearing = lastFix.hasBearing();
      CameraCallbackPlaceholder focusPt = computeFrame(viewport, containerWidth, containerHeight, mapHeight, this.getArrowOffset(hasBearing, containerHeight), this.paddingScale);
      CameraMode mode = this.chooseMode(current, focusPt, containerWidth, containerHeight, mapHeight);
      // current must be non-null: with no segments, a null end makes buildRouteView return null,
      // which checkNotNull rejects. The bearing points from the fix toward current.
      return Preconditions.checkNotNull(
            this.routeCamera
               .buildRouteView(
                  lastFix.toLatLngE6(),
                  current,
                  null,
                  viewport,
                  mode,
                  containerWidth,
                  containerHeight,
                  0,
                  (int)(65.0F * mapHeight),
                  MapMath.bearing(lastFix.toLatLngE6(), current),
                  mapHeight
               )
         )
         .getCameraPosition();
   }

   /**
    * Speed is overwritten only when the fix carries one, so an earlier reading persists through
    * fixes without speed.
    */
   private void updateLocation(GmmLocation truth) {
      this.lastFix = truth;
      if (truth.hasSpeed()) {
         this.currentSpeed = truth.getSpeed();
      }
   }
}
