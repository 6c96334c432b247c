/*
 * Converts a domain Location2 into the navigation library's LatLng, passing latitude and longitude
 * through unchanged.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.driverapp.core.models.domain.Location2

object LocationMapper {

    fun toLatLng(location: Location2): LatLng {
        return LatLng.create(
            location.lat,
            location.lng
        )
    }
}
