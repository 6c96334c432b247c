/*
 * Provides the credentials API type returned by newInstance for dependency injection. The factory
 * stores two providers, and each get resolves a Retrofit and an ApiResultMapper from them before
 * newInstance calls the constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactoryHotel implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public ApiFactoryHotel(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ApiFactoryHotel create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new ApiFactoryHotel(retrofitProvider, mapperProvider);
    }

    public static StripeCredentialsApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new StripeCredentialsApi(retrofit, mapper);
    }

    /**
     * A new instance comes back from every call, since neither the factory nor get holds a
     * reference to earlier results.
     */
    @Override
    public StripeCredentialsApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
