/*
 * Same five fields as VehicleInformation but a distinct type, so conversion copies each field.
 */
package com.brarilio.driverapp.core.models.domain

data class VehicleInformationData(
    val vehicleTypeId: Int,
    val vehicleId: Int,
    val vehicleMake: String,
    val vehicleModel: String,
    val vehicleColor: String
)
