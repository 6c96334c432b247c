package com.brarilio.driverapp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a j.c.d0 from AppModule.provideComputationScheduler. It takes no dependencies.
 */
public final class ProvideSchedulerFactory implements Provider<j.c.d0> {
    private final AppModule module;

    public ProvideSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideSchedulerFactory create(AppModule module) {
        return new ProvideSchedulerFactory(module);
    }

    public static j.c.d0 provideScheduler(AppModule module) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public j.c.d0 get() {
        return provideScheduler(this.module);
    }
}
