/*
 * Forwards the int setters straight to e_2's E and handles the two boolean setters itself.
 * a(value) stores u and sets s, and b(value) stores v and sets r, each then notifying through g.
 */
package com.google.android.libraries.navigation.internal.js;

final class h_2 implements com.google.android.libraries.navigation.internal.jv.f_2 {
    private final e_2 a;

    h_2(e_2 state) {
        this.a = state;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jv.g_2 a() {
        return this.a.E;
    }

    @Override
    public final void b(boolean value) {
        this.a.v = value;
        this.a.r = true;
        this.a.g.c();
    }

    @Override
    public final void c(int i) {
        this.a.E.c(i);
    }

    @Override
    public final void d(int i) {
        this.a.E.d(i);
    }

    @Override
    public final void e(int i) {
        this.a.E.e(i);
    }

    @Override
    public final void f(int i) {
        this.a.E.f(i);
    }

    @Override
    public final void g(int i) {
        this.a.E.g(i);
    }

    @Override
    public final void h(int i) {
        this.a.E.h(i);
    }

    @Override
    public final void a(boolean value) {
        this.a.u = value;
        this.a.s = true;
        this.a.g.c();
    }

    @Override
    public final void b(int i) {
        this.a.E.b(i);
    }

    @Override
    public final void a(int i) {
        this.a.E.a(i);
    }
}
