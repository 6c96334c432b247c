package com.google.android.libraries.navigation.internal.camera3;

import android.graphics.Rect;
import android.opengl.Matrix;

import com.google.android.apps.gmm.map.api.model.GeometryUtil;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Quad;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.camerastate.CameraStateBuilder;
import com.google.android.libraries.navigation.internal.util.MathUtil;

/** Camera projection and scale utilities. */
public class CameraMath {

  /**
   * Returns null when the point is behind the camera, otherwise rounded x and y pixels. Allocates
   * the 8-float buffer that projectToScreen needs on every call.
   */
  public static int[] projectToScreenPixels(LayerStore layerStore, IntPoint point) {
    float[] preallocTempOut = new float[8];
    if (!projectToScreen(layerStore, point, preallocTempOut)) {
      return null;
    }
    return new int[] {Math.round(preallocTempOut[0]), Math.round(preallocTempOut[1])};
  }


  // The inverse of the natural log of 2. This is useful for converting between natural log and log2.
  private static final float INV_LN2 = (float) (1.0 / Math.log(2));

  /** Returns the zoom level that corresponds to the given scale ratios. */
  public static float scaleToZoom(LayerStore layerStore, float clampedScaleRatio, float scaleRatio) {
    // Example: a ratio of 1 with tile scale 1 gives 30 - log2(256) = 22. Doubling the tile scale
    // gives 21.
    return 30.0F
        - MathUtil.log2(clampedScaleRatio / scaleRatio * (layerStore.getTileScale() * 256.0F));
  }

  public static float zoomToPixels(LayerStore layerStore, float length, float offset) {
    return length * layerStore.getScaleFactor() * layerStore.getHeight() / offset;
  }

  public static float scaleRatio(float width, float padding, float maxZoomScale, float scale) {
    Preconditions.a(true);
    return maxZoomScale / (padding * 256.0F);
  }

  /** Returns {@code latZoom} relative to the viewport's scale factor and height. */
  public static float zoomRatio(LayerStore layerStore, float maxZoomFactor, float latZoom) {
    return scaleBetween(layerStore.getScaleFactor(), layerStore.getHeight(), 1.0F, latZoom);
  }

  /**
   * Returns the scale at the center divided by the scale at {@code cameraLoc}, or 1 when the
   * camera is not tilted.
   */
  public static float zoomAt(LayerStore layerStore, IntPoint cameraLoc) {
    // Exactly zero tilt returns 1 without querying any scale.
    if (layerStore.getState().tilt == 0) {
      // Fast path for top-down case.
      return 1.0f;
    }
    float highestPossibleZoom = layerStore.getCenterScale();

    float latZoom = layerStore.getScaleAt(cameraLoc, true);
    return highestPossibleZoom / latZoom;
  }

  /**
   * Projects {@code point}, ignoring its altitude, to screen coordinates stored in
   * {@code preallocTempPtOut[0]} and {@code preallocTempPtOut[1]}.
   *
   * @param layerStore the world describing the camera
   * @param point the world point to project
   * @param preallocTempPtOut screen coordinates
   * @return false if the point is behind the camera
   */
  public static boolean screenToWorld(
      LayerStore layerStore, IntPoint point, float[] preallocTempPtOut) {
    // Slots 0, 1, 4, 5 and 7 are written, so the array needs at least 8 floats. Altitude is
    // ignored. The x wrap keeps the offset in [-2^29, 2^29): an offset of 2^29 + 10 becomes -2^29
    // + 10.
    float[] preallocTempIn = preallocTempPtOut;

    // Offset from the origin, with x wrapped around the world.
    preallocTempIn[0] = ((point.x - layerStore.getOriginX() + 536870912) & 0x3fffffff) - 536870912;
    preallocTempIn[1] = point.y - layerStore.getOriginY();
    // Transform the point by the projection matrix into slots 4 to 7.
    float[] pvMatrix = layerStore.getProjectionMatrix();
    preallocTempIn[4] =
        pvMatrix[0] * preallocTempIn[0]
            + pvMatrix[4] * preallocTempIn[1]
            + pvMatrix[12];
    preallocTempIn[5] =
        pvMatrix[1] * preallocTempIn[0]
            + pvMatrix[5] * preallocTempIn[1]
            + pvMatrix[13];
    preallocTempIn[7] =
        pvMatrix[3] * preallocTempIn[0]
            + pvMatrix[7] * preallocTempIn[1]
            + pvMatrix[15];

    // If the w (depth) is not positive then the point is behind the camera.
    if (preallocTempIn[7] <= 0F) {
      // Callers that read slots 0 and 1 after a false return see NaN.
      preallocTempIn[0] = Float.NaN;
      preallocTempIn[1] = Float.NaN;
      return false;
    }

    float inv_eye_w = 1.0f / preallocTempIn[7];
    // Transformed x.
    preallocTempIn[0] = inv_eye_w * preallocTempIn[4]; // 2D transformed x coord
    // Transformed y.
    preallocTempIn[1] = inv_eye_w * preallocTempIn[5]; // 2D transformed y coord

    return true;
  }

