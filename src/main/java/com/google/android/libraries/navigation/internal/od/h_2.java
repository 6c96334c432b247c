/*
 * Supplies a ready f_2 each time a() is called. It takes a Context from the stored agp.a,
 * constructs the store and runs its a() to migrate data and start listening before returning.
 * Every call builds a new store, each with its own listener.
 */
package com.google.android.libraries.navigation.internal.od;

import android.content.Context;

public final class h_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Context> a;

    private h_2(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
        this.a = contextProvider;
    }

    public static h_2 a(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
        return new h_2(contextProvider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final f_2 b() {
        f_2 store = a(this.a.a());
        store.a();
        return store;
    }

    private static f_2 a(Context context) {
        return new f_2(context);
    }
}
