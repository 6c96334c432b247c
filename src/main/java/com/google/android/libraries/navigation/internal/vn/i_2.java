/*
 * Lazily produces the Set of vb.a observers that e_2 assembles from five collaborators. The five
 * providers are only stored at construction; each a() call asks every provider for one value,
 * hands the values to e_2's five-argument method in the order it declares, routes the resulting
 * set through afs.j_2.b and returns it. Nothing is cached, so repeated a() calls reach all five
 * providers and e_2 again each time.
 */
package com.google.android.libraries.navigation.internal.vn;

import com.google.android.libraries.geo.navcore.service.base.k0;
import com.google.android.libraries.navigation.internal.afs.f_2;

import java.util.Set;

public final class i_2 implements f_2 {
    /**
     * Fields a to e hold, in order, the providers for the route provider, notification controller,
     * navigation state source, navigation mode controller and navigation state listener; b() reads
     * them in exactly this order.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.n_2> a;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.m_2> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.n_2> c;
    private final com.google.android.libraries.navigation.internal.agp.a<k0> d;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.a> e;

    private i_2(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.n_2> routeProviderProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.m_2> notificationControllerProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.n_2> navigationStateSourceProvider,
                com.google.android.libraries.navigation.internal.agp.a<k0> navigationModeControllerProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.a> navigationStateListenerProvider) {
        this.a = routeProviderProvider;
        this.b = notificationControllerProvider;
        this.c = navigationStateSourceProvider;
        this.d = navigationModeControllerProvider;
        this.e = navigationStateListenerProvider;
    }

    /**
     * Only way to build an instance, as the constructor is private; it stores the providers as
     * given and calls none of them.
     */
    public static i_2 a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.n_2> routeProviderProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.m_2> notificationControllerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.n_2> navigationStateSourceProvider,
                        com.google.android.libraries.navigation.internal.agp.a<k0> navigationModeControllerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.a> navigationStateListenerProvider) {
        return new i_2(routeProviderProvider, notificationControllerProvider, navigationStateSourceProvider, navigationModeControllerProvider, navigationStateListenerProvider);
    }

    /**
     * Calls providers a through e one after another, so any work a provider does when asked
     * happens in that order, before e_2 sees any value.
     */
    private final Set<com.google.android.libraries.navigation.internal.vb.a> b() {
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a());
    }

    /**
     * Static bridge from the five values to e_2's five-argument overload, chosen by parameter
     * types; e_2's result goes through afs.j_2.b before it is returned.
     */
    private static Set<com.google.android.libraries.navigation.internal.vb.a> a(com.google.android.libraries.navigation.internal.vi.n_2 routeProvider,
                                                                                  com.google.android.libraries.navigation.internal.ie.m_2 notificationController,
                                                                                  com.google.android.libraries.geo.navcore.service.base.n_2 navigationStateSource,
                                                                                  k0 navigationModeController,
                                                                                  com.google.android.libraries.geo.navcore.service.base.a navigationStateListener) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(e_2.a(routeProvider, notificationController, navigationStateSource, navigationModeController, navigationStateListener));
    }

    /**
     * Exposes b()'s Set as an Object, built anew on each call.
     */
    @Override
    public final Object a() {
        return b();
    }
}
