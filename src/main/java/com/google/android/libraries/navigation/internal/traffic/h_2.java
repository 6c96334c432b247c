/*
 * Drives a traffic component c and a display from bus events: the first vd.o_2 event whose d() is
 * true activates both, and a later jf.c.b callback whose first argument's b() is false deactivates
 * them. The e flag gates both transitions, so activation happens at most once per active period.
 * a(component, display) must be called before events arrive, since both transitions dereference c
 * and d; a() unsubscribes.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.executor.aq;

public final class h_2 implements com.google.android.libraries.navigation.internal.jf.c.b {
    private c c;
    private com.google.android.libraries.navigation.internal.wg.f_2 d;
    private boolean e = false;
    private final g_2 a;
    private final am b;

    public h_2(g_2 bus, am executor) {
        this.a = bus;
        this.b = executor;
    }

    private final void b() {
        this.e = true;
        // c.c() is posted to the UI thread through the executor, while d.e() runs right away on
        // the caller's thread.
        this.b.a(k_2.a(this.c), aq.UI_THREAD);
        this.d.e();
    }

    private final void c() {
        this.e = false;
        this.c.d();
        this.d.f();
    }

    public final void a(c component, com.google.android.libraries.navigation.internal.wg.f_2 display) {
        this.c = component;
        this.d = display;
        j_2.a(this.a, this);
    }

    public final void a() {
        this.a.d(this);
    }

    public final void a(com.google.android.libraries.navigation.internal.vd.o_2 event) {
        if (!this.e && event.d()) {
            b();
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.jk.a first,
            com.google.android.libraries.navigation.internal.jk.a second) {
        if (this.e) {
            // While active, every callback reaches c, including the one that then triggers
            // deactivation.
            this.c.a(first, second);
            if (!first.b()) {
                c();
            }
        }
    }

    @Override
    public final void g() {
    }
}
