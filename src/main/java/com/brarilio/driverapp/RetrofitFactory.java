package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.util.PreferenceStore;

import k.a.a;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit built by AppModule.createRxRetrofit. Unlike RetrofitWithAdapterFactory it
 * takes no CallAdapter.Factory, and each get() reads all providers again.
 */
public final class RetrofitFactory implements a {
    private final AppModule module;
    private final a<Converter.Factory> converterFactoryProvider;
    private final a<PreferenceStore> stateProvider;
    private final a<TokenAuthenticator> configProvider;
    private final a<NetworkEnvironmentPrefs> coreProvider;
    private final a<TrackingManager> trackingProvider;

    /**
     * Provider fields match by type: stateProvider carries the PreferenceStore, configProvider the
     * TokenAuthenticator and coreProvider the NetworkEnvironmentPrefs.
     */
    public RetrofitFactory(AppModule appModule, a<Converter.Factory> factoryProvider, a<PreferenceStore> preferenceStoreProvider, a<TokenAuthenticator> tokenAuthenticatorProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider) {
        this.module = appModule;
        this.converterFactoryProvider = factoryProvider;
        this.stateProvider = preferenceStoreProvider;
        this.configProvider = tokenAuthenticatorProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
    }

    public static RetrofitFactory create(AppModule appModule, a<Converter.Factory> factoryProvider, a<PreferenceStore> preferenceStoreProvider, a<TokenAuthenticator> tokenAuthenticatorProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider) {
        return new RetrofitFactory(appModule, factoryProvider, preferenceStoreProvider, tokenAuthenticatorProvider, networkEnvironmentPrefsProvider, trackingManagerProvider);
    }

    /**
     * Static form for callers that already hold the five dependencies; the module call receives
     * them in this same order.
     */
    public static Retrofit provideRetrofit(AppModule appModule, Converter.Factory factory, PreferenceStore preferenceStore, TokenAuthenticator tokenAuthenticator, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager) {
        Retrofit createRxRetrofit = appModule.createRxRetrofit(factory, preferenceStore, tokenAuthenticator, networkEnvironmentPrefs, trackingManager);
        h.b.b.c(createRxRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return createRxRetrofit;
    }

    @Override // k.a.a
    public Retrofit get() {
        // Order is converter factory, preferences, authenticator, environment, tracking.
        return provideRetrofit(this.module, this.converterFactoryProvider.get(), this.stateProvider.get(), this.configProvider.get(), this.coreProvider.get(), this.trackingProvider.get());
    }
}
