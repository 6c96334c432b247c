/*
 * Supplies a Boolean on demand. Each a() call takes the provider's config context and returns
 * afu.k_2.b of it directly, skipping the afs.j_2.b step.
 */
package com.google.android.libraries.navigation.internal.xn;

public final class h_2 implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Read fresh every call; this class holds no other state.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private h_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    /**
     * Static factory; the constructor is private.
     */
    public static h_2 a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new h_2(provider);
    }

    /**
     * Uses k_2.b, whereas f_2 uses k_2.a on the same context.
     */
    private final Boolean b() {
        return com.google.android.libraries.navigation.internal.afu.k_2.b(this.a.a());
    }

    @Override
    public final Object a() {
        return b();
    }
}
