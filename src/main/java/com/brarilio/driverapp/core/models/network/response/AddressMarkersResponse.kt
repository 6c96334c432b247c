/*
 * Gson reads a map marker from JSON: an optional title plus the latitude and longitude where it is
 * placed.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class AddressMarkersResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
