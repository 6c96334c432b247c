/*
 * Provider whose static provide returns impl.am() from a gb.a passed through afs.j_2.b; the
 * instance a() throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class NoOpProvider implements com.google.android.libraries.navigation.internal.afs.f_2<Object> {
    public static Object provide(com.google.android.libraries.navigation.internal.gb.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.am());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
