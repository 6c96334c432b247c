/*
 * Adapts CompassController callbacks to AutoPanController. Queries read the owner's renderer or
 * its locked mode. Each mode change is posted to the UI thread as a ModeChangeTask instead of
 * being applied on the caller's thread.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.tracking.TrackingMode;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;

final class CompassModeCallback implements CompassController.Callback {
    public final AutoPanController owner;

    CompassModeCallback(AutoPanController owner) {
        this.owner = owner;
    }

    /**
     * OFF is scheduled either way. When enabled is true, the tracker is first given the current
     * mode, read under the owner's lock.
     */
    @Override
    public final void onAutoPanToggled(boolean enabled) {
        if (enabled) {
            synchronized (owner.lock) {
                if (owner.cameraController != null) {
                    owner.cameraController.updateMode(owner.mode);
                }
            }
        }
        scheduleMode(TrackingMode.OFF);
    }

    @Override
    public final void onTrackingStarted() {
        scheduleMode(TrackingMode.TRACKING);
    }

    @Override
    public final TrackingMode getMode() {
        return owner.getStyle();
    }

    @Override
    public final int getMapStyle() {
        return owner.mapRenderer.getColor();
    }

    @Override
    public final float getZoom() {
        return owner.mapRenderer.getAlpha();
    }

    /**
     * Also clears isStarted, so the ready listener's next onReady runs its start logic again.
     */
    @Override
    public final void onReset() {
        scheduleMode(TrackingMode.OFF);
        synchronized (owner.lock) {
            owner.isAutoPanActive = false;
            owner.isStarted = false;
        }
    }

    @Override
    public final boolean canMoveTo(IntPoint point) {
        return owner.mapRenderer.isApplicable(point);
    }

    /**
     * Deferred so that applyMode, which asserts the UI thread, runs there.
     */
    private final void scheduleMode(TrackingMode mode) {
        owner.uiExecutor.executeOn(new ModeChangeTask(this, mode), ExecutorType.UI_THREAD);
    }
}
