/*
 * Provider whose static provide returns impl.l() passed through afs.j_2.b; the instance a() method
 * throws NoSuchMethodError, so callers use provide directly.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.zt.bt;

public final class FlagProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static bt<Boolean> provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.l());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
