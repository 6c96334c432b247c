/*
 * Supplies AnnouncementApi objects to the injector. The constructor and create only keep the two
 * providers. get pulls a Retrofit and an ApiResultMapper on every call and passes them to
 * newInstance, which builds the API.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryIndia implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryIndia(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryIndia create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryIndia(retrofitProvider, mapperProvider);
    }

    public static AnnouncementApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new AnnouncementApi(retrofit, mapper);
    }

    /**
     * There is no caching here, so repeated get calls produce distinct AnnouncementApi objects.
     */
    @Override
    public AnnouncementApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
