package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * The geocoding service's reply; only the place id of each result is read.
 */
data class GeocodeResponse(
    @SerializedName("results") val results: List<GeocodeResult>? = null
) {
    data class GeocodeResult(
        @SerializedName("place_id") val placeId: String
    )
}
