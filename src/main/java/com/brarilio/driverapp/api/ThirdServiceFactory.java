package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Supplies DigitalWalletApi objects from a Retrofit and an ApiResultMapper and keeps no built
 * instance between calls.
 */
public final class ThirdServiceFactory implements a {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> responseAdapterProvider;

    public ThirdServiceFactory(a<Retrofit> retrofitProvider, a<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static ThirdServiceFactory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> responseAdapterProvider) {
        return new ThirdServiceFactory(retrofitProvider, responseAdapterProvider);
    }

    public static DigitalWalletApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new DigitalWalletApi(retrofit, apiResultMapper);
    }

    @Override // k.a.a
    public DigitalWalletApi get() {
        // Each call builds a new DigitalWalletApi from freshly read sources.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
