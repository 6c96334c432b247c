/*
 * Builds ChallengeLearnMoreFormatter instances from the Android Application for dependency
 * injection, resolving the Application only when get() runs.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.app;

import android.app.Application;
import javax.inject.Provider;

public final class ChallengeViewModelFactory implements Provider {
    private final Provider<Application> applicationProvider;

    public ChallengeViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ChallengeViewModelFactory create(Provider<Application> applicationProvider) {
        return new ChallengeViewModelFactory(applicationProvider);
    }

    public static ChallengeLearnMoreFormatter newInstance(Application application) {
        return new ChallengeLearnMoreFormatter(application);
    }

    @Override
    public ChallengeLearnMoreFormatter get() {
        // Each call resolves the Application again and constructs a new formatter through
        // newInstance.
        return newInstance(applicationProvider.get());
    }
}
