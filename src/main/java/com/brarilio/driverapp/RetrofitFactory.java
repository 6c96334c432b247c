/*
 * Builds a Retrofit instance through AppModule.createRxRetrofit from a converter factory, a
 * PreferenceStore, a TokenAuthenticator, NetworkEnvironmentPrefs and a TrackingManager. The
 * constructor keeps the module and five providers. get() resolves them in the module method's
 * order and hands them to the static provideRetrofit, which throws NullPointerException on a null
 * result. No CallAdapter.Factory is passed in here.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.util.PreferenceStore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider {
    private final AppModule module;
    private final Provider<Converter.Factory> converterFactoryProvider;
    /**
     * stateProvider supplies the PreferenceStore, configProvider the TokenAuthenticator and
     * coreProvider the NetworkEnvironmentPrefs.
     */
    private final Provider<PreferenceStore> stateProvider;
    private final Provider<TokenAuthenticator> configProvider;
    private final Provider<NetworkEnvironmentPrefs> coreProvider;
    private final Provider<TrackingManager> trackingProvider;

    public RetrofitFactory(AppModule appModule, Provider<Converter.Factory> factoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider) {
        this.module = appModule;
        this.converterFactoryProvider = factoryProvider;
        this.stateProvider = preferenceStoreProvider;
        this.configProvider = tokenAuthenticatorProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
    }

    public static RetrofitFactory create(AppModule appModule, Provider<Converter.Factory> factoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider) {
        return new RetrofitFactory(appModule, factoryProvider, preferenceStoreProvider, tokenAuthenticatorProvider, networkEnvironmentPrefsProvider, trackingManagerProvider);
    }

    /**
     * Usable without a factory instance; the argument order must match createRxRetrofit.
     */
    public static Retrofit provideRetrofit(AppModule appModule, Converter.Factory factory, PreferenceStore preferenceStore, TokenAuthenticator tokenAuthenticator, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager) {
        Retrofit createRxRetrofit = appModule.createRxRetrofit(factory, preferenceStore, tokenAuthenticator, networkEnvironmentPrefs, trackingManager);
        Preconditions.checkNotNull(createRxRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return createRxRetrofit;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // Providers are resolved left to right on each call. No Retrofit is kept, so each repeated
        // get() goes back to createRxRetrofit.
        return provideRetrofit(this.module, this.converterFactoryProvider.get(), this.stateProvider.get(), this.configProvider.get(), this.coreProvider.get(), this.trackingProvider.get());
    }
}
