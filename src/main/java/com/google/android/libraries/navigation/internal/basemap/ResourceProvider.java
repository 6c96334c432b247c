/*
 * Provider whose static provide returns impl.d() as a ga.a passed through afs.j_2.b; the instance
 * a() method throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class ResourceProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static com.google.android.libraries.navigation.internal.ga.a provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.d());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
