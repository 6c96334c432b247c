/*
 * Produces SurveyRepository objects from a SurveyApi, resolved from the stored Provider in get()
 * and passed to newInstance().
 */
package com.brarilio.driverapp.delivery2;

import com.brarilio.driverapp.api.SurveyApi;
import javax.inject.Provider;

public final class SurveyRepositoryFactory implements Provider {
    private final Provider<SurveyApi> surveyApiProvider;

    public SurveyRepositoryFactory(Provider<SurveyApi> provider) {
        this.surveyApiProvider = provider;
    }

    public static SurveyRepositoryFactory create(Provider<SurveyApi> provider) {
        return new SurveyRepositoryFactory(provider);
    }

    public static SurveyRepository newInstance(SurveyApi surveyApi) {
        return new SurveyRepository(surveyApi);
    }

    @Override
    public SurveyRepository get() {
        // Each call returns a new repository and asks the Provider again.
        return newInstance(this.surveyApiProvider.get());
    }
}
