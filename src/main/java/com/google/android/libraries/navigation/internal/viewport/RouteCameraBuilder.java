/*
 * Builds camera positions that frame a route in the navigation viewport and picks a zoom that
 * keeps a look-ahead point in view. buildRouteView fills in a missing start or end point by
 * averaging segment endpoints and asks buildCameraParams for a base position aimed from start to
 * end. It then widens a LayerStore by feeding sampled route points to CameraMath.includePoint.
 * computeRouteZoom chains interpolatePoint, buildRouteView and fitRouteToView, and falls back to
 * the mode's style zoom when there is no current step or no camera state. Mode styles come from
 * the engine's camera settings, keyed by the route provider's display type, theme and screen
 * profile.
 */
package com.google.android.libraries.navigation.internal.viewport;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.apps.gmm.map.api.model.MapMath;
import com.google.android.apps.gmm.map.api.model.PathSegment;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.CameraCallbackPlaceholder;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera3.CameraConstraints;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.camera3.PathProjector;
import com.google.android.libraries.navigation.internal.collect.ListFactory;
import com.google.android.libraries.navigation.internal.engine.NavigationEngine;
import com.google.android.libraries.navigation.internal.geometry.FloatRect;
import com.google.android.libraries.navigation.internal.guidance.RouteSource;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.routing2.CameraModeStyle;
import com.google.android.libraries.navigation.internal.routing2.ValueEnumHolder.CameraMode;

import java.util.concurrent.TimeUnit;

public final class RouteCameraBuilder {
   private final NavigationEngine mapEngine;
   private final DashSummaryViewModel routeProvider;
   private final CameraConstraints cameraModel;
   private final PathProjector lineBuilder;
   private final int pivotDepth;
   private final int defaultBearing;
   private final boolean fitToRoute;
   /**
    * Receives the result of each path projection in fitRouteToView; only its y value is read, to
    * steer the zoom bisection.
    */
   private final Vec2 origin = new Vec2(0.0F, 0.0F);
   /**
    * Scratch buffer passed to every CameraMath.includePoint call and reused across calls rather
    * than allocated per point.
    */
   private final float[] scratchPoints = new float[8];

   RouteCameraBuilder(
      NavigationEngine mapEngine,
      DashSummaryViewModel routeProvider,
      CameraConstraints cameraModel,
      int pivotDepth,
      int defaultBearing,
      boolean fitToRoute
   ) {
      this.mapEngine = Preconditions.checkNotNull(mapEngine);
      this.routeProvider = Preconditions.checkNotNull(routeProvider);
      this.cameraModel = Preconditions.checkNotNull(cameraModel);
      // The look-ahead settings are fixed, whatever is passed in.
      this.pivotDepth = 3;
      this.defaultBearing = 0;
      this.fitToRoute = true;
      // Starts with an empty rectangle and a one-point path; fitRouteToView calls setViewport with
      // the real viewport and route vertices before projecting.
      this.lineBuilder = new PathProjector(new FloatRect(0.0F, 0.0F, 0.0F, 0.0F), LabelPath.fromPoints(ListFactory.copyOf(new IntPoint[]{new IntPoint(0, 0)})));
   }

   /**
    * A settings entry with no style for this display type, theme, screen profile and mode falls
    * back to CameraModeStyle.DEFAULT, so callers can read zoom and tilt without a null check.
    */
   private CameraModeStyle getStyleForMode(CameraMode mode) {
      CameraModeStyle style = this.mapEngine.getCameraSettings().lookup(this.routeProvider.getDisplayType(), this.routeProvider.getThemeMode(), this.routeProvider.getScreenProfile(), mode).style;
      return style == null ? CameraModeStyle.DEFAULT : style;
   }

