package com.brarilio.driverapp.injection.tracing;

import com.brarilio.android.performance.PerformanceSdk;

/**
 * Builds an AcceptDeclineTrace from a PerformanceSdk. Nothing is cached, so each get() yields a
 * new trace.
 */
public final class PerformanceTracerFactory implements k.a.a {
    private final k.a.a<PerformanceSdk> performanceProvider;

    public PerformanceTracerFactory(k.a.a<PerformanceSdk> performanceProvider) {
        this.performanceProvider = performanceProvider;
    }

    public static PerformanceTracerFactory create(k.a.a<PerformanceSdk> performanceProvider) {
        return new PerformanceTracerFactory(performanceProvider);
    }

    /**
     * Lets callers build the trace from an already resolved PerformanceSdk without going through
     * the held source.
     */
    public static AcceptDeclineTrace newInstance(PerformanceSdk performance) {
        return new AcceptDeclineTrace(performance);
    }

    @Override
    public AcceptDeclineTrace get() {
        return newInstance(performanceProvider.get());
    }
}
