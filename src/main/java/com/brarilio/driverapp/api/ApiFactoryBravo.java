/*
 * Supplies S3UploadApi instances to the injector. create only wraps the two providers, and get
 * resolves both on each call before newInstance builds the API from the resolved Retrofit and
 * mapper.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryBravo implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryBravo(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryBravo create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryBravo(retrofitProvider, mapperProvider);
    }

    /**
     * Static, so code that already holds a Retrofit and a mapper can build the API without any
     * providers.
     */
    public static S3UploadApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new S3UploadApi(retrofit, mapper);
    }

    @Override
    public S3UploadApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
