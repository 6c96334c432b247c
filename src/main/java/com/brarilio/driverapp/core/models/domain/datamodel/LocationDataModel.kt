/*
 * Value type for a latitude and longitude pair, comparing the coordinates exactly, with no
 * tolerance.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

class LocationDataModel(
    val lat: Double,
    val lng: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocationDataModel) return false

        // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode and keeps equal objects hashing the same.
        if (java.lang.Double.compare(lat, other.lat) != 0) return false
        if (java.lang.Double.compare(lng, other.lng) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lng.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationDataModel(lat=$lat, lng=$lng)"
    }
}
