/*
 * Supplies AtStorePerformanceTracing objects, each built with a PerformanceSdk and a
 * DasherStateManager. The factory holds only two providers, set once at construction. get asks
 * each provider for its value at call time and forwards both to newInstance, so no tracing object
 * is shared between get calls.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class NavigationTrackerFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;

    public NavigationTrackerFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static NavigationTrackerFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new NavigationTrackerFactory(performanceProvider, locationTrackerProvider);
    }

    public static AtStorePerformanceTracing newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new AtStorePerformanceTracing(performance, dasherStateManager);
    }

    @Override
    public AtStorePerformanceTracing get() {
        // If either provider throws, the exception propagates from get and no tracing object is
        // created.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
