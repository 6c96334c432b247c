/*
 * Lazily produces the composite vb.c observer that e_2 builds from nine inputs. Nine providers are
 * stored in fields a to i in constructor order; each a() call gets one value from each and passes
 * them to e_2's nine-argument method, which puts eight of them into a list and hands that list and
 * the executor registry to a new t, and the result is routed through afs.j_2.b. Nothing is cached,
 * so repeated a() calls yield a new t each time.
 */
package com.google.android.libraries.navigation.internal.vn;

import com.google.android.libraries.geo.navcore.service.base.y;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.vb.c;
import com.google.android.libraries.navigation.internal.eventbus.b;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Set;

public final class k_2 implements f_2 {
    /**
     * The executor registry from provider a is the only value e_2 does not put into the observer
     * list; it is passed to t alongside the list.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<am> a;
    /**
     * b supplies a Set and c an ordered dy list of vb.c observers; e_2 places the list's contents
     * second and the set's contents last in its builder input.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Set<c>> b;
    private final com.google.android.libraries.navigation.internal.agp.a<dy<c>> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> d;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wa.c> e;
    /**
     * Here b is the eventbus.b type imported above, held by field f as the dispatcher provider;
     * the field called b holds the set provider.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<b> f;
    private final com.google.android.libraries.navigation.internal.agp.a<y> g;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.t> h;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.q> i;

    private k_2(com.google.android.libraries.navigation.internal.agp.a<am> executorRegistryProvider,
                com.google.android.libraries.navigation.internal.agp.a<Set<c>> setProvider,
                com.google.android.libraries.navigation.internal.agp.a<dy<c>> observersProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> locationUpdatesProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wa.c> routeCheckListenerProvider,
                com.google.android.libraries.navigation.internal.agp.a<b> dispatcherProvider,
                com.google.android.libraries.navigation.internal.agp.a<y> navigationParamsProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.t> serviceSettingsProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.q> gestureProvider) {
        this.a = executorRegistryProvider;
        this.b = setProvider;
        this.c = observersProvider;
        this.d = locationUpdatesProvider;
        this.e = routeCheckListenerProvider;
        this.f = dispatcherProvider;
        this.g = navigationParamsProvider;
        this.h = serviceSettingsProvider;
        this.i = gestureProvider;
    }

    /**
     * Only way to create an instance, since the constructor is private; providers are stored in
     * argument order and none is called yet.
     */
    public static k_2 a(com.google.android.libraries.navigation.internal.agp.a<am> executorRegistryProvider,
                        com.google.android.libraries.navigation.internal.agp.a<Set<c>> setProvider,
                        com.google.android.libraries.navigation.internal.agp.a<dy<c>> observersProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> locationUpdatesProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wa.c> routeCheckListenerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<b> dispatcherProvider,
                        com.google.android.libraries.navigation.internal.agp.a<y> navigationParamsProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.t> serviceSettingsProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.q> gestureProvider) {
        return new k_2(executorRegistryProvider, setProvider, observersProvider, locationUpdatesProvider, routeCheckListenerProvider, dispatcherProvider, navigationParamsProvider, serviceSettingsProvider, gestureProvider);
    }

    /**
     * Asks providers a to i for one value each, in field order, so any work a provider does when
     * asked happens in that order and before e_2 runs.
     */
    private final c b() {
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a(), this.f.a(), this.g.a(), this.h.a(), this.i.a());
    }

    /**
     * Static bridge to e_2's nine-argument overload, selected by these parameter types; e_2's
     * result passes through afs.j_2.b before it is returned.
     */
    private static c a(am executorRegistry, Set<c> set, dy<c> observers, com.google.android.libraries.navigation.internal.vi.u locationUpdates, com.google.android.libraries.navigation.internal.wa.c routeCheckListener, b dispatcher, y navigationParams, com.google.android.libraries.geo.navcore.service.base.t serviceSettings, com.google.android.libraries.navigation.internal.vp.q gesture) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(e_2.a(executorRegistry, set, observers, locationUpdates, routeCheckListener, dispatcher, navigationParams, serviceSettings, gesture));
    }

    /**
     * Returns b()'s observer as an Object, freshly built on every call.
     */
    @Override
    public final Object a() {
        return b();
    }
}
