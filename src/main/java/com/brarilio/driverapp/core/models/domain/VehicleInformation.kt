/*
 * Describes a vehicle by type id, id, make, model and colour, and equality compares all five.
 */
package com.brarilio.driverapp.core.models.domain

data class VehicleInformation(
    val vehicleTypeId: Int,
    val vehicleId: Int,
    val vehicleMake: String,
    val vehicleModel: String,
    val vehicleColor: String
)
