/*
 * Builds a Retrofit instance through AppModule.createAuthRetrofit. It takes the same inputs as
 * createRxRetrofit in RetrofitFactory, plus a CallAdapter.Factory in fourth position. The
 * constructor stores the module and six providers. get() resolves them in that order and passes
 * the values to the static provideRetrofitWithAdapter, where a null from the module becomes a
 * NullPointerException. No Retrofit is cached here.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.util.PreferenceStore;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitWithAdapterFactory implements Provider {
    private final AppModule module;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<PreferenceStore> stateProvider;
    private final Provider<TokenAuthenticator> configProvider;
    /**
     * callAdapterProvider supplies the CallAdapter.Factory. stateProvider is the PreferenceStore,
     * configProvider the TokenAuthenticator and coreProvider the NetworkEnvironmentPrefs.
     */
    private final Provider<CallAdapter.Factory> callAdapterProvider;
    private final Provider<NetworkEnvironmentPrefs> coreProvider;
    private final Provider<TrackingManager> trackingProvider;

    public RetrofitWithAdapterFactory(AppModule appModule, Provider<Converter.Factory> factoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider) {
        this.module = appModule;
        this.converterFactoryProvider = factoryProvider;
        this.stateProvider = preferenceStoreProvider;
        this.configProvider = tokenAuthenticatorProvider;
        this.callAdapterProvider = callAdapterFactoryProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
    }

    public static RetrofitWithAdapterFactory create(AppModule appModule, Provider<Converter.Factory> factoryProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, Provider<TrackingManager> trackingManagerProvider) {
        return new RetrofitWithAdapterFactory(appModule, factoryProvider, preferenceStoreProvider, tokenAuthenticatorProvider, callAdapterFactoryProvider, networkEnvironmentPrefsProvider, trackingManagerProvider);
    }

    /**
     * The call adapter factory sits between the authenticator and the network prefs; keep this
     * order in step with createAuthRetrofit.
     */
    public static Retrofit provideRetrofitWithAdapter(AppModule appModule, Converter.Factory factory, PreferenceStore preferenceStore, TokenAuthenticator tokenAuthenticator, CallAdapter.Factory callAdapterFactory, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager) {
        Retrofit createAuthRetrofit = appModule.createAuthRetrofit(factory, preferenceStore, tokenAuthenticator, callAdapterFactory, networkEnvironmentPrefs, trackingManager);
        Preconditions.checkNotNull(createAuthRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return createAuthRetrofit;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // The six providers are asked left to right, so the call adapter factory is obtained after
        // the authenticator. An exception from any one stops the rest and skips the module call.
        return provideRetrofitWithAdapter(this.module, this.converterFactoryProvider.get(), this.stateProvider.get(), this.configProvider.get(), this.callAdapterProvider.get(), this.coreProvider.get(), this.trackingProvider.get());
    }
}
