/*
 * Supplies PreDashApi objects through the javax.inject Provider interface, building each from a
 * Retrofit and an ApiResultMapper taken from the two injected providers; create wraps the
 * providers, and newInstance builds from values already resolved.
 */
package com.brarilio.driverapp.api;

import javax.inject.Provider;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class FleetService3Factory implements Provider<PreDashApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiResultMapper> configProvider;

    public FleetService3Factory(Provider<Retrofit> retrofitProvider,
                                Provider<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static FleetService3Factory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> configProvider) {
        return new FleetService3Factory(retrofitProvider, configProvider);
    }

    /**
     * Shared construction path, so get() and callers holding both dependencies build PreDashApi
     * the same way.
     */
    public static PreDashApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new PreDashApi(retrofit, apiResultMapper);
    }

    @Override
    public PreDashApi get() {
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
