/*
 * Supplies camera states for a navigation session by advancing the owner's motion scheduler to the
 * given time, then applying the owner's bearing override.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.camerastate.CameraStateBuilder;
import com.google.android.libraries.navigation.internal.session.CameraStateSource;

final class CameraStateProvider implements CameraStateSource {
    private int lastState;
    private final NavigationSessionController owner;

    CameraStateProvider(NavigationSessionController navserv) {
        this.owner = navserv;
    }

    @Override
    public final CameraState compute(long timeMs, CameraStateBuilder builder) {
        // The scheduler fills the builder and returns a state code, kept for getLastState; it
        // stays 0 until the first compute.
        this.lastState = this.owner.sessionTracker.update(timeMs, builder);
        float bearing = this.owner.bearingOverride;
        // Only positive bearings override, so the default -1 and also 0 leave the scheduler's
        // bearing. The override is applied after update so it wins.
        if (bearing > 0.0f) {
            builder.bearing = bearing;
        }
        return builder.build();
    }

    @Override
    public final int getLastState() {
        return this.lastState;
    }
}
