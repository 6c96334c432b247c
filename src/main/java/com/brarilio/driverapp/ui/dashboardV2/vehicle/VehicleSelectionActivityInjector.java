/*
 * Fills the two factory fields of a VehicleSelectionActivity: viewModelFactory gets the
 * VehicleSelectionViewModel factory and parentViewModelFactory gets the DashboardViewModel
 * factory. The two setters write different fields, so either can run first.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle;

import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel;

public final class VehicleSelectionActivityInjector {
    public static void injectSelectionCallbacks(VehicleSelectionActivity target, ViewModelFactory<VehicleSelectionViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void injectOwnerCallbacks(VehicleSelectionActivity target, ViewModelFactory<DashboardViewModel> viewModelFactory) {
        target.parentViewModelFactory = viewModelFactory;
    }
}
