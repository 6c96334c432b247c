package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Builds a DashNowTrace. Each get() constructs a new one, so a caller wanting one shared trace
 * must keep its own reference.
 */
public final class ArrivalTrackerFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;
    private final k.a.a<DasherStateManager> locationTrackerProvider;

    public ArrivalTrackerFactory(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static ArrivalTrackerFactory create(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        return new ArrivalTrackerFactory(performanceProvider, locationTrackerProvider);
    }

    public static DashNowTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new DashNowTrace(performance, dasherStateManager);
    }

    @Override
    public DashNowTrace get() {
        // Both sources are read per call, and their results go to the constructor unchecked.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
