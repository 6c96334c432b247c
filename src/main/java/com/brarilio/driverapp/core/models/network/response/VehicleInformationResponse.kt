/*
 * Describes a vehicle by make, model and color strings plus two integer ids; id and
 * vehicle_type_id default to 0 when missing, never null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class VehicleInformationResponse(
    @SerializedName("id") val vehicleId: Int = 0,
    @SerializedName("make") val vehicleMake: String? = null,
    @SerializedName("model") val vehicleModel: String? = null,
    @SerializedName("color") val vehicleColor: String? = null,
    @SerializedName("vehicle_type_id") val vehicleTypeId: Int = 0
)
