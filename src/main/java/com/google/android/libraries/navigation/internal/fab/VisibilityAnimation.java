/*
 * Shows or hides a view by vertical translation, with the direction fixed when the object is
 * constructed.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewStateListener;
import com.google.android.libraries.navigation.internal.drawables.MotionInterpolators;

/**
 * Slides a view in or out vertically.
 */
final class VisibilityAnimation implements ViewStateListener {
  private final boolean visible;

  VisibilityAnimation(boolean visible) {
    this.visible = visible;
  }

  /**
   * When visible, the view is shown at translation 0; when hidden, it becomes GONE and is offset
   * downward by its own height.
   */
  final void applyVisibility(View v) {
    v.setVisibility(visible ? View.VISIBLE : View.GONE);
    v.setTranslationY(visible ? 0.0f : v.getHeight());
  }

  @Override
  public final void onVisibilityChanged(View v, boolean animate) {
    // With animate true, the final state is applied at once. Otherwise the view moves by its
    // height: for example, a 120 px view moves up 120 px over 250 ms when visible, or down 120 px
    // over 167 ms when hidden. A FadeListenerAlt built from this object and the view listens to
    // that move.
    if (animate) {
      applyVisibility(v);
    } else {
      int distance = visible ? -v.getHeight() : v.getHeight();
      v.animate()
          .translationYBy(distance)
          .setInterpolator(MotionInterpolators.standardInterpolator)
          .setDuration(visible ? 250L : 167L)
          .setListener(new FadeListenerAlt(this, v)).start();
    }
  }
}
