/*
 * Wires the navigation service's observers into composite dispatchers. The five-argument method
 * gathers vb.a collaborators into a Set for i_2, the sixteen-argument method gathers vb.c
 * collaborators into a list for j_2, and the nine-argument method serves k_2. The remaining
 * methods merge such collections with a few extra collaborators and wrap the built list either in
 * d, which fans out vb.a callbacks, or in t together with the executor registry. Every method is
 * static and creates its own builder per call, so nothing is shared between calls.
 */
package com.google.android.libraries.navigation.internal.vn;

import com.google.android.libraries.geo.navcore.service.base.a0;
import com.google.android.libraries.geo.navcore.service.base.k0;
import com.google.android.libraries.geo.navcore.service.base.n0;
import com.google.android.libraries.geo.navcore.service.base.y;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.audio.ax;
import com.google.android.libraries.navigation.internal.eventbus.ai;
import com.google.android.libraries.navigation.internal.eventbus.bc;
import com.google.android.libraries.navigation.internal.eventbus.bh;
import com.google.android.libraries.navigation.internal.vp.c;
import com.google.android.libraries.navigation.internal.vp.z;
import com.google.android.libraries.navigation.internal.lifecycle.b;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;

import java.util.Set;

/**
 * Provider methods that build the service's observer collections.
 */
public class e_2 {

    /**
     * Passes the five arguments, in parameter order, to a single ey builder and casts what a()
     * builds to ew, returned as a Set of vb.a; i_2 is the caller.
     */
    static Set<com.google.android.libraries.navigation.internal.vb.a> a(com.google.android.libraries.navigation.internal.vi.n_2 routeProvider,
                                          com.google.android.libraries.navigation.internal.ie.m_2 notificationController,
                                          com.google.android.libraries.geo.navcore.service.base.n_2 navigationStateSource,
                                          k0 navigationModeController,
                                          com.google.android.libraries.geo.navcore.service.base.a navigationStateListener) {
        ey builder = new ey<>();
        ey builder2 = (ey) builder.b(routeProvider);
        ey builder3 = (ey) builder.b(notificationController);
        ey builder4 = (ey) builder.b(navigationStateSource);
        ey builder5 = (ey) builder.b(navigationModeController);
        ey builder6 = (ey) builder.b(navigationStateListener);
        return (ew) builder.a();
    }

    /**
     * Builds the vb.a list handed to d: lifecycleAdapter and rerouteController go to the builder
     * first, then the whole set, so these two come ahead of the set's contents in the builder's
     * input. The executor registry is not added to the list; it goes only to d, which passes it on
     * to its u helper.
     */
    static com.google.android.libraries.navigation.internal.vb.a a(am executorRegistry, com.google.android.libraries.navigation.internal.vw.a rerouteController, b lifecycleAdapter, Set<com.google.android.libraries.navigation.internal.vb.a> set) {
        dx builder = new dx<>();
        dx builder2 = (dx) builder.b(lifecycleAdapter);
        dx builder3 = (dx) builder.b(rerouteController);
        dx builder4 = (dx) builder.a(set);
        return new d(executorRegistry, (dy) builder.a());
    }

    /**
     * Passes all 16 arguments to one dx builder, each exactly once, but not in parameter order:
     * lifecycle goes first, then statePublisher and session, and incidentHandler comes last.
     * Reordering these calls changes the order handed to the builder without touching the
     * signature, so callers such as j_2 need no change.
     */
    static dy<com.google.android.libraries.navigation.internal.vb.c> a(a0 statePublisher,
                                                       n0 radioStateReporter,
                                                       com.google.android.libraries.navigation.internal.vp.m_2 lifecycle,
                                                       com.google.android.libraries.geo.navcore.service.base.i_2 navigationServiceController,
                                                       com.google.android.libraries.navigation.internal.vi.j_2 trafficModel,
                                                       ax guidanceController,
                                                       com.google.android.libraries.navigation.internal.ik.a navigationEventHandler,
                                                       ai routeCache,
                                                       z preferences,
                                                       com.google.android.libraries.navigation.internal.vy.i_2 noOpDriveListener,
                                                       bc trafficReportStore,
                                                       com.google.android.libraries.navigation.internal.vy.d driveModeDetector,
                                                       bh sessionTracker,
                                                       com.google.android.libraries.navigation.internal.wa.b stateListener,
                                                       com.google.android.libraries.navigation.internal.wb.a incidentHandler,
                                                       c session) {
        dx builder = new dx<>();
        dx builder2 = (dx) builder.b(lifecycle);
        dx builder3 = (dx) builder.b(statePublisher);
        dx builder4 = (dx) builder.b(session);
        dx builder5 = (dx) builder.b(radioStateReporter);
        dx builder6 = (dx) builder.b(navigationEventHandler);
        dx builder7 = (dx) builder.b(navigationServiceController);
        dx builder8 = (dx) builder.b(guidanceController);
        dx builder9 = (dx) builder.b(trafficReportStore);
        dx builder10 = (dx) builder.b(routeCache);
        dx builder11 = (dx) builder.b(driveModeDetector);
        dx builder12 = (dx) builder.b(noOpDriveListener);
        dx builder13 = (dx) builder.b(trafficModel);
        dx builder14 = (dx) builder.b(sessionTracker);
        dx builder15 = (dx) builder.b(preferences);
        dx builder16 = (dx) builder.b(stateListener);
        dx builder17 = (dx) builder.b(incidentHandler);
        return (dy) builder.a();
    }

    /**
     * Merges eight inputs into the list handed to t: dispatcher first, then the whole observers
     * list, then five single collaborators, and the set last. The executor registry is not added
     * to the list but passed to t beside it; k_2 calls this overload.
     */
    static com.google.android.libraries.navigation.internal.vb.c a(am executorRegistry,
                                      Set<com.google.android.libraries.navigation.internal.vb.c> set,
                                      dy<com.google.android.libraries.navigation.internal.vb.c> observers,
                                      com.google.android.libraries.navigation.internal.vi.u locationUpdates,
                                      com.google.android.libraries.navigation.internal.wa.c routeCheckListener,
                                      com.google.android.libraries.navigation.internal.vi.b dispatcher,
                                      y navigationParams,
                                      com.google.android.libraries.geo.navcore.service.base.t serviceSettings,
                                      com.google.android.libraries.navigation.internal.vp.q gesture) {
        dx builder = new dx<>();
        dx builder2 = (dx) builder.b(dispatcher);
        dx builder3 = (dx) builder.a(observers);
        dx builder4 = (dx) builder.b(locationUpdates);
        dx builder5 = (dx) builder.b(navigationParams);
        dx builder6 = (dx) builder.b(serviceSettings);
        dx builder7 = (dx) builder.b(gesture);
        dx builder8 = (dx) builder.b(routeCheckListener);
        dx builder9 = (dx) builder.a(set);
        return new t(executorRegistry, (dy) builder.a());
    }

    /**
     * Second vb.c variant: the observers list comes before plannerFactory in the builder input,
     * and the result is again wrapped in a new t with the executor registry.
     */
    static com.google.android.libraries.navigation.internal.vb.c a(am executorRegistry, dy<com.google.android.libraries.navigation.internal.vb.c> observers, com.google.android.libraries.navigation.internal.vf.l_2 plannerFactory) {
        dx builder = new dx<>();
        dx builder2 = (dx) builder.a(observers);
        dx builder3 = (dx) builder.b(plannerFactory);
        return new t(executorRegistry, (dy) builder.a());
    }
}
