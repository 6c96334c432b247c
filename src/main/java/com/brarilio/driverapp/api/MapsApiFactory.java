package com.brarilio.driverapp.api;

import com.brarilio.driverapp.api.adapter.ApiResultMapper;

import k.a.a;

import retrofit2.Retrofit;

/**
 * Supplies SurveyApi instances built from the Retrofit and ApiResultMapper that its two providers
 * return.
 */
public final class MapsApiFactory implements a {
    private final a<Retrofit> retrofitProvider;

    private final a<ApiResultMapper> mapperProvider;

    public MapsApiFactory(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mapperProvider = mapperProvider;
    }

    public static MapsApiFactory create(a<Retrofit> retrofitProvider, a<ApiResultMapper> mapperProvider) {
        return new MapsApiFactory(retrofitProvider, mapperProvider);
    }

    public static SurveyApi newInstance(Retrofit retrofit, ApiResultMapper mapper) {
        return new SurveyApi(retrofit, mapper);
    }

    @Override
    public SurveyApi get() {
        // A new SurveyApi is created on every get().
        return newInstance(retrofitProvider.get(), mapperProvider.get());
    }
}
