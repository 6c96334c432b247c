/*
 * Declares the operations callers use to drive a navigator: overlays, waypoints, muting, night and
 * satellite styling, showing or hiding routes, camera reset and destroy.
 */
package com.brarilio.android.navigation.common.callback

import com.brarilio.android.navigation.common.models.BuildingDetailsZoomRequest

/**
 * Base representation of a Navigator
 */
interface Navigator2 {
    fun clearOverlays()
    fun setWaypoints(waypoints: List<String>)
    fun setMuted(muted: Boolean)
    fun setNightMode(nightMode: Boolean)
    fun setSatelliteMap(satellite: Boolean)
    fun showRoute(request: BuildingDetailsZoomRequest)
    fun hideRoute(request: BuildingDetailsZoomRequest)
    fun resetCamera()
    fun onDestroy()
}
