/*
 * Supplies the DasherApi by passing a TokenAuthenticator, a converter factory,
 * NetworkEnvironmentPrefs, a TrackingManager and an ApiResultMapper to AppModule.createApiService.
 * The constructor only stores the module and the five providers. get() resolves them and hands the
 * values to the static provideApiService, which rejects a null result with a NullPointerException.
 * Nothing is cached, so each get() builds through the module again.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.api.DasherApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.auth.TokenAuthenticator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Converter;

public final class ApiServiceFactory implements Provider {
    private final AppModule module;
    /**
     * configProvider supplies the TokenAuthenticator and apiClientProvider the ApiResultMapper;
     * the names do not follow the types.
     */
    private final Provider<TokenAuthenticator> configProvider;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<NetworkEnvironmentPrefs> coreProvider;
    private final Provider<TrackingManager> trackingProvider;
    private final Provider<ApiResultMapper> apiClientProvider;

    public ApiServiceFactory(AppModule appModule, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<Converter.Factory> factoryProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<ApiResultMapper> apiResultMapperProvider) {
        this.module = appModule;
        this.configProvider = tokenAuthenticatorProvider;
        this.converterFactoryProvider = factoryProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
        this.apiClientProvider = apiResultMapperProvider;
    }

    public static ApiServiceFactory create(AppModule appModule, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<Converter.Factory> factoryProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<ApiResultMapper> apiResultMapperProvider) {
        return new ApiServiceFactory(appModule, tokenAuthenticatorProvider, factoryProvider, networkEnvironmentPrefsProvider, trackingManagerProvider, apiResultMapperProvider);
    }

    /**
     * Callable without a factory instance when the five values are already at hand. The module
     * receives them in exactly this parameter order.
     */
    public static DasherApi provideApiService(AppModule appModule, TokenAuthenticator tokenAuthenticator, Converter.Factory factory, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager, ApiResultMapper apiResultMapper) {
        DasherApi createApiService = appModule.createApiService(tokenAuthenticator, factory, networkEnvironmentPrefs, trackingManager, apiResultMapper);
        Preconditions.checkNotNull(createApiService, "Cannot return null from a non-@Nullable @Provides method");
        return createApiService;
    }

    @Override // javax.inject.Provider
    public DasherApi get() {
        // Each provider's get() runs on every call, left to right. Whether the same instances come
        // back depends on the providers given to the constructor.
        return provideApiService(this.module, this.configProvider.get(), this.converterFactoryProvider.get(), this.coreProvider.get(), this.trackingProvider.get(), this.apiClientProvider.get());
    }
}
