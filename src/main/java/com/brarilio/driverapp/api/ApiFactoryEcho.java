package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Builds a ShopDeliveryApi from the Retrofit and ApiResultMapper that retrofitProvider and
 * mapperProvider return.
 */
public final class ApiFactoryEcho implements a {
    private final a<Retrofit> retrofitProvider;

    private final a<ApiResultMapper> mapperProvider;

    public ApiFactoryEcho(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryEcho create(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        return new ApiFactoryEcho(retrofitProvider, mapperProvider);
    }

    public static ShopDeliveryApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new ShopDeliveryApi(retrofit, mapper);
    }

    @Override
    public ShopDeliveryApi get() {
        // Both providers are asked again on every call, and a new ShopDeliveryApi is returned each
        // time.
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
