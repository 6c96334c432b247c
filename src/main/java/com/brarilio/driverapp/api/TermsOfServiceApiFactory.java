package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Supplies TermsOfServiceApi instances built from the Retrofit and ApiResultMapper that its two
 * providers return.
 */
public final class TermsOfServiceApiFactory implements a {
    private final a<Retrofit> retrofitProvider;

    private final a<ApiResultMapper> mapperProvider;

    public TermsOfServiceApiFactory(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TermsOfServiceApiFactory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        return new TermsOfServiceApiFactory(retrofitProvider, mapperProvider);
    }

    public static TermsOfServiceApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new TermsOfServiceApi(retrofit, mapper);
    }

    @Override
    public TermsOfServiceApi get() {
        // Each get() builds a fresh TermsOfServiceApi, which creates its own service proxy from
        // that Retrofit.
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
