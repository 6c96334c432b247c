package com.google.android.libraries.navigation.internal.puck;

import com.google.android.libraries.navigation.internal.util.MathUtil;

final class BearingFilter {

    /** Maximum number of milliseconds over which we allow the animation to progress. */
    private static final long MAX_INTERVAL_MS = 40;

    /** Angle, in degrees, within which the current value snaps instantly to the target angle. */
    private static final float EPSILON_SNAP_DEG = 0.05f;

    /** The most recent time that {@link #update} was called, or 0 before the first update. */
    private long lastUpdateMs;

    /** The heading value that we're animating towards. */
    private float targetValue = -1;

    /** The value that will be displayed for the heading. */
    public float value = -1;

    /**
     * The first update assumes one 16 ms frame. A clock that has not advanced gives no step, and
     * gaps are capped at 40 ms so a stall cannot swing the value.
     */
    private long elapsedSince(long timeMs) {
        long deltaMs;
        if (lastUpdateMs == 0) {
            deltaMs = 16;
        } else {
            deltaMs = timeMs - lastUpdateMs;
            if (deltaMs <= 0) {
                return 0;
            }
            deltaMs = Math.min(deltaMs, MAX_INTERVAL_MS);
        }
        return deltaMs;
    }

    public final void setTarget(float target) {
        targetValue = MathUtil.normalizeDegrees(target);
        // -1 marks no value yet; until the first update the value jumps straight to the target.
        if (value == -1 || lastUpdateMs == 0) {
            value = targetValue;
        }
    }

    public final void update(long timeMs) {
        if (isSettled()) {
            lastUpdateMs = timeMs;
            return;
        }
        long elapsedMs = elapsedSince(timeMs);
        float dt = elapsedMs / 1000.0F;
        lastUpdateMs = timeMs;

        // Each step closes dt*10 of the remaining gap the short way round. For example, 16 ms
        // closes 16%.
        value = step(value, targetValue, dt * 10.0F);
    }

    public final boolean isSettled() {
        // Becomes true once step snaps the value exactly onto the target.
        return Math.abs(value - targetValue) < 0.0001F;
    }

    private static float step(float value, float target, float speed) {
        float diff = MathUtil.wrapSignedDegrees(target - value);
        if (Math.abs(diff) <= EPSILON_SNAP_DEG) {
            return target;
        }
        return MathUtil.normalizeDegrees(value + speed * diff);
    }
}
