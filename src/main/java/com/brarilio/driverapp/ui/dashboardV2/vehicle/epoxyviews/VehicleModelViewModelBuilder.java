/*
 * Declares chained setters for a vehicle model row: a string key, the VehicleModel item and
 * VehicleListCallbacks; each returns the builder so calls can be chained.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews;

import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem.VehicleModel;

public interface VehicleModelViewModelBuilder {
    VehicleModelViewModelBuilder id(CharSequence key);

    VehicleModelViewModelBuilder data(VehicleModel vehicleModel);

    VehicleModelViewModelBuilder controllerCallbacks(VehicleListCallbacks vehicleListCallbacks);
}
