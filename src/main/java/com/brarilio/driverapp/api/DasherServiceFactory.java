/*
 * Dependency-injection Provider that builds a new ReferralApi from the current Retrofit and
 * ApiResultMapper providers on each get call. The static create builds the factory, and
 * newInstance builds the object directly from ready instances.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DasherServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> clientProvider;

    public DasherServiceFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> clientProvider) {
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Reads both providers on every call, so each get returns a separate instance.
     */
    @Override
    public ReferralApi get() {
        return newInstance(retrofitProvider.get(), clientProvider.get());
    }

    public static DasherServiceFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> clientProvider) {
        return new DasherServiceFactory(retrofitProvider, clientProvider);
    }

    public static ReferralApi newInstance(Retrofit retrofit, ApiResultMapper client) {
        return new ReferralApi(retrofit, client);
    }
}
