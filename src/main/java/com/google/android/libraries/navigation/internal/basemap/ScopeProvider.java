/*
 * Provider whose static provide returns impl.e() as a gs.b passed through afs.j_2.b; the instance
 * a() throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class ScopeProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.gs.b provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.e());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
