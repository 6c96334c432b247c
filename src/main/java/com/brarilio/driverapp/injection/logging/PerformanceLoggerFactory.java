package com.brarilio.driverapp.injection.logging;

import com.brarilio.android.performance.PerformanceSdk;

/**
 * Builds a DashboardTrace from a PerformanceSdk. Nothing is cached between calls.
 */
public final class PerformanceLoggerFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;

    public PerformanceLoggerFactory(k.a.a<PerformanceSdk> performanceProvider) {
        this.performanceProvider = performanceProvider;
    }

    public static PerformanceLoggerFactory create(k.a.a<PerformanceSdk> performanceProvider) {
        return new PerformanceLoggerFactory(performanceProvider);
    }

    public static DashboardTrace newInstance(PerformanceSdk performance) {
        return new DashboardTrace(performance);
    }

    @Override
    public DashboardTrace get() {
        // The source is read afresh each time and passed on without a null check.
        return newInstance(performanceProvider.get());
    }
}
