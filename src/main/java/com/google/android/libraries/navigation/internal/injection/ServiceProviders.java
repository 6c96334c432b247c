/*
 * Holds static builders for a location client, an event relay, default aab.d settings, the hp.k_2
 * route engine and the ua.c application client. The class keeps no state of its own. Several
 * factories in this package call these builders and pass the results through j_2.b.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Application;

public class ServiceProviders {
    static com.google.android.libraries.navigation.internal.j.w provideLocationClient(Application application) {
        // Passes the application context rather than the Application itself, with null as the
        // second argument to l.aa.a.
        return com.google.android.libraries.navigation.internal.l.aa.a(application.getApplicationContext(), null);
    }

    static com.google.android.libraries.navigation.internal.fh.l_2 provideEventRelay(com.google.android.libraries.navigation.internal.mo.g_2 eventBus) {
        return new com.google.android.libraries.navigation.internal.up.i_2(eventBus);
    }

    public static com.google.android.libraries.navigation.internal.aab.d provideDefaultSettings() {
        // Calls a(false) on a new aab.k_2 and returns that result as aab.d.
        return new com.google.android.libraries.navigation.internal.aab.k_2().a(false);
    }

    public static com.google.android.libraries.navigation.internal.hq.f_2 provideRouteEngine(com.google.android.libraries.navigation.internal.ne.q config, com.google.android.libraries.navigation.internal.afl.bs routingConfig, com.google.android.libraries.navigation.internal.act.ah options, com.google.android.libraries.navigation.internal.act.m_2 mapConfig, com.google.android.libraries.navigation.internal.mo.g_2 eventBus, com.google.android.libraries.navigation.internal.tj.a clock, com.google.android.libraries.navigation.internal.oo.c helper, com.google.android.libraries.navigation.internal.mn.b connectivityListener, com.google.android.libraries.navigation.internal.dy.b locationSource, com.google.android.libraries.navigation.internal.dy.n_2 locationSubscriptions, com.google.android.libraries.navigation.internal.jz.a nightModeController, com.google.android.libraries.navigation.internal.op.am executorRegistry, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ek.a> dataStoreProvider) {
        // Two arguments are adapted before construction: locationSubscriptions is wrapped by
        // zt.bw.a and then by mv.a.a, and only the UI_THREAD executor is taken from
        // executorRegistry via b. The other arguments pass through unchanged and in order.
        return new com.google.android.libraries.navigation.internal.hp.k_2(config, routingConfig, options, mapConfig, eventBus, clock, helper, connectivityListener, locationSource, com.google.android.libraries.navigation.internal.mv.a.a(com.google.android.libraries.navigation.internal.zt.bw.a(locationSubscriptions)), nightModeController, executorRegistry.b(com.google.android.libraries.navigation.internal.op.aq.UI_THREAD), dataStoreProvider);
    }

    public static com.google.android.libraries.navigation.internal.ua.c provideApplicationClient(Application application, com.google.android.libraries.navigation.internal.tj.a clock, com.google.android.libraries.navigation.internal.aax.bf routeRequest, com.google.android.libraries.navigation.internal.rm.b clearcutLogger) {
        // Constructs a new ua.c from the four arguments in the order given.
        return new com.google.android.libraries.navigation.internal.ua.c(application, clock, routeRequest, clearcutLogger);
    }
}
