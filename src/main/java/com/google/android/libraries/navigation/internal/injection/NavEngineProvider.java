/*
 * Builds the hq.f_2 navigation engine through the static createNavEngine. It forwards its thirteen
 * arguments, in order, to ServiceProviders.provideRouteEngine and passes the result through j_2.b.
 * The instance a() method is not a way in, because it only throws.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class NavEngineProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    // Not supported; the static factory method is used instead.
    @Override
    public Object a() {
        throw new NoSuchMethodError();
    }

    public static com.google.android.libraries.navigation.internal.hq.f_2 createNavEngine(com.google.android.libraries.navigation.internal.ne.q config, com.google.android.libraries.navigation.internal.afl.bs routingConfig, com.google.android.libraries.navigation.internal.act.ah options, com.google.android.libraries.navigation.internal.act.m_2 mapConfig, com.google.android.libraries.navigation.internal.mo.g_2 eventBus, com.google.android.libraries.navigation.internal.tj.a clock, com.google.android.libraries.navigation.internal.oo.c helper, com.google.android.libraries.navigation.internal.mn.b connectivityListener, com.google.android.libraries.navigation.internal.dy.b locationSource, com.google.android.libraries.navigation.internal.dy.n_2 locationSubscriptions, com.google.android.libraries.navigation.internal.jz.a nightModeController, com.google.android.libraries.navigation.internal.op.am executorRegistry, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ek.a> dataStoreProvider) {
        // Pass the whole executor registry, not an executor: provideRouteEngine picks the
        // UI-thread executor from it. It also wraps locationSubscriptions before building hp.k_2.
        return com.google.android.libraries.navigation.internal.afs.j_2.b(ServiceProviders.provideRouteEngine(config, routingConfig, options, mapConfig, eventBus, clock, helper, connectivityListener, locationSource, locationSubscriptions, nightModeController, executorRegistry, dataStoreProvider));
    }
}
