package com.brarilio.driverapp.ui.dashboardV2.busylevel

import com.brarilio.driverapp.core.models.domain.Location2
import com.google.maps.android.PolyUtil

/**
 * Locations derived from a starting point's encoded polylines.
 */
object PolylineLocation {

    object Polyline {
        /**
         * The centre of all points of the encoded polylines (their mean); no points give 0, 0.
         */
        fun toLocation(encodedPolylines: List<String>): Location2 {
            val points = encodedPolylines.flatMap { PolyUtil.decode(it) }
            if (points.isEmpty()) return Location2(0.0, 0.0)
            return Location2(points.sumOf { it.latitude } / points.size, points.sumOf { it.longitude } / points.size)
        }
    }
}
