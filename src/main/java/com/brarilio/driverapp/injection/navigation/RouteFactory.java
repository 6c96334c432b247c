package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Builds an R2CPerformanceTrace from three sources. Every get() yields a fresh instance.
 */
public final class RouteFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;
    private final k.a.a<DasherStateManager> locationTrackerProvider;
    /**
     * Supplies the NavigationAppMapper, the third constructor argument.
     */
    private final k.a.a<NavigationAppMapper> stopHandlerProvider;

    public RouteFactory(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider, k.a.a<NavigationAppMapper> stopHandlerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.stopHandlerProvider = stopHandlerProvider;
    }

    public static RouteFactory create(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider, k.a.a<NavigationAppMapper> stopHandlerProvider) {
        return new RouteFactory(performanceProvider, locationTrackerProvider, stopHandlerProvider);
    }

    public static R2CPerformanceTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager, NavigationAppMapper navigationAppMapper) {
        return new R2CPerformanceTrace(performance, dasherStateManager, navigationAppMapper);
    }

    @Override
    public R2CPerformanceTrace get() {
        // Arguments must keep constructor order: PerformanceSdk, DasherStateManager, then
        // NavigationAppMapper. Each source is read again per call and passed on unchecked.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get(), stopHandlerProvider.get());
    }
}
