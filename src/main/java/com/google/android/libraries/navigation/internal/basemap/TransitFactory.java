package com.google.android.libraries.navigation.internal.basemap;

/**
 * Asks the factory for a gb.a on every a() call and returns its ak(). Nothing is cached here.
 */
public final class TransitFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory;

    private TransitFactory(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory) {
        this.factory = factory;
    }

    public static TransitFactory of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory) {
        return new TransitFactory(factory);
    }

    private final com.google.android.libraries.navigation.internal.fu.t getInstance() {
        return provide(factory.a());
    }

    /**
     * Can be used without an instance, given a gb.a directly.
     */
    public static com.google.android.libraries.navigation.internal.fu.t provide(com.google.android.libraries.navigation.internal.gb.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.ak());
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
