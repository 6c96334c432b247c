package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;

/**
 * Builds an AcceptDeclineOrderTrace. A new instance comes back from every get().
 */
public final class DeliveryFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;
    /**
     * Supplies the DasherStateManager, the second constructor argument.
     */
    private final k.a.a<DasherStateManager> locationTrackerProvider;

    public DeliveryFactory(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static DeliveryFactory create(k.a.a<PerformanceSdk> performanceProvider, k.a.a<DasherStateManager> locationTrackerProvider) {
        return new DeliveryFactory(performanceProvider, locationTrackerProvider);
    }

    public static AcceptDeclineOrderTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new AcceptDeclineOrderTrace(performance, dasherStateManager);
    }

    @Override
    public AcceptDeclineOrderTrace get() {
        // Both sources are queried on each call, in the order the constructor expects.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
