package com.brarilio.driverapp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a j.c.d0 from AppModule.provideMainScheduler. It takes no dependencies.
 */
public final class ProvideIoSchedulerFactory implements Provider<j.c.d0> {
    private final AppModule module;

    public ProvideIoSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideIoSchedulerFactory create(AppModule module) {
        return new ProvideIoSchedulerFactory(module);
    }

    public static j.c.d0 provideIoScheduler(AppModule module) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public j.c.d0 get() {
        return provideIoScheduler(this.module);
    }
}
