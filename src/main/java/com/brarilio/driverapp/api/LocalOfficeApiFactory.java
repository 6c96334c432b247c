/*
 * Provides LocalOfficeApi objects for dependency injection. create stores a Retrofit provider and
 * a mapper provider. Each get resolves both and passes them to newInstance, which calls the
 * LocalOfficeApi constructor, where the service proxy is created.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocalOfficeApiFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public LocalOfficeApiFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static LocalOfficeApiFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new LocalOfficeApiFactory(retrofitProvider, mapperProvider);
    }

    public static LocalOfficeApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new LocalOfficeApi(retrofit, mapper);
    }

    /**
     * Nothing is cached, so every get builds a new LocalOfficeApi, and with it a new Retrofit
     * proxy.
     */
    @Override
    public LocalOfficeApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
