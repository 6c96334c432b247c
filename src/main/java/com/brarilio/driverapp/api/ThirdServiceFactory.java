/*
 * Supplies DigitalWalletApi objects through javax.inject.Provider: create stores a Retrofit
 * provider and an ApiResultMapper provider, and get() takes a value from each and passes them to
 * newInstance, which calls the DigitalWalletApi constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ThirdServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> responseAdapterProvider;

    public ThirdServiceFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static ThirdServiceFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        return new ThirdServiceFactory(retrofitProvider, responseAdapterProvider);
    }

    /**
     * Because newInstance is static, code that already holds a Retrofit and a mapper can build a
     * DigitalWalletApi without any provider.
     */
    public static DigitalWalletApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new DigitalWalletApi(retrofit, apiResultMapper);
    }

    @Override // javax.inject.Provider
    public DigitalWalletApi get() {
        // No instance is cached, so every call yields a new DigitalWalletApi.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
