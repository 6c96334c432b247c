/*
 * Parses one map point from the lat and lng keys, flagged as pickup or not, with no nullable
 * fields.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class LocationCoordinateResponse(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lng")
    val longitude: Double,
    @SerializedName("is_pickup")
    val isPickup: Boolean
)
