/*
 * Scores a rectangle by how close its width-to-height ratio is to a fixed target ratio, through
 * the single-method v interface.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.zt.v;

/**
 * Scores how closely a candidate rectangle matches a target aspect ratio.
 */
final class AspectRatioScorer implements v {
  private final double ratio;

  AspectRatioScorer(double ratio) {
    this.ratio = ratio;
  }

  private final Double aspectScore(Rect rect) {
    double actualRatio = (double) rect.width() / (double) rect.height();
    // Dividing the smaller ratio by the larger keeps the score at most 1, with 1 for an exact
    // match; a target of 2.0 and a 300x100 rect give 2.0 / 3.0 ≈ 0.67.
    return ratio < actualRatio ? ratio / actualRatio : actualRatio / ratio;
  }

  @Override
  public final Object a(Object obj) {
    return aspectScore((Rect) obj);
  }
}
