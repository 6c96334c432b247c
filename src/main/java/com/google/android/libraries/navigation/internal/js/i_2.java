/*
 * Applies s callbacks to e_2 and ignores repeated values. a(value) stores m and re-runs c() inside
 * a g update, so one notification results. b(value) stores n and sets r.
 */
package com.google.android.libraries.navigation.internal.js;

final class i_2 implements s {
    private final e_2 a;

    i_2(e_2 state) {
        this.a = state;
    }

    @Override
    public final void a(boolean value) {
        if (this.a.m == value) {
            return;
        }
        this.a.m = value;
        this.a.g.a();
        this.a.c();
        this.a.g.c();
        this.a.g.b();
    }

    @Override
    public final void b(boolean value) {
        if (this.a.n == value) {
            return;
        }
        this.a.n = value;
        this.a.r = true;
        this.a.g.c();
    }
}
