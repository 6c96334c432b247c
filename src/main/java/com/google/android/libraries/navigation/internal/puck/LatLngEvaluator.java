/*
 * Interpolates between two IntPoint values through IntPoint.interpolate with the given fraction;
 * as a raw TypeEvaluator, other value types fail the casts.
 */
package com.google.android.libraries.navigation.internal.puck;

import android.animation.TypeEvaluator;

import com.google.android.apps.gmm.map.api.model.IntPoint;

final class LatLngEvaluator implements TypeEvaluator {
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return ((IntPoint) startValue).interpolate((IntPoint) endValue, fraction);
    }
}
