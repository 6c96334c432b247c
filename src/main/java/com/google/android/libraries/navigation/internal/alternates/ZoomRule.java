/*
 * A candidate scorer that ignores the map mode, candidate point and anchor, and depends only on
 * the camera zoom.
 */
package com.google.android.libraries.navigation.internal.alternates;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.scoring.CandidateScorer;
import com.google.android.libraries.navigation.internal.scoring.ScoringContext;
import com.google.android.libraries.navigation.internal.labelproto.Marker;
import com.google.android.libraries.navigation.internal.styles.MapMode;

/** Scores 1 while the camera's zoom is below 15, otherwise 0. */
public final class ZoomRule implements CandidateScorer {
  @Override
  public final float score(
      MapMode mode,
      ScoringContext context,
      IntPoint candidate,
      Marker.Anchor anchor) {
    // The bound is strict: zoom 14.9 scores 1 and exactly 15.0 scores 0.
    if (context.layout.getPosition().zoom < 15.0f) {
      return 1.0f;
    } else {
      return 0.0f;
    }
  }
}
