/*
 * Stores the given factory in the navigation fragment's viewModelFactory field, replacing any
 * earlier value; null is not rejected.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class InTransitInjector {
    public static void inject(NavigationFragment navigationFragment, ViewModelFactory<NavigationViewModel> viewModelFactory) {
        navigationFragment.viewModelFactory = viewModelFactory;
    }
}
