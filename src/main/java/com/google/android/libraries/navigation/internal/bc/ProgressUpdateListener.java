/*
 * Copies each animated value into the controller's progress and then calls cs.a with the
 * controller.
 */
package com.google.android.libraries.navigation.internal.bc;

import android.animation.ValueAnimator;

import com.google.android.libraries.navigation.internal.binding2.cs;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final AnimationController controller;

  ProgressUpdateListener(AnimationController controller) {
    this.controller = controller;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    AnimationController ctrl = this.controller;
    ValueAnimator currentAnimator = ctrl.animator;
    // Skips updates once AnimatorClearListener has nulled the field, so a cancelled run stops
    // changing progress.
    if (currentAnimator != null) {
      // The cast holds because the animator was built with ofInt; it reads the controller's
      // current animator, not the parameter.
      ctrl.progress = (Integer)currentAnimator.getAnimatedValue();
      cs.a(this.controller);
    }
  }
}
