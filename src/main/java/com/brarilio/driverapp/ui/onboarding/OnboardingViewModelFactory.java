/*
 * Builds OnboardingViewModel instances through the javax.inject Provider interface. get asks the
 * wrapped DasherExperimentHelper provider for a value and hands it to newInstance, which always
 * constructs a new view model, so no instance is cached between calls. create and the public
 * constructor are two equivalent ways of wrapping a provider.
 */
package com.brarilio.driverapp.ui.onboarding;

import com.brarilio.driverapp.di.DasherExperimentHelper;
import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Provider<OnboardingViewModel> {
    private final Provider<DasherExperimentHelper> repositoryProvider;

    public OnboardingViewModelFactory(Provider<DasherExperimentHelper> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OnboardingViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static OnboardingViewModelFactory create(Provider<DasherExperimentHelper>
                                       repositoryProvider) {
        return new OnboardingViewModelFactory(repositoryProvider);
    }

    public static OnboardingViewModel newInstance(DasherExperimentHelper repository) {
        return new OnboardingViewModel(repository);
    }
}
