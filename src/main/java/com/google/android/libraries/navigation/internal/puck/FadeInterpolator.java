package com.google.android.libraries.navigation.internal.puck;

import android.animation.TimeInterpolator;

final class FadeInterpolator implements TimeInterpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float fraction) {
        // Falls from 1 to 0 over the first quarter, then eases back up to 1.
        if (fraction < 0.25f) {
            return 1.0f - ((fraction - 0.0f) / (0.25f - 0.0f));
        }
        // The last three quarters are rescaled to 0..1 before easing; for example, fraction 0.625
        // becomes 0.5.
        return BlueDotAnimator.DECELERATE_INTERPOLATOR.getInterpolation((fraction - 0.25f) / (1.0f - 0.25f));
    }
}
