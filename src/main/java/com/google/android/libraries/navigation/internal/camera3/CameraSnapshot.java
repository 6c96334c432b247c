/*
 * Holds one frame's camera state copied from a LayerStore: position, mode, variant, target label,
 * sequence number and capture time. CameraVelocityTracker2 keeps two of these objects and refills
 * them in turn.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPosition;

public final class CameraSnapshot {
    public CameraPosition camera;
    public int mode;
    public int variant;
    public long timestamp;
    public LabelState target = null;
    /**
     * Stays zero until capture runs; the velocity tracker resets its rates when either snapshot's
     * sequence is zero.
     */
    public int sequence = 0;

    CameraSnapshot() {}

    final void capture(LayerStore store, long timestamp) {
        this.camera = store.getCameraPosition();
        this.mode = store.getMode();
        this.variant = store.getVariant();
        this.target = store.getTarget();
        this.sequence = store.sequence;
        this.timestamp = timestamp;
    }
}
