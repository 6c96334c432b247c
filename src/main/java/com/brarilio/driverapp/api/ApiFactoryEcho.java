/*
 * Provides ShopDeliveryApi instances to the injector. The factory holds two providers, and each
 * get resolves a Retrofit and an ApiResultMapper before newInstance passes them straight to the
 * ShopDeliveryApi constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryEcho implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryEcho(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryEcho create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryEcho(retrofitProvider, mapperProvider);
    }

    /**
     * Static, so callers can skip the providers when both dependencies are already at hand.
     */
    public static ShopDeliveryApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new ShopDeliveryApi(retrofit, mapper);
    }

    @Override
    public ShopDeliveryApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
