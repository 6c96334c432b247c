/*
 * Builds DasherPayoutApi objects on demand for injection. The factory keeps only the two
 * providers, and get resolves a Retrofit and an ApiResultMapper each time and passes them to
 * newInstance, which calls the constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryCharlie implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryCharlie(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryCharlie create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryCharlie(retrofitProvider, mapperProvider);
    }

    public static DasherPayoutApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new DasherPayoutApi(retrofit, mapper);
    }

    /**
     * Each call creates a fresh DasherPayoutApi, so one instance is shared only if the caller
     * keeps it.
     */
    @Override
    public DasherPayoutApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
