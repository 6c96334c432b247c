/*
 * Writes the given DashSummaryViewModel factory into the activity's viewModel field; this must run
 * before the activity uses that field.
 */
package com.brarilio.driverapp.ui.onDash.postDash;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class DashSummaryActivityInjector {
    public static void injectListener(DashSummaryActivityV2 activity, ViewModelFactory<DashSummaryViewModel> viewModelFactory) {
        activity.viewModel = viewModelFactory;
    }
}
