/*
 * Supplies, on each call to a(), a new g_2 built around the settings provider after converting it
 * with afs.c.b.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.connectivity.ef;
import com.google.android.libraries.navigation.internal.dispatch.g_2;

public final class RouterSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<ef> provider;

    private RouterSupplier(com.google.android.libraries.navigation.internal.agp.a<ef> provider) {
        this.provider = provider;
    }

    public static RouterSupplier create(com.google.android.libraries.navigation.internal.agp.a<ef> provider) {
        return new RouterSupplier(provider);
    }

    /**
     * Each call creates a new g_2 for the given provider; nothing is cached.
     */
    public static g_2 forProvider(com.google.android.libraries.navigation.internal.afr.a<ef> provider) {
        return new g_2(provider);
    }

    private final g_2 getRouter() {
        // Converts the stored agp provider into the afr.a form that g_2 takes.
        return forProvider(com.google.android.libraries.navigation.internal.afs.c.b(provider));
    }

    @Override
    public final Object a() {
        return getRouter();
    }
}
