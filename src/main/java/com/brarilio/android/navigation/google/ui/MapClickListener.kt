package com.brarilio.android.navigation.google.ui

import com.brarilio.android.navigation.common.model.MarkerAction
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Listener interface for objects that want to be informed about map click events
 */
interface MapClickListener {

    /**
     * Returns the [MarkerAction] for the given [marker].
     */
    fun getMarkerType(marker: Marker): MarkerAction

    /**
     * Called when the map is clicked at [latLng].
     */
    fun onMapClick(latLng: LatLng)

    /**
     * Called when the map is long-clicked at [latLng].
     */
    fun onMapLongClick(latLng: LatLng)
}
