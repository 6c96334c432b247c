/*
 * Static setters for WebViewFragment: injectPresenterSource stores the factory for the parent
 * OnboardingViewModel, and injectStateSource stores the factory for the fragment's own
 * OnboardingWebViewModel.
 */
package com.brarilio.driverapp.ui.onboarding.webview;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onboarding.OnboardingViewModel;

public final class OnboardingMembersInjector {
    public static void injectPresenterSource(WebViewFragment instance, ViewModelFactory<OnboardingViewModel>
            parentViewModelFactory) {
        instance.parentViewModelFactory = parentViewModelFactory;
    }

    public static void injectStateSource(WebViewFragment instance, ViewModelFactory<OnboardingWebViewModel>
            viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
