/*
 * Sets e_2.o to true on a() and to false on b(), then recomputes visibility, which hides the limit
 * while o is true.
 */
package com.google.android.libraries.navigation.internal.js;

final class f_2 implements o_2 {
    private final e_2 a;

    f_2(e_2 state) {
        this.a = state;
    }

    @Override
    public final void a() {
        this.a.o = true;
        this.a.c();
    }

    @Override
    public final void b() {
        this.a.o = false;
        this.a.c();
    }
}
