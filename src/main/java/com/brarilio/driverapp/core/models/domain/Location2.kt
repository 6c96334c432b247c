/*
 * Latitude, longitude and optional accuracy point with value equality; accuracy defaults to NaN
 * when it is not given.
 */
package com.brarilio.driverapp.core.models.domain

class Location2(
        val lat: Double,
        val lng: Double,
        val accuracy: Float = Float.NaN
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location2) return false

        // compareTo treats NaN as equal to NaN and 0.0 as distinct from -0.0, so two points
        // without accuracy still match; hashCode follows the same rules.
        return lat.compareTo(other.lat) == 0 &&
                lng.compareTo(other.lng) == 0 &&
                accuracy.compareTo(other.accuracy) == 0
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + accuracy.hashCode()
        return result
    }

    override fun toString(): String = "Location(lat=$lat, lng=$lng, accuracy=$accuracy)"
}
