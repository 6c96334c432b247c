/*
 * Declares chained setters for a header row's string key and its VehicleMakeHeader item, each
 * returning the builder.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews;

import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem.VehicleMakeHeader;

public interface VehicleMakeHeaderViewModelBuilder {
    VehicleMakeHeaderViewModelBuilder id(CharSequence key);

    VehicleMakeHeaderViewModelBuilder data(VehicleMakeHeader vehicleMakeHeader);
}
