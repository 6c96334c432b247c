/*
 * Wraps a nullable list of VehicleSectionsResponse read from the sections key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class VehicleMakeResponse(
    @SerializedName("sections") val sections: List<VehicleSectionsResponse>? = null,
)
