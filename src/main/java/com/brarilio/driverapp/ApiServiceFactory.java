package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.auth.TokenAuthenticator;

import k.a.a;

import retrofit2.Converter;

/**
 * Supplies DasherApi by passing five provided dependencies to AppModule.createApiService. Nothing
 * is cached here: every get() reads each provider again and calls the module method again.
 */
public final class ApiServiceFactory implements a {
    private final AppModule module;
    private final a<TokenAuthenticator> configProvider;
    private final a<Converter.Factory> converterFactoryProvider;
    private final a<NetworkEnvironmentPrefs> coreProvider;
    private final a<TrackingManager> trackingProvider;
    private final a<ApiResultMapper> apiClientProvider;

    /**
     * Fields are matched by type, not by name: configProvider holds the TokenAuthenticator,
     * coreProvider the NetworkEnvironmentPrefs and apiClientProvider the ApiResultMapper.
     */
    public ApiServiceFactory(AppModule appModule, a<TokenAuthenticator> tokenAuthenticatorProvider, a<Converter.Factory> factoryProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider, a<ApiResultMapper> apiResultMapperProvider) {
        this.module = appModule;
        this.configProvider = tokenAuthenticatorProvider;
        this.converterFactoryProvider = factoryProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
        this.apiClientProvider = apiResultMapperProvider;
    }

    public static ApiServiceFactory create(AppModule appModule, a<TokenAuthenticator> tokenAuthenticatorProvider, a<Converter.Factory> factoryProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider, a<ApiResultMapper> apiResultMapperProvider) {
        return new ApiServiceFactory(appModule, tokenAuthenticatorProvider, factoryProvider, networkEnvironmentPrefsProvider, trackingManagerProvider, apiResultMapperProvider);
    }

    /**
     * Static, so it can be called without a factory instance when all five dependencies are
     * already resolved.
     */
    public static DasherApi provideApiService(AppModule appModule, TokenAuthenticator tokenAuthenticator, Converter.Factory factory, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager, ApiResultMapper apiResultMapper) {
        DasherApi createApiService = appModule.createApiService(tokenAuthenticator, factory, networkEnvironmentPrefs, trackingManager, apiResultMapper);
        h.b.b.c(createApiService, "Cannot return null from a non-@Nullable @Provides method");
        return createApiService;
    }

    @Override // k.a.a
    public DasherApi get() {
        // Argument order must follow createApiService's parameter list.
        return provideApiService(this.module, this.configProvider.get(), this.converterFactoryProvider.get(), this.coreProvider.get(), this.trackingProvider.get(), this.apiClientProvider.get());
    }
}
