/*
 * Supplies the PerformanceSdk that AppModule.provideTracer returns, with no dependencies besides
 * the module.
 */
package com.brarilio.driverapp;

import com.brarilio.android.performance.PerformanceSdk;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePerformanceFactory implements Provider<PerformanceSdk> {
    private final AppModule module;

    public ProvidePerformanceFactory(AppModule module) {
        this.module = module;
    }

    public static ProvidePerformanceFactory create(AppModule module) {
        return new ProvidePerformanceFactory(module);
    }

    public static PerformanceSdk providePerformance(AppModule module) {
        // A null result ends in NullPointerException with the given message. Each get() repeats
        // this call, so one instance is shared only if the module shares it.
        return Preconditions.checkNotNull(module.provideTracer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PerformanceSdk get() {
        return providePerformance(this.module);
    }
}
