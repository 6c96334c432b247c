/*
 * Coordinates route display on the map. a() registers this object with the session manager, the
 * map context and its listener list, builds the aa helper and starts the renderer, and b() undoes
 * each of those steps. Render requests go to the renderer with the m_2 callback held in t, which
 * later installs the returned primary and secondary objects, markers and target into this object's
 * public fields. Every write to f, g, h, i, j, k and l in these files happens while holding e, and
 * j_2 and m_2 share that lock. a(boolean) hands the displayed objects back and clears those
 * fields.
 */
package com.google.android.libraries.navigation.internal.cs;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.mapstyle.am;
import com.google.android.libraries.navigation.internal.proto.bh;
import com.google.android.libraries.navigation.internal.proto.bq;
import com.google.android.libraries.navigation.internal.proto.s;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.executor.aq;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import n.a.a.n_2;

public class h_2 implements com.google.android.libraries.navigation.internal.ci.g_2, bq,
        com.google.android.libraries.navigation.internal.fl.a {
    private static final com.google.android.libraries.navigation.internal.zx.b m = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cs/h");
    public final com.google.android.libraries.navigation.internal.eo.i_2 a;
    public final com.google.android.libraries.navigation.internal.ak.b b_4;
    public final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.lt.a> c;

    private final o_2 o;
    private final a p;
    public final com.google.android.libraries.navigation.internal.mo.g_2 d;
    private final Resources n_3;
    /**
     * Last user-mode flag seen from the session manager, kept up to date by j_2 and sent to aa
     * with each request.
     */
    public boolean i;
    private final com.google.android.libraries.navigation.internal.jz.a q;

    /**
     * Created in a() and discarded in b(), so it is null before start and after stop. Each reader
     * checks for null under e.
     */
    public aa f;

    /**
     * Primary and secondary results installed by m_2. The display-mode handlers read them on the
     * UI thread without taking e.
     */
    public com.google.android.libraries.navigation.internal.cu.d k;

    public com.google.android.libraries.navigation.internal.cu.h_2 l;

    /**
     * Target picked by m_2 from the returned lines according to the request's orientation mode,
     * and nulled by a(boolean).
     */
    public com.google.android.apps.gmm.map.api.model.o_2 j;
    /**
     * Markers tracked for the current result. They are replaced on each multi-marker render and
     * handed back on teardown.
     */
    public final List<com.google.android.libraries.navigation.internal.ak.a> g;

    /**
     * Set when a target is applied and cleared when a new render is requested. While it is true,
     * m_2 applies the next target even if the request does not ask for it.
     */
    public boolean h;
    public final Object e = new Object();
    /**
     * Listener registered with the session manager in a() and removed in b().
     */
    private final com.google.android.libraries.navigation.internal.wn.h_2<com.google.android.libraries.navigation.internal.jz.a.a_2> s = new j_2(this);
    /**
     * Callback handed to the renderer, through which m_2 applies each finished render to this
     * object.
     */
    private final o_2.a t = new m_2(this);
    private final Executor r;

    public h_2(Resources resources, com.google.android.libraries.navigation.internal.eo.i_2 mapContext,
            com.google.android.libraries.navigation.internal.ak.b markerManager,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.lt.a> provider,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ew.y> provider2,
            o_2 renderer, com.google.android.libraries.navigation.internal.ah.a configProvider,
            com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
            com.google.android.libraries.navigation.internal.jz.a sessionManager, a navigationListener,
            Executor backgroundExecutor) {
        this.a = mapContext;
        this.b_4 = markerManager;
        // Left unset, so the branches that use it are unreachable.
        this.c = null;
        this.o = renderer;
        this.p = navigationListener;
        this.d = eventBus;
        this.n_3 = resources;
        this.q = sessionManager;
        this.g = new ArrayList<>();
        this.r = backgroundExecutor;
    }

    @Override
    public final void a() {
        this.q.e().a(this.s, com.google.android.libraries.navigation.internal.aax.aa.INSTANCE);
        this.a.d.a(this);
        synchronized (this.e) {
            // Assigned under e, the lock that every reader of f takes.
            this.f = new aa(this.a.s(), this.n_3);
        }
        this.a.s().A().a(this);
        this.o.a();
    }

    @Override
    public final void b() {
        this.q.e().a(this.s);
        this.a.d.b(this);
        synchronized (this.e) {
            // Skips cleanup when f was never created or has already been released.
            if (this.f != null) {
                this.f.b();
                this.f = null;
            }
        }
        this.a.s().A().b(this);
        this.o.b();
    }

    @Override
    public final void c() {
        synchronized (this.e) {
            // Re-applies the last target with the destination forced into view. The callee runs
            // its UI-thread check and skips a null j.
            a(this.j, true);
        }
    }

    @Override
    public void d() {
        a(true);
    }

    @Override
    public final boolean e() {
        synchronized (this.e) {
            if (this.f != null) {
                return this.f.a();
            }
            return false;
        }
    }

    /**
     * Clears h before asking the renderer, so m_2 applies the next target only if the request asks
     * for it or a target is applied in the meantime. The result arrives through t.
     */
    public void f() {
        synchronized (this.e) {
            this.h = false;
        }
        this.o.a(this.t);
        n_2.B();
    }

    @Override
    public final void g() {
        f();
    }

    @Override
    public final void h() {
        f();
    }

    @Override
    public final void i() {
    }

    /**
     * The returned l_2 receives this object and the request, and serves as aa's result callback
     * for that request.
     */
    private final bh<s> b(az request) {
        return new l_2(this, request);
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.cw.c request) {
        synchronized (this.e) {
            this.h = false;
        }
        this.o.a(request, this.t);
        n_2.B();
    }

    /**
     * Starts with the UI-thread check. It sets h before forwarding, so a render already requested
     * will still apply its target. A null target only sets the flag.
     */
    final void a(com.google.android.apps.gmm.map.api.model.o_2 target, boolean forceDestinationInViewPort) {
        aq.UI_THREAD.a(true);
        synchronized (this.e) {
            this.h = true;
        }
        if (target != null) {
            this.p.a(target, forceDestinationInViewPort);
        }
    }

    /**
     * Does nothing until the map context's b_4 future has completed. Otherwise it stops the
     * renderer, passes the primary and secondary objects back to the map context, hands the
     * tracked markers to the marker manager, and then nulls k, l and j so the display-mode
     * handlers find nothing to update.
     */
    private final void a(boolean immediate) {
        aq.UI_THREAD.a(true);
        synchronized (this.e) {
            if (!this.a.b_4.isDone()) {
                return;
            }
            if (this.c != null) {
                com.google.android.libraries.navigation.internal.lt.a provided = this.c.a();
                throw new NoSuchMethodError();
            }
            this.o.c();
            if (this.k != null) {
                this.a.a(this.k);
                this.a.c(false);
                this.a.d(false);
            }
            if (this.l != null) {
                this.a.a(this.l);
            }
            this.b_4.a(this.g);
            // The list is emptied after its markers are handed over, so the next render starts
            // with no tracked markers.
            this.g.clear();
            this.b_4.a();
            this.k = null;
            this.l = null;
            this.j = null;
        }
        n_2.B();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ff.d displayMode, boolean animateIfTrivial) {
        aq.UI_THREAD.a(true);
        // Each field is read into a local once, so the null check and the call use the same object
        // even if m_2 swaps the field meanwhile.
        com.google.android.libraries.navigation.internal.cu.d primary = this.k;
        if (primary != null) {
            primary.a(displayMode, animateIfTrivial);
        }
        com.google.android.libraries.navigation.internal.cu.h_2 secondary = this.l;
        if (secondary != null) {
            secondary.a(animateIfTrivial);
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ff.g_2 sortMode) {
        aq.UI_THREAD.a(true);
        com.google.android.libraries.navigation.internal.cu.d primary = this.k;
        if (primary != null) {
            primary.a(sortMode);
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.fo.a building) {
        f();
    }

    @Override
    public final void a(az request) {
        // The callback is built outside the lock. A request that arrives while stopped is dropped
        // because f is null.
        bh<s> callback = b(request);
        synchronized (this.e) {
            if (this.f != null) {
                this.f.a(request, callback, this.i);
            }
        }
    }

    @Override
    public void a(am.a update) {
        // A map-style update triggers a re-render on the background executor instead of on the
        // caller's thread.
        this.r.execute(this::f);
    }
}
