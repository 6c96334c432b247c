package com.google.android.libraries.navigation.internal.xc;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.geo.navcore.service.base.a0;
import com.google.android.libraries.geo.navcore.service.base.b0;
import com.google.android.libraries.geo.navcore.service.base.g0;
import com.google.android.libraries.geo.navcore.service.base.i0;
import com.google.android.libraries.geo.navcore.service.base.j0;
import com.google.android.libraries.geo.navcore.service.base.k0;
import com.google.android.libraries.geo.navcore.service.base.m0;
import com.google.android.libraries.geo.navcore.service.base.n0;
import com.google.android.libraries.geo.navcore.service.base.o0;
import com.google.android.libraries.geo.navcore.service.base.y;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Set;

// Builds the service-scoped providers and injects them into a NavigationService.
final class r implements ci {
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.aax.bf> routeRequestProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.bt.a>> listenerOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.c> sessionProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.li.b> loggerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.li.b> defaultLoggerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vv.a> routeFetcherProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.ag> routeRequestManagerFactoryProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.ar> routeRequesterProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.ai> routeCacheProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.av> trafficRequestFactoryProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vl.b> arrivalStateStoreProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.m_2> lifecycleProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dc.a> resumeAlarmProvider;
    private com.google.android.libraries.navigation.internal.agp.a stateMonitorProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.b> dispatcherProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.bc> trafficReportStoreProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.cz.s>> updateListenerOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cz.t> avoidanceSettingsProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.u> locationUpdatesProvider;
    private com.google.android.libraries.navigation.internal.agp.a<a0> navigationStatePublisherProvider;
    private com.google.android.libraries.navigation.internal.agp.a<n0> radioStateReporterProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.bh> sessionTrackerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.j_2> trafficModelProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ik.a> navigationEventHandlerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.z> preferencesProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.i_2> driveListenerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vw.g_2> routeTrackerFactoryProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vb.c> guidanceObserverProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.qs.c.b>> extraListenerOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.l_2> serviceListenerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<k0> navigationModeControllerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.a> sessionHandlerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<Set<com.google.android.libraries.navigation.internal.vb.a>> callbacksProvider;
    private com.google.android.libraries.navigation.internal.agp.a<Set<com.google.android.libraries.navigation.internal.vb.a>> callbackSetProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vb.a> callbackProvider;
    private com.google.android.libraries.navigation.internal.agp.a<j0> intentRegistryProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vy.d> driveModeDetectorProvider;
    private com.google.android.libraries.navigation.internal.agp.a<dy<com.google.android.libraries.navigation.internal.vb.c>> observerListProvider;
    private com.google.android.libraries.navigation.internal.agp.a accountDataProvider;
    private com.google.android.libraries.navigation.internal.agp.a accountWrapperProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oa.ak> accountProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wc.b> registrationManagerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.wa.c> routeCheckListenerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<y> navigationParamsProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.t> navigationServiceStateProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vp.q> gestureProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vb.c> navigationObserverProvider;
    private com.google.android.libraries.navigation.internal.agp.a profileDataProvider;
    private com.google.android.libraries.navigation.internal.agp.a profileWrapperProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.oa.m_2> profileProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ci.k_2>>> flaggableOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ci.m_2>>> titledOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.ci.c>>> labeledItemOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.zt.ah<com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.dh.a>>> builderOptionalProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cz.k_2> navigationEngineProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.hy.a> requestControllerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.hy.b> responseBuilderProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vg.c> guiderFactoryProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vg.a> routeBuilderProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vf.a> planProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vf.k_2> plannerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vf.l_2> plannerFactoryProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vw.a> rerouteControllerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ih.a> navCardRendererProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.we.b> lifecycleAdapterProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.n_2> routeProviderProvider;
    private com.google.android.libraries.navigation.internal.agp.a<Intent> intentProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ig.b> notificationInfoBuilderProvider;
    private com.google.android.libraries.navigation.internal.agp.a<Service> serviceProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.a> session2Provider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.g_2> navigationStatusNotifierProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.f_2.a> prerollBindingProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.az> alertHandlerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.ak> alertViewProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.m_2> viewControllerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.ao> alertPromptProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.ad> alertBannerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.ae> alertCardProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.aj> alertDialogProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.y> alertOverlayProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jq.u> cardViewProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.jo.a> promptDispatcherProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.t> notificationTrackerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.ie.m_2> notificationControllerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.geo.navcore.service.base.n_2> navigationCallbackProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.uv.ax> guidanceControllerProvider;
    private com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vi.y> tripEventSchedulerProvider;
    private final c graph;

