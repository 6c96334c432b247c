package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Supplies a service from injected providers of Retrofit and ApiResultMapper.
 */
public final class DasherServiceFactory implements a {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> clientProvider;

    public DasherServiceFactory(a<Retrofit> retrofitProvider, a<ApiResultMapper> clientProvider) {
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ReferralApi get() {
        // Calls both providers and builds a fresh instance on every get.
        return newInstance(retrofitProvider.get(), clientProvider.get());
    }

    public static DasherServiceFactory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> clientProvider) {
        return new DasherServiceFactory(retrofitProvider, clientProvider);
    }

    public static ReferralApi newInstance(Retrofit retrofit, ApiResultMapper client) {
        return new ReferralApi(retrofit, client);
    }
}
