package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.util.PreferenceStore;

import k.a.a;

import retrofit2.Converter;

/**
 * Supplies GlobalVariableApi from AppModule.createRetrofitService. Unlike ApiServiceFactory it
 * passes a PreferenceStore and no TokenAuthenticator. Nothing is cached, so every get() goes to
 * the module again.
 */
public final class ApiClientFactory implements a {
    private final AppModule module;
    private final a<Converter.Factory> converterFactoryProvider;
    private final a<PreferenceStore> stateProvider;
    private final a<NetworkEnvironmentPrefs> coreProvider;
    private final a<TrackingManager> trackingProvider;
    private final a<ApiResultMapper> apiConfigProvider;

    /**
     * Fields match by type: stateProvider holds the PreferenceStore, coreProvider the
     * NetworkEnvironmentPrefs and apiConfigProvider the ApiResultMapper.
     */
    public ApiClientFactory(AppModule appModule, a<Converter.Factory> factoryProvider, a<PreferenceStore> preferenceStoreProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider, a<ApiResultMapper> apiResultMapperProvider) {
        this.module = appModule;
        this.converterFactoryProvider = factoryProvider;
        this.stateProvider = preferenceStoreProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
        this.apiConfigProvider = apiResultMapperProvider;
    }

    public static ApiClientFactory create(AppModule appModule, a<Converter.Factory> factoryProvider, a<PreferenceStore> preferenceStoreProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider, a<ApiResultMapper> apiResultMapperProvider) {
        return new ApiClientFactory(appModule, factoryProvider, preferenceStoreProvider, networkEnvironmentPrefsProvider, trackingManagerProvider, apiResultMapperProvider);
    }

    /**
     * Static entry point for callers that already hold all five dependencies; they reach the
     * module in this order.
     */
    public static GlobalVariableApi provideApiClient(AppModule appModule, Converter.Factory factory, PreferenceStore preferenceStore, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager, ApiResultMapper apiResultMapper) {
        GlobalVariableApi createRetrofitService = appModule.createRetrofitService(factory, preferenceStore, networkEnvironmentPrefs, trackingManager, apiResultMapper);
        h.b.b.c(createRetrofitService, "Cannot return null from a non-@Nullable @Provides method");
        return createRetrofitService;
    }

    @Override // k.a.a
    public GlobalVariableApi get() {
        // Argument order mirrors the constructor and provideApiClient. All types differ, so a
        // swapped argument does not compile.
        return provideApiClient(this.module, this.converterFactoryProvider.get(), this.stateProvider.get(), this.coreProvider.get(), this.trackingProvider.get(), this.apiConfigProvider.get());
    }
}
