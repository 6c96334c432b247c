package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.tiles.an;

/**
 * Asks the factory for an er.a on every a() call and returns its f(). Nothing is cached here.
 */
public final class TypeProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory;

    private TypeProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory) {
        this.factory = factory;
    }

    public static TypeProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> factory) {
        return new TypeProvider(factory);
    }

    private final an getInstance() {
        return provide(factory.a());
    }

    /**
     * Can be used without an instance, given an er.a directly.
     */
    public static an provide(com.google.android.libraries.navigation.internal.er.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.f());
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
