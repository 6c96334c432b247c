/*
 * Creates InAppNavPickUpDropOffTrace objects from a PerformanceSdk and a DasherStateManager. Both
 * arrive as providers stored at construction, and get resolves them at call time. get delegates to
 * newInstance, so callers that already hold the dependencies and the provider route use the same
 * construction call.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class StopFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;

    public StopFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static StopFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new StopFactory(performanceProvider, locationTrackerProvider);
    }

    public static InAppNavPickUpDropOffTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new InAppNavPickUpDropOffTrace(performance, dasherStateManager);
    }

    @Override
    public InAppNavPickUpDropOffTrace get() {
        // A new trace is built on every call, so a caller that wants one shared instance must keep
        // it itself.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
