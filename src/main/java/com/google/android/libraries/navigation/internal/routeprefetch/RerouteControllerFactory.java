/*
 * Supplier that builds a new RerouteController on each get(), reading the config, tile scheduler,
 * tracker factory and tile provider from their providers at that moment. The controller's
 * constructor runs a thread check and registers a listener with the scheduler, so each get() does
 * both again.
 */
package com.google.android.libraries.navigation.internal.routeprefetch;

import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.factories.Supplier;
import com.google.android.libraries.navigation.internal.providers.Provider;
import com.google.android.libraries.navigation.internal.routecache.TileCache2;
import com.google.android.libraries.navigation.internal.tilelayers.TileProvider;

public final class RerouteControllerFactory implements Supplier {

    private final Provider<ConfigSettings> routeProvider;
    private final Provider<TileCache2> schedulerProvider;
    /**
     * Holds the TileProvider that the controller asks for the base layer spec.
     */
    private final Provider<TileProvider> clockProvider;
    private final Provider<RouteTrackerFactory> trackerProvider;

    /**
     * Arguments come in the order config, scheduler, tracker factory, tile provider. newController
     * passes them to the controller in that same order.
     */
    private RerouteControllerFactory(Provider<ConfigSettings> comHereAndroidSdkNeNavigationConfigProvider,
        Provider<TileCache2> comHereAndroidSdkTilePrivateSchedulerProvider,
        Provider<RouteTrackerFactory> vectorRouteTrackerFactoryProvider,
        Provider<TileProvider> tileSpecProvider) {
        this.routeProvider = comHereAndroidSdkNeNavigationConfigProvider;
        this.schedulerProvider = comHereAndroidSdkTilePrivateSchedulerProvider;
        this.trackerProvider = vectorRouteTrackerFactoryProvider;
        this.clockProvider = tileSpecProvider;
    }

    public static RerouteControllerFactory create(Provider<ConfigSettings> comHereAndroidSdkNeNavigationConfigProvider,
        Provider<TileCache2> comHereAndroidSdkTilePrivateSchedulerProvider,
        Provider<RouteTrackerFactory> vectorRouteTrackerFactoryProvider,
        Provider<TileProvider> tileSpecProvider) {
        return new RerouteControllerFactory(comHereAndroidSdkNeNavigationConfigProvider, comHereAndroidSdkTilePrivateSchedulerProvider, vectorRouteTrackerFactoryProvider, tileSpecProvider);
    }

    private final RerouteController createController() {
        // Every provider is queried on each call, so each controller gets whatever instances the
        // providers return at that time.
        return newController(routeProvider.get(), schedulerProvider.get(), trackerProvider.get(), clockProvider.get());
    }

    private static RerouteController newController(ConfigSettings route, TileCache2 scheduler, RouteTrackerFactory routeProvider, TileProvider spec) {
        return new RerouteController(route, scheduler, routeProvider, spec);
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Supplier
    public final Object get() {
        return createController();
    }
}
