/*
 * Maps each kind of map pin to the drawable resource drawn for it, plus a flag saying whether that
 * resource is a vector asset. Every entry sets the flag to true.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder

import com.brarilio.driverapp.R

enum class HotspotPinType(
    val hotspotRes: Int,
    val isVectorAsset: Boolean
) {
    SELECTED_HOTSPOT(
        hotspotRes = R.drawable.ic_hotspot_selected,
        isVectorAsset = true
    ),
    UNSELECTED_HOTSPOT(
        hotspotRes = R.drawable.ic_hotspot_unselected,
        isVectorAsset = true
    ),
    PICKUP_LOCATION(
        hotspotRes = R.drawable.ic_map_pin_pickup,
        isVectorAsset = true
    ),
    /**
     * Future pickup and future dropoff pins use the same drawable, so they are drawn identically.
     */
    FUTURE_PICKUP_LOCATION(
        hotspotRes = R.drawable.ic_pin_1,
        isVectorAsset = true
    ),
    CURRENT_DROPOFF_LOCATION(
        hotspotRes = R.drawable.ic_map_pin_dropoff,
        isVectorAsset = true
    ),
    FUTURE_DROPOFF_LOCATION(
        hotspotRes = R.drawable.ic_pin_1,
        isVectorAsset = true
    ),
    ROUTE_DROPOFF_LOCATION(
        hotspotRes = R.drawable.ic_map_pin_dropoff,
        isVectorAsset = true
    ),
    ROUTE_PICKUP_LOCATION(
        hotspotRes = R.drawable.ic_map_pin_pickup,
        isVectorAsset = true
    )
}
