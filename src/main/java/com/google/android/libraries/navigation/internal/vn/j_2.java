/*
 * Lazily produces the list of vb.c observers that e_2 assembles from sixteen collaborators.
 * Sixteen providers are stored, in constructor order, in fields a to p; each a() call asks every
 * one of them for a value, passes the values to e_2's sixteen-argument method, routes the built
 * list through afs.j_2.b and returns it. No value is cached, so every a() call reaches all sixteen
 * providers and e_2 anew. Field and parameter order here follow e_2's parameter list, not the
 * order in which e_2 adds the values to its builder.
 */
package com.google.android.libraries.navigation.internal.vn;

import com.google.android.libraries.geo.navcore.service.base.a0;
import com.google.android.libraries.geo.navcore.service.base.n0;
import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.audio.ax;
import com.google.android.libraries.navigation.internal.eventbus.ai;
import com.google.android.libraries.navigation.internal.eventbus.bc;
import com.google.android.libraries.navigation.internal.eventbus.bh;
import com.google.android.libraries.navigation.internal.vp.c;
import com.google.android.libraries.navigation.internal.vp.z;
import com.google.android.libraries.navigation.internal.wa.b;
import com.google.android.libraries.navigation.internal.zv.dy;

public final class j_2 implements f_2 {
    /**
     * Fields a to p line up one-to-one with e_2's parameters: a is the state publisher, b the
     * radio state reporter, c the lifecycle, d the navigation service controller, and so on
     * through p, the session.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<a0> a;
    private final com.google.android.libraries.navigation.internal.agp.a<n0> b;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.m_2> c;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.i_2> d;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.j_2> e;
    private final com.google.android.libraries.navigation.internal.agp.a<ax> f;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ik.a> g;
    private final com.google.android.libraries.navigation.internal.agp.a<ai> h;
    private final com.google.android.libraries.navigation.internal.agp.a<z> i;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.i_2> j;
    private final com.google.android.libraries.navigation.internal.agp.a<bc> k;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.d> l;
    private final com.google.android.libraries.navigation.internal.agp.a<bh> m;
    /**
     * Here b names the wa.b type imported above, used for the state listener; the field called b
     * holds the radio state reporter provider instead, so read the generic argument, not the field
     * letter.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<b> n;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wb.a> o;
    /**
     * The type c here is vp.c, the session, while the field called c holds the vp.m_2 lifecycle
     * provider.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<c> p;

    /**
     * Private, so only the static factory below creates instances; it stores the providers and
     * calls none of them.
     */
    private j_2(com.google.android.libraries.navigation.internal.agp.a<a0> statePublisherProvider,
                com.google.android.libraries.navigation.internal.agp.a<n0> radioStateReporterProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.m_2> lifecycleProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.i_2> navigationServiceControllerProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.j_2> trafficModelProvider,
                com.google.android.libraries.navigation.internal.agp.a<ax> guidanceControllerProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ik.a> navigationEventHandlerProvider,
                com.google.android.libraries.navigation.internal.agp.a<ai> routeCacheProvider,
                com.google.android.libraries.navigation.internal.agp.a<z> preferencesProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.i_2> noOpDriveListenerProvider,
                com.google.android.libraries.navigation.internal.agp.a<bc> trafficReportStoreProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.d> driveModeDetectorProvider,
                com.google.android.libraries.navigation.internal.agp.a<bh> sessionTrackerProvider,
                com.google.android.libraries.navigation.internal.agp.a<b> stateListenerProvider,
                com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wb.a> incidentHandlerProvider,
                com.google.android.libraries.navigation.internal.agp.a<c> sessionProvider) {
        // Each assignment keeps the provider itself, not a value from it, which is why b() can ask
        // for fresh values on every a() call.
        this.a = statePublisherProvider;
        this.b = radioStateReporterProvider;
        this.c = lifecycleProvider;
        this.d = navigationServiceControllerProvider;
        this.e = trafficModelProvider;
        this.f = guidanceControllerProvider;
        this.g = navigationEventHandlerProvider;
        this.h = routeCacheProvider;
        this.i = preferencesProvider;
        this.j = noOpDriveListenerProvider;
        this.k = trafficReportStoreProvider;
        this.l = driveModeDetectorProvider;
        this.m = sessionTrackerProvider;
        this.n = stateListenerProvider;
        this.o = incidentHandlerProvider;
        this.p = sessionProvider;
    }

