/*
 * Builds a new hy.a each time a() is called, drawing every dependency from its provider at that
 * moment rather than when this factory was made. The nine providers are supplied once through the
 * static a(...), which calls the private constructor. b() resolves them in the order clock,
 * clearcut controller, source provider, log sink, RPC client, settings, route factory, route
 * controller, config. It then passes the results by position to the hy.a constructor.
 */
package com.google.android.libraries.navigation.internal.hy;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.guidance3.k_2;
import com.google.android.libraries.navigation.internal.config.q;
import com.google.android.libraries.navigation.internal.oa.m_2;

public final class c implements f_2 {
    /**
     * The providers are stored unresolved, and none is read until a() runs, so each built object
     * gets whatever each provider yields at that time.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.a> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qr.d> d;
    private final com.google.android.libraries.navigation.internal.agp.a<m_2> e;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> f;
    private final com.google.android.libraries.navigation.internal.agp.a<k_2> g;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cx.c> h;
    private final com.google.android.libraries.navigation.internal.agp.a<q> i;

    /**
     * Private, so creation goes through the static a(...).
     */
    private c(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> clearcutControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.a> sourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qr.d> logSinkProvider,
            com.google.android.libraries.navigation.internal.agp.a<m_2> rpcClientProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> settingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<k_2> routeFactoryProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cx.c> routeControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<q> configProvider) {
        this.a = clockProvider;
        this.b = clearcutControllerProvider;
        this.c = sourceProvider;
        this.d = logSinkProvider;
        this.e = rpcClientProvider;
        this.f = settingsProvider;
        this.g = routeFactoryProvider;
        this.h = routeControllerProvider;
        this.i = configProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor; it stores them
     * without any checks.
     */
    public static c a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> clearcutControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cc.a> sourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qr.d> logSinkProvider,
            com.google.android.libraries.navigation.internal.agp.a<m_2> rpcClientProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> settingsProvider,
            com.google.android.libraries.navigation.internal.agp.a<k_2> routeFactoryProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cx.c> routeControllerProvider,
            com.google.android.libraries.navigation.internal.agp.a<q> configProvider) {
        return new c(clockProvider, clearcutControllerProvider, sourceProvider, logSinkProvider, rpcClientProvider, settingsProvider, routeFactoryProvider, routeControllerProvider, configProvider);
    }

    /**
     * Each call resolves all nine providers and constructs a fresh hy.a, so two calls give two
     * distinct objects, each with its own binding and in-flight request. A provider yielding null
     * for the source provider produces an object whose requests carry no field d.
     */
    private final a b() {
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a(), this.f.a(), this.g.a(), this.h.a(), this.i.a());
    }

    /**
     * Argument order must match the hy.a constructor exactly, since each value is passed on by
     * position.
     */
    private static a a(com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.qj.c clearcutController,
            com.google.android.libraries.navigation.internal.cc.a sourceProvider,
            com.google.android.libraries.navigation.internal.qr.d logSink, m_2 rpcClient,
            com.google.android.libraries.navigation.internal.od.f_2 settings, k_2 routeFactory,
            com.google.android.libraries.navigation.internal.cx.c routeController, q config) {
        return new a(clock, clearcutController, sourceProvider, logSink, rpcClient, settings, routeFactory, routeController, config);
    }

    /**
     * The result is typed Object to match the a() that f_2 declares, and each call returns a newly
     * built hy.a.
     */
    @Override
    public final Object a() {
        return b();
    }
}
