/*
 * Returns 0 below fraction 0.25 and 1 from there on, so an animated value holds its start and then
 * snaps to its end.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.TimeInterpolator;

final class StepInterpolator implements TimeInterpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float fraction) {
        return fraction < 0.25f ? 0.0f : 1.0f;
    }
}
