/*
 * Tracks at most one pending cancellable for a camera move and a lazily created observer set, and
 * keeps this registered with the controller only while either exists. beginCancellable cancels any
 * earlier cancellable with c(), starts the new one with a() and hands cameraListener to the move.
 * Events from a(event) run on the executor: they notify every observer, then complete the
 * still-pending cancellable with b(). The no-argument a() cancels it with c() instead. Fields
 * change under this object's monitor, while callbacks run outside it.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import android.view.View;

import com.google.android.libraries.navigation.internal.camera3.y;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Executor;

public class CameraController implements com.google.android.libraries.navigation.internal.ex.j_2 {
    /**
     * Raised while a pending cancellable's c() runs, so a move begun from inside that callback
     * reaches beginCancellable with a nonzero value.
     */
    private int cancelDepth;
    private final com.google.android.libraries.navigation.internal.ew.d cameraListener = new o_2(this);
    private com.google.android.libraries.navigation.internal.ex.d pendingCancel = null;
    private Collection<com.google.android.libraries.navigation.internal.ex.g_2> activeListeners = null;
    public final View view;
    public final y mapView;
    public final com.google.android.libraries.navigation.internal.ex.i_2 controller;
    private final Executor executor;

    CameraController(View view, y mapView, com.google.android.libraries.navigation.internal.ex.i_2 controller, Executor executor) {
        this.view = view;
        this.mapView = mapView;
        this.controller = controller;
        this.executor = executor;
    }

    private final void replaceCancel(com.google.android.libraries.navigation.internal.ex.d cancellable) {
        cancelPending();
        synchronized (this) {
            this.pendingCancel = cancellable;
        }
        updateController();
    }

    // Registers this as the camera listener only while there is something to notify.
    private final void updateController() {
        // With no pending cancellable and no observer set this is 1 ^ 1 = 0 and null is passed;
        // otherwise it is 0 ^ 1 = 1 and this is passed.
        this.controller.a(((this.pendingCancel == null && this.activeListeners == null ? 1 : 0) ^ 1) != 0 ? this : null);
    }

    /**
     * Takes and clears in one locked step, so two callers never receive the same cancellable;
     * clearing may also unregister this.
     */
    private final synchronized com.google.android.libraries.navigation.internal.ex.d takeCancel() {
        com.google.android.libraries.navigation.internal.ex.d cancellable;
        cancellable = this.pendingCancel;
        this.pendingCancel = null;
        updateController();
        return cancellable;
    }

    private final void cancelPending() {
        if (this.pendingCancel != null) {
            this.cancelDepth++;
            try {
                // The unlocked test above can race with another taker, hence the null check below.
                // The finally block restores the depth even if c() throws.
                com.google.android.libraries.navigation.internal.ex.d cancellable = takeCancel();
                if (cancellable != null) {
                    cancellable.c();
                }
            } finally {
                this.cancelDepth--;
            }
        }
    }

    private void dispatchCameraEvent(com.google.android.libraries.navigation.internal.ey.b event, com.google.android.libraries.navigation.internal.ex.d expected) {
        Collection<com.google.android.libraries.navigation.internal.ex.g_2> collection;
        synchronized (this) {
            // Copying under the lock lets observers run without holding it, and keeps addListener
            // calls made during dispatch out of the loop.
            collection = this.activeListeners == null ? null : new HashSet<>(this.activeListeners);
        }
        if (collection != null) {
            for (com.google.android.libraries.navigation.internal.ex.g_2 observer : collection) {
                observer.a();
            }
        }
        // Only the cancellable that was pending when the event arrived completes with b().
        com.google.android.libraries.navigation.internal.ex.d cancellable;
        synchronized (this) {
            // Identity test against the cancellable captured when the event arrived: one installed
            // later by beginCancellable stays pending. takeCancel reenters the same monitor.
            cancellable = this.pendingCancel == expected ? takeCancel() : null;
        }
        if (cancellable != null) {
            cancellable.b();
        }
    }

    public final synchronized void addListener(com.google.android.libraries.navigation.internal.ex.g_2 observer) {
        if (this.activeListeners == null) {
            this.activeListeners = new HashSet<>();
        }
        if (this.activeListeners.add(observer)) {
            updateController();
        }
    }

    public final void beginCancellable(com.google.android.libraries.navigation.internal.ew.a cameraMove, com.google.android.libraries.navigation.internal.ex.d cancellable) {
        com.google.android.libraries.navigation.internal.zt.ak.b(this.cancelDepth == 0, "GmmCamera moved during a cancellation");
        replaceCancel(cancellable);
        if (cancellable != null) {
            cancellable.a();
        }
        cameraMove.a(this.cameraListener);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ey.b event) {
        com.google.android.libraries.navigation.internal.ex.d expected;
        synchronized (this) {
            expected = this.pendingCancel;
        }
        executor.execute(() -> dispatchCameraEvent(event, expected));
    }

    @Override
    public final void a() {
        com.google.android.libraries.navigation.internal.ex.d cancellable = takeCancel();
        if (cancellable != null) {
            cancellable.c();
        }
    }
}
