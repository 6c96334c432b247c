package com.brarilio.android.navigation.common.models

import com.brarilio.android.navigation.common.model.NavigationProvider
import com.brarilio.android.navigation.common.model.VehicleType

/**
 * This class is not Parcelable. Both address and latLng describe the destination, and
 * shouldNavigateToLatLng selects which one to route to. placeId may be null. Because it is a data
 * class, equality compares every field, including the debug flag.
 */
data class NavigationRequest(
    /**
     * The current location of the user
     */
    val currentLocation: LatLng,
    /**
     * The address input that the user want to navigate to
     */
    val address: String,
    /**
     * The latLng coordinates of the respective address the user want to navigate to
     */
    val latLng: LatLng,
    /**
     * The placeId of the respective address the user want to navigate to
     */
    val placeId: String?,
    /**
     * Flag controlling whether to navigate using latlng instead of the address string
     */
    val shouldNavigateToLatLng: Boolean,
    /**
     * vehicleType to navigate with
     */
    val vehicleType: VehicleType,
    /**
     * Flag controlling if routes using toll roads will avoided
     */
    val avoidTolls: Boolean,
    /**
     * Flag controlling if the navigation map will use night map styling
     */
    val isNightMode: Boolean,
    /**
     * Flag controlling if the navigation map will be backed by a satellite view
     */
    val isSatelliteMapEnabled: Boolean,
    /**
     * Flag controlling if navigation should be done with voice guidance
     */
    val isVoiceGuidanceEnabled: Boolean,
    /**
     * The navigation provider to use
     */
    val provider: NavigationProvider,
    /**
     * Debug flag
     */
    val isDebug: Boolean
)
