/*
 * Each get() calls provideComputationScheduler again, so whether callers share one Scheduler
 * depends on what the module returns.
 */
package com.brarilio.driverapp;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Supplies a Scheduler from AppModule.provideComputationScheduler. It takes no dependencies.
 */
public final class ProvideSchedulerFactory implements Provider<Scheduler> {
    private final AppModule module;

    public ProvideSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideSchedulerFactory create(AppModule module) {
        return new ProvideSchedulerFactory(module);
    }

    public static Scheduler provideScheduler(AppModule module) {
        // A null Scheduler is replaced by a NullPointerException carrying the given message.
        return Preconditions.checkNotNull(module.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Scheduler get() {
        return provideScheduler(this.module);
    }
}
