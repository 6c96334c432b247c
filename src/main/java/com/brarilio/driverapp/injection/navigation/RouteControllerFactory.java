/*
 * Builds D2RPerformanceTracing objects that need three collaborators: a PerformanceSdk, a
 * DasherStateManager and a NavigationAppMapper. Each one is held as a provider and resolved only
 * inside get, which passes them in that order to newInstance. StopHandlerFactory in this package
 * is one Provider implementation that returns a NavigationAppMapper.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class RouteControllerFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;
    /**
     * Supplies the NavigationAppMapper passed as the third constructor argument.
     */
    private final Provider<NavigationAppMapper> stopHandlerProvider;

    public RouteControllerFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider, Provider<NavigationAppMapper> stopHandlerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.stopHandlerProvider = stopHandlerProvider;
    }

    public static RouteControllerFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider, Provider<NavigationAppMapper> stopHandlerProvider) {
        return new RouteControllerFactory(performanceProvider, locationTrackerProvider, stopHandlerProvider);
    }

    public static D2RPerformanceTracing newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager, NavigationAppMapper navigationAppMapper) {
        return new D2RPerformanceTracing(performance, dasherStateManager, navigationAppMapper);
    }

    @Override
    public D2RPerformanceTracing get() {
        // Each call creates a new D2RPerformanceTracing and asks the three providers once, left to
        // right.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get(), stopHandlerProvider.get());
    }
}
