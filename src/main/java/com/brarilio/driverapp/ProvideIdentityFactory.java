/*
 * Supplies the Identity returned by AppModule.provideIdentity; the factory needs nothing but the
 * module.
 */
package com.brarilio.driverapp;

import com.brarilio.android.identity.Identity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIdentityFactory implements Provider<Identity> {
    private final AppModule module;

    public ProvideIdentityFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideIdentityFactory create(AppModule module) {
        return new ProvideIdentityFactory(module);
    }

    public static Identity provideIdentity(AppModule module) {
        // A null from the module becomes a NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideIdentity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Identity get() {
        return provideIdentity(this.module);
    }
}
