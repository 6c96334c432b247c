/*
 * Supplies DashNowTrace objects built from a PerformanceSdk and a DasherStateManager, each pulled
 * from its own javax.inject.Provider. The static create method only builds the factory. get
 * resolves both providers and hands the results to newInstance, which constructs the trace, so
 * every get call returns a new trace.
 */
package com.brarilio.driverapp.injection.navigation;

import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.driverapp.delivery.DasherStateManager;
import javax.inject.Provider;

public final class ArrivalTrackerFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;
    private final Provider<DasherStateManager> locationTrackerProvider;

    public ArrivalTrackerFactory(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        this.performanceProvider = performanceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
    }

    public static ArrivalTrackerFactory create(Provider<PerformanceSdk> performanceProvider, Provider<DasherStateManager> locationTrackerProvider) {
        return new ArrivalTrackerFactory(performanceProvider, locationTrackerProvider);
    }

    public static DashNowTrace newInstance(PerformanceSdk performance, DasherStateManager dasherStateManager) {
        return new DashNowTrace(performance, dasherStateManager);
    }

    @Override
    public DashNowTrace get() {
        // The argument order matches the DashNowTrace constructor: SDK first, then the state
        // manager.
        return newInstance(performanceProvider.get(), locationTrackerProvider.get());
    }
}