   /**
    * Returns null only when a start or end point is missing and there are no segments to derive it
    * from. A non-NaN bearing replaces the computed start-to-end bearing; bottomInset goes to
    * buildCameraParams and defaultPadding to includePoint.
    */
   final LayerStore buildRouteView(
      IntPoint center,
      IntPoint routeEnd,
      PathSegment[] segments,
      Rect viewport,
      CameraMode mode,
      int containerWidth,
      int containerHeight,
      int bottomInset,
      int defaultPadding,
      float bearing,
      float contentPadding
   ) {
      // A missing center becomes the mean of the segments' first points, e.g. segments starting at
      // (0,0) and (10,20) give (5,10).
      if (center == null) {
         if (segments == null || segments.length == 0) {
            return null;
         }

         center = new IntPoint();

         for (PathSegment segment : segments) {
            center.add(segment.pointAt(0));
         }

         center.scale(1.0F / segments.length);
      }

      // A missing end is the mean of the segments' last points, computed the same way.
      if (routeEnd == null) {
         if (segments == null || segments.length == 0) {
            return null;
         }

         routeEnd = new IntPoint();

         for (PathSegment segment : segments) {
            routeEnd.add(segment.pointAt(segment.size() - 1));
         }

         routeEnd.scale(1.0F / segments.length);
      }

      // The gap below the viewport (containerHeight - viewport.bottom) is the arrow-height term
      // that buildCameraParams compares with bottomInset.
      CameraPosition params = this.buildCameraParams(
         center, routeEnd, containerHeight - viewport.bottom, bottomInset, viewport, mode, containerWidth, containerHeight, contentPadding
      );
      if (!Float.isNaN(bearing)) {
         CameraPositionBuilder builder = CameraPosition.toBuilder(params);
         builder.bearing = bearing;
         params = builder.build();
      }

      // The state starts at the base position and is then widened point by point until the route
      // fits.
      LayerStore cameraState = new LayerStore(params, containerWidth, containerHeight, contentPadding);
      if (segments != null && segments.length > 0) {
         IntPoint scratch = new IntPoint();

         for (PathSegment segment : segments) {
            // Samples about ten points per segment: a 25-point segment gets stride 2 and visits
            // indices 0, 2, ..., 24, while segments under 20 points use stride 1.
            int step = Math.max(segment.size() / 10, 1);
            int stride = step == 0 ? 1 : step;

            for (int idx = 0; idx < segment.size(); idx += stride) {
               segment.getPoint(idx, scratch);
               CameraMath.includePoint(cameraState, this.cameraModel, scratch, viewport, defaultPadding, this.scratchPoints);
            }
         }
      }

      // The end point is always included last, so it stays in view even when no segments were
      // sampled.
      CameraMath.includePoint(cameraState, this.cameraModel, routeEnd, viewport, defaultPadding, this.scratchPoints);
      return cameraState;
   }

   final float computeRouteZoom(
      CameraMode mode, IntPoint start, RouteSource routeSource, Rect viewport, int containerWidth, int containerHeight, float contentPadding
   ) {
      if (routeSource != null && routeSource.currentStep != null) {
         // For example, contentPadding 2 gives an inset of 256, and containerHeight 1000 gives
         // padding 40.
         int refMapTop = (int)(contentPadding * 128.0F);
         int horizontalInset = containerHeight * 4 / 100;
         // With the values fixed in the constructor, the target is the route distance for
         // etaSeconds() minus 180 seconds, and the walk over following fixes takes no steps.
         IntPoint end = interpolatePoint(routeSource, this.pivotDepth, this.defaultBearing);
         // No segments are passed, so a null start or look-ahead point makes buildRouteView return
         // null and the mode zoom is used instead.
         LayerStore cameraState = this.buildRouteView(start, end, null, viewport, mode, containerWidth, containerHeight, refMapTop, horizontalInset, Float.NaN,
               contentPadding
         );
         if (this.fitToRoute) {
            this.fitRouteToView(cameraState, routeSource, viewport, mode);
         }

         return cameraState != null ? cameraState.getCameraPosition().zoom : this.getZoomForMode(mode);
      } else {
         return this.getZoomForMode(mode);
      }
   }

   public final float getZoomForMode(CameraMode mode) {
      return this.getStyleForMode(mode).zoom;
   }

   /**
    * Returns the polyline point at the distance that distanceAtSeconds gives for the ETA minus the
    * lead time. If that distance lies beyond the limit reached along the fix chain, it returns the
    * last visited fix's point instead.
    */
   private static IntPoint interpolatePoint(RouteSource routeSource, int leadTimeMinutes, int maxIterations) {
      if (routeSource == null) {
         return null;
      } else {
         LatLng2 polyline = routeSource.route;
         LocationFix fix = routeSource.currentStep;
         double targetMeters = polyline.distanceAtSeconds(routeSource.etaSeconds() - (int) TimeUnit.MINUTES.toSeconds(leadTimeMinutes));
         // The limit starts at the distance already covered and is replaced by each following
         // fix's distance, for up to maxIterations steps or until the chain ends.
         double maxMeters = routeSource.distanceOffset + routeSource.distanceTraveled();
         if (fix != null) {
            int count = 0;

            while (count < maxIterations) {
               LocationFix fixN = fix.next;
               if (fixN == null) {
                  break;
               }

               maxMeters = fixN.distance;
               count++;
               fix = fixN;
            }
         }

         // Past the limit, the furthest visited fix stands in for the look-ahead point; with no
         // fix the result is null.
         if (targetMeters > maxMeters) {
            return fix != null ? fix.point : null;
         } else {
            return polyline.pointAtDistance(targetMeters);
         }
      }
   }

