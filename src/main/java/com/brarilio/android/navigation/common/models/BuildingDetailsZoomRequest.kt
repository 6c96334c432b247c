package com.brarilio.android.navigation.common.models

/**
 * This class is not Parcelable, so it cannot be put in a Bundle or Intent as it stands.
 */
data class BuildingDetailsZoomRequest(
    val destinationAddress: LatLng,
    /**
     * The zoom factor of the map.
     */
    val zoomFactor: Float
)
