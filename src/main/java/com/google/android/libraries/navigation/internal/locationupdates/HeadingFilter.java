/*
 * Smooths a stream of angle samples by moving a value toward each target with damped,
 * velocity-based motion, optionally wrapping on a circle. filter expects rising timestamps and
 * splits the elapsed time into half-unit steps, one unit per 100 ms, running step on each. It
 * snaps to the target instead when the gap exceeds one second or time goes backwards.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

public final class HeadingFilter {
    private float heading = 0.0f;
    private float velocity = 0.0f;
    private long lastTime = 0;
    private final boolean wrapAround;

    public HeadingFilter(boolean wrapAround) {
        this.wrapAround = wrapAround;
    }

    public final float filter(long timeMillis, float target) {
        // A first sample (lastTime 0) or an earlier timestamp takes the target as is, with no
        // smoothing.
        if (this.lastTime == 0 || timeMillis < this.lastTime) {
            this.heading = target;
        } else {
            float adjustedTarget = target;
            // In wrap mode a gap over 180 degrees is taken the short way, e.g. heading 350 and
            // target 10 gives a target of 370.
            if (this.wrapAround && Math.abs(target - this.heading) * 2.0f > 360.0f) {
                if (target < this.heading) {
                    adjustedTarget = target + 360.0f;
                } else {
                    adjustedTarget = target - 360.0f;
                }
            }
            float elapsed = (float) (timeMillis - this.lastTime);
            // E.g. 250 ms is 2.5 units, run as five steps of 0.5; 230 ms gives four steps of 0.5
            // and a last one of 0.3.
            float steps = elapsed / 100.0f;
            if (steps > 10.0f || steps < 0.0f) {
                this.heading = adjustedTarget;
                this.velocity = 0.0f;
            } else {
                while (steps > 0.0f) {
                    step(Math.min(0.5f, steps), adjustedTarget);
                    steps -= 0.5f;
                }
            }
        }
        this.lastTime = timeMillis;
        if (this.wrapAround) {
            while (this.heading >= 360.0f) {
                this.heading -= 360.0f;
            }
            while (this.heading < 0.0f) {
                this.heading += 360.0f;
            }
        }
        return this.heading;
    }

    /** Advances the damped motion of the heading toward the target by one time step. */
    private final void step(float dt, float target) {
        float error = (target - this.heading) / 10.0f;
        // Acceleration grows with the square of the error and keeps its sign.
        this.velocity += Math.abs(error) * error * dt;
        if (this.velocity == 0.0f) {
            return;
        }
        float ratio = (10.0f * error) / this.velocity;
        // Damping lies between 0.5 and 1.5: near 1.5 when velocity is large next to the remaining
        // error, which brakes near the target, and near 0.5 when the error dominates.
        float damping = (float) ((Math.exp(-(ratio * ratio)) * 1.0d) + 0.5d);
        // If this step's damping would remove all velocity or reverse it, motion stops instead of
        // overshooting.
        if (damping * dt >= 1.0f) {
            this.velocity = 0.0f;
            return;
        }
        this.velocity -= (this.velocity * damping) * dt;
        this.heading += this.velocity * dt;
    }
}
