/*
 * Supplies R2CPerformanceTrace objects built from a PerformanceSdk, a DasherStateManager and a
 * NavigationAppMapper, each obtained through its own provider. The constructor and create just
 * store the three providers. get resolves them in declaration order and forwards them to
 * newInstance, which calls the trace constructor, so the factory returns a fresh trace every time
 * and caches nothing.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class RouteFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;
    /**
     * Gives the NavigationAppMapper that becomes the trace's third constructor argument.
     */
    private final Provider<NavigationAppMapper> stopHandlerProvider;

    public RouteFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider, Provider<NavigationAppMapper> stopHandlerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.stopHandlerProvider = stopHandlerProvider;
    }

    public static RouteFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider, Provider<NavigationAppMapper> stopHandlerProvider) {
        return new RouteFactory(performanceProvider, locationTrackerProvider, stopHandlerProvider);
    }

    /**
     * Lets callers build the trace without a factory when all three dependencies are already at
     * hand.
     */
    public static R2CPerformanceTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager, NavigationAppMapper navigationAppMapper) {
        return new R2CPerformanceTrace(performance, dasherStateManager, navigationAppMapper);
    }

    @Override
    public R2CPerformanceTrace get() {
        return newInstance(performanceProvider.get(), locationTrackerProvider.get(), stopHandlerProvider.get());
    }
}
