/*
 * Supplies SurveyApi instances for dependency injection. The factory stores a Retrofit provider
 * and a mapper provider. Each get resolves both, and newInstance passes them to the SurveyApi
 * constructor.
 */
package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapsApiFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ApiResultMapper> mapperProvider;

    public MapsApiFactory(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static MapsApiFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiResultMapper> mapperProvider) {
        return new MapsApiFactory(retrofitProvider, mapperProvider);
    }

    public static SurveyApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new SurveyApi(retrofit, mapper);
    }

    /**
     * Returns a new SurveyApi every time, because neither get nor the factory keeps earlier
     * results.
     */
    @Override
    public SurveyApi get() {
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
