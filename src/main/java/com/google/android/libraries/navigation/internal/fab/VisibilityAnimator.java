/*
 * Moves a view to one fixed target state (shown or gone, with a given alpha and scale) when its
 * bound visibility changes. The change is either applied at once, or animated over durationMs with
 * the standard interpolator. When animated, FadeListener makes the view visible at the start and
 * calls applyState at the end, so the final visibility is only set once the motion is over.
 */
package com.google.android.libraries.navigation.internal.fab;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewStateListener;
import com.google.android.libraries.navigation.internal.drawables.MotionInterpolators;

final class VisibilityAnimator implements ViewStateListener {
    private final float targetAlpha;
    private final float targetScale;
    private final int durationMs;
    private final boolean visible;
    VisibilityAnimator(boolean visible, float targetAlpha, float targetScale, int durationMs) {
        this.visible = visible;
        this.targetAlpha = targetAlpha;
        this.targetScale = targetScale;
        this.durationMs = durationMs;
    }

    final void applyState(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE; a hiding animator therefore takes the view out of
        // layout only when applyState runs.
        view.setVisibility(this.visible ? 0 : 8);
        view.setAlpha(this.targetAlpha);
        view.setScaleX(this.targetScale);
        view.setScaleY(this.targetScale);
    }

    @Override // com.google.android.libraries.navigation.internal.binding2.ViewStateListener
    public final void onVisibilityChanged(View view, boolean verbose) {
        // A true flag skips the animation and jumps straight to the target state.
        if (verbose) {
            applyState(view);
        } else {
            // Alpha and both scale axes animate together toward the targets; the listener is
            // created per call and is bound to this view.
            view.animate().alpha(this.targetAlpha).scaleX(this.targetScale).scaleY(this.targetScale).setInterpolator(MotionInterpolators.standardInterpolator).setDuration(this.durationMs).setListener(new FadeListener(this, view)).start();
        }
    }
}
