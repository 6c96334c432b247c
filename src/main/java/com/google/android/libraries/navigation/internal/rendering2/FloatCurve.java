/*
 * Evaluates a piecewise-linear curve stored as evenly spaced float samples over inputs from 0 to
 * 1.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.curves.CurveProto;
import com.google.android.libraries.navigation.internal.zv.dy;

public final class FloatCurve {
    private final float[] values;

    private FloatCurve(dy<Float> list) {
        this.values = com.google.android.libraries.navigation.internal.aau.d.a(list);
    }

    public static FloatCurve fromFloats(CurveProto curveProto) {
        return new FloatCurve(dy.a(curveProto.values));
    }

    // Linear interpolation between the two samples around the given position.
    private final float interpolate(float f) {
        // Positions map onto indices 0 to length-1. For values {0, 10, 20} and f = 0.25, the
        // position is 0.5, lower is 0 and upper is 1, giving 0.5*0 + 0.5*10 = 5.
        float position = f * (this.values.length - 1);
        double exactPosition = position;
        int lower = (int) Math.floor(exactPosition);
        int upper = (int) Math.ceil(exactPosition);
        if (lower == upper) {
            return this.values[lower];
        }
        float[] samples = this.values;
        float lowerValue = samples[lower];
        float upperValue = samples[upper];
        float span = upper - lower;
        return (1.0f - (position - lower) / span) * lowerValue + (1.0f - (upper - position) / span) * upperValue;
    }

    /**
     * Returns 1.0 for an empty curve and clamps f at or beyond 0 and 1 to the end samples. A
     * one-sample curve always returns that sample, because position is then 0 and lower equals
     * upper.
     */
    public final float evaluate(float f) {
        int length = this.values.length;
        if (length == 0) {
            return 1.0f;
        }
        if (f >= 1.0f) {
            return this.values[length - 1];
        }
        if (f <= 0.0f) {
            return this.values[0];
        }
        return interpolate(f);
    }
}
