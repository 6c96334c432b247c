package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.enums.DistanceUnit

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
}
