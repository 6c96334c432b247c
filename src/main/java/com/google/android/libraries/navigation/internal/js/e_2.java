/*
 * Holds the shared state behind a speed and speed-limit display; the helper classes d, f_2, g_2,
 * h_2 and i_2 each get this instance and write its public fields. Tracker b_4 feeds g_2 (A), while
 * p and q feed f_2 (B) and i_2 (C) once d (z) sees the view attach. b() rebuilds p from k, i and
 * h, and c() recomputes whether the limit is shown. Changes are announced through notifiers g (for
 * E) and H (for D), whose a()/b() pairs batch several changes into one notification.
 */
package com.google.android.libraries.navigation.internal.js;

import android.view.View;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.codes.af;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.session.aa;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class e_2 {
    public ab j;
    /**
     * c() can show the limit only while m is true and o is false.
     */
    public boolean m;
    public boolean n;
    public com.google.android.libraries.navigation.internal.jv.b q;
    public boolean y;
    public b.b_2 h = b.b_2.UNKNOWN;
    public w.a i = w.a.KILOMETERS;
    /**
     * Current limit in display units, -1 when none.
     */
    public int k = -1;
    /**
     * Whole displayed speed, -1 when unknown; crossing 100 sets t.
     */
    public int l = -1;
    public boolean o = false;
    public boolean r = false;
    public boolean s = false;
    public boolean t = false;
    public boolean u = false;
    public boolean v = false;
    public boolean x = true;
    public final View.OnAttachStateChangeListener z = new d(this);
    public final b.a A = new g_2(this);
    public final o_2 B = new f_2(this);
    public final s C = new i_2(this);
    public final com.google.android.libraries.navigation.internal.jv.f_2 D = new h_2(this);
    public final com.google.android.libraries.navigation.internal.jv.g_2 E = new k_2(this);
    private final com.google.android.libraries.navigation.internal.mo.g_2 F;
    public final com.google.android.libraries.navigation.internal.od.f_2 a_5;
    private final com.google.android.libraries.navigation.internal.ne.e_2 G;
    public final b b_4;
    public final p c;
    public final q d;
    public final af e;
    /**
     * Set to false in the constructor, so d() depends on the config check alone.
     */
    public final boolean f;
    public com.google.android.libraries.navigation.internal.jv.e_2 p;
    public final com.google.android.libraries.navigation.internal.js.a g;
    private final com.google.android.libraries.navigation.internal.js.a H;
    /**
     * Whether the limit has ever been shown; loaded from preference aS and written back by c().
     */
    private boolean I;
    public final j_2 w_2;

    public enum a {
        NONE,
        MINOR,
        MAJOR
    }

    private e_2(com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.od.f_2 prefs,
            com.google.android.libraries.navigation.internal.ne.e_2 config, b tracker, p subscriber, q preferences,
            af provider, boolean flag) {
        this.F = eventBus;
        this.a_5 = ak.a(prefs);
        this.G = ak.a(config);
        this.b_4 = ak.a(tracker);
        this.c = ak.a(subscriber);
        this.d = ak.a(preferences);
        this.e = ak.a(provider);
        this.f = false;
        this.p = new com.google.android.libraries.navigation.internal.ju.a(com.google.android.libraries.navigation.internal.id.e_2.a_5,
                false);
        this.g = new com.google.android.libraries.navigation.internal.js.a(this.E);
        this.H = new com.google.android.libraries.navigation.internal.js.a(this.D);
        this.I = prefs.a(com.google.android.libraries.navigation.internal.od.g_2.aS, false);
        this.w_2 = new j_2();
    }

    public static e_2 a(com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.od.f_2 prefs,
            com.google.android.libraries.navigation.internal.ne.e_2 config) {
        return new e_2(eventBus, prefs, config, new b(eventBus), new p(eventBus), new q(prefs),
                com.google.android.libraries.navigation.internal.aff.k_2.z, false);
    }

    private final boolean d() {
        return this.G.r().e() && !this.f;
    }

    /**
     * Builds a fresh p from limit, units and region; a k of -1 passes zt.b.a, while a k of 50
     * passes ah.b(50).
     */
    final void b() {
        ah absent = com.google.android.libraries.navigation.internal.zt.b.a;
        int speedLimit = this.k;
        ah limit = speedLimit >= 0 ? ah.b(Integer.valueOf(speedLimit)) : absent;
        this.p = new com.google.android.libraries.navigation.internal.ju.a(new com.google.android.libraries.navigation.internal.id.e_2(limit,
                this.i, this.h == b.b_2.NORTH_AMERICA), this.f);
    }

    /** Recomputes whether the speed limit is shown and notifies both view models when it changes. */
    final void c() {
        boolean shown;
        if (this.k >= 0 && this.m && !this.o && this.G.g().o()) {
            shown = true;
        } else {
            shown = false;
        }
        // Unchanged visibility returns early, so repeated calls send nothing.
        if (shown == this.y) {
            return;
        }
        this.y = shown;
        this.s = true;
        // Inside this update H.c() only marks a notification pending, and H.b() sends it once.
        this.H.a();
        // The preference is written the first time the limit is shown.
        if (this.y && !this.I) {
            this.I = true;
            this.a_5.b(com.google.android.libraries.navigation.internal.od.g_2.aS, true);
        }
        this.H.c();
        this.H.b();
        // g.c() may only mark a notification pending when a caller such as g_2 has already opened
        // an update on g.
        this.g.c();
    }

    public final void a(n_2 listener) {
        this.w_2.a(listener);
    }

    public final void a(a level, float threshold) {
        this.w_2.a(level, threshold);
    }

    public final void a(a level) {
        this.w_2.a(level);
    }

    public final void a(double value) {
        this.w_2.a(value);
    }

    public final void a() {
        this.w_2.a_5 = (ah<Double>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    }

    /**
     * Posts an aa event carrying value, units and region at the tracker's last location. Nothing
     * is posted unless d() holds, value is positive, and that location exists, passes its d()
     * check and has a point; g_2 calls this when only a secondary limit is known.
     */
    final void a(int value) {
        if (d() && value > 0) {
            com.google.android.libraries.navigation.internal.hb.g_2 location = this.b_4.a_5;
            if (location != null && location.d()) {
                h1 point = location.D();
                if (point == null) {
                    return;
                }
                boolean northAmerica = this.h == b.b_2.NORTH_AMERICA;
                this.F.a(new aa(new com.google.android.libraries.navigation.internal.id.e_2(Integer.valueOf(value), this.i, northAmerica),
                        point.y0()));
            }
        }
    }
}
