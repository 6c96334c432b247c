/*
 * Copies each frame's float value from its animator into the owner's renderState.accuracyPulse;
 * BlueDotAnimator attaches it to accuracyAnimator, whose keyframes give the accuracy swell during
 * a transition.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.ValueAnimator;

final class AccuracyListener implements ValueAnimator.AnimatorUpdateListener {
    private final BlueDotAnimator owner;

    AccuracyListener(BlueDotAnimator blueDotAnimator) {
        this.owner = blueDotAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.renderState.accuracyPulse = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