   /**
    * Turns the camera along the first leg of the remaining path, then bisects between the state's
    * fitted zoom and the mode zoom. Does nothing for a null state or a remaining path of two or
    * fewer points.
    */
   private void fitRouteToView(LayerStore cameraState, RouteSource routeSource, Rect viewport, CameraMode mode) {
      if (cameraState != null) {
         PathSegment segments = routeSource.remainingPath(Float.MAX_VALUE);
         if (segments != null && segments.size() > 2) {
            this.lineBuilder.setViewport(viewport.left, viewport.top, viewport.right, viewport.bottom, segments.vertices());
            CameraPositionBuilder builder = CameraPosition.toBuilder(cameraState.getCameraPosition());
            // Heading from the first to the second remaining vertex, so the camera faces the
            // direction of travel.
            builder.bearing = (float)IntPoint.headingBetween(segments.pointAt(0), segments.pointAt(1));
            cameraState.setCameraPosition(builder.build());
            // The loop runs only when the mode zoom exceeds the fitted zoom by more than 0.01;
            // otherwise the fitted zoom is kept.
            float zoomHigh = this.getZoomForMode(mode);
            float zoomLow = cameraState.getCameraPosition().zoom;
            // Uses integer halving, e.g. top 100 and bottom 901 give 400 + 100 = 500.
            float centerScreenY = (viewport.bottom - viewport.top) / 2 + viewport.top;
            int vertexCursor = -1;

            // Bisect the zoom until the projected route point sits at the vertical centre.
            while (zoomHigh - zoomLow > 0.01) {
               CameraPositionBuilder zoomBuilder = CameraPosition.toBuilder(cameraState.getCameraPosition());
               zoomBuilder.zoom = zoomLow + (zoomHigh - zoomLow) / 2.0F;
               cameraState.setCameraPosition(zoomBuilder.build());
               // After the first pass, the returned index is handed back to projectFrom as the
               // starting vertex; a negative or out-of-range index falls back to a full project.
               if (vertexCursor >= 0 && vertexCursor < segments.size()) {
                  vertexCursor = this.lineBuilder.projectFrom(cameraState, vertexCursor, this.origin);
               } else {
                  vertexCursor = this.lineBuilder.project(cameraState, this.origin);
               }

               // A point projected above the centre line lowers the upper bound; otherwise the
               // lower bound rises. Each pass halves the range, so a gap of 2.0 needs eight passes
               // to fall below 0.01.
               if (this.origin.y < centerScreenY) {
                  zoomHigh = cameraState.getCameraPosition().zoom;
               } else {
                  zoomLow = cameraState.getCameraPosition().zoom;
               }
            }
         }
      }
   }

   /**
    * Sets the target at center, uses the mode zoom, caps the mode tilt, aims the bearing from
    * center to routeEnd, and sets the focus in normalised device coordinates.
    */
   private CameraPosition buildCameraParams(
      IntPoint center,
      IntPoint routeEnd,
      int shortDistanceDpadArrowHeight,
      int refMapTop,
      Rect viewport,
      CameraMode mode,
      int containerWidth,
      int containerHeight,
      float contentPadding
   ) {
      // Takes the larger of refMapTop and the arrow-height term plus 25 times contentPadding, e.g.
      // max(256, 100 + 50) = 256.
      int mapTop = Math.max(refMapTop, shortDistanceDpadArrowHeight + (int)(contentPadding * 25.0F));
      // Maps the viewport's centre x into -1..1, so a centre of 500 in a 1000-wide container gives
      // 0.
      float centerNdcX = 2.0F * viewport.exactCenterX() / containerWidth - 1.0F;
      // mapTop 256 of height 1000 gives 1 - 0.512 = 0.488, and mapTop 0 gives 1.
      float centerNdcY = 1.0F - 2.0F * mapTop / containerHeight;
      CameraCallbackPlaceholder focusPixel = new CameraCallbackPlaceholder(centerNdcX, centerNdcY);
      float defaultZoom = this.getZoomForMode(mode);
      float maxZoom = this.cameraModel.maxTiltForZoom(defaultZoom);
      CameraPositionBuilder builder = CameraPosition.builder().target(center);
      builder.zoom = defaultZoom;
      float tilt = this.getStyleForMode(mode).tilt;
      // The style tilt is capped by cameraModel.maxTiltForZoom at the default zoom.
      builder.tilt = Math.min(maxZoom, tilt);
      builder.bearing = MapMath.bearing(center, routeEnd);
      builder.focus = focusPixel;
      return builder.build();
   }
}
