/*
 * Holds a ranked location with its distance; toString prints every field in brackets.
 */
package com.brarilio.driverapp.core.models.domain

data class HotSpotTracking(
    val rank: Int,
    val lat: Double,
    val lng: Double,
    val distance: Double
) {
    override fun toString(): String =
        "[rank: $rank, lat: $lat, lng: $lng, distance: $distance]"
}
