/*
 * Builds a DashboardTrace around a PerformanceSdk. The SDK comes from the stored provider each
 * time get runs, and every call returns a new trace.
 */
package com.brarilio.driverapp.injection.logging;

import com.brarilio.android.performance.PerformanceSdk;
import javax.inject.Provider;

public final class PerformanceLoggerFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;

    public PerformanceLoggerFactory(Provider<PerformanceSdk> performanceProvider) {
        this.performanceProvider = performanceProvider;
    }

    public static PerformanceLoggerFactory create(Provider<PerformanceSdk> performanceProvider) {
        return new PerformanceLoggerFactory(performanceProvider);
    }

    public static DashboardTrace newInstance(PerformanceSdk performance) {
        return new DashboardTrace(performance);
    }

    @Override
    public DashboardTrace get() {
        // The SDK is resolved here rather than in the constructor, so creating the factory never
        // asks the provider for anything.
        return newInstance(performanceProvider.get());
    }
}
