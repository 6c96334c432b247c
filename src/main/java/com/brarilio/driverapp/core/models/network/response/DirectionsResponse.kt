package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Directions web service reply: routes, each with its bounds and legs; a leg carries its distance,
 * its duration in traffic and the steps whose encoded polylines draw the route.
 */
data class DirectionsResponse(
    @SerializedName("routes")
    val routes: List<Route2>? = null
) {
    data class Route2(
        @SerializedName("bounds")
        val bounds: Bounds? = null,
        @SerializedName("legs")
        val legs: List<Leg> = emptyList()
    ) {
        data class Bounds(
            @SerializedName("northeast")
            val northeast: LatLngLiteral,
            @SerializedName("southwest")
            val southwest: LatLngLiteral
        )
    }

    data class LatLngLiteral(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double
    )

    data class Leg(
        @SerializedName("distance")
        val distance: TextValue? = null,
        @SerializedName("duration_in_traffic")
        val trafficDuration: TextValue? = null,
        @SerializedName("steps")
        val steps: List<Step> = emptyList()
    )

    data class Step(
        @SerializedName("polyline")
        val polyline: Polyline
    )

    data class Polyline(
        @SerializedName("points")
        val points: String? = null
    )

    data class TextValue(
        @SerializedName("value")
        val value: Int = 0
    )
}
