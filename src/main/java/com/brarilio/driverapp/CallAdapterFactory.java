/*
 * Supplies a Retrofit CallAdapter.Factory by passing a RemoteConfigHelper, a
 * DasherExperimentHelper and an RxJava Scheduler to AppModule.createCallAdapter. The constructor
 * stores the module and three providers. get() resolves all three on each call and delegates to
 * the static provideCallAdapter, which turns a null module result into a NullPointerException. No
 * adapter factory is kept between calls.
 */
package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class CallAdapterFactory implements Provider {
    private final AppModule module;
    /**
     * Fields match by type: remoteConfigProvider holds the RemoteConfigHelper, sessionProvider the
     * DasherExperimentHelper and dispatcherProvider the scheduler.
     */
    private final Provider<RemoteConfigHelper> remoteConfigProvider;
    private final Provider<DasherExperimentHelper> sessionProvider;
    private final Provider<Scheduler> dispatcherProvider;

    /**
     * Constructor parameter names differ from the fields they fill; the assignments below pair
     * them by type.
     */
    public CallAdapterFactory(AppModule appModule, Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<Scheduler> schedulerProvider) {
        this.module = appModule;
        this.remoteConfigProvider = remoteConfigStoreProvider;
        this.sessionProvider = experimentHelperProvider;
        this.dispatcherProvider = schedulerProvider;
    }

    public static CallAdapterFactory create(AppModule appModule, Provider<RemoteConfigHelper> remoteConfigStoreProvider, Provider<DasherExperimentHelper> experimentHelperProvider, Provider<Scheduler> schedulerProvider) {
        return new CallAdapterFactory(appModule, remoteConfigStoreProvider, experimentHelperProvider, schedulerProvider);
    }

    public static CallAdapter.Factory provideCallAdapter(AppModule appModule, RemoteConfigHelper remoteConfigStore, DasherExperimentHelper dasherExperimentHelper, Scheduler scheduler) {
        CallAdapter.Factory createCallAdapter = appModule.createCallAdapter(remoteConfigStore, dasherExperimentHelper, scheduler);
        // Throws NullPointerException with this message if createCallAdapter returns null.
        Preconditions.checkNotNull(createCallAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return createCallAdapter;
    }

    @Override // javax.inject.Provider
    public CallAdapter.Factory get() {
        // The scheduler comes from dispatcherProvider and is passed last, matching
        // createCallAdapter's parameter order. Providers are asked left to right.
        return provideCallAdapter(this.module, this.remoteConfigProvider.get(), this.sessionProvider.get(), this.dispatcherProvider.get());
    }
}
