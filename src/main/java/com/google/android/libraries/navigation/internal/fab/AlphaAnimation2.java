/*
 * Animates a view's alpha each time its visibility state is reported. In fade-in mode it waits
 * 2000 ms and then dims to half opacity over 167 ms. Otherwise it returns to full opacity over 250
 * ms with no delay. An AlphaEndListener then fixes the final value.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewStateListener;
import com.google.android.libraries.navigation.internal.drawables.MotionInterpolators;

/**
 * Fades a view to half opacity after a delay, or back to full opacity.
 */
final class AlphaAnimation2 implements ViewStateListener {
  private final boolean fadingIn;

  AlphaAnimation2(boolean fadeIn) {
    fadingIn = fadeIn;
  }

  private static final float FILLED_OPACITY = 0.5f;
  private static final long FILLED_DURATION_MILLIS = 2000;
  private static final long FADING_DURATION_MILLIS = 167;

  @Override
  public final void onVisibilityChanged(View view, boolean animate) {
    final float targetAlpha = fadingIn ? FILLED_OPACITY : 1;

    final long delay = fadingIn ? FILLED_DURATION_MILLIS : 0;

    final long duration = fadingIn ? FADING_DURATION_MILLIS : 250;

    // The animate argument is not read, so every call starts this fade and replaces the listener
    // on the view's property animator.
    view.animate()
        .alpha(targetAlpha)
        .setInterpolator(MotionInterpolators.standardInterpolator)
        .setDuration(duration)
        .setStartDelay(delay)
        .setListener(new AlphaEndListener(view, targetAlpha))
        .start();
  }
}
