/*
 * Supplies a String that AppModule.provideDeviceId produces from a DeviceIdProvider, which get()
 * fetches from its provider on each call.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.deviceid.DeviceIdProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideConfigStringFactory implements Provider<String> {
    private final AppModule module;
    private final Provider<DeviceIdProvider> configProvider;

    public ProvideConfigStringFactory(AppModule module, Provider<DeviceIdProvider> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideConfigStringFactory create(AppModule module, Provider<DeviceIdProvider> configProvider) {
        return new ProvideConfigStringFactory(module, configProvider);
    }

    public static String provideConfigString(AppModule module, DeviceIdProvider provider) {
        // The returned String is never null, because checkNotNull throws NullPointerException with
        // the given message instead.
        return Preconditions.checkNotNull(module.provideDeviceId(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Each get() runs provideDeviceId again; the String is not stored here.
        return provideConfigString(this.module, this.configProvider.get());
    }
}
