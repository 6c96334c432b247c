/*
 * Builds CheckIdTrace objects that depend only on a PerformanceSdk. get fetches the SDK from the
 * stored provider and constructs a new trace through newInstance on each call.
 */
package com.brarilio.driverapp.injection.reporting;

import com.brarilio.android.performance.PerformanceSdk;
import javax.inject.Provider;

public final class PerformanceReporterFactory implements Provider {

    private final Provider<PerformanceSdk> performanceProvider;

    public PerformanceReporterFactory(Provider<PerformanceSdk> performanceProvider) {
        this.performanceProvider = performanceProvider;
    }

    public static PerformanceReporterFactory create(Provider<PerformanceSdk> performanceProvider) {
        return new PerformanceReporterFactory(performanceProvider);
    }

    /**
     * Callers that already hold an SDK can create the trace directly through this static method.
     */
    public static CheckIdTrace newInstance(PerformanceSdk performance) {
        return new CheckIdTrace(performance);
    }

    @Override
    public CheckIdTrace get() {
        return newInstance(performanceProvider.get());
    }
}
