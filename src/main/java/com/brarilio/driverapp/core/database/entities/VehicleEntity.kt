/*
 * Holds a vehicle's make, model, color, year, type, plate and preferred flag.
 */
package com.brarilio.driverapp.core.database.entities

/**
 * Every property has a default, so VehicleEntity() is valid, and isPreferredVehicle is a var that
 * can be changed in place.
 */
data class VehicleEntity(
    val id: Int = 0,
    val make: String? = null,
    val model: String? = null,
    val color: String? = null,
    val year: String? = null,
    val vehicleTypeId: Int? = null,
    val vehicleTypeName: String? = null,
    val vehicleTypeFriendlyName: String? = null,
    var isPreferredVehicle: Boolean = false,
    val licensePlate: String? = null
)
