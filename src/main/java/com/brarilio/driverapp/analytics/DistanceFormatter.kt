package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.util.ResourceProvider

object DistanceFormatter {

    /**
     * The distance in meters, whatever unit it is given in.
     */
    @JvmStatic
    fun toMeters(distance: Distance): Double = when (distance.unit) {
        DistanceUnit.METERS -> distance.value
        DistanceUnit.KILOMETERS -> distance.value * 1000.0
        DistanceUnit.FEET -> distance.value * 0.3048
        DistanceUnit.MILES -> distance.value * 1609.344
    }

    /** The distance as the hotspot cards show it: miles with one decimal, e.g. "1.2 mi". */
    @JvmStatic
    fun formatDistanceText(distance: Distance, resourceProvider: ResourceProvider): String =
        resourceProvider.getFormattedString(R.string.distance_miles_format, toMeters(distance) / 1609.344)
    /**
     * The distance as a number with one decimal and the name of its unit, e.g. 2.35 miles gives
     * ("2.4", "Miles").
     */
    @JvmStatic
    fun formatDistanceParts(distance: Distance, resourceProvider: ResourceProvider): Pair<String, String> {
        val unitName = resourceProvider.getString(
            when (distance.unit) {
                DistanceUnit.METERS -> R.string.distance_unit_meters
                DistanceUnit.KILOMETERS -> R.string.distance_unit_kilometers
                DistanceUnit.FEET -> R.string.distance_unit_feet
                DistanceUnit.MILES -> R.string.distance_unit_miles
            }
        )
        return Pair(String.format("%.1f", distance.value), unitName)
    }

    /** A remaining distance as the navigation banner shows it: feet under a tenth of a mile, else miles. */
    @JvmStatic
    fun formatAbbreviatedDistance(distance: Distance, resourceProvider: ResourceProvider): String {
        val miles = toMeters(distance) / 1609.344
        return if (miles < 0.1) {
            resourceProvider.getFormattedString(R.string.distance_feet_abbreviated, Math.round(miles * 5280))
        } else {
            resourceProvider.getFormattedString(R.string.distance_miles_abbreviated, miles)
        }
    }
}
