/*
 * Provider whose static provide returns impl.g() passed through afs.j_2.b; the instance a() method
 * throws NoSuchMethodError, so callers use provide directly.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class ColorProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.hh.a provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.g());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
