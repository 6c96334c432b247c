/*
 * Produces a value over time for an animation driven by repeated calls to a(target). Each call
 * measures the time elapsed since the first call, shapes it with an OvershootInterpolator, and
 * returns a bs.a message whose field c holds the current value. Once the time has run out, the
 * call also sends the end value to the target and calls target.a() before returning.
 */
package com.google.android.libraries.navigation.internal.spotlight;

import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.proto.bs;
import com.google.android.libraries.navigation.internal.proto.v;
import com.google.android.libraries.navigation.internal.proto.y;

final class OvershootAnimation implements y {
    private final float endValue;
    private final OvershootInterpolator interpolator;
    private final float startValue;
    private final long durationMillis;
    /**
     * -1 means not started; the clock starts at the first a() call, not at construction.
     */
    private long startTimeMillis = -1;

    // The arguments are ignored; a fixed 300 ms animation from 0 to 1 is used.
    OvershootAnimation(int type, float startValue, float endValue) {
        this.durationMillis = 300;
        this.startValue = 0.0f;
        this.endValue = 1.0f;
        this.interpolator = new OvershootInterpolator();
    }

    @Override
    public final bs.a a(v target) {
        float value;
        if (startTimeMillis == -1) {
            startTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        }
        // Progress is elapsed ms divided by the duration, for example 150 ms gives 0.5.
        float progress = (float) (AnimationUtils.currentAnimationTimeMillis() - startTimeMillis);
        progress = (progress * 1.0f) / ((float) durationMillis);
        final at.b builder = (bs.a.a_2) bs.a.h.s();
        // Strictly greater than 1, so exactly 1.0 still goes through the interpolator;
        // startTimeMillis is never reset, so every call after the end takes this branch again.
        if (progress > 1.0f) {
            value = endValue;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            bs.a message = (bs.a) builder.b_4;
            message.a_6 |= 2;
            message.c = value;
            // The final value is sent to the target as its own message before the same builder's
            // result is returned at the end.
            bs.a build = (bs.a) ((at) builder.t());
            target.a(build);
            target.a();
        } else {
            // The overshoot curve passes the end value before settling: at progress 0.5 the
            // default interpolator gives 1.125, so value is 1.125 here.
            value = startValue + (interpolator.getInterpolation(progress) * (endValue - startValue));
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            bs.a message = (bs.a) builder.b_4;
            message.a_6 |= 2;
            message.c = value;
        }
        return (bs.a) ((at) builder.t());
    }
}
