/*
 * Supplies PackageApi objects through the javax.inject Provider interface, building each from a
 * Retrofit and an ApiResultMapper taken from the two injected providers; create wraps the
 * providers, and newInstance builds from values already resolved.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class Service3Factory implements Provider<PackageApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> configProvider;

    public Service3Factory(Provider<Retrofit> retrofitProvider,
                           Provider<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static Service3Factory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> configProvider) {
        return new Service3Factory(retrofitProvider, configProvider);
    }

    /**
     * Shared construction path, so get() and callers holding both dependencies build PackageApi
     * the same way.
     */
    public static PackageApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new PackageApi(retrofit, apiResultMapper);
    }

    @Override
    public PackageApi get() {
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
