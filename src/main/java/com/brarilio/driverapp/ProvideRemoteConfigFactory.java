/*
 * Supplies the RemoteConfig that AppModule.provideRemoteConfig returns; only the module is needed.
 */
package com.brarilio.driverapp;

import com.brarilio.android.remoteconfig.RemoteConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRemoteConfigFactory implements Provider<RemoteConfig> {
    private final AppModule module;

    public ProvideRemoteConfigFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideRemoteConfigFactory create(AppModule module) {
        return new ProvideRemoteConfigFactory(module);
    }

    public static RemoteConfig provideRemoteConfig(AppModule module) {
        // Each call asks the module again, and a null answer becomes NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(module.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfig get() {
        return provideRemoteConfig(this.module);
    }
}
