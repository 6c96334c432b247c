/*
 * Interface for placing a label either by an IntPoint anchor with two axis vectors or by a center,
 * rotation and scale, with reset to clear it.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.map.api.model.IntPoint;

interface LabelTransform {
  void reset();

  void setRotation(Vec2 center, double rotation, float scaleX, float scaleY);

  void setAnchor(IntPoint point, Vec2 axisX, Vec2 axisY);
}
