/*
 * Writes injected dependencies straight into the fragment's package-private navigator and
 * viewModelProvider fields. injectViewModelProvider must run before the fragment's getViewModel
 * first builds its view model.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class LookingForOrdersFragmentInjector {
    public static void injectNavigator(LookingForOrdersFragment instance, NavigationLauncher navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelProvider(LookingForOrdersFragment instance, ViewModelFactory<LookingForOrdersViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