  /** Returns the zoom ratio for the scale at the center of the map. */
  public static float currentScale(LayerStore layerStore) {
    return zoomRatio(layerStore, 1.0f, layerStore.getCenterScale());
  }

  /** Returns the scale for a change of {@code currentScale} zoom at the given field of view. */
  public static float scaleForZoomDelta(
      float currentScale,
      int padding,
      float maxScale,
      float offsetFromTop,
      float requestedZoomDelta) {
    final float currentMaxZoomFrac = 1.0f;
    return scaleBetween(
        offsetFromTop,
        padding,
        currentMaxZoomFrac,
        zoomToScale(currentScale, padding, currentMaxZoomFrac) * focalFactor(requestedZoomDelta));
  }

  /**
   * Returns {@code state1} with its target moved by the screen offset ({@code x1}, {@code y1}),
   * measured with the axes of the current state.
   */
  public static CameraState offsetState(
      LayerStore layerStore,
      CameraState state1,
      float x1,
      float y1) {
    CameraState state0 = layerStore.getState();
    // The offset is scaled by the zoom ratio of state1's zoom, while tilt and axes come from
    // state0.
    final float trickMultiplierToMatchPrior = zoomRatio(layerStore, 1.0f,
        stateScale(state1, layerStore.getFieldOfView(),
            layerStore.getHeight(), layerStore.getTileScale()));
    // The vertical offset is stretched by 1/cos(tilt), so at 60 degrees of tilt it doubles. The
    // constant converts degrees to radians.
    float y2 =
        -y1 *
            trickMultiplierToMatchPrior
            / (float) Math.cos(
            state0.tilt
                * 0.017453292519943295);

    IntPoint xVector = state0.getRightVector().toPoint();
    IntPoint yVector = state0.getUpVector().toPoint();
    IntPoint.scale(
        xVector, x1 * trickMultiplierToMatchPrior, xVector);
    IntPoint.scale(yVector, y2, yVector);

    IntPoint origin = state1.target;
    int altitude = origin.z;
    IntPoint focalPoint = origin.plus(xVector);
    IntPoint.add(focalPoint, yVector, focalPoint);
    // The target keeps its altitude; only x and y move.
    focalPoint.z = altitude;
    return CameraState.builder(state1)
        .target(focalPoint).build();
  }

  /** Writes into {@code dst} the target of {@code state} moved by the given screen offset. */
  public static void offsetPoint(
      LayerStore layerStore,
      CameraState state,
      float length,
      float length2,
      IntPoint dst) {
    offsetPoint(
        state,
        layerStore.getFieldOfView(),
        layerStore.getScaleFactor(),
        layerStore.getHeight(),
        layerStore.getTileScale(),
        length,
        length2,
        dst);
  }

