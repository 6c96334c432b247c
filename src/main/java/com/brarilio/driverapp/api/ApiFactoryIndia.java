package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Builds an AnnouncementApi from the Retrofit and ApiResultMapper that retrofitProvider and
 * mapperProvider return.
 */
public final class ApiFactoryIndia implements a {
    private final a<Retrofit> retrofitProvider;

    private final a<ApiResultMapper> mapperProvider;

    public ApiFactoryIndia(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryIndia create(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        return new ApiFactoryIndia(retrofitProvider, mapperProvider);
    }

    public static AnnouncementApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new AnnouncementApi(retrofit, mapper);
    }

    @Override
    public AnnouncementApi get() {
        // Both providers are asked again on every call, and a new AnnouncementApi is returned each
        // time.
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
