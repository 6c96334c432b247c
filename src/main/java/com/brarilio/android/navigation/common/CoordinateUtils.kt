/*
 * Keeps coordinates in range by clamping latitude and wrapping longitude.
 */
package com.brarilio.android.navigation.common

import kotlin.math.max
import kotlin.math.min

object CoordinateUtils {
    fun clampLatitude(latitude: Double): Double {
        return max(-90.0, min(90.0, latitude))
    }

    fun normalizeLongitude(longitude: Double): Double {
        // Wraps into [-180, 180). For example, 190 gives -170 and -190 gives 170.
        return if (longitude >= -180.0 && longitude < 180.0) longitude
        else ((longitude - 180.0) % 360 + 360) % 360 - 180.0
    }
}
