package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Supplies MfaApi objects from the same two kinds of source as the other API factories and keeps
 * no built instance.
 */
public final class SecondServiceFactory implements a {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> responseAdapterProvider;

    public SecondServiceFactory(a<Retrofit> retrofitProvider, a<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static SecondServiceFactory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> responseAdapterProvider) {
        return new SecondServiceFactory(retrofitProvider, responseAdapterProvider);
    }

    public static MfaApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new MfaApi(retrofit, apiResultMapper);
    }

    @Override // k.a.a
    public MfaApi get() {
        // Each call builds a new MfaApi from freshly read sources.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
