/*
 * Estimates how fast the camera's target moves on screen and how fast zoom changes, from two
 * LayerStore snapshots taken on successive update calls. Each update swaps the two snapshot
 * objects, refills one, projects both targets to screen through a shared scratch array and
 * low-pass filters the per-second rates. copyVelocity exposes the filtered values. applyOffset
 * lets a caller shift a label by the last screen delta when nothing but the target has changed
 * between snapshots.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.apps.gmm.map.api.model.Vec2;
import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.systemclock.SystemClockSource;

import java.util.concurrent.TimeUnit;

public final class CameraVelocityTracker2 {
    private CameraSnapshot latest;
    public CameraSnapshot previous;
    /**
     * Set from isStable, so it is true only when mode, variant, zoom, bearing and look-ahead match
     * between the snapshots and both are untilted; only the target may differ.
     */
    public boolean moving;
    private float deltaX;
    private float deltaY;
    private float smoothedVelocityX;
    private float smoothedVelocityY;
    private float smoothedRotationRate;
    /**
     * Shared by both projections; each call overwrites indices 0 and 1, so those values are copied
     * out right after each call.
     */
    private final float[] scratch;
    private final Clock clock;

    public CameraVelocityTracker2() {
        this(new SystemClockSource());
    }

    private CameraVelocityTracker2(Clock clock) {
        this.scratch = new float[8];
        this.latest = new CameraSnapshot();
        this.previous = new CameraSnapshot();

        this.clock = clock;
    }

    /**
     * out needs at least three slots: X velocity, Y velocity, then the smoothed zoom rate.
     */
    public final void copyVelocity(float[] out) {
        out[0] = this.smoothedVelocityX;
        out[1] = this.smoothedVelocityY;
        out[2] = this.smoothedRotationRate;
    }

    public final boolean applyOffset(LabelState target, Vec2 out) {
        if (target == null) {
            return false;
        } else {
            // Comparison is by reference, so the label must be the very object recorded in the
            // snapshot.
            if (this.moving && target == this.latest.target) {
                out.set(this.deltaX, this.deltaY);
                return true;
            } else if (target == this.previous.target) {
                out.set(0.0F, 0.0F);
                return true;
            }
            return false;
        }
    }

    public final void update(LayerStore store) {
        // After the swap, previous holds the snapshot refilled now and latest holds the one from
        // the prior call, so previous minus latest means newest minus older.
        CameraSnapshot temp = this.latest;
        this.latest = this.previous;
        this.previous = temp;
        temp.capture(store, this.clock.currentMillis());
        if (this.latest.camera == null || this.previous.camera == null) {
            this.moving = false;
        } else {
            this.moving = isStable(this.latest, this.previous);
            boolean latestValid =
                    CameraMath.projectToScreen(
                            store, this.latest.camera.target, this.scratch);
            float latestX = this.scratch[0];
            float latestY = this.scratch[1];
            boolean previousValid =
                    CameraMath.projectToScreen(
                            store, this.previous.camera.target, this.scratch);
            float previousX = this.scratch[0];
            float previousY = this.scratch[1];
            this.deltaX = previousX - latestX;
            this.deltaY = previousY - latestY;
            // Holds the change in zoom, newest minus older, and feeds the third smoothed rate.
            float tiltDelta = this.previous.camera.zoom - this.latest.camera.zoom;
            long elapsedMillis = this.previous.timestamp - this.latest.timestamp;
            // A zero sequence or a failed projection resets all three rates instead of passing bad
            // values to the filter.
            if (latestValid
                    && previousValid
                    && this.previous.sequence != 0
                    && this.latest.sequence != 0
                    && elapsedMillis > 0L) {
                // This is floating-point division: 16 ms gives 62.5, 600 ms gives about 1.67, and
                // 2000 ms gives 0.5.
                float framesPerSecond = (float) TimeUnit.SECONDS.toMillis(1L) / elapsedMillis;
                float velocityX = this.deltaX * framesPerSecond;
                float velocityY = this.deltaY * framesPerSecond;
                this.smoothedVelocityX = lowPass(velocityX, this.smoothedVelocityX);
                this.smoothedVelocityY = lowPass(velocityY, this.smoothedVelocityY);
                this.smoothedRotationRate = lowPass(tiltDelta * framesPerSecond, this.smoothedRotationRate);
            } else {
                this.smoothedRotationRate = this.smoothedVelocityY = this.smoothedVelocityX = 0.0F;
            }
        }
    }

    private static boolean isStable(CameraSnapshot a, CameraSnapshot b) {
        return a.mode == b.mode
                && a.variant == b.variant
                && a.camera != null
                && b.camera != null
                && a.camera.tilt < 0.001F
                && b.camera.tilt < 0.001F
                && Math.abs(a.camera.zoom - b.camera.zoom) < 0.001F
                && Math.abs(a.camera.bearing - b.camera.bearing) < 0.001F
                && Math.abs(a.camera.lookAhead.x - b.camera.lookAhead.x) < 1.0E-4F
                && Math.abs(a.camera.lookAhead.y - b.camera.lookAhead.y) < 1.0E-4F;
    }

    // Exponential smoothing; a zero previous value means there is no history yet.
    private static float lowPass(float newValue, float oldValue) {
        // Example: old 10 and new 20 give 0.3 * 20 + 0.7 * 10 = 13.
        return oldValue == 0.0F ? newValue : 0.3F * newValue + 0.7F * oldValue;
    }
}
