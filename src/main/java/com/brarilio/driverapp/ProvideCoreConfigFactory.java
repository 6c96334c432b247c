/*
 * Supplies the DeviceIdProvider that AppModule.provideDeviceInfo builds from a Context. get()
 * takes that Context from contextProvider each time it is called.
 */
package com.brarilio.driverapp;

import android.content.Context;

import com.brarilio.android.core.deviceid.DeviceIdProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreConfigFactory implements Provider<DeviceIdProvider> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ProvideCoreConfigFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideCoreConfigFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideCoreConfigFactory(module, contextProvider);
    }

    public static DeviceIdProvider provideCoreConfig(AppModule module, Context context) {
        // A null from provideDeviceInfo surfaces as NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideDeviceInfo(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceIdProvider get() {
        return provideCoreConfig(this.module, this.contextProvider.get());
    }
}
