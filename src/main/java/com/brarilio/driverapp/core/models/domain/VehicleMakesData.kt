/*
 * Groups VehicleOptionsData sections into a single value.
 */
package com.brarilio.driverapp.core.models.domain

data class VehicleMakesData(
    val sections: List<VehicleOptionsData>
)
