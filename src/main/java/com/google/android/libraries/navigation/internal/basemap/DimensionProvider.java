/*
 * Supplies the j() value of an er.a object as an hf.a. An instance holds a factory of er.a
 * objects, and each a() call goes through getInstance, which asks that factory for an object and
 * passes it to the static provide. provide returns j() passed through afs.j_2.b, and can also be
 * called directly with an er.a already in hand.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class DimensionProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory;

    private DimensionProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory) {
        this.factory = factory;
    }

    public static DimensionProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory) {
        return new DimensionProvider(factory);
    }

    private final com.google.android.libraries.navigation.internal.hf.a getInstance() {
        return provide(factory.a());
    }

    public static com.google.android.libraries.navigation.internal.hf.a provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.j());
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
