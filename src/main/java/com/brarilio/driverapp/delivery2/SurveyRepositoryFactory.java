package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.SurveyApi;

/**
 * Builds a SurveyRepository from a SurveyApi.
 */
public final class SurveyRepositoryFactory implements k.a.a {
    private final k.a.a<SurveyApi> surveyApiProvider;

    public SurveyRepositoryFactory(k.a.a<SurveyApi> provider) {
        this.surveyApiProvider = provider;
    }

    public static SurveyRepositoryFactory create(k.a.a<SurveyApi> provider) {
        return new SurveyRepositoryFactory(provider);
    }

    public static SurveyRepository newInstance(SurveyApi surveyApi) {
        return new SurveyRepository(surveyApi);
    }

    /**
     * A new SurveyRepository is built on every call, and nothing is cached.
     */
    @Override
    public SurveyRepository get() {
        return newInstance(this.surveyApiProvider.get());
    }
}
