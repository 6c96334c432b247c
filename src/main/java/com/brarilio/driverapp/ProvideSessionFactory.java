/*
 * Supplies a ResourceProvider from AppModule.provideConnectivity and uses no dependencies beyond
 * the module.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.util.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSessionFactory implements Provider<ResourceProvider> {
    private final AppModule module;

    public ProvideSessionFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideSessionFactory create(AppModule module) {
        return new ProvideSessionFactory(module);
    }

    public static ResourceProvider provideSession(AppModule module) {
        // A null from provideConnectivity becomes NullPointerException with the given message.
        // Each get() calls the module again.
        return Preconditions.checkNotNull(module.provideConnectivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResourceProvider get() {
        return provideSession(this.module);
    }
}
