/*
 * Writes each frame's Float value into the owner's renderState.scale; BlueDotAnimator attaches it
 * to scaleAnimator and multiplies the result by a zoom factor.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.ValueAnimator;

final class ScaleListener implements ValueAnimator.AnimatorUpdateListener {
    private final BlueDotAnimator owner;

    ScaleListener(BlueDotAnimator blueDotAnimator) {
        this.owner = blueDotAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.renderState.scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
