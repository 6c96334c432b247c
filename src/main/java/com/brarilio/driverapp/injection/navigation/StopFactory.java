package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Builds an InAppNavPickUpDropOffTrace. Each get() returns a separate instance.
 */
public final class StopFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;
    /**
     * Supplies the DasherStateManager, the second constructor argument.
     */
    private final k.a.a<DasherStateManager> locationTrackerProvider;

    public StopFactory(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static StopFactory create(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        return new StopFactory(performanceProvider, locationTrackerProvider);
    }

    public static InAppNavPickUpDropOffTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new InAppNavPickUpDropOffTrace(performance, dasherStateManager);
    }

    @Override
    public InAppNavPickUpDropOffTrace get() {
        // Sources are read fresh on every call and passed on without null checks.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