  /** Writes into {@code dst} the target of {@code state0} moved by the screen offset (x, y). */
  private static void offsetPoint(
      CameraState state0,
      float padding,
      float length,
      int minZoomFrac,
      float maxZoomFrac,
      float x,
      float y,
      IntPoint dst) {
    float scaleRatioSq = stateScale(state0, padding, minZoomFrac, maxZoomFrac);
    float squishAdjust = scaleBetween(length, minZoomFrac, 1.0f, scaleRatioSq);
    float y1 = squishAdjust * x;
    float y2 = squishAdjust * -y;
    // Only a positive tilt projects y onto the tilted plane. x is then widened by the
    // law-of-cosines ratio squishYAdjust.
    if (state0.tilt > 0) {
      double angleToPlaneLine = Math.atan2(y2, scaleRatioSq);
      y2 =
          scaleRatioSq
              * (float)
              (Math.sin(angleToPlaneLine)
                  / Math.cos(
                  angleToPlaneLine
                      + state0.tilt
                      * 0.017453292519943295));
      float squishYAdjust =
          (float)
              Math.sqrt(
                  scaleRatioSq * scaleRatioSq
                      + y2 * y2
                      - 2
                      * scaleRatioSq
                      * y2
                      * Math.cos(
                      (state0.tilt + 90)
                          * 0.017453292519943295))
                  / scaleRatioSq;
      y1 *= squishYAdjust;
    }

    // Convert from pixel space to world space.
    IntPoint swDiff = state0.getRightVector().toWorldPoint();
    IntPoint seDiff = CameraState.directionForBearing(state0.bearing);
    IntPoint.scale(swDiff, -y1, swDiff);
    IntPoint.scale(seDiff, -y2, seDiff);
    IntPoint.add(state0.target.plus(swDiff), seDiff, dst);
  }

  /**
   * Returns the current state rotated by {@code bearingDelta} around the screen point
   * ({@code x}, {@code y}).
   */
  public static CameraState panZoomTo(
      LayerStore layerStore, float bearingDelta, float x, float y) {
    CameraState setup0 = layerStore.getState();
    // Offsets are measured from the focus point, which focusOffset places as a fraction of width
    // and height. For example, width 1000 with focusOffset.x 0.5 makes x = 600 an offset of 100.
    float pixelX = x - layerStore.getWidth() * setup0.focusOffset.getX();
    float pixelY = y - layerStore.getHeight() * setup0.focusOffset.getY();

    CameraStateBuilder dst = CameraState.builder(offsetState(layerStore,
        setup0, pixelX, pixelY));
    dst.bearing = setup0.bearing + bearingDelta;

    // Constraints act on the rotated intermediate state, so any clamped bearing is what the result
    // keeps.
    layerStore.constraints.applyConstraints(dst);
    CameraState setup1 = dst.build();
    // Side effect: the intermediate state is applied to layerStore before offsetting back.
    layerStore.setState(setup1);
    // offsetState reads tilt and axes from layerStore's state, so setState must come first for the
    // offset back to use the new state.
    return offsetState(layerStore, setup1, -pixelX, -pixelY);
  }

  /**
   * Returns {@code state0} zoomed to {@code scale} around the screen point ({@code x1},
   * {@code y1}).
   */
  public static CameraState zoomAndPan(
      LayerStore layerStore,
      CameraState state0,
      float scale,
      float x1,
      float y1) {
    float pixelX = x1 - layerStore.getWidth() * state0.focusOffset.getX();
    float pixelY = y1 - layerStore.getHeight() * state0.focusOffset.getY();

    CameraStateBuilder dst = CameraState.builder(offsetState(layerStore,
        state0, pixelX, pixelY));
    // The scale argument is stored directly as the zoom.
    dst.zoom = scale;

    layerStore.constraints.applyConstraints(dst);
    CameraState setup1 = dst.build();
    // Side effect: the intermediate state is applied to layerStore before offsetting back.
    layerStore.setState(setup1);
    // As in panZoomTo, the offset back relies on setState having run first.
    return offsetState(layerStore, setup1, -pixelX, -pixelY);
  }

