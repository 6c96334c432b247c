/*
 * Progress bar whose visibility is driven by main-thread messages: what 1 makes it visible, and
 * what 2 hides it and fades in the bar views through animateIn. The handler holds the bar only
 * through a weak reference, so a message that arrives after the bar has been collected is dropped.
 * animateIn makes each view transparent and visible, then plays one alpha animation per view
 * together in the shared AnimatorSet.
 */
package com.google.android.apps.gmm.base.views.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class GmmProgressBar extends ProgressBar {

  /**
   * Starts empty, so animateIn does nothing until views are present.
   */
  private View[] barViews = new View[0];
  private final AnimatorSet animatorSet = new AnimatorSet();

  private static final class ShowHideHandler extends Handler {

    ShowHideHandler(WeakReference<GmmProgressBar> barRef) {
      // Bound to the main looper so that handleMessage, and the view changes it makes, run on the
      // UI thread.
      super(Looper.getMainLooper());
      this.barRef = barRef;
    }

    @Override
    public final void handleMessage(Message msg) {
      GmmProgressBar bar = barRef.get();
      if (bar != null) {
        // 1 shows the bar; 2 hides it and fades in the bar views.
        switch (msg.what) {
          case 1:
            SystemClock.elapsedRealtime();
            bar.setVisibility(VISIBLE);
            break;
          case 2:
            bar.setVisibility(INVISIBLE);
            bar.animateIn();
            break;
          default: break;
        }
      }
    }

    private WeakReference<GmmProgressBar> barRef;
  }

  public GmmProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    new ShowHideHandler(new WeakReference<GmmProgressBar>(this));
  }

  final void animateIn() {
    if (barViews.length == 0) {
      return;
    }
    AnimatorSet animatorSet = this.animatorSet;
    ObjectAnimator[] animators = new ObjectAnimator[barViews.length];
    ObjectAnimator[] fadeIns = animators;
    int index = 0;
    View[] views = barViews;
    int count = barViews.length;
    for (int i = 0; i < count; ++i) {
      View view;
      view = views[i];
      view.setAlpha(0.0f);
      view.setVisibility(VISIBLE);
      // Animates alpha from the 0 set above up to 1.
      fadeIns[index++] = ObjectAnimator.ofFloat(view, "alpha", 1.f);
    }
    animatorSet.playTogether(animators);
    this.animatorSet.start();
  }
}
