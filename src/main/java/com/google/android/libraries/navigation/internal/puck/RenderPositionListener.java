/*
 * Writes each frame's IntPoint into the owner's renderState.position; BlueDotAnimator attaches it
 * to locationAnimator, so the drawn puck position follows that animator's play time as tick sets
 * it.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.ValueAnimator;

import com.google.android.apps.gmm.map.api.model.IntPoint;

final class RenderPositionListener implements ValueAnimator.AnimatorUpdateListener {
    private final BlueDotAnimator owner;

    RenderPositionListener(BlueDotAnimator blueDotAnimator) {
        this.owner = blueDotAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.renderState.position = (IntPoint) valueAnimator.getAnimatedValue();
    }
}
