/*
 * Produces a new Plan each time a() is called, from nine stored providers. of and the private
 * constructor only store the providers, and nothing is read from them until a(). a() calls build,
 * which calls a() on each provider in field order and passes the nine results to create. create
 * then calls the Plan constructor with them in that same order.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.navrequest.RequestController;
import com.google.android.libraries.navigation.internal.eventbus.RouteCache;
import com.google.android.libraries.navigation.internal.eventbus.TrafficReportStore;
import com.google.android.libraries.navigation.internal.routeguide.RouteBuilder;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;

/**
 * Despite the class name, the objects it returns are Plan instances, handed back as Object through
 * a().
 */
public final class RouteControllerFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Each field holds the provider for one Plan constructor argument, in that constructor's
     * order: clock, event bus, executor registry, route registry, route cache, request controller,
     * route builder, traffic report store, session.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Clock> clockProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<EventBus> eventBusProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> executorRegistryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<RouteRegistry> routeRegistryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<RouteCache> routeCacheProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<RequestController> requestControllerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<RouteBuilder> routeBuilderProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<TrafficReportStore> trafficReportStoreProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<Session> sessionProvider;

    /**
     * Private, so instances come only from of; the providers are stored without being read.
     */
    private RouteControllerFactory(com.google.android.libraries.navigation.internal.agp.a<Clock> provider, com.google.android.libraries.navigation.internal.agp.a<EventBus> provider2, com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> provider3, com.google.android.libraries.navigation.internal.agp.a<RouteRegistry> provider4, com.google.android.libraries.navigation.internal.agp.a<RouteCache> provider5, com.google.android.libraries.navigation.internal.agp.a<RequestController> provider6, com.google.android.libraries.navigation.internal.agp.a<RouteBuilder> provider7, com.google.android.libraries.navigation.internal.agp.a<TrafficReportStore> provider8, com.google.android.libraries.navigation.internal.agp.a<Session> provider9) {
        this.clockProvider = provider;
        this.eventBusProvider = provider2;
        this.executorRegistryProvider = provider3;
        this.routeRegistryProvider = provider4;
        this.routeCacheProvider = provider5;
        this.requestControllerProvider = provider6;
        this.routeBuilderProvider = provider7;
        this.trafficReportStoreProvider = provider8;
        this.sessionProvider = provider9;
    }

    /**
     * Static entry point taking the providers in the same order as the fields; it adds no checks
     * of its own.
     */
    public static RouteControllerFactory of(com.google.android.libraries.navigation.internal.agp.a<Clock> provider, com.google.android.libraries.navigation.internal.agp.a<EventBus> provider2, com.google.android.libraries.navigation.internal.agp.a<ExecutorRegistry> provider3, com.google.android.libraries.navigation.internal.agp.a<RouteRegistry> provider4, com.google.android.libraries.navigation.internal.agp.a<RouteCache> provider5, com.google.android.libraries.navigation.internal.agp.a<RequestController> provider6, com.google.android.libraries.navigation.internal.agp.a<RouteBuilder> provider7, com.google.android.libraries.navigation.internal.agp.a<TrafficReportStore> provider8, com.google.android.libraries.navigation.internal.agp.a<Session> provider9) {
        return new RouteControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Reads every provider on each call and keeps nothing between calls, so whether two Plans
     * share a value depends only on what each provider's a() returns.
     */
    private Plan build() {
        return create(this.clockProvider.a(), this.eventBusProvider.a(), this.executorRegistryProvider.a(), this.routeRegistryProvider.a(), this.routeCacheProvider.a(), this.requestControllerProvider.a(), this.routeBuilderProvider.a(), this.trafficReportStoreProvider.a(), this.sessionProvider.a());
    }

    /**
     * Static and stateless: it only forwards its nine arguments to the Plan constructor in the
     * same order.
     */
    private static Plan create(Clock clock, EventBus eventBus, ExecutorRegistry executorRegistry, RouteRegistry routeRegistry, RouteCache routeCache, RequestController requestController, RouteBuilder routeBuilder, TrafficReportStore trafficReportStore, Session session) {
        return new Plan(clock, eventBus, executorRegistry, routeRegistry, routeCache, requestController, routeBuilder, trafficReportStore, session);
    }

    /**
     * The interface method: every call builds and returns a fresh Plan through build and create.
     */
    @Override
    public final Object a() {
        return build();
    }
}
