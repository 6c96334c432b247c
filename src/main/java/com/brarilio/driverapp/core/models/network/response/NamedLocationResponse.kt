/*
 * A named place with an optional description. lat and lng are separate nullable Doubles, so either
 * one can be missing on its own.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class NamedLocationResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("description") val description: String? = null
)
