/*
 * Supplies the i() value of an er.a object as a model.w. An instance holds a factory of er.a
 * objects, and each a() call goes through getInstance, which asks that factory for an object and
 * passes it to the static provide. provide returns i() passed through afs.j_2.b, and can also be
 * called directly with an er.a in hand.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class LocationProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory;

    private LocationProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory) {
        this.factory = factory;
    }

    public static LocationProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory) {
        return new LocationProvider(factory);
    }

    private final com.google.android.apps.gmm.map.api.model.w getInstance() {
        return provide(factory.a());
    }

    public static com.google.android.apps.gmm.map.api.model.w provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.i());
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
