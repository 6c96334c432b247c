/*
 * Mutable builder for b cards. Each letter setter stores one text through ak.a and returns this
 * for chaining, and a() copies the current values into a new b. From g() on, setter letters do not
 * match field letters: g() fills i, and field h has no setter, so it always reaches b as an empty
 * string. The builder can be built several times, each build reflecting the values set so far.
 */
package com.google.android.libraries.navigation.internal.ih;

import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.zt.ak;

public final class e_2 {
    private CharSequence b = "";
    private CharSequence c = "";
    private CharSequence d = "";
    private CharSequence e = "";
    private CharSequence f = "";
    private CharSequence g = "";
    private CharSequence h = "";
    private CharSequence i = "";
    private CharSequence j = "";
    private CharSequence k = "";
    private CharSequence l = "";
    private CharSequence m = "";
    private CharSequence n = "";
    private CharSequence o = "";
    /**
     * Public and also assigned directly by callers; stays null unless set, and is passed to b as
     * it is.
     */
    public d a;

    public final e_2 a(CharSequence charSequence) {
        this.b = ak.a(charSequence);
        return this;
    }

    public final e_2 b(CharSequence charSequence) {
        this.c = ak.a(charSequence);
        return this;
    }

    public final e_2 c(CharSequence charSequence) {
        this.d = ak.a(charSequence);
        return this;
    }

    public final e_2 d(CharSequence charSequence) {
        this.e = ak.a(charSequence);
        return this;
    }

    public final e_2 e(CharSequence charSequence) {
        this.f = ak.a(charSequence);
        return this;
    }

    public final e_2 f(CharSequence charSequence) {
        this.g = ak.a(charSequence);
        return this;
    }

    public final e_2 g(CharSequence charSequence) {
        this.i = ak.a(charSequence);
        return this;
    }

    public final e_2 h(CharSequence charSequence) {
        this.j = ak.a(charSequence);
        return this;
    }

    public final e_2 i(CharSequence charSequence) {
        this.k = ak.a(charSequence);
        return this;
    }

    public final e_2 j(CharSequence charSequence) {
        this.l = ak.a(charSequence);
        return this;
    }

    public final e_2 k(CharSequence charSequence) {
        this.m = ak.a(charSequence);
        return this;
    }

    public final e_2 l(CharSequence charSequence) {
        this.n = ak.a(charSequence);
        return this;
    }

    public final e_2 m(CharSequence charSequence) {
        this.o = ak.a(charSequence);
        return this;
    }

    /**
     * Replaces any earlier step data; the step itself goes through ak.a in d's constructor.
     */
    public final e_2 a(am step, boolean showArrival, int iconSize) {
        this.a = new d(step, showArrival, iconSize);
        return this;
    }

    /**
     * Passes the fields in the order b through o, then a; reordering them would swap card texts.
     */
    public final b a() {
        return new b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i,
                this.j, this.k, this.l, this.m, this.n, this.o, this.a);
    }
}
