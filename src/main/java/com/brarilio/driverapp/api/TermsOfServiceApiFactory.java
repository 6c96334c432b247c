/*
 * Supplies TermsOfServiceApi objects for dependency injection. create stores a Retrofit provider
 * and a mapper provider. Each get resolves both and passes them to newInstance, which calls the
 * constructor, where the service proxy is made.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TermsOfServiceApiFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public TermsOfServiceApiFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TermsOfServiceApiFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new TermsOfServiceApiFactory(retrofitProvider, mapperProvider);
    }

    public static TermsOfServiceApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new TermsOfServiceApi(retrofit, mapper);
    }

    /**
     * Nothing is kept between calls, so every get returns a separate TermsOfServiceApi with its
     * own Retrofit proxy.
     */
    @Override
    public TermsOfServiceApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
