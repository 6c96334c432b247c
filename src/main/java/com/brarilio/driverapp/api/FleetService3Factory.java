package com.brarilio.driverapp.api;

import k.a.a;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class FleetService3Factory implements a<PreDashApi> {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> configProvider;

    public FleetService3Factory(a<Retrofit> retrofitProvider,
                                a<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static FleetService3Factory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> configProvider) {
        return new FleetService3Factory(retrofitProvider, configProvider);
    }

    /**
     * Static, so code holding both values can build one without a factory.
     */
    public static PreDashApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new PreDashApi(retrofit, apiResultMapper);
    }

    @Override
    public PreDashApi get() {
        // Each call returns a new PreDashApi and caches nothing; retrofitProvider is read first,
        // then configProvider.
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
