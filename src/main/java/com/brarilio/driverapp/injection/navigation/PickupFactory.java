/*
 * Builds AcceptOrderPerformanceTrace objects from a PerformanceSdk and a DasherStateManager. get
 * pulls one value from each stored provider, SDK first, and passes both to newInstance, which
 * calls the trace constructor. The factory keeps no other state and returns a distinct trace per
 * call.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class PickupFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    /**
     * Supplies the DasherStateManager handed to the trace as its second argument.
     */
    private final Provider<DasherStateManager> locationTrackerProvider;

    public PickupFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static PickupFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new PickupFactory(performanceProvider, locationTrackerProvider);
    }

    public static AcceptOrderPerformanceTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new AcceptOrderPerformanceTrace(performance, dasherStateManager);
    }

    @Override
    public AcceptOrderPerformanceTrace get() {
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
