/*
 * Maps every fraction to 1, so an animator using it shows its end value for the whole run.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.TimeInterpolator;

final class ConstantInterpolator implements TimeInterpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float fraction) {
        return 1.0f;
    }
}