  /** Returns the combined scale for the zoom of {@code state}. */
  private static float stateScale(
      CameraState state, float padding, int width, float width2) {
    return combinedScale(state.zoom, padding, width, width2);
  }

  /**
   * Changes the camera's zoom and tilt so that {@code state} projects inside
   * {@code desiredRectangle}.
   *
   * @param state the point that must be onscreen
   * @param desiredRectangle the rectangle on the screen that must contain the point
   * @param topHeightPadding padding added to the top of the rectangle
   * @param preallocTempOut the buffer to use for temp computation
   */
  public static void constrainToRect(
      LayerStore layerStore,
      CameraConstraints dispatcher,
      IntPoint state,
      Rect desiredRectangle,
      int topHeightPadding,
      float[] preallocTempOut) {
    // Android Rect right and bottom are exclusive, hence the -1. The top edge moves down by
    // topHeightPadding.
    Quad qualRect =
        projectRect(
            layerStore,
            desiredRectangle.left,
            desiredRectangle.right - 1,
            desiredRectangle.top + topHeightPadding,
            desiredRectangle.bottom - 1,
            preallocTempOut);

    // Adjusts the camera until the projected rectangle contains the point, for at most 5
    // iterations.
    for (int i = 0; i < 5; ++i) {
      // A rectangle that cannot be unprojected ends the loop with no change.
      if (qualRect == null || qualRect.contains(state)) {
        return;
      }

      IntPoint focusPoint = layerStore.getState().target;
      int[] centerPoint = projectToScreenPixels(layerStore, state);
      float newScale = 1.0f;
      if (centerPoint == null) {
        // The point is behind the camera: change only the zoom and stop.
        newScale = (float) Math.abs(
          inverseQuadArea(qualRect.corners[1], qualRect.corners[0], focusPoint, state));
        // Subtracting log2(newScale) zooms out: a newScale of 2 lowers zoom by 1.
        float zoom = layerStore.getState().zoom
            - (float) Math.log(newScale) * INV_LN2;
        CameraStateBuilder dst =
            CameraState.builder(layerStore.getState());
        dst.zoom = zoom;
        layerStore.setState(dst.build());
        return;
      }

      if (centerPoint[0] < desiredRectangle.left) {
        newScale = inverseQuadArea(
          qualRect.corners[0], qualRect.corners[3], focusPoint, state);
      } else if (centerPoint[0] >= desiredRectangle.right) {
        newScale = inverseQuadArea(
          qualRect.corners[1], qualRect.corners[2], focusPoint, state);
      }
      // Horizontal and vertical misses each ask for a scale, and the larger one wins. With no
      // miss, newScale stays 1 and zoom is unchanged.
      if (centerPoint[1] < desiredRectangle.top + topHeightPadding) {
        newScale = Math.max(
            newScale,
            inverseQuadArea(
                qualRect.corners[2], qualRect.corners[3], focusPoint, state));
      } else if (centerPoint[1] >= desiredRectangle.bottom) {
        newScale = Math.max(
            newScale,
            inverseQuadArea(
                qualRect.corners[1], qualRect.corners[0], focusPoint, state));
      }

      float zoom = layerStore.getState().zoom
          - (float) Math.log(newScale) * INV_LN2;
      // Stops when the zoom barely changes and tilt is already below the cap for that zoom.
      if (Math.abs(zoom - layerStore.getState().zoom) < 1e-06
          && layerStore.getState().tilt < dispatcher.maxTiltForZoom(zoom)) {
        return;
      }

      CameraStateBuilder dst =
          CameraState.builder(layerStore.getState());
      dst.zoom = zoom;
      // Tilt is capped for the new zoom and is never raised.
      dst.tilt =
          Math.min(
              dispatcher.maxTiltForZoom(zoom),
              layerStore.getState().tilt);
      layerStore.setState(dst.build());
      // Reprojects with the new state for the next check. After 5 passes the last state stays,
      // even if the point is still outside.
      qualRect =
          projectRect(
              layerStore,
              desiredRectangle.left,
              desiredRectangle.right - 1,
              desiredRectangle.top + topHeightPadding,
              desiredRectangle.bottom - 1,
              preallocTempOut);
    }
  }

