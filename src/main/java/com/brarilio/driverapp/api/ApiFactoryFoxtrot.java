/*
 * Creates AdditionalInstructionsApi objects for dependency injection. Only the two providers are
 * stored at construction. Every get call resolves a Retrofit and an ApiResultMapper from them,
 * then lets newInstance build the API from those two values.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryFoxtrot implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryFoxtrot(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryFoxtrot create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryFoxtrot(retrofitProvider, mapperProvider);
    }

    public static AdditionalInstructionsApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new AdditionalInstructionsApi(retrofit, mapper);
    }

    /**
     * Returns a new AdditionalInstructionsApi on each call, because the providers are consulted
     * afresh and nothing is kept between calls.
     */
    @Override
    public AdditionalInstructionsApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
