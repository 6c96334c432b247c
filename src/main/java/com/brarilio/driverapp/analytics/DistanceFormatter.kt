package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.R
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
