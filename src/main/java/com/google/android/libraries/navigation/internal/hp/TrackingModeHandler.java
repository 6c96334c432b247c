/*
 * Applies CameraTracker's pending mode when the last finger lifts. Only a LAST_FINGER_UP event
 * with a pending mode counts; other events leave the request waiting.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.zt.ak;

final class TrackingModeHandler {
    private final CameraTracker tracker;

    TrackingModeHandler(CameraTracker cameraTracker) {
        this.tracker = cameraTracker;
    }

    public final void onFingerUp(com.google.android.libraries.navigation.internal.fg.w event) {
        CameraTracker cameraTracker = this.tracker;
        if (cameraTracker.pendingMode != null && event.a == com.google.android.libraries.navigation.internal.fh.p.LAST_FINGER_UP) {
            // Away from the target, the request is dropped rather than kept for the next gesture.
            if (!cameraTracker.isNearTarget()) {
                this.tracker.pendingMode = null;
                return;
            }
            com.google.android.libraries.navigation.internal.hd.a mode = ak.a(this.tracker.pendingMode);
            // Compass mode only holds when the camera already faces the heading.
            if (mode == com.google.android.libraries.navigation.internal.hd.a.COMPASS && !this.tracker.isHeadingAligned()) {
                mode = com.google.android.libraries.navigation.internal.hd.a.TRACKING;
            }
            // Example: COMPASS requested while the heading differs by more than 10.0 is applied as
            // TRACKING.
            this.tracker.headingSource.setMode(mode);
            this.tracker.pendingMode = null;
        }
    }
}
