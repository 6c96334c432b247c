/*
 * Produces an er.a state from an es.b source. An instance holds a factory of es.b objects; each
 * a() call goes through getInstance, which asks the factory for a source and passes it to the
 * private provide. provide hands the source to StateFactory.create, which builds a new fp.b every
 * time, and returns it passed through afs.j_2.b, so repeated a() calls do not share a state
 * object.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class StateProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.b> factory;

    private StateProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.b> factory) {
        this.factory = factory;
    }

    public static StateProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.b> factory) {
        return new StateProvider(factory);
    }

    private final com.google.android.libraries.navigation.internal.er.a getInstance() {
        return provide(factory.a());
    }

    private static com.google.android.libraries.navigation.internal.er.a provide(com.google.android.libraries.navigation.internal.es.b source) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(StateFactory.create(source));
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
