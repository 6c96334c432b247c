/*
 * Produces the config context itself. Each a() call reads a lazy holder and a Context from two
 * providers, then b.a returns the held instance if lazy.a() is true, or else builds a new o_2 from
 * the Context, and the result goes through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.xn;

import android.content.Context;

import com.google.android.libraries.navigation.internal.zt.ah;

public final class n_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Holder that may or may not already contain a config context.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.yi.o_2>> a;
    /**
     * Fallback source used to build a config context when the holder is empty.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Context> b_4;

    private n_2(com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.yi.o_2>> provider,
            com.google.android.libraries.navigation.internal.agp.a<Context> provider2) {
        this.a = provider;
        // Both providers are stored; neither is called until a() runs.
        this.b_4 = provider2;
    }

    public static n_2 a(com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.yi.o_2>> provider,
            com.google.android.libraries.navigation.internal.agp.a<Context> provider2) {
        return new n_2(provider, provider2);
    }

    private final com.google.android.libraries.navigation.internal.yi.o_2 b() {
        // Both arguments are evaluated before b.a runs, so the Context provider is called even
        // when the holder already has a value.
        return a(this.a.a(), this.b_4.a());
    }

    private static com.google.android.libraries.navigation.internal.yi.o_2 a(ah<com.google.android.libraries.navigation.internal.yi.o_2> lazy,
            Context context) {
        // When the holder is empty, each call constructs a separate o_2, so two a() calls return
        // two distinct objects rather than a shared one.
        return com.google.android.libraries.navigation.internal.afs.j_2.b(b.a(lazy, context));
    }

    @Override
    public final Object a() {
        return b();
    }
}
