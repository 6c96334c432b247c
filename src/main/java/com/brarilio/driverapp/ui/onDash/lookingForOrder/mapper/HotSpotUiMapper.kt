/*
 * Turns domain hot spots into display models and adds a formatted distance from the device's
 * current location. The location is converted to a Maps LatLng once and reused for every item. The
 * list keeps the same order and size.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper

import android.location.Location
import com.brarilio.android.navigation.common.models.LatLng as NavigationLatLng
import com.brarilio.driverapp.analytics.DistanceFormatter
import com.brarilio.driverapp.analytics.LocationUtils
import com.brarilio.driverapp.core.models.domain.HotSpot
import com.brarilio.driverapp.ui.onDash.lookingForOrder.model.HotSpotUiModel
import com.brarilio.driverapp.util.ResourceProvider
import com.google.android.gms.maps.model.LatLng

class HotSpotUiMapper(private val resourceProvider: ResourceProvider) {
    fun mapToUiModels(domainList: List<HotSpot>, location: Location?): List<HotSpotUiModel> {
        val latLng = location?.let { LatLng(it.latitude, it.longitude) }
        return domainList.map { toUiModel(it, latLng) }
    }

    private fun toUiModel(hotSpot: HotSpot, currentLatLng: LatLng?): HotSpotUiModel {
        // Without a location, no distance is measured and every item gets an empty distance text.
        val distanceText = currentLatLng?.let {
            val metersTo = LocationUtils.distanceMetersBetween(
                it,
                LatLng(hotSpot.lat, hotSpot.lng)
            )
            DistanceFormatter.formatDistanceText(metersTo, resourceProvider)
        } ?: ""

        return HotSpotUiModel(
            title = hotSpot.title,
            distance = distanceText,
            description = hotSpot.description,
            latLng = NavigationLatLng.create(hotSpot.lat, hotSpot.lng),
            startingPointId = hotSpot.startingPointId
        )
    }
}
