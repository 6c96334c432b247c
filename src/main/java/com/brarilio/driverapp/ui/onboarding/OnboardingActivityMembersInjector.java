/*
 * A single static setter that stores the onboarding view model factory into OnboardingActivity's
 * viewModelFactory field.
 */
package com.brarilio.driverapp.ui.onboarding;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class OnboardingActivityMembersInjector {
    public static void injectEventSource(OnboardingActivity instance, ViewModelFactory<OnboardingViewModel>
            viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
