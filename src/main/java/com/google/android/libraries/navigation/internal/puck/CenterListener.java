/*
 * Writes each frame's IntPoint from its animator into the owner's renderState.center;
 * BlueDotAnimator attaches it to centerAnimator, whose points come from LatLngEvaluator between
 * render position and target.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.ValueAnimator;

import com.google.android.apps.gmm.map.api.model.IntPoint;

final class CenterListener implements ValueAnimator.AnimatorUpdateListener {
    private final BlueDotAnimator owner;

    CenterListener(BlueDotAnimator blueDotAnimator) {
        this.owner = blueDotAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.renderState.center = (IntPoint) valueAnimator.getAnimatedValue();
    }
}
