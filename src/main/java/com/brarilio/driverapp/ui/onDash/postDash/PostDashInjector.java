/*
 * Writes the given DashSummaryViewModel factory into the fragment's viewModelFactory field; this
 * must happen before the fragment reads it.
 */
package com.brarilio.driverapp.ui.onDash.postDash;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class PostDashInjector {
    public static void injectListener(DashSummaryFragment dashSummaryFragment, ViewModelFactory<DashSummaryViewModel> viewModelFactory) {
        dashSummaryFragment.viewModelFactory = viewModelFactory;
    }
}
