/*
 * Supplies a MapsApi by calling AppModule.provideGoogleMapsDirectionsApi with an Application and
 * an ApiResultMapper taken from their providers. get() does the lookups and delegates to the
 * static provideApiClient, which also works directly with ready instances. Nothing is cached, so
 * each get() asks the module again.
 */
package com.brarilio.driverapp;

import android.app.Application;

import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideApiClientFactory implements Provider<MapsApi> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ApiResultMapper> clientProvider;

    public ProvideApiClientFactory(AppModule module, Provider<Application> applicationProvider, Provider<ApiResultMapper> clientProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
    }

    public static ProvideApiClientFactory create(AppModule module, Provider<Application> applicationProvider, Provider<ApiResultMapper> clientProvider) {
        return new ProvideApiClientFactory(module, applicationProvider, clientProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message on a null
     * module result; otherwise it returns the value unchanged.
     */
    public static MapsApi provideApiClient(AppModule module, Application application, ApiResultMapper loggingHelper) {
        return Preconditions.checkNotNull(module.provideGoogleMapsDirectionsApi(application, loggingHelper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MapsApi get() {
        // Java evaluates arguments left to right, so the Application provider is read before the
        // ApiResultMapper provider.
        return provideApiClient(this.module, this.applicationProvider.get(), this.clientProvider.get());
    }
}
