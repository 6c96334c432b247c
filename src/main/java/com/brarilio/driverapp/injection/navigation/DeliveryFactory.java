/*
 * Produces an AcceptDeclineOrderTrace from a PerformanceSdk and a DasherStateManager. Both
 * dependencies stay as providers until get runs. get then resolves them in that order and passes
 * them through newInstance, so a trace is built per call and nothing is cached on the factory.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class DeliveryFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    /**
     * Supplies the DasherStateManager given to the trace as its second constructor argument.
     */
    private final Provider<DasherStateManager> locationTrackerProvider;

    public DeliveryFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static DeliveryFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new DeliveryFactory(performanceProvider, locationTrackerProvider);
    }

    public static AcceptDeclineOrderTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new AcceptDeclineOrderTrace(performance, dasherStateManager);
    }

    @Override
    public AcceptDeclineOrderTrace get() {
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
