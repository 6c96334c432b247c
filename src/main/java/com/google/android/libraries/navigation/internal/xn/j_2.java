/*
 * Supplies an xu.r.a value on demand. Each a() call fetches the config context from the provider,
 * reads it with afu.k_2.c, and returns the result after afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.xn;

public final class j_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Provider asked afresh on each call, so nothing is retained between calls.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private j_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    /**
     * Static factory; the constructor is private.
     */
    public static j_2 a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new j_2(provider);
    }

    private final com.google.android.libraries.navigation.internal.xu.r.a b() {
        return a(this.a.a());
    }

    /**
     * Unlike most siblings, the result type is xu.r.a rather than w.m_2, so code consuming a()
     * must cast to that type.
     */
    private static com.google.android.libraries.navigation.internal.xu.r.a a(com.google.android.libraries.navigation.internal.yi.o_2 configContext) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.afu.k_2.c(configContext));
    }

    @Override
    public final Object a() {
        return b();
    }
}
