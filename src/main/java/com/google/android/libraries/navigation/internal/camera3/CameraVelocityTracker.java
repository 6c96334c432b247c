/*
 * Keeps the last camera state it was given and, from the second call on, a per-second rate of
 * change between consecutive states. The velocity is computed before positionFilter is
 * overwritten, so it compares against the previous state.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.camerastate.CameraStateBuilder;

/** Tracks velocity of camera. */
final class CameraVelocityTracker {
    private final CameraStateVector positionFilter = new CameraStateVector();
    private final CameraStateVector velocityFilter = new CameraStateVector();
    private long lastTimeMs = -1;

    public final void track(CameraStateBuilder currState, long timeMs) {
        long elapsedTimeMs = timeMs - lastTimeMs;
        float timeDelta = elapsedTimeMs / 1000.0f;
        // lastTimeMs of -1 means there is no earlier sample yet. For example, samples at 1000 and
        // 1500 ms give a timeDelta of 0.5, so the difference is scaled by 2.
        if (lastTimeMs >= 0) {
            // Computes velocity = 1 / timeDelta * (currState - positionFilter).
            velocityFilter.set(currState);
            velocityFilter.subtract(positionFilter);
            velocityFilter.scale(1 / timeDelta);
        }
        lastTimeMs = timeMs;

        positionFilter.set(currState);
    }
}
