/*
 * Builds a DasherExperimentHelper through AppModule.provideApiService from a Retrofit, a
 * ContextHelper and a DasherExperimentHelperTelemetry. The three providers are stored at
 * construction and read only in get(). get() fetches one instance from each and hands them, with
 * the module, to the static provideApiService.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Provider<DasherExperimentHelper> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Supplies the ContextHelper passed second, which provideApiService names repository.
     */
    private final Provider<ContextHelper> storeProvider;
    /**
     * Supplies the DasherExperimentHelperTelemetry passed third, which provideApiService names
     * library.
     */
    private final Provider<DasherExperimentHelperTelemetry> settingsProvider;

    public ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider, Provider<ContextHelper> storeProvider, Provider<DasherExperimentHelperTelemetry> settingsProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider, Provider<ContextHelper> storeProvider, Provider<DasherExperimentHelperTelemetry> settingsProvider) {
        return new ProvideApiServiceFactory(module, retrofitProvider, storeProvider, settingsProvider);
    }

    public static DasherExperimentHelper provideApiService(AppModule module, Retrofit retrofit, ContextHelper repository, DasherExperimentHelperTelemetry library) {
        // If the module method returns null, checkNotNull throws NullPointerException instead of
        // returning.
        return Preconditions.checkNotNull(module.provideApiService(retrofit, repository, library), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DasherExperimentHelper get() {
        // Each call re-reads all three providers and calls the module again; nothing is memoized
        // here.
        return provideApiService(this.module, this.retrofitProvider.get(), this.storeProvider.get(), this.settingsProvider.get());
    }
}