  /** Returns a unitless combination of maxZoomFrac and focalFactor. */
  private static float combinedScale(float maxZoomFrac, float fieldOfView, int w, float referenceScreenHeight) {
    float sizeFactor = zoomToScale(maxZoomFrac, w, referenceScreenHeight);
    return sizeFactor * focalFactor(fieldOfView);
  }

  /** Returns 2^(30 - zoom) scaled by {@code dimension / (referenceScreenHeight * 256)}. */
  public static float zoomToScale(float maxZoomFrac, int dimension, float referenceScreenHeight) {
    // Example: zoom 22 with dimension equal to referenceScreenHeight gives 2^8 / 256 = 1.
    return (float) Math.pow(2.0, 30.0F - maxZoomFrac)
        * (dimension / (referenceScreenHeight * 256.0F));
  }

  /** Returns 0.5 / tan(angle / 2) for an angle given in degrees. */
  private static float focalFactor(float altitude) {
    // Example: 90 degrees gives 0.5 / tan(45 degrees) = 0.5.
    return (float) (0.5 / Math.tan(altitude * 0.017453292519943295 * 0.5));
  }

  /** Returns the inverse of the ratio computed by {@link GeometryUtil} for the four points. */
  private static float inverseQuadArea(
      IntPoint a, IntPoint b, IntPoint c, IntPoint d) {
    // A zero ratio gives infinity.
    return 1f / (float) GeometryUtil.intersectionRatio(a, b, c, d);
  }

  /** Returns screenScale * maxZoomScale / (maxZoomFrac * dimension). */
  private static float scaleBetween(
      float maxZoomFrac, int dimension, float maxZoomScale, float screenScale) {
    // Example: screenScale 2, maxZoomScale 1, maxZoomFrac 0.5 and dimension 4 give 1.
    return screenScale * maxZoomScale / (maxZoomFrac * dimension);
  }

  /**
   * Projects a world point, including its altitude, onto the screen.
   *
   * @param layerStore the current camera
   * @param point the point on the map to project to the screen
   * @param preallocTempPtOut at least 8 floats; the screen coordinates are stored in the first two
   * @return false if point is behind the viewer, true if it is in front
   */
  public static boolean projectToScreen(
      LayerStore layerStore,
      IntPoint point,
      float[] preallocTempPtOut) {
    // Slots 0 to 2 hold the offset point and slots 4, 5 and 7 hold the transformed x, y and w.
    // Slot 6 is not computed because depth is not returned.
    Preconditions.b(preallocTempPtOut.length >= 8);

    // Offset from the origin, with x wrapped around the world.
    preallocTempPtOut[0] =
        ((point.x - layerStore.getOriginX() + 536870912) & 0x3fffffff) - 536870912;
    // The x offset above wraps into [-2^29, 2^29); y is not wrapped.
    preallocTempPtOut[1] = point.y - layerStore.getOriginY();
    preallocTempPtOut[2] = point.z;
    // Transform the point by the projection matrix into slots 4 to 7.
    float[] pvMatrix = layerStore.getProjectionMatrix();
    preallocTempPtOut[4] =
        pvMatrix[0] * preallocTempPtOut[0]
            + pvMatrix[4] * preallocTempPtOut[1]
            + pvMatrix[8] * preallocTempPtOut[2]
            + pvMatrix[12];
    preallocTempPtOut[5] =
        pvMatrix[1] * preallocTempPtOut[0]
            + pvMatrix[5] * preallocTempPtOut[1]
            + pvMatrix[9] * preallocTempPtOut[2]
            + pvMatrix[13];
    preallocTempPtOut[7] =
        pvMatrix[3] * preallocTempPtOut[0]
            + pvMatrix[7] * preallocTempPtOut[1]
            + pvMatrix[11] * preallocTempPtOut[2]
            + pvMatrix[15];

    // If the w (depth) is not positive then the point is behind the camera.
    if (preallocTempPtOut[7] <= 0F) {
      preallocTempPtOut[0] = Float.NaN;
      preallocTempPtOut[1] = Float.NaN;
      return false;
    }

    float div = 1f / preallocTempPtOut[7];
    preallocTempPtOut[0] = preallocTempPtOut[4] * div; // 2D transformed x coord
    preallocTempPtOut[1] = preallocTempPtOut[5] * div; // 2D transformed y coord
    return true;
  }


