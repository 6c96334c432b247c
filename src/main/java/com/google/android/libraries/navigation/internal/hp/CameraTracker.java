/*
 * Turns a requested tracking mode into an applied one once the user lifts the last finger.
 * register hooks the TrackingModeHandler into the event bus, and setPendingMode stores the
 * request. The handler later reads pendingMode, checks isNearTarget and isHeadingAligned, hands
 * the result to headingSource.setMode and clears the request. pendingMode is public state shared
 * with that handler.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.apps.gmm.map.api.model.h1;

public final class CameraTracker {
    public final HeadingSource headingSource;
    public com.google.android.libraries.navigation.internal.hd.a pendingMode = null;
    private final com.google.android.libraries.navigation.internal.ew.y mapContext;
    private final TrackingModeHandler modeHandler;
    private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
    private boolean enabled = true;
    private boolean registered;

    public CameraTracker(com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.ew.y mapContext, HeadingSource headingSource) {
        this.modeHandler = new TrackingModeHandler(this);
        this.eventBus = eventBus;
        this.mapContext = mapContext;
        this.headingSource = headingSource;
    }

    public final void register() {
        CameraEventSubscriber.subscribe(this.eventBus, this.modeHandler);
        this.registered = true;
    }

    public final void unregister() {
        this.registered = false;
        this.eventBus.d(this.modeHandler);
    }

    /**
     * True when the camera's l value minus the heading, passed through oo.p.c, lies within 10.0
     * either way.
     */
    final boolean isHeadingAligned() {
        float heading = this.headingSource.getHeading();
        return Math.abs(com.google.android.libraries.navigation.internal.oo.p.c(this.mapContext.m().l - heading)) <= 10.0f;
    }

    final boolean isNearTarget() {
        h1 target = this.headingSource.getTargetLocation();
        if (target == null) {
            return false;
        }
        // Example: a K distance of 100 with l_2.a at 2 and w() at 2 gives 25, which is not below
        // 20, so the result is false.
        return this.mapContext.m().i.K(target) / com.google.android.libraries.navigation.internal.ew.l_2.a(this.mapContext) / this.mapContext.w() < 20.0d;
    }

    public final void setPendingMode(com.google.android.libraries.navigation.internal.hd.a trackingMode) {
        // Requests made before register, after unregister or for OFF are dropped, and any earlier
        // pending mode is kept as it was.
        if (this.registered && this.enabled && trackingMode != com.google.android.libraries.navigation.internal.hd.a.OFF) {
            this.pendingMode = trackingMode;
        }
    }
}
