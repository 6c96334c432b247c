/*
 * Receives tracker b's callbacks and writes them into e_2, rebuilding p, recomputing visibility
 * and notifying g when a displayed value changes.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.transit.ab;

final class g_2 implements b.a {
    private final e_2 a_5;

    g_2(e_2 state) {
        this.a_5 = state;
    }

    @Override
    public final void a(b.b_2 region) {
        if (this.a_5.h.equals(region)) {
            return;
        }
        this.a_5.h = region;
        this.a_5.b();
        this.a_5.g.c();
    }

    @Override
    public final void b() {
        this.a_5.r = true;
    }

    /**
     * Null units keep the current units. A real limit change wraps its work in g.a()/g.b(), so the
     * g.c() calls from c() and from here yield one notification; a clear (-1) skips that batching.
     */
    @Override
    public final void a(int limit, int secondary, w.a units) {
        boolean changed = false;
        if (units != null && !this.a_5.i.equals(units)) {
            this.a_5.i = units;
            changed = true;
        }
        if (this.a_5.k != limit) {
            this.a_5.k = limit;
            changed = true;
        }
        if (changed) {
            if (limit == -1) {
                this.a_5.b();
                this.a_5.c();
            } else {
                this.a_5.g.a();
                this.a_5.b();
                this.a_5.c();
                this.a_5.g.c();
                this.a_5.g.b();
            }
        }
        if (limit == -1 && secondary != -1) {
            this.a_5.a(secondary);
        }
    }

    /**
     * When speed becomes unknown, t is set if the last speed was 100 or more and both E checks
     * hold, and then l resets to -1.
     */
    @Override
    public final void a() {
        this.a_5.w_2.a();
        if (this.a_5.l == -1) {
            return;
        }
        if (this.a_5.E.t() && this.a_5.E.s()) {
            if (this.a_5.l >= 100) {
                this.a_5.t = true;
            }
        }
        this.a_5.l = -1;
        this.a_5.g.c();
    }

    @Override
    public final void a(float metersPerSecond) {
        // Converts meters per second to km/h or mph.
        float displaySpeed = metersPerSecond * (this.a_5.i == w.a.KILOMETERS ? 3.6F : 2.2369363F);
        this.a_5.w_2.a(displaySpeed, this.a_5.k, this.a_5.i);
        // The cast truncates: 10 m/s gives 36 km/h, or 22.369 mph, which becomes 22.
        int speed = (int) displaySpeed;
        if (speed == this.a_5.l) {
            return;
        }
        // Crossing 100 in either direction, such as 99 to 101 or 100 to 99, sets t.
        if (this.a_5.E.t() && this.a_5.E.s()
                && (this.a_5.l < 100 && speed >= 100 || this.a_5.l >= 100 && speed < 100)) {
            this.a_5.t = true;
        }
        this.a_5.l = speed;
        this.a_5.g.c();
    }

    @Override
    public final void a(ab value) {
        this.a_5.j = value;
    }
}
