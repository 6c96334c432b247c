/*
 * Supplies RouteRequester instances. create stores eleven suppliers, and each call to a() calls
 * a() on nine of them and passes the two Logger suppliers through afs.c.b instead. It then builds
 * a new RouteRequester from all eleven values, so no requester is reused between calls.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.reroute2.RouteFetcher;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.routing2.RoutingOptions;

public final class TrafficTaskProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

    /**
     * Each field reaches newTask purely by position, so the declared types, not the field names,
     * show which RouteRequester argument each value becomes.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> routeProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider;

    /**
     * Two fields share the Logger supplier type, so swapping historyStoreProvider and
     * sessionStoreProvider anywhere along the chain would still compile but would exchange the two
     * stores.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Logger> historyStoreProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<Logger> sessionStoreProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<RouteFetcher> trafficStateProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<RouteRequestManagerFactory> settingsProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<PrefStore> clockProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<SessionController> reportProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<RoutingOptions> networkProvider;

    private final com.google.android.libraries.navigation.internal.agp.a<RouteRequestBuilderFactory> listenerProvider;

    /**
     * The constructor is private, so instances come only from create, which forwards all eleven
     * suppliers in the same order without null checks.
     */
    private TrafficTaskProvider(com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> routeProvider, com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<Logger> historyStoreProvider, com.google.android.libraries.navigation.internal.agp.a<Logger> sessionStoreProvider, com.google.android.libraries.navigation.internal.agp.a<RouteFetcher> trafficStateProvider, com.google.android.libraries.navigation.internal.agp.a<RouteRequestManagerFactory> settingsProvider, com.google.android.libraries.navigation.internal.agp.a<PrefStore> clockProvider, com.google.android.libraries.navigation.internal.agp.a<SessionController> reportProvider, com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorProvider, com.google.android.libraries.navigation.internal.agp.a<RoutingOptions> networkProvider, com.google.android.libraries.navigation.internal.agp.a<RouteRequestBuilderFactory> listenerProvider) {
        this.routeProvider = routeProvider;
        this.eventBusProvider = eventBusProvider;
        this.historyStoreProvider = historyStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.trafficStateProvider = trafficStateProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.reportProvider = reportProvider;
        this.executorProvider = executorProvider;
        this.networkProvider = networkProvider;
        this.listenerProvider = listenerProvider;
    }

    public static TrafficTaskProvider create(com.google.android.libraries.navigation.internal.agp.a<SessionRecorder> routeProvider, com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider, com.google.android.libraries.navigation.internal.agp.a<Logger> historyStoreProvider, com.google.android.libraries.navigation.internal.agp.a<Logger> sessionStoreProvider, com.google.android.libraries.navigation.internal.agp.a<RouteFetcher> trafficStateProvider, com.google.android.libraries.navigation.internal.agp.a<RouteRequestManagerFactory> settingsProvider, com.google.android.libraries.navigation.internal.agp.a<PrefStore> clockProvider, com.google.android.libraries.navigation.internal.agp.a<SessionController> reportProvider, com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorProvider, com.google.android.libraries.navigation.internal.agp.a<RoutingOptions> networkProvider, com.google.android.libraries.navigation.internal.agp.a<RouteRequestBuilderFactory> listenerProvider) {
        return new TrafficTaskProvider(routeProvider, eventBusProvider, historyStoreProvider, sessionStoreProvider, trafficStateProvider, settingsProvider, clockProvider, reportProvider, executorProvider, networkProvider, listenerProvider);
    }

    @Override
    public final Object a() {
        // The argument order must match newTask and RouteRequester's constructor exactly. The two
        // Logger suppliers are not called here; newTask receives them as afr.a values. Whatever
        // the other nine return is passed on without checks.
        return newTask(routeProvider.a(), eventBusProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(historyStoreProvider), com.google.android.libraries.navigation.internal.afs.c.b(sessionStoreProvider), trafficStateProvider.a(), settingsProvider.a(), clockProvider.a(), reportProvider.a(), executorProvider.a(), networkProvider.a(), listenerProvider.a());
    }

    /**
     * Positions line up one to one with RouteRequester's constructor. Parameter names such as
     * eventTracker for the PrefStore and clock for the SessionController are used as declared.
     */
    private static RouteRequester newTask(SessionRecorder routeRecorder, EventBus eventBus, com.google.android.libraries.navigation.internal.afr.a<Logger> historyStoreProvider, com.google.android.libraries.navigation.internal.afr.a<Logger> sessionStoreProvider, RouteFetcher userController, RouteRequestManagerFactory trafficRequestManagerFactory, PrefStore eventTracker, SessionController clock, ExecutorRegistry userState, RoutingOptions routeController, RouteRequestBuilderFactory networkProvider) {
        return new RouteRequester(routeRecorder, eventBus, historyStoreProvider, sessionStoreProvider, userController, trafficRequestManagerFactory, eventTracker, clock, userState, routeController, networkProvider);
    }
}
