/*
 * Supplies DeliveryApiService for injection. create wraps a Retrofit provider and a mapper
 * provider. get resolves both on each call and passes them to newInstance, which constructs the
 * service directly.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryGolf implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryGolf(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryGolf create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryGolf(retrofitProvider, mapperProvider);
    }

    public static DeliveryApiService newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new DeliveryApiService(retrofit, mapper);
    }

    /**
     * Nothing is cached between calls, so every get yields a separate DeliveryApiService built
     * from whatever the providers return at that moment.
     */
    @Override
    public DeliveryApiService get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