  /**
   * Wrapper around {@link #projectToScreen} that writes the result into {@code outputPt}.
   */
  public static boolean projectToVec(
      LayerStore layerStore, IntPoint point, Vec2 outputPt, float[] preallocTempOut) {
    boolean onScreen = projectToScreen(layerStore, point, preallocTempOut);
    // Written even when the point is behind the camera, in which case it holds NaN.
    outputPt.set(preallocTempOut[0], preallocTempOut[1]);
    return onScreen;
  }

  /**
   * Unprojects a screen point onto the map plane and stores the world point in
   * {@code interpPt}.
   *
   * @return false if the screen point does not hit the map plane
   */
  public static boolean projectPoint(
      LayerStore stateGenerator,
      float centerWorldX,
      float centerWorldY,
      IntPoint interpPt,
      float[] prealloc) {
    Preconditions.b(prealloc.length >= 8);

    prealloc[0] = centerWorldX;
    prealloc[1] = centerWorldY;
    prealloc[2] = 1.0F;
    prealloc[3] = 1.0F;

    // multiplyMV reads slots 0 to 3 and writes 4 to 7, so input and output share one 8-float
    // buffer without overlap.
    Matrix.multiplyMV(prealloc, 4, stateGenerator.getInverseProjectionMatrix(), 0, prealloc, 0);

    IntPoint absMapCenter =
        stateGenerator.getEyePoint();
    int absMapCenterX = absMapCenter.x;
    int absMapCenterY = absMapCenter.y;
    int z1 = absMapCenter.z;

    float invW = 1.0F / prealloc[7];
    double x1 = prealloc[4] * invW;
    double y1 = prealloc[5] * invW;
    double diff = prealloc[6] * invW / z1;

    // A diff at or above 1, or NaN, means the ray does not reach the map plane in front of the
    // eye.
    if (diff >= 1.0 || Double.isNaN(diff)) {
      return false;
    }

    // Scales the offset from the eye by 1/(1 - diff): a diff of 0.5 doubles it.
    double z = 1.0 / (1.0 - diff);
    stateGenerator.copyOriginTo(interpPt);
    double originX = x1 + interpPt.x;
    double originY = y1 + interpPt.y;
    interpPt.set(
        (int) ((originX - absMapCenterX) * z + absMapCenterX),
        (int) ((originY - absMapCenterY) * z + absMapCenterY));
    return true;
  }

  /** Returns the world point under a screen point, or null if there is none. */
  public static IntPoint projectPointOrNull(
      LayerStore stateGenerator, float x, float y, float[] prealloc) {
    IntPoint interpolatedPoint = new IntPoint();
    return projectPoint(stateGenerator, x, y, interpolatedPoint, prealloc)
        ? interpolatedPoint
        : null;
  }

