/*
 * Declares the chained setters a caller uses to configure a vehicle color row: a string key, the
 * VehicleColor item and VehicleListCallbacks, each returning the builder.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews;

import com.brarilio.driverapp.ui.dashboardV2.vehicle.adapter.VehicleListCallbacks;
import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem.VehicleColor;

public interface VehicleColorViewModelBuilder {
    VehicleColorViewModelBuilder id(CharSequence key);

    VehicleColorViewModelBuilder controllerCallbacks(VehicleListCallbacks vehicleListCallbacks);

    VehicleColorViewModelBuilder data(VehicleColor vehicleColor);
}
