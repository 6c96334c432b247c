/*
 * Writes the target alpha onto the view when its property animation ends, so the view keeps that
 * value once the animator is done.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the final alpha of a view when its animation ends.
 */
final class AlphaEndListener extends AnimatorListenerAdapter {
  private final View targetView;
  private final float targetAlpha;

  AlphaEndListener(View v, float alpha) {
    targetView = v;
    targetAlpha = alpha;
  }

  @Override
  public final void onAnimationStart(Animator animation) {}

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Animator also calls onAnimationEnd after a cancel, so the target alpha is set even when the
    // fade is cut short.
    targetView.setAlpha(targetAlpha);
  }
}
