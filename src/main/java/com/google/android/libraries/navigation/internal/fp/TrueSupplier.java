/*
 * Supplier whose a() always returns Boolean.TRUE; CacheModule exposes it through m().
 */
package com.google.android.libraries.navigation.internal.fp;

import com.google.android.libraries.navigation.internal.zt.bt;

final class TrueSupplier implements bt {
    private final CacheModule owner;

    TrueSupplier(CacheModule owner) {
        this.owner = owner;
    }

    @Override
    public final Object a() {
        return Boolean.TRUE;
    }
}
