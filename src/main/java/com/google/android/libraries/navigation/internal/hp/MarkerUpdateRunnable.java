/*
 * Drives the marker redraw loop. Each run asks the Renderable to fill the shared renderState and
 * hands that state to the marker when it is ready for the current map view. It then requeues
 * itself on taskRunner while not stopped and while the renderable still reports visible.
 * setListener swaps the marker, clears stopped and starts the loop. setLocation must supply the
 * map context before the first run.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.marker.h_2;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class MarkerUpdateRunnable implements Runnable {
    private com.google.android.libraries.navigation.internal.ew.y mapContext;
    private final Renderable renderable;
    private final com.google.android.libraries.navigation.internal.eq.p taskRunner;
    private h_2 marker;
    private final com.google.android.libraries.navigation.internal.ht.d renderState;
    /**
     * Volatile because stop is not synchronized and may be called while run holds the lock.
     */
    private volatile boolean stopped;

    public MarkerUpdateRunnable(h_2 layer, Renderable renderable, com.google.android.libraries.navigation.internal.eq.p taskRunner) {
        this(layer, renderable, taskRunner, new com.google.android.libraries.navigation.internal.ht.d());
    }

    /**
     * Takes effect at run's next check; a run already queued still renders once but does not
     * requeue.
     */
    public final void stop() {
        this.stopped = true;
    }

    @Override
    public final synchronized void run() {
        com.google.android.libraries.navigation.internal.ew.y mapViewContext = ak.a(this.mapContext);
        com.google.android.libraries.navigation.internal.on.c.a("MyLocationMarkerUpdateRunnable.run");
        this.renderable.render(this.renderState);
        // Only when renderState passes both c() and a() for the view's o() is t set and the marker
        // updated. A null marker skips the update but leaves t true.
        if (this.renderState.c() && this.renderState.a(mapViewContext.o())) {
            this.renderState.t = true;
            h_2 locationMarker = this.marker;
            if (locationMarker != null) {
                locationMarker.a(this.renderState, mapViewContext);
            }
        } else {
            this.renderState.t = false;
        }
        // Keep rescheduling while the renderer still has frames to draw.
        if (!this.stopped && this.renderable.isVisible()) {
            this.taskRunner.b(this);
            this.taskRunner.a();
        }
        com.google.android.libraries.navigation.internal.on.c.b("MyLocationMarkerUpdateRunnable.run");
    }

    private MarkerUpdateRunnable(h_2 layer, Renderable renderable, com.google.android.libraries.navigation.internal.eq.p taskRunner,
            com.google.android.libraries.navigation.internal.ht.d renderState) {
        this.marker = layer;
        this.renderable = ak.a(renderable);
        this.taskRunner = ak.a(taskRunner);
        this.renderState = ak.a(renderState);
    }

    /**
     * Synchronized with run so the marker cannot change mid-frame.
     */
    public final synchronized void setListener(h_2 locationMarker) {
        this.marker = locationMarker;
        this.stopped = false;
        this.taskRunner.b(this);
        this.taskRunner.a();
    }

    public final void setLocation(com.google.android.libraries.navigation.internal.ew.y mapContext) {
        this.mapContext = ak.a(mapContext);
    }
}
