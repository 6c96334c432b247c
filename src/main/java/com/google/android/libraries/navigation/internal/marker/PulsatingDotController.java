/*
 * Toggleable that records a visibility flag. On release it ends its animator if one is running and
 * drops its Renderable. Both methods are synchronized on the instance, so a release and a
 * visibility change cannot interleave.
 */
package com.google.android.libraries.navigation.internal.marker;

import android.animation.TimeAnimator;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.proto.Renderable;

final class PulsatingDotController implements Toggleable {
    private TimeAnimator animator;
    private static final IntPoint scratchPoint = new IntPoint();
    private boolean visible;
    private Renderable renderable;

    @Override // com.google.android.libraries.navigation.internal.marker.Toggleable
    public final synchronized void setVisible(boolean visible) {
        if (visible == this.visible) {
            return;
        }
        this.visible = visible;
    }

    @Override // com.google.android.libraries.navigation.internal.marker.Toggleable
    public final synchronized void release() {
        // A null or already stopped animator is left untouched.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.end();
        }
        this.renderable = null;
    }
}
