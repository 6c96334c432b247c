package com.brarilio.driverapp.ui.dashboardV2.vehicle.epoxyviews;

import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleMakeHeader;

public interface VehicleMakeHeaderViewModelBuilder {
    VehicleMakeHeaderViewModelBuilder id(CharSequence key);

    VehicleMakeHeaderViewModelBuilder data(VehicleMakeHeader vehicleMakeHeader);
}
