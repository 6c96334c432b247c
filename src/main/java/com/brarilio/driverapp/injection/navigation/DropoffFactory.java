/*
 * Creates PickUpTrace instances from a PerformanceSdk and a DasherStateManager obtained through
 * javax.inject.Provider fields. The constructor and create only store the providers. get resolves
 * them and delegates to newInstance, so each get returns a newly constructed trace.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class DropoffFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;

    public DropoffFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static DropoffFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new DropoffFactory(performanceProvider, locationTrackerProvider);
    }

    /**
     * This method is static, so a caller that already holds both dependencies can build the trace
     * without a factory instance.
     */
    public static PickUpTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new PickUpTrace(performance, dasherStateManager);
    }

    @Override
    public PickUpTrace get() {
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
