/*
 * Builds PaymentApiClient objects for javax.inject: create stores a Retrofit provider and an
 * ApiResultMapper provider, and each get() asks both providers for a value and passes the pair to
 * newInstance, which calls the client constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentApiClientFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> responseAdapterProvider;

    public PaymentApiClientFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        this.retrofitProvider = retrofitProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    public static PaymentApiClientFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> responseAdapterProvider) {
        return new PaymentApiClientFactory(retrofitProvider, responseAdapterProvider);
    }

    public static PaymentApiClient newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new PaymentApiClient(retrofit, apiResultMapper);
    }

    @Override // javax.inject.Provider
    public PaymentApiClient get() {
        // Nothing is cached in a field, so every get() builds a new client, and that client's
        // constructor runs retrofit.create for its endpoint interface again.
        return newInstance(this.retrofitProvider.get(), this.responseAdapterProvider.get());
    }
}
