/*
 * Supplies a Boolean on demand. Each a() call fetches the config context from the provider and
 * returns ae.b of it directly, without the afs.j_2.b step.
 */
package com.google.android.libraries.navigation.internal.xn;

import com.google.android.libraries.navigation.internal.afu.ae;

public final class q implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Queried fresh on every a() call.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> a;

    private q(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        this.a = provider;
    }

    /**
     * Static factory; the constructor is private.
     */
    public static q a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.yi.o_2> provider) {
        return new q(provider);
    }

    /**
     * The value passes through unchanged and is boxed as Object by a().
     */
    private final Boolean b() {
        return ae.b(this.a.a());
    }

    @Override
    public final Object a() {
        return b();
    }
}
