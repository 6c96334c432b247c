/*
 * Supplies AcceptDeclineTrace objects that need only a PerformanceSdk. The SDK is resolved from
 * the stored provider when get runs and passed to newInstance, so every get returns a new trace.
 */
package com.brarilio.driverapp.injection.tracing;

import com.brarilio.android.performance.PerformanceSdk;
import javax.inject.Provider;

public final class PerformanceTracerFactory implements Provider {
    private final Provider<PerformanceSdk> performanceProvider;

    public PerformanceTracerFactory(Provider<PerformanceSdk> performanceProvider) {
        this.performanceProvider = performanceProvider;
    }

    public static PerformanceTracerFactory create(Provider<PerformanceSdk> performanceProvider) {
        return new PerformanceTracerFactory(performanceProvider);
    }

    public static AcceptDeclineTrace newInstance(PerformanceSdk performance) {
        return new AcceptDeclineTrace(performance);
    }

    @Override
    public AcceptDeclineTrace get() {
        // An exception from the SDK provider propagates from get, and no trace is built.
        return newInstance(performanceProvider.get());
    }
}
