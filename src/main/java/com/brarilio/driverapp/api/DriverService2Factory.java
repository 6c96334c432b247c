package com.brarilio.driverapp.api;

import k.a.a;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import retrofit2.Retrofit;

public final class DriverService2Factory implements a<ChallengeApi> {
    private final a<Retrofit> retrofitProvider;
    private final a<ApiResultMapper> configProvider;

    public DriverService2Factory(a<Retrofit> retrofitProvider,
                                 a<ApiResultMapper> configProvider) {
        this.retrofitProvider = retrofitProvider;
        this.configProvider = configProvider;
    }

    public static DriverService2Factory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> configProvider) {
        return new DriverService2Factory(retrofitProvider, configProvider);
    }

    /**
     * Static, so code holding both values can build one without a factory.
     */
    public static ChallengeApi newInstance(Retrofit retrofit, ApiResultMapper apiResultMapper) {
        return new ChallengeApi(retrofit, apiResultMapper);
    }

    @Override
    public ChallengeApi get() {
        // Each call returns a new ChallengeApi and caches nothing; retrofitProvider is read first,
        // then configProvider.
        return newInstance(retrofitProvider.get(), configProvider.get());
    }
}
