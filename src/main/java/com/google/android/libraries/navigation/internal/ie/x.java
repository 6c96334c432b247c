/*
 * Builds t instances from seven providers for the dependency graph. The static a(...) factory only
 * stores the providers. Each call to a() then resolves every provider through its own a() and
 * passes the seven results, in a fixed order, to t's constructor, so every call yields a new t.
 * Nothing is cached here, and provider results are fetched at build time rather than when the
 * factory is created.
 */
package com.google.android.libraries.navigation.internal.ie;

import android.app.Service;

import com.google.android.libraries.navigation.internal.ku.b;

public final class x implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Providers are held until build time; their order, a through g, matches t's constructor
     * parameters from card renderer to clock.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ih.a> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jo.a> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> c;
    private final com.google.android.libraries.navigation.internal.agp.a<Service> d;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> e;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kk.a> f;
    private final com.google.android.libraries.navigation.internal.agp.a<b> g;

    /**
     * Private so that instances come only from the static a(...) factory.
     */
    private x(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ih.a> cardRendererProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jo.a> settingsProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> locationProvider,
              com.google.android.libraries.navigation.internal.agp.a<Service> serviceProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> notificationProvider,
              com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kk.a> resourcesProvider,
              com.google.android.libraries.navigation.internal.agp.a<b> clockProvider) {
        this.a = cardRendererProvider;
        this.b = settingsProvider;
        this.c = locationProvider;
        this.d = serviceProvider;
        this.e = notificationProvider;
        this.f = resourcesProvider;
        this.g = clockProvider;
    }

    /**
     * Stores the seven providers without calling any of them, so creating the factory does not
     * resolve its dependencies.
     */
    public static x a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ih.a> cardRendererProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jo.a> settingsProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.bp.n_2> locationProvider,
                      com.google.android.libraries.navigation.internal.agp.a<Service> serviceProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> notificationProvider,
                      com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.kk.a> resourcesProvider,
                      com.google.android.libraries.navigation.internal.agp.a<b> clockProvider) {
        return new x(cardRendererProvider, settingsProvider, locationProvider,
                serviceProvider, notificationProvider, resourcesProvider, clockProvider);
    }

    /**
     * Resolves the seven providers in field order, a through g, and hands the values to the static
     * builder.
     */
    private final t b() {
        return a(this.a.a(), this.b.a(), this.c.a(),
                this.d.a(), this.e.a(), this.f.a(), this.g.a());
    }

    /**
     * Only calls t's constructor, kept apart from provider resolution so building from ready
     * values needs none of this factory's state.
     */
    private static t a(com.google.android.libraries.navigation.internal.ih.a cardRendererProvider,
                       com.google.android.libraries.navigation.internal.jo.a settingsProvider,
                       com.google.android.libraries.navigation.internal.bp.n_2 locationProvider, Service serviceProvider,
                       com.google.android.libraries.navigation.internal.pv.m_2 notificationProvider,
                       com.google.android.libraries.navigation.internal.kk.a resourcesProvider, b clockProvider) {
        return new t(cardRendererProvider, settingsProvider, locationProvider, serviceProvider,
                notificationProvider, resourcesProvider, clockProvider);
    }

    /**
     * Satisfies f_2 by returning a freshly built t, typed as Object.
     */
    @Override
    public final Object a() {
        return b();
    }
}
