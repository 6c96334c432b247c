/*
 * Writes each frame's Integer value into the owner's renderState.accuracyRadius; BlueDotAnimator
 * attaches it to headingAnimator, which it loads with int radius values.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.ValueAnimator;

final class HeadingListener implements ValueAnimator.AnimatorUpdateListener {
    private final BlueDotAnimator owner;

    HeadingListener(BlueDotAnimator blueDotAnimator) {
        this.owner = blueDotAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.renderState.accuracyRadius = ((Integer) valueAnimator.getAnimatedValue()).intValue();
    }
}
