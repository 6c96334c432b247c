/*
 * A single static setter that gives DashNowActivity its DashboardViewModel factory by assigning
 * the activity's non-private field directly.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel;

public final class DashNowActivityInjector {
    public static void injectViewModelFactory(DashNowActivity instance, ViewModelFactory<DashboardViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
