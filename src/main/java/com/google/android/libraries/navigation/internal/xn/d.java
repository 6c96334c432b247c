/*
 * Supplies a String on demand. Each a() call fetches the config context from the provider, reads
 * the value with afu.b.a, and returns it after afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.xn;

public final class d implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Read on every call, so the string always reflects whatever context the provider currently
     * hands out.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private d(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    /**
     * Creates an instance around the provider; instances cannot be built directly.
     */
    public static d a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new d(provider);
    }

    private final String b() {
        return a(this.a.a());
    }

    /**
     * Returns a String where most sibling classes return w.m_2, so callers of a() must cast
     * accordingly.
     */
    private static String a(com.google.android.libraries.navigation.internal.yi.o_2 configContext) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(com.google.android.libraries.navigation.internal.afu.b.a(configContext));
    }

    @Override
    public final Object a() {
        return b();
    }
}
