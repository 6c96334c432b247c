/*
 * Supplies VehicleApi objects through javax.inject.Provider: create stores a Retrofit provider and
 * an ApiResultMapper provider, and get() asks each one for a value and passes both to newInstance,
 * which calls the VehicleApi constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> responseAdapterProvider;

    public RetrofitServiceFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static RetrofitServiceFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        return new RetrofitServiceFactory(retrofitProvider, responseAdapterProvider);
    }

    /**
     * Because newInstance is static, code that already holds a Retrofit and a mapper can build a
     * VehicleApi without any provider.
     */
    public static VehicleApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new VehicleApi(retrofit, apiResultMapper);
    }

    @Override // javax.inject.Provider
    public VehicleApi get() {
        // No instance is kept, so each call returns a newly constructed VehicleApi.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
