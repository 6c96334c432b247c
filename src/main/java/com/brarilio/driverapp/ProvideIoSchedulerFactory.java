/*
 * Each get() calls the module method afresh, so callers share one Scheduler instance only if
 * AppModule returns the same one.
 */
package com.brarilio.driverapp;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Supplies a Scheduler from AppModule.provideMainScheduler. It takes no dependencies.
 */
public final class ProvideIoSchedulerFactory implements Provider<Scheduler> {
    private final AppModule module;

    public ProvideIoSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideIoSchedulerFactory create(AppModule module) {
        return new ProvideIoSchedulerFactory(module);
    }

    public static Scheduler provideIoScheduler(AppModule module) {
        // checkNotNull throws NullPointerException with the given message when the Scheduler is
        // null.
        return Preconditions.checkNotNull(module.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(this.module);
    }
}
