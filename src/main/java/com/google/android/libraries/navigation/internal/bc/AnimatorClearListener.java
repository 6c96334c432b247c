/*
 * Clears the controller's animator field when its animation ends or is cancelled. After that,
 * isAnimating returns false and ProgressUpdateListener stops writing progress.
 */
package com.google.android.libraries.navigation.internal.bc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorClearListener extends AnimatorListenerAdapter {
  private final AnimationController controller;

  AnimatorClearListener(AnimationController controller) {
    super();
    this.controller = controller;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    // A cancel is followed by an end callback, so the field is nulled twice, which is harmless.
    this.controller.animator = null;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    this.controller.animator = null;
  }
}
