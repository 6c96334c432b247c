/*
 * Writes a ViewModelFactory straight into a RestRequirementFragment's viewModelFactory field; the
 * value, null included, is stored unchecked.
 */
package com.brarilio.driverapp.ui.dashboardV2.restrequirement;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class RestRequirementFragmentInjector {
    public static void injectCallbacks(RestRequirementFragment target, ViewModelFactory<RestRequirementViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