  /**
   * Unprojects the four corners of a screen rectangle onto the map plane, or returns null if a
   * corner does not hit it.
   */
  public static Quad projectRect(
      LayerStore stateGenerator,
      float left,
      float right,
      float bottom,
      float top,
      float[] prealloc) {
    Preconditions.b(prealloc.length >= 8);
    IntPoint absMapCenter =
        stateGenerator.getEyePoint();
    int absMapCenterX = absMapCenter.x;
    int absMapCenterY = absMapCenter.y;
    int z1 = absMapCenter.z;
    // Offset of the origin from the eye point.
    int originalAbsMapCenterWithTileScrollX =
        stateGenerator.getOriginX() - absMapCenterX;
    int originalAbsMapCenterWithTileScrollY =
        stateGenerator.getOriginY() - absMapCenterY;

    // SW
    prealloc[0] = left;
    // Slots 2 and 3 are set once here and reused for every corner.
    prealloc[1] = bottom;
    prealloc[2] = 1.0F;
    prealloc[3] = 1.0F;
    Matrix.multiplyMV(prealloc, 4, stateGenerator.getInverseProjectionMatrix(), 0, prealloc, 0);
    float invW = 1f / prealloc[7];
    double x1 = prealloc[4] * invW;
    double y1 = prealloc[5] * invW;
    // Every corner's diff is taken relative to the eye altitude.
    float depth = z1;
    double diff = prealloc[6] * invW / depth;
    // Any corner that misses the map plane makes the whole quad null.
    if (diff >= 1.0) {
      return null;
    }

    double z = 1.0 / (1.0 - diff);
    IntPoint swPointInWorldCoords = new IntPoint(
        (int) ((x1 + originalAbsMapCenterWithTileScrollX) * z + absMapCenterX),
        (int) ((y1 + originalAbsMapCenterWithTileScrollY) * z + absMapCenterY));

    // S.E.
    prealloc[0] = right;
    // Each corner changes one input slot from the one before, so the order matters: SE keeps
    // bottom, NE keeps right and NW keeps top.
    Matrix.multiplyMV(prealloc, 4, stateGenerator.getInverseProjectionMatrix(), 0, prealloc, 0);
    invW = 1f / prealloc[7];
    x1 = prealloc[4] * invW;
    y1 = prealloc[5] * invW;
    diff = prealloc[6] * invW / depth;
    if (diff >= 1.0) {
      return null;
    }
    z = 1.0 / (1.0 - diff);
    IntPoint srPointInWorldCoords = new IntPoint(
        (int) ((x1 + originalAbsMapCenterWithTileScrollX) * z + absMapCenterX),
        (int) ((y1 + originalAbsMapCenterWithTileScrollY) * z + absMapCenterY));

    // N.E.
    prealloc[1] = top;
    Matrix.multiplyMV(prealloc, 4, stateGenerator.getInverseProjectionMatrix(), 0, prealloc, 0);
    invW = 1f / prealloc[7];
    x1 = prealloc[4] * invW;
    y1 = prealloc[5] * invW;
    diff = prealloc[6] * invW / depth;
    if (diff >= 1.0) {
      return null;
    }
    z = 1.0 / (1.0 - diff);
    IntPoint newPointInWorldCoords = new IntPoint(
        (int) ((x1 + originalAbsMapCenterWithTileScrollX) * z + absMapCenterX),
        (int) ((y1 + originalAbsMapCenterWithTileScrollY) * z + absMapCenterY));

    // N.W.
    prealloc[0] = left;
    Matrix.multiplyMV(prealloc, 4, stateGenerator.getInverseProjectionMatrix(), 0, prealloc, 0);
    invW = 1f / prealloc[7];
    x1 = prealloc[4] * invW;
    y1 = prealloc[5] * invW;
    diff = prealloc[6] * invW / depth;
    if (diff >= 1.0) {
      return null;
    }
    z = 1.0 / (1.0 - diff);
    IntPoint nwPointInWorldCoords = new IntPoint(
        (int) ((x1 + originalAbsMapCenterWithTileScrollX) * z + absMapCenterX),
        (int) ((y1 + originalAbsMapCenterWithTileScrollY) * z + absMapCenterY));

    return Quad.of(nwPointInWorldCoords,
            newPointInWorldCoords,
            swPointInWorldCoords,
            srPointInWorldCoords);
  }
}
