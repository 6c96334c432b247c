package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Builds an AcceptOrderPerformanceTrace. Each get() constructs a new trace rather than reusing
 * one.
 */
public final class PickupFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;
    /**
     * Supplies the DasherStateManager, the second constructor argument.
     */
    private final k.a.a<DasherStateManager> locationTrackerProvider;

    public PickupFactory(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static PickupFactory create(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        return new PickupFactory(performanceProvider, locationTrackerProvider);
    }

    public static AcceptOrderPerformanceTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new AcceptOrderPerformanceTrace(performance, dasherStateManager);
    }

    @Override
    public AcceptOrderPerformanceTrace get() {
        // Both sources are read per call, and their results reach the constructor unchecked.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
