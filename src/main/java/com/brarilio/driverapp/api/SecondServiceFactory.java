/*
 * Supplies MfaApi objects through javax.inject.Provider: create stores a Retrofit provider and an
 * ApiResultMapper provider, and get() takes one value from each and passes them to newInstance,
 * which calls the MfaApi constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecondServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> responseAdapterProvider;

    public SecondServiceFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static SecondServiceFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        return new SecondServiceFactory(retrofitProvider, responseAdapterProvider);
    }

    /**
     * Because newInstance is static, code that already holds a Retrofit and a mapper can build an
     * MfaApi without the providers.
     */
    public static MfaApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new MfaApi(retrofit, apiResultMapper);
    }

    @Override // javax.inject.Provider
    public MfaApi get() {
        // Each call constructs a new MfaApi, because no field holds a built one.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
