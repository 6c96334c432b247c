/*
 * Supplies a new route converter b on each call to a(), built from the Context its provider yields
 * at that moment. The static a(...) is the only way to create this factory.
 */
package com.google.android.libraries.navigation.internal.hy;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class d implements f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<Context> a;

    private d(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
        this.a = contextProvider;
    }

    public static d a(com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider) {
        return new d(contextProvider);
    }

    /**
     * Resolves the Context on each call rather than once at construction.
     */
    private final b b() {
        return a(this.a.a());
    }

    private static b a(Context context) {
        return new b(context);
    }

    @Override
    public final Object a() {
        return b();
    }
}
