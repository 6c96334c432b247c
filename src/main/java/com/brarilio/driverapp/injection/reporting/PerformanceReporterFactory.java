package com.brarilio.driverapp.injection.reporting;

import com.brarilio.android.performance.PerformanceSdk;

/**
 * Builds a CheckIdTrace from a PerformanceSdk. Each get() constructs a new trace.
 */
public final class PerformanceReporterFactory implements k.a.a {

    private final k.a.a<PerformanceSdk> performanceProvider;

    public PerformanceReporterFactory(k.a.a<PerformanceSdk> performanceProvider) {
        this.performanceProvider = performanceProvider;
    }

    public static PerformanceReporterFactory create(k.a.a<PerformanceSdk> performanceProvider) {
        return new PerformanceReporterFactory(performanceProvider);
    }

    public static CheckIdTrace newInstance(PerformanceSdk performance) {
        return new CheckIdTrace(performance);
    }

    @Override
    public CheckIdTrace get() {
        // The source is asked on every call, not once at construction.
        return newInstance(performanceProvider.get());
    }
}