    r(c dependencyGraph, com.google.android.libraries.navigation.internal.mw.a serviceHolder) {
        graph = dependencyGraph;
        initializeInternal(serviceHolder);
    }

    private final void initializeInternal(com.google.android.libraries.navigation.internal.mw.a serviceHolder) {
        com.google.android.libraries.navigation.internal.vw.f_2 routeTrackerFactory = (com.google.android.libraries.navigation.internal.vw.f_2) (routeTrackerFactoryProvider = com.google.android.libraries.navigation.internal.vw.f_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, graph.s_2, graph.c_3, graph.Q));
        rerouteControllerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vw.b.a(graph.f,
                (com.google.android.libraries.navigation.internal.agp.a) graph.z_2, routeTrackerFactory, graph.aj_2));
        com.google.android.libraries.navigation.internal.agp.a navCardRenderer = navCardRendererProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ih.c.a(graph.b_4,
                graph.w_2, graph.u_2, com.google.android.libraries.navigation.internal.tj.b.a));
        lifecycleAdapterProvider = com.google.android.libraries.navigation.internal.we.a.a(graph.E, navCardRenderer);
        routeProviderProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.m_2.a(graph.e,
                graph.R));
        intentProvider = com.google.android.libraries.navigation.internal.vn.h_2.a(graph.b_4);
        notificationInfoBuilderProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ig.a.a(graph.b_4,
                graph.ab_2));
        com.google.android.libraries.navigation.internal.mw.c serviceFactory = (com.google.android.libraries.navigation.internal.mw.c) (serviceProvider = com.google.android.libraries.navigation.internal.mw.c.a(serviceHolder));
        com.google.android.libraries.navigation.internal.agp.a session2 = session2Provider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ie.e_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.J,
                intentProvider, notificationInfoBuilderProvider, navCardRendererProvider, graph.S, graph.T, graph.U, serviceFactory, graph.ag_2, graph.af_2, graph.ac_2, graph.ab_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.n));
        com.google.android.libraries.navigation.internal.tj.c clock = com.google.android.libraries.navigation.internal.tj.b.a;
        navigationStatusNotifierProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ie.h_2.a(clock,
                session2, graph.T, graph.S));
        com.google.android.libraries.navigation.internal.agp.a prerollBinding = prerollBindingProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.g_2.a(graph.b_4));
        alertHandlerProvider = com.google.android.libraries.navigation.internal.jq.ay.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.v_2, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBinding,
                (com.google.android.libraries.navigation.internal.agp.a) graph.F,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        alertViewProvider = com.google.android.libraries.navigation.internal.jq.an.a((com.google.android.libraries.navigation.internal.agp.a) serviceProvider,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.f,
                (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        com.google.android.libraries.navigation.internal.vn.p viewControllerMode = com.google.android.libraries.navigation.internal.vn.o_2.a;
        viewControllerProvider = com.google.android.libraries.navigation.internal.jq.l_2.a(viewControllerMode,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i,
                (com.google.android.libraries.navigation.internal.agp.a) graph.J, graph.Y, graph.B,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider, graph.f,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2, graph.S, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                (com.google.android.libraries.navigation.internal.agp.a) graph.v_2,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        alertPromptProvider = com.google.android.libraries.navigation.internal.jq.ar.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        alertBannerProvider = com.google.android.libraries.navigation.internal.jq.ac.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.v_2, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        alertCardProvider = com.google.android.libraries.navigation.internal.jq.ah.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        alertDialogProvider = com.google.android.libraries.navigation.internal.jq.ai.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        alertOverlayProvider = com.google.android.libraries.navigation.internal.jq.ab.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a);
        com.google.android.libraries.navigation.internal.jq.x cardView = (com.google.android.libraries.navigation.internal.jq.x) (cardViewProvider = com.google.android.libraries.navigation.internal.jq.x.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.f, (com.google.android.libraries.navigation.internal.agp.a) graph.J,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) serviceProvider,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2, graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, prerollBindingProvider,
                com.google.android.libraries.navigation.internal.vn.q.a,
                com.google.android.libraries.navigation.internal.q.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.D));
        com.google.android.libraries.navigation.internal.jo.c promptDispatcher = (com.google.android.libraries.navigation.internal.jo.c) (promptDispatcherProvider = com.google.android.libraries.navigation.internal.jo.c.a(graph.f,
                alertHandlerProvider, alertViewProvider, viewControllerProvider, alertPromptProvider, alertBannerProvider, alertCardProvider, alertDialogProvider, alertOverlayProvider, cardView));
        com.google.android.libraries.navigation.internal.agp.a notificationTracker = notificationTrackerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ie.x.a(navCardRendererProvider,
                promptDispatcher, graph.S, serviceProvider, (com.google.android.libraries.navigation.internal.agp.a) graph.m, graph.ag_2,
                graph.af_2));
        notificationControllerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ie.r.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                (com.google.android.libraries.navigation.internal.agp.a) graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, navigationStatusNotifierProvider, notificationTracker, graph.s_2));
        navigationCallbackProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.geo.navcore.service.base.p.b(graph.s_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.F));
        guidanceControllerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.uv.ba.a((com.google.android.libraries.navigation.internal.agp.a) graph.J,
                (com.google.android.libraries.navigation.internal.agp.a) graph.F,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.G,
                (com.google.android.libraries.navigation.internal.agp.a) graph.h, graph.al_2, graph.e,
                (com.google.android.libraries.navigation.internal.agp.a) graph.n));
        com.google.android.libraries.navigation.internal.tj.c schedulerClock = com.google.android.libraries.navigation.internal.tj.b.a;
        tripEventSchedulerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.n_2.a(schedulerClock,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.e));
        com.google.android.libraries.navigation.internal.agp.a routeRequest;
        routeRequestProvider = routeRequest = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.os.v.a(graph.c_3,
                com.google.android.libraries.navigation.internal.tj.b.a));
        com.google.android.libraries.navigation.internal.agp.a absentListener;
        listenerOptionalProvider = absentListener = c.a_5;
        sessionProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vp.n_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.b_4,
                graph.r_2, (com.google.android.libraries.navigation.internal.agp.a) graph.F, graph.e, graph.f, graph.k, routeRequest,
                graph.d_4, graph.j, graph.l, com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.am_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.A, graph.S, absentListener, graph.g,
                com.google.android.libraries.navigation.internal.bv.d.a, ai.a));
        loggerProvider = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.ld.d.a(graph.an_2,
                graph.y_2));
        defaultLoggerProvider = com.google.android.libraries.navigation.internal.afs.l_2.a(com.google.android.libraries.navigation.internal.lg.g_2.a);
        routeFetcherProvider = com.google.android.libraries.navigation.internal.vv.d.a(graph.b_4,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4,
                com.google.android.libraries.navigation.internal.tj.b.a);
        com.google.android.libraries.navigation.internal.vi.aj routeRequestManagerFactory = (com.google.android.libraries.navigation.internal.vi.aj) (routeRequestManagerFactoryProvider = com.google.android.libraries.navigation.internal.vi.aj.a(graph.b_4,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.r_2, graph.L,
                (com.google.android.libraries.navigation.internal.agp.a) graph.M,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.c_3,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m,
                (com.google.android.libraries.navigation.internal.agp.a) graph.h));
        routeRequesterProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.at.a(graph.l,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, loggerProvider, defaultLoggerProvider, routeFetcherProvider, routeRequestManagerFactory, graph.e,
                (com.google.android.libraries.navigation.internal.agp.a) graph.q_2, graph.c_3, graph.N, graph.O));
        routeCacheProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.ap.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.c_3, com.google.android.libraries.navigation.internal.tj.b.a, graph.ao_2));
        trafficRequestFactoryProvider = com.google.android.libraries.navigation.internal.vi.au.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.aa_2, (com.google.android.libraries.navigation.internal.agp.a) graph.ap_2);
        arrivalStateStoreProvider = com.google.android.libraries.navigation.internal.vl.a.a(graph.C);
        lifecycleProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vp.p.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.H,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m, graph.e, graph.aq_2,
                (com.google.android.libraries.navigation.internal.agp.a) com.google.android.libraries.navigation.internal.afs.k_2.a_5,
                graph.I));
        resumeAlarmProvider = com.google.android.libraries.navigation.internal.dc.b.a(graph.b_4,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.S, graph.ag_2);
        com.google.android.libraries.navigation.internal.agp.a stateMonitor;
        stateMonitorProvider = stateMonitor = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.bd.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.e, graph.f, com.google.android.libraries.navigation.internal.tj.b.a));
        dispatcherProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.i_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                graph.e, (com.google.android.libraries.navigation.internal.agp.a) graph.D, graph.S,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m, routeCacheProvider,
                com.google.android.libraries.navigation.internal.tj.b.a, trafficRequestFactoryProvider, ar.a, arrivalStateStoreProvider, graph.W, graph.V, lifecycleProvider, resumeAlarmProvider, stateMonitor, graph.f,
                graph.ae_2, graph.ar_2, graph.T, graph.l, graph.X));
        trafficReportStoreProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.bf.a((com.google.android.libraries.navigation.internal.agp.a) graph.i));
        com.google.android.libraries.navigation.internal.agp.a absentUpdateListener = updateListenerOptionalProvider = c.a_5;
        com.google.android.libraries.navigation.internal.cz.v avoidanceSettings;
        avoidanceSettingsProvider = avoidanceSettings = com.google.android.libraries.navigation.internal.cz.v.a(graph.e, graph.j, graph.ad_2, absentUpdateListener);
        locationUpdatesProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.x.a(graph.b_4,
                graph.ak_2, (com.google.android.libraries.navigation.internal.agp.a) graph.J, guidanceControllerProvider, graph.l, graph.Z,
                com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.v_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, routeProviderProvider, graph.s_2, tripEventSchedulerProvider, graph.S, sessionProvider,
                com.google.android.libraries.navigation.internal.cz.q.a, routeRequesterProvider, dispatcherProvider, graph.e, trafficReportStoreProvider, avoidanceSettings, graph.T, stateMonitorProvider, graph.c_3,
                graph.X, graph.r_2));
        navigationStatePublisherProvider = com.google.android.libraries.navigation.internal.afs.c.a(g0.b((com.google.android.libraries.navigation.internal.agp.a) graph.t_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.A, graph.l));
        radioStateReporterProvider = com.google.android.libraries.navigation.internal.afs.c.a(o0.b((com.google.android.libraries.navigation.internal.agp.a) graph.A,
                graph.l));
        com.google.android.libraries.navigation.internal.agp.a sessionTracker = sessionTrackerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.bg.a((com.google.android.libraries.navigation.internal.agp.a) graph.i));
        trafficModelProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vi.l_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                (com.google.android.libraries.navigation.internal.agp.a) graph.A, dispatcherProvider, graph.S, sessionTracker, routeRequesterProvider, trafficReportStoreProvider, sessionProvider));
        com.google.android.libraries.navigation.internal.agp.a sharedProvider = graph.n;
        navigationEventHandlerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.ik.j_2.a(graph.as_2,
                sharedProvider, sharedProvider, (com.google.android.libraries.navigation.internal.agp.a) graph.i,
                (com.google.android.libraries.navigation.internal.agp.a) graph.p_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m, ai.a, graph.B, graph.T, graph.at_2,
                graph.au_2, (com.google.android.libraries.navigation.internal.agp.a) graph.x_2, graph.j, graph.f));
        preferencesProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vp.aa.a(graph.b_4,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i));
        driveListenerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vy.h_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.i));
        com.google.android.libraries.navigation.internal.agp.a driveModeDetector = driveModeDetectorProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vy.f_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.e));
        observerListProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.j_2.a(navigationStatePublisherProvider,
                radioStateReporterProvider, lifecycleProvider, graph.D, trafficModelProvider, guidanceControllerProvider, navigationEventHandlerProvider, routeCacheProvider, preferencesProvider, driveListenerProvider, trafficReportStoreProvider, driveModeDetector, sessionTrackerProvider, graph.av_2, graph.ap_2, sessionProvider));
        com.google.android.libraries.navigation.internal.agp.a account = accountProvider = com.google.android.libraries.navigation.internal.afs.l_2.a(accountWrapperProvider = com.google.android.libraries.navigation.internal.oa.ao.a(accountDataProvider = com.google.android.libraries.navigation.internal.oa.al.a(graph.o,
                graph.c_3)));
        com.google.android.libraries.navigation.internal.wc.c registrationManager = (com.google.android.libraries.navigation.internal.wc.c) (registrationManagerProvider = com.google.android.libraries.navigation.internal.wc.c.a(graph.aw_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4, graph.l, account));
        routeCheckListenerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.wa.d.a(graph.b_4,
                graph.f, com.google.android.libraries.navigation.internal.tj.b.a,
                (com.google.android.libraries.navigation.internal.agp.a) graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.e, graph.l,
                (com.google.android.libraries.navigation.internal.agp.a) graph.av_2, registrationManager));
        navigationParamsProvider = com.google.android.libraries.navigation.internal.afs.c.a(b0.b(dispatcherProvider, guidanceControllerProvider));
        navigationServiceStateProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.geo.navcore.service.base.w.b(graph.b_4,
                graph.e, (com.google.android.libraries.navigation.internal.agp.a) graph.i,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.c_3, graph.j,
                (com.google.android.libraries.navigation.internal.agp.a) graph.n,
                (com.google.android.libraries.navigation.internal.agp.a) graph.d_4));
        com.google.android.libraries.navigation.internal.agp.a gesture = gestureProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vp.r.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.l, ai.a, graph.at_2));
        navigationObserverProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.k_2.a(graph.c_3,
                (com.google.android.libraries.navigation.internal.agp.a) com.google.android.libraries.navigation.internal.afs.k_2.a_5,
                observerListProvider, locationUpdatesProvider, routeCheckListenerProvider, dispatcherProvider, navigationParamsProvider, navigationServiceStateProvider, gesture));
        profileProvider = com.google.android.libraries.navigation.internal.afs.l_2.a(profileWrapperProvider = com.google.android.libraries.navigation.internal.oa.q.a(profileDataProvider = com.google.android.libraries.navigation.internal.oa.n_2.a(graph.o,
                graph.c_3)));
        com.google.android.libraries.navigation.internal.agp.a absent = c.a_5;
        flaggableOptionalProvider = absent;
        titledOptionalProvider = absent;
        labeledItemOptionalProvider = absent;
        builderOptionalProvider = absent;
        com.google.android.libraries.navigation.internal.cz.m_2 navigationEngine = (com.google.android.libraries.navigation.internal.cz.m_2) (navigationEngineProvider = com.google.android.libraries.navigation.internal.cz.m_2.a(graph.f,
                graph.K, graph.e, avoidanceSettingsProvider, graph.ay_2, graph.ad_2, graph.az_2, absent, absent, absent, absent, ak.a, graph.aA));
        com.google.android.libraries.navigation.internal.tj.c requestClock = com.google.android.libraries.navigation.internal.tj.b.a;
        requestControllerProvider = com.google.android.libraries.navigation.internal.hy.c.a(requestClock, graph.l, graph.ax_2,
                (com.google.android.libraries.navigation.internal.agp.a) graph.h, profileProvider, graph.e, navigationEngine, az.a, graph.s_2);
        responseBuilderProvider = com.google.android.libraries.navigation.internal.hy.d.a((com.google.android.libraries.navigation.internal.agp.a) graph.b_4);
        com.google.android.libraries.navigation.internal.agp.a guiderFactory = guiderFactoryProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vg.e_2.a((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                com.google.android.libraries.navigation.internal.tj.b.a, graph.s_2));
        com.google.android.libraries.navigation.internal.agp.a routeBuilder = routeBuilderProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vg.b.a(graph.e,
                responseBuilderProvider, guiderFactory));
        com.google.android.libraries.navigation.internal.tj.c planClock = com.google.android.libraries.navigation.internal.tj.b.a;
        planProvider = com.google.android.libraries.navigation.internal.vf.d.a(planClock,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.c_3,
                com.google.android.libraries.navigation.internal.vf.s.a, routeCacheProvider, requestControllerProvider, routeBuilder, trafficReportStoreProvider,
                (com.google.android.libraries.navigation.internal.agp.a) graph.m);
        com.google.android.libraries.navigation.internal.vf.j_2 planner = (com.google.android.libraries.navigation.internal.vf.j_2) (plannerProvider = com.google.android.libraries.navigation.internal.vf.j_2.a(graph.b_4,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i, graph.e, routeCacheProvider, navigationEngineProvider,
                (com.google.android.libraries.navigation.internal.agp.a) graph.A, graph.P, graph.c_3, graph.O));
        com.google.android.libraries.navigation.internal.agp.a graphI = graph.i;
        com.google.android.libraries.navigation.internal.agp.a graphD = graph.D;
        com.google.android.libraries.navigation.internal.agp.a plannerFactory = plannerFactoryProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vf.p.a(graphI,
                graphD, routeProviderProvider, routeCacheProvider, planProvider, planProvider, graph.S, planner, trafficRequestFactoryProvider, graph.W, arrivalStateStoreProvider, graph.ar_2));
        guidanceObserverProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.l_2.a(graph.c_3,
                observerListProvider, plannerFactory));
        com.google.android.libraries.navigation.internal.agp.a serviceListener = serviceListenerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.geo.navcore.service.base.o_2.b(extraListenerOptionalProvider = c.a_5));
        navigationModeControllerProvider = com.google.android.libraries.navigation.internal.afs.c.a(m0.b(graph.b_4,
                (com.google.android.libraries.navigation.internal.agp.a) graph.i,
                (com.google.android.libraries.navigation.internal.agp.a) graph.h, locationUpdatesProvider, navigationObserverProvider, plannerFactoryProvider, guidanceObserverProvider, serviceListener,
                com.google.android.libraries.navigation.internal.cz.q.a, graph.l));
        com.google.android.libraries.navigation.internal.agp.a sessionHandler = sessionHandlerProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.geo.navcore.service.base.r.b((com.google.android.libraries.navigation.internal.agp.a) graph.i,
                (com.google.android.libraries.navigation.internal.agp.a) graph.D, graph.T));
        callbacksProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.i_2.a(routeProviderProvider,
                notificationControllerProvider, navigationCallbackProvider, navigationModeControllerProvider, sessionHandler));
        com.google.android.libraries.navigation.internal.afs.k_2 callbackSet = (com.google.android.libraries.navigation.internal.afs.k_2) (callbackSetProvider = com.google.android.libraries.navigation.internal.afs.k_2.a(0,
                1).b(callbacksProvider).a());
        callbackProvider = com.google.android.libraries.navigation.internal.afs.c.a(com.google.android.libraries.navigation.internal.vn.m_2.a(graph.c_3,
                rerouteControllerProvider, lifecycleAdapterProvider, callbackSet));
        intentRegistryProvider = i0.a(navigationModeControllerProvider);
    }

    private final NavigationService injectService(NavigationService service) {
        service.g0 = graph.ai_2.a();
        service.i0 = callbackProvider.a();
        service.j0 = navigationModeControllerProvider.a();
        service.k0 = com.google.android.libraries.navigation.internal.afs.c.b(graph.J);
        service.l0 = graph.l.a();
        service.m0 = graph.i.a();
        service.n0 = graph.C.a();
        service.o0 = notificationControllerProvider.a();
        service.p0 = graph.c_3.a();
        service.q0 = serviceListenerProvider.a();
        service.r0 = com.google.android.libraries.navigation.internal.afs.c.b(intentRegistryProvider);
        service.s0 = com.google.android.libraries.navigation.internal.afs.c.b(graph.S);
        service.t0 = graph.ar_2.a();
        service.u0 = com.google.android.libraries.navigation.internal.vn.a.b();
        return service;
    }

    @Override
    public final void a(NavigationService navigationService) {
        injectService(navigationService);
    }
}
