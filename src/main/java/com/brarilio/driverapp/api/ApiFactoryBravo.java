package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Builds an S3UploadApi from the Retrofit and ApiResultMapper that retrofitProvider and
 * mapperProvider return.
 */
public final class ApiFactoryBravo implements a {
    private final a<Retrofit> retrofitProvider;

    private final a<ApiResultMapper> mapperProvider;

    public ApiFactoryBravo(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryBravo create(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        return new ApiFactoryBravo(retrofitProvider, mapperProvider);
    }

    public static S3UploadApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new S3UploadApi(retrofit, mapper);
    }

    @Override
    public S3UploadApi get() {
        // Both providers are asked again on every call, and a new S3UploadApi is returned each
        // time.
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
