/*
 * Produces a gb.a from two inputs, an es.b source and an er.a state, each obtained from its own
 * factory. Each a() call goes through getInstance, which pulls one object from each factory and
 * passes both to the private provide. provide hands them to ImplFactory.create, which builds a
 * gd.b, and returns that result passed through afs.j_2.b. Unlike several sibling providers,
 * provide here is private, so the instance a() is the only way in from outside.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class ModelProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.b> sourceFactory;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> implFactory;

    private ModelProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.b> source,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> impl) {
        this.sourceFactory = source;
        this.implFactory = impl;
    }

    public static ModelProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.es.b> source,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.er.a> impl) {
        return new ModelProvider(source, impl);
    }

    private final com.google.android.libraries.navigation.internal.gb.a getInstance() {
        // Java evaluates arguments left to right, so sourceFactory is always asked before
        // implFactory; keep this order if either factory has side effects.
        return provide(sourceFactory.a(), implFactory.a());
    }

    private static com.google.android.libraries.navigation.internal.gb.a provide(com.google.android.libraries.navigation.internal.es.b source,
            com.google.android.libraries.navigation.internal.er.a state) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ImplFactory.create(source, state));
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
