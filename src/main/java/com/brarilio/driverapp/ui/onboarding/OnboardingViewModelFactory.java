package com.brarilio.driverapp.ui.onboarding;

import com.brarilio.driverapp.di.DasherExperimentHelper;

/**
 * Every get() reads the helper from repositoryProvider and returns a new OnboardingViewModel;
 * nothing is cached.
 */
public final class OnboardingViewModelFactory implements k.a.a<OnboardingViewModel> {
    private final k.a.a<DasherExperimentHelper> repositoryProvider;

    public OnboardingViewModelFactory(k.a.a<DasherExperimentHelper> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OnboardingViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static OnboardingViewModelFactory create(k.a.a<DasherExperimentHelper>
                                       repositoryProvider) {
        return new OnboardingViewModelFactory(repositoryProvider);
    }

    /**
     * Builds the view model directly from a helper the caller already holds.
     */
    public static OnboardingViewModel newInstance(DasherExperimentHelper repository) {
        return new OnboardingViewModel(repository);
    }
}
