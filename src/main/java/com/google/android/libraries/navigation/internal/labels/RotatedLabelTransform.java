/*
 * Keeps a label's placement in one of three states and turns it into screen corners. setAnchor
 * stores a world IntPoint with two axis vectors for projection through the camera. setRotation
 * builds screen-space axes from an angle and two scales. reset returns to idle, where
 * computeCorners gives nothing. computeCorners combines the stored axes with caller-supplied
 * factors to produce one corner per call.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;

final class RotatedLabelTransform implements LabelTransform {
  /**
   * These scratch buffers are static and shared by all instances, so computeCorners calls must not
   * overlap across threads.
   */
  private static final IntPoint SCRATCH_POINT = new IntPoint();
  private static final float[] SCRATCH_CORNERS = new float[8];
  private final Vec2 axisX;
  private final Vec2 axisY;
  private final IntPoint anchorPoint = new IntPoint();
  private final Vec2 labelCenter = new Vec2();
  private int state = TransformState.STATE_IDLE;

  RotatedLabelTransform() {
    Vec2 vec = new Vec2();
    this.axisX = vec;
    this.axisY = new Vec2();
  }

  @Override // com.google.android.libraries.navigation.internal.labels.LabelTransform
  public final void reset() {
    this.state = TransformState.STATE_IDLE;
  }

  @Override // com.google.android.libraries.navigation.internal.labels.LabelTransform
  public final void setAnchor(IntPoint anchor, Vec2 axisX, Vec2 axisY) {
    this.anchorPoint.copyFrom(anchor);
    this.axisX.copyFrom(axisX);
    this.axisY.copyFrom(axisY);
    this.state = TransformState.STATE_ANCHORED;
  }

  @Override // com.google.android.libraries.navigation.internal.labels.LabelTransform
  public final void setRotation(Vec2 labelCenter, double rotation, float scaleX, float scaleY) {
    float cosv = (float) Math.cos(rotation);
    float sinv = (float) Math.sin(rotation);

    float axisXX = scaleX * cosv;
    float axisXY = scaleX * sinv;
    // The axes are the columns of a scaled rotation; for example, rotation 0 gives axisX =
    // (scaleX, 0) and axisY = (0, scaleY).
    float axisYX = -scaleY * sinv;
    float axisYY = scaleY * cosv;

    this.axisX.set(axisXX, axisXY);
    this.axisY.set(axisYX, axisYY);

    // Shifts the center back by half the summed axes, so the stored point is the corner at factors
    // (0, 0); computeCorners with 0.5 and 0.5 then returns the original center.
    float centerX = labelCenter.x - (axisXX + axisYX) / 2.0f;
    float centerY = labelCenter.y - (axisXY + axisYY) / 2.0f;

    this.labelCenter.set(centerX, centerY);
    this.state = TransformState.STATE_ROTATED;
  }

  final boolean computeCorners(LayerStore layers, float scaleX, float scaleY, Vec2 outCorner) {
    // Subtracting 1 maps idle to case 0, anchored to case 1 and rotated to case 2.
    switch (this.state - 1) {
      case 0:
        return false;
      case 1:
        // Offsets the world anchor along both axes and truncates to int before projecting; the
        // projection's boolean result is returned as is.
        RotatedLabelTransform.SCRATCH_POINT.set(
                (int) (anchorPoint.x + axisX.x * scaleX + axisY.x * scaleY),
                (int) (anchorPoint.y + axisX.y * scaleX + axisY.y * scaleY));
        return CameraMath.projectToScreen(
                layers, RotatedLabelTransform.SCRATCH_POINT, outCorner, SCRATCH_CORNERS);
      case 2:
        // The rotated state is already in screen space, so the corner is computed directly and the
        // call always succeeds.
        outCorner.copyFrom(labelCenter);
        outCorner.add(axisX.x * scaleX, axisX.y * scaleX);
        outCorner.add(axisY.x * scaleY, axisY.y * scaleY);
        return true;
      default:
        return false;
    }
  }
}
