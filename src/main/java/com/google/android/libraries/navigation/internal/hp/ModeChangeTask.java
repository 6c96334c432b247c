/*
 * Carries a mode change that CompassModeCallback posted to the UI thread and applies it with
 * disableAutoPan true. If the session was detached before the task ran, the change is dropped.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.tracking.TrackingMode;

final class ModeChangeTask implements Runnable {
    private final CompassModeCallback owner;
    private final TrackingMode mode;

    ModeChangeTask(CompassModeCallback owner, TrackingMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AutoPanController autoPan = owner.owner;
        if (autoPan.navigationSession == null) {
            return;
        }
        autoPan.applyMode(mode, null, true);
    }
}
