/*
 * Supplies a Boolean on demand. Each a() call fetches the config context from the provider and
 * returns aa.a of it unchanged, without the afs.j_2.b step.
 */
package com.google.android.libraries.navigation.internal.xn;

import com.google.android.libraries.navigation.internal.afu.aa;

public final class g_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Queried on every a() call; no result is kept.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private g_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    /**
     * Static factory; instances cannot be built directly.
     */
    public static g_2 a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new g_2(provider);
    }

    /**
     * The result is returned as-is and reaches callers as an Object through a().
     */
    private final Boolean b() {
        return aa.a(this.a.a());
    }

    @Override
    public final Object a() {
        return b();
    }
}
