package com.brarilio.driverapp;

import com.brarilio.driverapp.delivery.RemoteConfigStore;
import com.brarilio.driverapp.di.DasherExperimentHelper;

import j.c.d0;

import k.a.a;

import retrofit2.CallAdapter;

/**
 * Supplies the CallAdapter.Factory built by AppModule.createCallAdapter from remote config, the
 * experiment helper and a d0 scheduler.
 */
public final class CallAdapterFactory implements a {
    private final AppModule module;
    /**
     * Fields match by type: remoteConfigProvider holds the RemoteConfigStore, sessionProvider the
     * DasherExperimentHelper and dispatcherProvider the scheduler.
     */
    private final a<RemoteConfigStore> remoteConfigProvider;
    private final a<DasherExperimentHelper> sessionProvider;
    private final a<d0> dispatcherProvider;

    public CallAdapterFactory(AppModule appModule, a<RemoteConfigStore> remoteConfigStoreProvider, a<DasherExperimentHelper> experimentHelperProvider, a<d0> schedulerProvider) {
        this.module = appModule;
        this.remoteConfigProvider = remoteConfigStoreProvider;
        this.sessionProvider = experimentHelperProvider;
        this.dispatcherProvider = schedulerProvider;
    }

    public static CallAdapterFactory create(AppModule appModule, a<RemoteConfigStore> remoteConfigStoreProvider, a<DasherExperimentHelper> experimentHelperProvider, a<d0> schedulerProvider) {
        return new CallAdapterFactory(appModule, remoteConfigStoreProvider, experimentHelperProvider, schedulerProvider);
    }

    public static CallAdapter.Factory provideCallAdapter(AppModule appModule, RemoteConfigStore remoteConfigStore, DasherExperimentHelper dasherExperimentHelper, d0 scheduler) {
        CallAdapter.Factory createCallAdapter = appModule.createCallAdapter(remoteConfigStore, dasherExperimentHelper, scheduler);
        h.b.b.c(createCallAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return createCallAdapter;
    }

    @Override // k.a.a
    public CallAdapter.Factory get() {
        // Order must match createCallAdapter. Each get() reads all three providers and calls the
        // module again.
        return provideCallAdapter(this.module, this.remoteConfigProvider.get(), this.sessionProvider.get(), this.dispatcherProvider.get());
    }
}
