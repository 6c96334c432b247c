/*
 * Supplies a Runnable for a j_2 request. An instance holds a factory of j_2 objects; each a() call
 * goes through getInstance, which asks the factory for a request and passes it to the static
 * provide. provide goes through TaskFactory.create, which builds a new BackgroundTask wrapper on
 * every call, and returns it passed through afs.j_2.b.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class RunnableProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> factory;

    private RunnableProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> factory) {
        this.factory = factory;
    }

    public static RunnableProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.nf.j_2> factory) {
        return new RunnableProvider(factory);
    }

    private final Runnable getInstance() {
        return provide(factory.a());
    }

    public static Runnable provide(com.google.android.libraries.navigation.internal.nf.j_2 request) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(TaskFactory.create(request));
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
