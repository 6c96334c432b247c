/*
 * Attaches an n_2 detector to a View and answers the detector's callbacks. View pixels are
 * converted to h1 positions through f.a() and forwarded, with g and e where needed, to the
 * optional public callback a; with no callback set, the point and finger methods do nothing. h,
 * set by a() and cleared by b(), blocks tracking-mode changes.
 */
package com.google.android.libraries.navigation.internal.gq;

import android.content.Context;
import android.view.View;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.o0;
import com.google.android.libraries.navigation.internal.proto.ab;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.path.l_2;
import com.google.android.libraries.navigation.internal.path.n_2;
import com.google.android.libraries.navigation.internal.path.o_2;
import com.google.android.libraries.navigation.internal.path.p;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class g_2 implements com.google.android.libraries.navigation.internal.ep.a {
    /**
     * May be null; each method copies it to a local once, so the null check and the call use the
     * same object.
     */
    public l_2 a;
    private final View b;
    private final y f;
    private final ab g;
    private final com.google.android.libraries.navigation.internal.fh.j_2 d;
    private final o_2 e;
    private boolean h = false;
    private final n_2 c;

    public g_2(
            View view,
            Context context,
            y mapController,
            ab viewport,
            com.google.android.libraries.navigation.internal.fh.j_2 touchDelegate,
            o_2 tapConfig) {
        this.b = view;
        this.f = mapController;
        this.g = viewport;
        this.d = touchDelegate;
        this.e = tapConfig;
        this.c = new n_2(context, touchDelegate);

        // Required because f_2 ignores events while the view is not clickable.
        view.setClickable(true);
        view.setOnTouchListener(new f_2(view, c));
        view.setOnHoverListener(new i_2(view, c));
    }

    /**
     * Each call uses a fresh 8-float scratch array.
     */
    private final h1 e(float x, float y) {
        return ak.a(
            com.google.android.libraries.navigation.internal.ew.l_2.a(f.a(), x, y, new float[8]));
    }

    @Override
    public final void a() {
        h = true;
        d.e();
    }

    @Override
    public final void b() {
        h = false;
        d.f();
    }

    @Override
    public final boolean c(float x, float y) {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            o0.c(e(x, y));
            locationCallback.a();
        }
        // Both tap methods return false even when a callback ran.
        return false;
    }

    @Override
    public final boolean d(float x, float y) {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.a(g, o0.c(e(x, y)), e);
        }
        return false;
    }

    @Override
    public final void f() {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.a(p.LAST_FINGER_UP);
        }
    }

    @Override
    public final void g() {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.a(p.LAST_FINGER_UP);
        }
    }

    @Override
    public final void h() {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            // Asks the parent not to intercept the rest of this gesture.
            b.getParent().requestDisallowInterceptTouchEvent(true);
            locationCallback.b();
        }
    }

    @Override
    public final int k() {
        return b.getWidth();
    }

    @Override
    public final int l() {
        return b.getHeight();
    }

    @Override
    public final n_2 m() {
        return c;
    }

    @Override
    public final void a(float x, float y) {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.a(g, o0.c(e(x, y)));
        }
    }

    @Override
    public final void b(float x, float y) {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.b(g, o0.c(e(x, y)));
        }
    }

    @Override
    public final void e() {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.a(p.FIRST_FINGER_DOWN);
        }
    }

    @Override
    public final com.google.android.libraries.navigation.internal.fh.k_2 d() {
        return d.d();
    }

    @Override
    public final void a(float focusX, float focusY, float zoomFactor, boolean zoomInDirection) {
        l_2 locationCallback = a;
        if (locationCallback != null) {
            locationCallback.a(zoomFactor, zoomInDirection);
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.hd.a trackingMode) {
        // Tracking-mode changes are ignored between a() and b().
        if (!h) {
            d.a(trackingMode);
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
    }
}