    /**
     * Argument order matches the constructor, which stores them in fields a to p; nothing is
     * called here, so no provider is touched until a() runs.
     */
    public static j_2 a(com.google.android.libraries.navigation.internal.agp.a<a0> statePublisherProvider,
                        com.google.android.libraries.navigation.internal.agp.a<n0> radioStateReporterProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.m_2> lifecycleProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.i_2> navigationServiceControllerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.j_2> trafficModelProvider,
                        com.google.android.libraries.navigation.internal.agp.a<ax> guidanceControllerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ik.a> navigationEventHandlerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<ai> routeCacheProvider,
                        com.google.android.libraries.navigation.internal.agp.a<z> preferencesProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.i_2> noOpDriveListenerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<bc> trafficReportStoreProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.d> driveModeDetectorProvider,
                        com.google.android.libraries.navigation.internal.agp.a<bh> sessionTrackerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<b> stateListenerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wb.a> incidentHandlerProvider,
                        com.google.android.libraries.navigation.internal.agp.a<c> sessionProvider) {
        // Builds a new j_2 on every call; two factories made from the same providers share those
        // providers but no values.
        return new j_2(statePublisherProvider, radioStateReporterProvider, lifecycleProvider, navigationServiceControllerProvider, trafficModelProvider, guidanceControllerProvider, navigationEventHandlerProvider, routeCacheProvider, preferencesProvider, noOpDriveListenerProvider, trafficReportStoreProvider, driveModeDetectorProvider, sessionTrackerProvider, stateListenerProvider, incidentHandlerProvider, sessionProvider);
    }

    /**
     * Reads providers a to p strictly in field order, one request each, so any side effect of a
     * provider happens in that order; e_2 then reorders the values, for example the lifecycle from
     * c, third here, becomes the first value added to its builder.
     */
    private final dy<com.google.android.libraries.navigation.internal.vb.c> b() {
        return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a(), this.f.a(), this.g.a(), this.h.a(), this.i.a(), this.j.a(), this.k.a(), this.l.a(), this.m.a(), this.n.a(), this.o.a(), this.p.a());
    }

    /**
     * Static bridge whose sixteen parameters mirror e_2's sixteen-argument overload, which Java
     * selects by these types; e_2's built list passes through afs.j_2.b before being returned.
     */
    private static dy<com.google.android.libraries.navigation.internal.vb.c> a(a0 statePublisher, n0 radioStateReporter, com.google.android.libraries.navigation.internal.vp.m_2 lifecycle, com.google.android.libraries.geo.navcore.service.base.i_2 navigationServiceController, com.google.android.libraries.navigation.internal.vi.j_2 trafficModel, ax guidanceController, com.google.android.libraries.navigation.internal.ik.a navigationEventHandler, ai routeCache, z preferences, com.google.android.libraries.navigation.internal.vy.i_2 noOpDriveListener, bc trafficReportStore, com.google.android.libraries.navigation.internal.vy.d driveModeDetector, bh sessionTracker, b stateListener, com.google.android.libraries.navigation.internal.wb.a incidentHandler, c session) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(e_2.a(statePublisher, radioStateReporter, lifecycle, navigationServiceController, trafficModel, guidanceController, navigationEventHandler, routeCache, preferences, noOpDriveListener, trafficReportStore, driveModeDetector, sessionTracker, stateListener, incidentHandler, session));
    }

    /**
     * Exposes b()'s list as an Object; each call runs e_2 again with fresh provider values.
     */
    @Override
    public final Object a() {
        return b();
    }
}
