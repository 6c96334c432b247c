package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.auth.TokenAuthenticator;
import com.brarilio.driverapp.util.PreferenceStore;

import k.a.a;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit from AppModule.createAuthRetrofit. It differs from RetrofitFactory only in
 * the extra CallAdapter.Factory. Both return plain Retrofit, so the type alone does not tell the
 * two apart.
 */
public final class RetrofitWithAdapterFactory implements a {
    private final AppModule module;
    private final a<Converter.Factory> converterFactoryProvider;
    private final a<PreferenceStore> stateProvider;
    private final a<TokenAuthenticator> configProvider;
    private final a<CallAdapter.Factory> callAdapterProvider;
    private final a<NetworkEnvironmentPrefs> coreProvider;
    private final a<TrackingManager> trackingProvider;

    /**
     * The CallAdapter.Factory sits fourth, between the authenticator and the environment prefs,
     * both here and in the module call.
     */
    public RetrofitWithAdapterFactory(AppModule appModule, a<Converter.Factory> factoryProvider, a<PreferenceStore> preferenceStoreProvider, a<TokenAuthenticator> tokenAuthenticatorProvider, a<CallAdapter.Factory> callAdapterFactoryProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider) {
        this.module = appModule;
        this.converterFactoryProvider = factoryProvider;
        this.stateProvider = preferenceStoreProvider;
        this.configProvider = tokenAuthenticatorProvider;
        this.callAdapterProvider = callAdapterFactoryProvider;
        this.coreProvider = networkEnvironmentPrefsProvider;
        this.trackingProvider = trackingManagerProvider;
    }

    public static RetrofitWithAdapterFactory create(AppModule appModule, a<Converter.Factory> factoryProvider, a<PreferenceStore> preferenceStoreProvider, a<TokenAuthenticator> tokenAuthenticatorProvider, a<CallAdapter.Factory> callAdapterFactoryProvider, a<NetworkEnvironmentPrefs> networkEnvironmentPrefsProvider, a<TrackingManager> trackingManagerProvider) {
        return new RetrofitWithAdapterFactory(appModule, factoryProvider, preferenceStoreProvider, tokenAuthenticatorProvider, callAdapterFactoryProvider, networkEnvironmentPrefsProvider, trackingManagerProvider);
    }

    /**
     * Static form for callers holding all six dependencies. Nothing is cached, and each call goes
     * to the module again.
     */
    public static Retrofit provideRetrofitWithAdapter(AppModule appModule, Converter.Factory factory, PreferenceStore preferenceStore, TokenAuthenticator tokenAuthenticator, CallAdapter.Factory callAdapterFactory, NetworkEnvironmentPrefs networkEnvironmentPrefs, TrackingManager trackingManager) {
        Retrofit createAuthRetrofit = appModule.createAuthRetrofit(factory, preferenceStore, tokenAuthenticator, callAdapterFactory, networkEnvironmentPrefs, trackingManager);
        h.b.b.c(createAuthRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return createAuthRetrofit;
    }

    @Override // k.a.a
    public Retrofit get() {
        // Positions must match createAuthRetrofit. Every type differs, so a swapped argument fails
        // to compile.
        return provideRetrofitWithAdapter(this.module, this.converterFactoryProvider.get(), this.stateProvider.get(), this.configProvider.get(), this.callAdapterProvider.get(), this.coreProvider.get(), this.trackingProvider.get());
    }
}
