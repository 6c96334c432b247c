/*
 * Assigns a DashboardFragment's mapLauncher and viewModelFactory fields by direct assignment from
 * outside the fragment. The two static methods are independent, can be called in either order, and
 * each overwrites any earlier value.
 */
package com.brarilio.driverapp.ui.dashboardV2;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.util.NavigationLauncher;

public final class DashboardMembersInjector {
    public static void injectDependency(DashboardFragment instance, NavigationLauncher NavigationLauncher) {
        instance.mapLauncher = NavigationLauncher;
    }

    public static void injectCallback(DashboardFragment instance, ViewModelFactory<DashboardViewModel> callback) {
        instance.viewModelFactory = callback;
    }
}
