/*
 * Holds a nullable list of gradient strings for a vehicle color.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class VehicleColorGradientsResponse(
    @SerializedName("gradients")
    val gradients: List<String>?
)
