package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Supplies PaymentApiClient objects and caches none, so each result creates its own endpoints from
 * the Retrofit it is given.
 */
public final class PaymentApiClientFactory implements a {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> responseAdapterProvider;

    public PaymentApiClientFactory(a<Retrofit> retrofitProvider, a<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static PaymentApiClientFactory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> responseAdapterProvider) {
        return new PaymentApiClientFactory(retrofitProvider, responseAdapterProvider);
    }

    public static PaymentApiClient newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new PaymentApiClient(retrofit, apiResultMapper);
    }

    @Override // k.a.a
    public PaymentApiClient get() {
        // Each call reads both sources again and builds a new PaymentApiClient.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
