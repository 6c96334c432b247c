/*
 * Provides DasherService objects for dependency injection. The constructor and create only store
 * the two providers. Each get call pulls a Retrofit and an ApiResultMapper from them and hands
 * both to newInstance, which constructs the service.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryAlpha implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryAlpha(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryAlpha create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryAlpha(retrofitProvider, mapperProvider);
    }

    public static DasherService newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new DasherService(retrofit, mapper);
    }

    /**
     * Nothing is cached here, so every get returns a new DasherService, even when the providers
     * return shared dependencies.
     */
    @Override
    public DasherService get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
