/*
 * Supplies the DoorDashApp that AppModule returns from provideDoorDashApp, with no other
 * dependencies.
 */
package com.brarilio.driverapp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAppFactory implements Provider<DoorDashApp> {
    private final AppModule module;

    public ProvideAppFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideAppFactory create(AppModule module) {
        return new ProvideAppFactory(module);
    }

    public static DoorDashApp provideApp(AppModule module) {
        // checkNotNull turns a null from the module into a NullPointerException carrying the given
        // message.
        return Preconditions.checkNotNull(module.provideDoorDashApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DoorDashApp get() {
        return provideApp(this.module);
    }
}
