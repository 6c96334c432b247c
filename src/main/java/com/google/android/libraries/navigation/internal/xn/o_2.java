/*
 * Supplies a w.m_2 value on demand. Each a() call fetches the config context from the provider,
 * looks the value up with ai.a, and returns it after afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.xn;

import com.google.android.libraries.navigation.internal.afu.ai;
import com.google.android.libraries.navigation.internal.appstate.w;

public final class o_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Queried every time a() runs, so no earlier result is reused.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private o_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    /**
     * Static factory; the constructor is private.
     */
    public static o_2 a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new o_2(provider);
    }

    private final w.m_2 b() {
        return a(this.a.a());
    }

    /**
     * Kept static so the value depends only on the context argument, which also allows reuse
     * without an instance.
     */
    private static w.m_2 a(com.google.android.libraries.navigation.internal.yi.o_2 configContext) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ai.a(configContext));
    }

    @Override
    public final Object a() {
        return b();
    }
}
