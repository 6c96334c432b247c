/*
 * Builds the dashboard controller a from sixteen injected providers, acting as an f_2 whose a()
 * yields a new controller on every call. The static factory only stores the providers, and none is
 * used until a() runs build. build fetches eight providers as values and passes five others
 * wrapped through afs.c.b, so the controller gets afr.a handles for those, then constructs it
 * through newController. It then passes the last three resolved dependencies through the
 * controller's a(...) method before returning it, so no caller receives a controller that has
 * missed that second call.
 */
package com.google.android.libraries.navigation.internal.dz;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.location.e_2;
import com.google.android.libraries.navigation.internal.location.l_2;
import com.google.android.libraries.navigation.internal.location.m_2;
import com.google.android.libraries.navigation.internal.devicestatus.b;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.oi.n_2;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.qr.d;

/**
 * The interface method a() returns Object, so callers must cast the result to a.
 */
public final class i_2 implements f_2 {
    /**
     * All sixteen fields are providers rather than values; constructing this factory fetches none
     * of them, and each is read only inside build.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<am> executorRegistryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<d> addressProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<b> connectivityListenerProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> prefStoreProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lu.a> permissionGateProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<m_2> resettableProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.f_2> lifecycleProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<l_2> pausableProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> sessionRecorderProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<e_2> valueSourceProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.apps.gmm.location.navigation.h_2> navigationControllerFactoryProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mn.e_2> connectivityMonitorProvider;
    private final com.google.android.libraries.navigation.internal.agp.a<n_2> sessionStarterProvider;

    /**
     * Private, so instances come only from the static a; every argument is stored unchanged and
     * none is checked for null.
     */
    private i_2(
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<am> executorRegistryProvider,
            com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<d> addressProvider,
            com.google.android.libraries.navigation.internal.agp.a<b> connectivityListenerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> prefStoreProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lu.a> permissionGateProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<m_2> resettableProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.f_2> lifecycleProvider,
            com.google.android.libraries.navigation.internal.agp.a<l_2> pausableProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> sessionRecorderProvider,
            com.google.android.libraries.navigation.internal.agp.a<e_2> valueSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.apps.gmm.location.navigation.h_2> navigationControllerFactoryProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mn.e_2> connectivityMonitorProvider,
            com.google.android.libraries.navigation.internal.agp.a<n_2> sessionStarterProvider) {
        this.contextProvider = contextProvider;
        this.executorRegistryProvider = executorRegistryProvider;
        this.eventBusProvider = eventBusProvider;
        this.addressProvider = addressProvider;
        this.connectivityListenerProvider = connectivityListenerProvider;
        this.prefStoreProvider = prefStoreProvider;
        this.permissionGateProvider = permissionGateProvider;
        this.clockProvider = clockProvider;
        this.resettableProvider = resettableProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.pausableProvider = pausableProvider;
        this.sessionRecorderProvider = sessionRecorderProvider;
        this.valueSourceProvider = valueSourceProvider;
        this.navigationControllerFactoryProvider = navigationControllerFactoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.sessionStarterProvider = sessionStarterProvider;
    }

    /**
     * The parameters follow the constructor's order exactly, and every provider has a different
     * type argument, so a misordered call fails to compile instead of wiring the wrong dependency.
     */
    public static i_2 a(
            com.google.android.libraries.navigation.internal.agp.a<Context> contextProvider,
            com.google.android.libraries.navigation.internal.agp.a<am> executorRegistryProvider,
            com.google.android.libraries.navigation.internal.agp.a<g_2> eventBusProvider,
            com.google.android.libraries.navigation.internal.agp.a<d> addressProvider,
            com.google.android.libraries.navigation.internal.agp.a<b> connectivityListenerProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.od.f_2> prefStoreProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.lu.a> permissionGateProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
            com.google.android.libraries.navigation.internal.agp.a<m_2> resettableProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.dy.f_2> lifecycleProvider,
            com.google.android.libraries.navigation.internal.agp.a<l_2> pausableProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.qj.c> sessionRecorderProvider,
            com.google.android.libraries.navigation.internal.agp.a<e_2> valueSourceProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.apps.gmm.location.navigation.h_2> navigationControllerFactoryProvider,
            com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mn.e_2> connectivityMonitorProvider,
            com.google.android.libraries.navigation.internal.agp.a<n_2> sessionStarterProvider) {
        return new i_2(contextProvider, executorRegistryProvider, eventBusProvider, addressProvider, connectivityListenerProvider, prefStoreProvider, permissionGateProvider, clockProvider, resettableProvider, lifecycleProvider, pausableProvider, sessionRecorderProvider, valueSourceProvider, navigationControllerFactoryProvider, connectivityMonitorProvider, sessionStarterProvider);
    }

    /**
     * Every call fetches each eager provider again, so whether two controllers share a dependency
     * depends on the providers themselves, not on this class. Java evaluates the arguments left to
     * right, so context, executor registry, event bus and address are fetched first and
     * valueSource last.
     */
    private final a build() {
        // The connectivity listener, resettable, lifecycle, pausable and session recorder
        // providers go through afs.c.b instead of being fetched, so build never calls a() on those
        // five; eight values plus five afr.a handles reach the constructor.
        a dashboardController = newController(
                contextProvider.a(),
                executorRegistryProvider.a(),
                eventBusProvider.a(),
                addressProvider.a(), com.google.android.libraries.navigation.internal.afs.c.b(connectivityListenerProvider),
                prefStoreProvider.a(),
                permissionGateProvider.a(),
                clockProvider.a(),
                com.google.android.libraries.navigation.internal.afs.c.b(resettableProvider),
                com.google.android.libraries.navigation.internal.afs.c.b(lifecycleProvider),
                com.google.android.libraries.navigation.internal.afs.c.b(pausableProvider),
                com.google.android.libraries.navigation.internal.afs.c.b(sessionRecorderProvider),
                valueSourceProvider.a()
                );
        // The navigation controller factory, connectivity monitor and session starter are fetched
        // only after the controller exists and are passed in one call; this must stay before the
        // return so a controller never leaves build without them.
        dashboardController.a( this.navigationControllerFactoryProvider.a(), this.connectivityMonitorProvider.a(), this.sessionStarterProvider.a());
        return dashboardController;
    }

    /**
     * Does no provider work itself: it takes values that were already fetched plus the five afr.a
     * handles and passes them to the a constructor in the same order.
     */
    private static a newController(
            Context context,
            am executorRegistry,
            g_2 eventBus,
            d address,
            com.google.android.libraries.navigation.internal.afr.a<b> connectivityListenerProvider,
            com.google.android.libraries.navigation.internal.od.f_2 prefStore,
            com.google.android.libraries.navigation.internal.lu.a permissionGate,
            com.google.android.libraries.navigation.internal.tj.a clock,
            com.google.android.libraries.navigation.internal.afr.a<m_2> resettableProvider,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.dy.f_2> lifecycleProvider,
            com.google.android.libraries.navigation.internal.afr.a<l_2> pausableProvider,
            com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.qj.c> sessionRecorderProvider,
            e_2 valueSource) {
        return new a(context, executorRegistry, eventBus, address, connectivityListenerProvider, prefStore, permissionGate, clock,
                resettableProvider, lifecycleProvider, pausableProvider, sessionRecorderProvider, valueSource);
    }

    @Override
    public final Object a() {
        // Nothing is cached, so two calls go through build twice and return two distinct
        // controllers.
        return this.build();
    }
}
