/*
 * Tracks one swipe animation of a SwipeableHeaderView. On start it records the animator on the
 * view. On end it always clears that record and, unless the animation was cancelled, sets the
 * final translation and tells the view's listener whether the swipe reverted or advanced.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import android.animation.Animator;

/** Listens to animation events and calls swipe listener callbacks when animation ends. */
final class SwipeHeaderAnimatorListener implements Animator.AnimatorListener {

  private final SwipeableHeaderView headerView;
  private final float distance;
  private final float progress;
  private final int targetState;
  /**
   * Set by onAnimationCancel; Animator still calls onAnimationEnd after a cancel, so this flag
   * stops a cancelled run from moving the view or firing callbacks.
   */
  private boolean cancelled;

  SwipeHeaderAnimatorListener(
      SwipeableHeaderView headerView, float distance, float progress, int targetState) {
    this.headerView = headerView;
    this.distance = distance;
    this.progress = progress;
    this.targetState = targetState;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (!cancelled) {
      // The final offset is distance times progress, for example 200 by 0.5 gives 100.
      headerView.setTranslationX(distance * progress);
    }
    if (!cancelled) {
      SwipeableHeaderView.SwipeListener listener = headerView.listener;
      if (listener != null) {
        if (targetState == SwipeableHeaderView.SwipeState.REVERT) {
          listener.onSwipeReverted();
        } else if (targetState == SwipeableHeaderView.SwipeState.ADVANCE) {
          listener.onSwipeAdvanced();
        }
      }
    }
    // Cleared even after a cancel, so the view never keeps a finished animator.
    headerView.currentAnimator = null;
  }

  @Override
  public void onAnimationRepeat(Animator animator) {}

  @Override
  public void onAnimationStart(Animator animator) {
    headerView.currentAnimator = animator;
  }
}
