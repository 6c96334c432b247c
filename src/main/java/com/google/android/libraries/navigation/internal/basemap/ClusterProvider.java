/*
 * Supplies the aj() value of a gb.a object. An instance holds a factory of gb.a objects, and each
 * a() call goes through getInstance, which asks that factory for an object and hands it to the
 * static provide. provide returns aj() passed through afs.j_2.b, and can also be called directly
 * with an object already in hand.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class ClusterProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory;

    private ClusterProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory) {
        this.factory = factory;
    }

    public static ClusterProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory) {
        return new ClusterProvider(factory);
    }

    private final com.google.android.libraries.navigation.internal.gf.f_2 getInstance() {
        return provide(factory.a());
    }

    public static com.google.android.libraries.navigation.internal.gf.f_2 provide(com.google.android.libraries.navigation.internal.gb.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.aj());
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
