/*
 * Writes the supplied CheckNetworkViewModel factory into the activity's viewModelFactory field
 * without any check.
 */
package com.brarilio.driverapp.ui.checkNetwork;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class CheckNetworkActivityInjector {
    public static void injectViewModelFactory(CheckNetworkActivity instance,
            ViewModelFactory<CheckNetworkViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
