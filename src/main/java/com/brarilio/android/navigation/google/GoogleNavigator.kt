package com.brarilio.android.navigation.google

import android.location.Location
import android.os.Bundle
import android.view.View
import com.brarilio.android.navigation.common.callback.Navigator2
import com.brarilio.android.navigation.common.models.BuildingDetailsZoomRequest
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.SupportNavigationFragment

/**
 * The Google navigation map that the navigation screen hosts. It receives the navigator from
 * [GoogleNavigationManager] and carries out the [Navigator2] calls on it and on its map. Calls made
 * before the navigator is ready are kept and applied once it is.
 */
class GoogleNavigator : SupportNavigationFragment(), Navigator2, NavigatorReadyCallback, OnMapReadyCallback {

    private var navigator: Navigator? = null
    private var googleMap: GoogleMap? = null
    private var pendingWaypoints: List<String>? = null
    private var pendingMuted: Boolean? = null

    private val startLatLng: LatLng?
        get() = arguments?.getParcelable<Location>(ARG_LOCATION)?.let { LatLng(it.latitude, it.longitude) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnRecenterButtonClickedListener(RecenterHandler)
        addOnNightModeChangedListener(NightModeHandler)
        setNightMode(arguments?.getBoolean(ARG_NIGHT_MODE) ?: false)
        getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        startLatLng?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM)) }
    }

    override fun onNavigatorReady(navigator: Navigator) {
        this.navigator = navigator
        current = this
        pendingWaypoints?.let { setWaypoints(it) }
        pendingMuted?.let { setMuted(it) }
        pendingWaypoints = null
        pendingMuted = null
    }

    override fun clearOverlays() {
        googleMap?.clear()
    }

    /** The waypoints are the delivery ids, reported as the navigator's transaction ids. */
    override fun setWaypoints(waypoints: List<String>) {
        if (navigator == null) {
            pendingWaypoints = waypoints
        } else {
            GoogleNavigationManager.setTransactionIds(waypoints)
        }
    }

    override fun setMuted(muted: Boolean) {
        if (navigator == null) {
            pendingMuted = muted
        } else {
            GoogleNavigationManager.setAudioGuidance(!muted)
        }
    }

    override fun setSatelliteMap(satellite: Boolean) {
        googleMap?.mapType = if (satellite) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }

    override fun setNightMode(nightMode: Boolean) {
        // Navigation SDK force night mode values: 2 is night, 1 is day.
        setForceNightMode(if (nightMode) 2 else 1)
    }

    /** Zooms to the destination's building. */
    override fun showRoute(request: BuildingDetailsZoomRequest) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(request.destinationAddress.toGoogleLatLng(), request.zoomFactor)
        )
    }

    /** Zooms to the destination's building with the route and markers taken off the map. */
    override fun hideRoute(request: BuildingDetailsZoomRequest) {
        clearOverlays()
        showRoute(request)
    }

    /** Centres the map on the last point travelled, or on the start location. */
    override fun resetCamera() {
        val target = navigator?.traveledRoute?.lastOrNull() ?: startLatLng ?: return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(target, ZOOM))
    }

    /**
     * Stops the navigation, whether the screen asks for it or the fragment is destroyed, unless a
     * newer navigator map has taken the navigation over.
     */
    override fun onDestroy() {
        if (current === this) {
            current = null
            GoogleNavigationManager.stopNavigation()
            GoogleNavigationManager.reset()
        }
        navigator = null
        googleMap = null
        super.onDestroy()
    }

    companion object {
        private const val ARG_LOCATION = "current_location"
        private const val ARG_NIGHT_MODE = "night_mode"
        private const val ZOOM = 17f

        /** The map that received the navigator last. */
        private var current: GoogleNavigator? = null

        @JvmStatic
        fun create(location: Location, isNightMode: Boolean): GoogleNavigator {
            return GoogleNavigator().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LOCATION, location)
                    putBoolean(ARG_NIGHT_MODE, isNightMode)
                }
            }
        }
    }
}
