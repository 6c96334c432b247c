/*
 * Supplies the BuildFlavor returned by AppModule.provideBuildFlavor and depends on nothing but the
 * module.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.analytics.BuildFlavor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideServicesFactory implements Provider<BuildFlavor> {
    private final AppModule module;

    public ProvideServicesFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideServicesFactory create(AppModule module) {
        return new ProvideServicesFactory(module);
    }

    public static BuildFlavor provideServices(AppModule module) {
        // Throws NullPointerException with the given message if the module returns null; otherwise
        // returns its value unchanged.
        return Preconditions.checkNotNull(module.provideBuildFlavor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BuildFlavor get() {
        return provideServices(this.module);
    }
}
