/*
 * Wraps the mapped vehicle rows (make section headers, makes, models and colors) in one sealed
 * type, so a single list can hold any of them.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import com.brarilio.driverapp.ui.dashboardV2.vehicle.items.VehicleItem

sealed class VehicleSelectionItem {

    data class VehicleMakeHeader(val vehicleUIModel: VehicleItem.VehicleMakeHeader) : VehicleSelectionItem()

    data class VehicleMake(val vehicleUIModel: VehicleItem.VehicleMake) : VehicleSelectionItem()

    data class VehicleModel(val vehicleUIModel: VehicleItem.VehicleModel) : VehicleSelectionItem()

    /**
     * Colors hold their mapped item as vehicleUIColor; the other three rows use vehicleUIModel.
     */
    data class VehicleColor(val vehicleUIColor: VehicleItem.VehicleColor) : VehicleSelectionItem()
}
