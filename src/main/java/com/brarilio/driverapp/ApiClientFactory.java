/*
 * Builds the GlobalVariableApi by passing five resolved dependencies to
 * AppModule.createRetrofitService. The constructor stores the module and five providers. get()
 * resolves those providers and forwards the values to the static provideApiClient, which callers
 * that already hold the values can also use directly. A null result from the module becomes a
 * NullPointerException instead of being passed on. Nothing is cached, so every get() calls the
 * module again.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.util.PreferenceStore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiClientFactory implements Provider {
    private final AppModule module;
    private final Provider<Converter.Factory> converterFactoryProvider;
    /**
     * Field names do not follow the types: stateProvider supplies the PreferenceStore,
     * coreProvider the NetworkEnvironmentPrefs and apiConfigProvider the ApiResultMapper.
     */
    private final Provider<PreferenceStore> stateProvider;
    private final Provider<NetworkEnvironmentPrefs> coreProvider;
    private final Provider<TrackingManager> trackingProvider;
    private final Provider<ApiResultMapper> apiConfigProvider;

    public ApiClientFactory(AppModule appModule, Provider<Converter.Factory> factoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<ApiResultMapper> apiResultMapperProvider) {
        this.module = appModule;
        this.converterFactoryProvider = factoryProvider;
        this.stateProvider = preferenceStoreProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
        this.apiConfigProvider = apiResultMapperProvider;
    }

    public static ApiClientFactory create(AppModule appModule, Provider<Converter.Factory> factoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<ApiResultMapper> apiResultMapperProvider) {
        return new ApiClientFactory(appModule, factoryProvider, preferenceStoreProvider, networkEnvironmentPrefsProvider, trackingManagerProvider, apiResultMapperProvider);
    }

    public static GlobalVariableApi provideApiClient(AppModule appModule, Converter.Factory factory, PreferenceStore preferenceStore, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager, ApiResultMapper apiResultMapper) {
        GlobalVariableApi createRetrofitService = appModule.createRetrofitService(factory, preferenceStore, networkEnvironmentPrefs, trackingManager, apiResultMapper);
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so a null never reaches the injection site.
        Preconditions.checkNotNull(createRetrofitService, "Cannot return null from a non-@Nullable @Provides method");
        return createRetrofitService;
    }

    @Override // javax.inject.Provider
    public GlobalVariableApi get() {
        // Arguments are evaluated left to right, so the providers are asked in the module method's
        // parameter order. If one throws, the later providers and the module are not called.
        return provideApiClient(this.module, this.converterFactoryProvider.get(), this.stateProvider.get(), this.coreProvider.get(), this.trackingProvider.get(), this.apiConfigProvider.get());
    }
}
