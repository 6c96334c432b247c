/*
 * Provider whose static provide returns impl.n() passed through afs.j_2.b; the instance a() method
 * throws NoSuchMethodError, so callers use provide directly.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.zt.bt;

public final class IntegerProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static bt<Integer> provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.n());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
