/*
 * Maps numeric vehicle type ids to VehicleType values, either from a Vehicle or from a raw id.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.enums.VehicleType

object VehicleTypeMapper {

    fun getVehicleType(vehicle: Vehicle) = fromVehicleTypeId(vehicle.vehicleTypeId)

    /**
     * Ids 6 to 9, ids above 12, and null all map to UNKNOWN.
     */
    fun fromVehicleTypeId(vehicleTypeId: Int?) = when (vehicleTypeId) {
        1 -> VehicleType.CAR
        2 -> VehicleType.SCOOTER
        3 -> VehicleType.BIKE
        4 -> VehicleType.MOTORCYCLE
        5 -> VehicleType.WALK
        10 -> VehicleType.EBIKE
        11 -> VehicleType.PIZZA_BIKE
        12 -> VehicleType.ZIPPY_SCOOTER
        else -> VehicleType.UNKNOWN
    }

}
