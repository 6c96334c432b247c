/*
 * Declares chained setters for a make row: a string key, the VehicleMake item and
 * VehicleListCallbacks, each returning the builder for further calls.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews;

import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem.VehicleMake;

public interface VehicleMakeViewModelBuilder {
    VehicleMakeViewModelBuilder id(CharSequence key);

    VehicleMakeViewModelBuilder data(VehicleMake vehicleMake);

    VehicleMakeViewModelBuilder controllerCallbacks(VehicleListCallbacks vehicleListCallbacks);
}
