/*
 * Scores how hidden a projected point is on screen. It returns 0.5 when there is no viewport or
 * the point cannot be projected, 1.0 when it falls outside the visible rectangle or inside any
 * marker's bounds, and 0 when fully visible.
 */
package com.google.android.libraries.navigation.internal.scoring;

import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.camera3.Viewport;
import com.google.android.libraries.navigation.internal.geometry.ScreenBounds;
import com.google.android.libraries.navigation.internal.maps.callout.Anchor;
import com.google.android.libraries.navigation.internal.proto.CalloutTarget;

public final class CalloutVisibilityChecker implements CandidateScorer {
  /**
   * Scratch buffers are overwritten on every call, so one instance must not score from two threads
   * at once.
   */
  private final Vec2 scratchPoint = new Vec2();
  private final float[] corners = new float[8];
  private final ScreenBounds bounds = new ScreenBounds(0.0f, 0.0f, 0.0f, 0.0f);

  @Override
  public final float score(
      CalloutTarget callout,
      ScoringContext params,
      IntPoint location,
      Anchor anchor) {
    LayerStore layout = params.layout;
    Viewport vp = layout.viewport;
    if (vp == null || !CameraMath.projectAnchor(layout, location, scratchPoint, corners)) {
      return 0.5f;
    }
    Rect r = vp.getVisibleRect();
    // Bounds are rebuilt from the viewport's visible rectangle on each call, since the viewport
    // can change between calls.
    this.bounds.set(r.left, r.top, r.right, r.bottom);
    if (!this.bounds.contains(scratchPoint)) {
      return 1.0f; // Outside the visible area
    }
    // Any single marker containing the point is enough for 1.0; the rest are skipped.
    for (ScreenBounds s : vp.getMarkers()) {
      if (s.contains(scratchPoint)) {
        return 1.0f;// Covered by a marker
      }
    }
    // This point is completely visible.
    return 0;
  }
}
