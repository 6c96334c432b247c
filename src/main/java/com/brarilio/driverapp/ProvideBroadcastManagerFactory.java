/*
 * Supplies a LocalBroadcastManager by passing an Application from its provider to
 * AppModule.provideLocalBroadcastManager. get() reads the provider and delegates to the static
 * method, which can also be called directly with an Application in hand.
 */
package com.brarilio.driverapp;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBroadcastManagerFactory implements Provider<LocalBroadcastManager> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideBroadcastManagerFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ProvideBroadcastManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new ProvideBroadcastManagerFactory(module, applicationProvider);
    }

    public static LocalBroadcastManager provideBroadcastManager(AppModule module, Application application) {
        // If the module returns null, checkNotNull throws NullPointerException rather than
        // returning it.
        return Preconditions.checkNotNull(module.provideLocalBroadcastManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalBroadcastManager get() {
        // The Application provider is read on every call, not once at construction.
        return provideBroadcastManager(this.module, this.applicationProvider.get());
    }
}
