package com.brarilio.driverapp.core.models.domain

/**
 * Class providing details about a Dasher's Vehicle
 */
data class Vehicle(
    val id: Int = 0,
    val make: String? = null,
    val model: String? = null,
    val color: String? = null,
    val year: String? = null,
    val vehicleTypeId: Int? = null,
    val vehicleTypeName: String? = null,
    val vehicleTypeFriendlyName: String? = null,
    val isPreferredVehicle: Boolean = false,
    val licensePlate: String? = null
)
