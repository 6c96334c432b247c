/*
 * Holds two optional timers, one for the service lifetime and one per navigation session, built
 * only when lazySpanBuilder.a() returns true. Start methods call a() and end methods call b() on
 * the matching timer, and every method does nothing when the timers were not built. All methods
 * are synchronized, so calls from different threads are serialized on the tracker.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.routes.b;
import com.google.android.libraries.navigation.internal.latency.c;
import com.google.android.libraries.navigation.internal.latency.d;
import com.google.android.libraries.navigation.internal.zt.ah;

/** Timers for the lifetime of the navigation service and of each navigation session. */
public final class NavigationLatencyTracker {
    /** Spans the service from creation to destruction. */
    private final c serviceLifetimeTimer;
    /** Spans a navigation session from start to finish. */
    private final c sessionTimer;

    public NavigationLatencyTracker(ah<c.b> lazySpanBuilder) {
        if (lazySpanBuilder.a()) {
            // Both timers come from the same builder with identical arguments except the d value
            // they are tagged with.
            this.serviceLifetimeTimer = lazySpanBuilder.b().a(d.NAVIGATION_SERVICE_CREATE_TO_DESTROY, com.google.android.libraries.navigation.internal.aev.a.NAVIGATION, c.a.SELF_MANAGED, null, true, true, true, true);
            this.sessionTimer = lazySpanBuilder
                    .b()
                    .a(d.NAVIGATION_SESSION_START_TO_FINISH, com.google.android.libraries.navigation.internal.aev.a.NAVIGATION, c.a.SELF_MANAGED, null, true, true, true, true);
            return;
        }
        this.serviceLifetimeTimer = null;
        this.sessionTimer = null;
    }

    public final synchronized void startServiceTiming() {
        // Copying the field into a local keeps the null check and the call on one reference.
        c spanController = this.serviceLifetimeTimer;
        if (spanController != null) {
            spanController.a();
        }
    }

    /** Starts the session timer. */
    public final synchronized void startSessionTiming(b navigationMode) {
        if (this.sessionTimer != null) {
            navigationMode.equals(b.GUIDED_NAV);
            this.sessionTimer.a();
        }
    }

    /** Ends the session timer. */
    public final synchronized void endSessionTiming(boolean delayedStart) {
        c spanController = this.sessionTimer;
        if (spanController != null) {
            spanController.b();
        }
    }

    public final synchronized void endServiceTiming() {
        c spanController = this.serviceLifetimeTimer;
        if (spanController != null) {
            spanController.b();
        }
    }
}
