/*
 * Stores the given ViewModelFactory in a VehicleMakeFragment's viewModelFactory field, with no
 * check on the value.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle;

import com.brarilio.driverapp.ui.common.ViewModelFactory;

public final class VehicleSelectionItemInjector {
    public static void injectCallbacks(VehicleMakeFragment target, ViewModelFactory<VehicleSelectionViewModel> viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
