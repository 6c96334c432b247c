/*
 * Supplies the camera tracker with the renderer's heading and current target point, and lets the
 * tracker put the camera back into a following mode through AutoPanController. Each method asserts
 * the UI thread.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.ey.CameraState;
import com.google.android.libraries.navigation.internal.ey.CameraUpdate;
import com.google.android.libraries.navigation.internal.ey.CameraUpdateBuilder;
import com.google.android.libraries.navigation.internal.ey.UpdateMode;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.tracking.TrackingMode;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;

final class LocationSource implements HeadingSource {
    private final AutoPanController owner;

    LocationSource(AutoPanController owner) {
        this.owner = owner;
    }

    @Override
    public final float getHeading() {
        ExecutorType.UI_THREAD.checkOnThread(true);
        // The renderer's getAlpha value serves as the heading.
        return owner.mapRenderer.getAlpha();
    }

    @Override
    public final IntPoint getTargetLocation() {
        ExecutorType.UI_THREAD.checkOnThread(true);
        IntPoint point = new IntPoint();
        if (owner.mapRenderer.isApplicable(point)) {
            return point;
        }
        return null;
    }

    /**
     * Refuses OFF with a logged error and ignores calls when no session is attached. It keeps the
     * camera's target, tilt and bearing. TRACKING also keeps the zoom and uses LOCATION_ONLY; any
     * other mode uses LOCATION_AND_BEARING without a zoom. The update is applied with
     * disableAutoPan false, and applyMode reads the mode from it.
     */
    @Override
    public final void setMode(TrackingMode mode) {
        ExecutorType.UI_THREAD.checkOnThread(true);
        if (mode == TrackingMode.OFF) {
            Logs.logError(AutoPanController.LOG, "Attempted to snap back to AutoPanMode.OFF");
            return;
        }
        MapContext session = owner.navigationSession;
        if (session == null) {
            return;
        }
        CameraState state = session.getCamera().getState();
        CameraUpdateBuilder builder = CameraUpdate.newBuilder();
        builder.callback = state.target;
        builder.tilt = state.tilt;
        builder.bearing = state.bearing;
        if (mode == TrackingMode.TRACKING) {
            builder.zoom = state.zoom;
            builder.mode = UpdateMode.LOCATION_ONLY;
        } else {
            builder.mode = UpdateMode.LOCATION_AND_BEARING;
        }
        owner.apply(builder.build(), false);
    }
}
