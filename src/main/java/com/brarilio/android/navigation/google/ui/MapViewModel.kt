/*
 * Holds the map data that a MapFragment renders: LiveData for view states, padding and map type,
 * plus a refresh signal that the fragment uses to start observing those feeds. Subclasses publish
 * through the protected mutable LiveData and supply click and marker handling.
 * updateCurrentLocation publishes a marker state itself. setCameraLatLng only stores a state that
 * the fragment reads once, in onMapReady.
 */
package com.brarilio.android.navigation.google.ui

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.navigation.common.model.MapType
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.R
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.google.android.gms.maps.model.Marker

abstract class MapViewModel(app: Application) : AndroidViewModel(app) {

    // region members
    protected val mutableMapViewStateLiveData = MutableLiveData<MapViewState>()

    val mapViewStateLiveData: LiveData<MapViewState>
        get() = mutableMapViewStateLiveData

    protected val mutableMapPaddingLiveData = MutableLiveData<MapPadding>()

    val mapPaddingLiveData: LiveData<MapPadding>
        get() = mutableMapPaddingLiveData

    protected val mutableMapStatusLiveData = MutableLiveData<MapType>()

    val mapStatusLiveData: LiveData<MapType>
        get() = mutableMapStatusLiveData

    /**
     * Private, so only requestRefresh can emit.
     */
    private val mutableRefreshLiveData = MutableLiveData<Unit>()

    val refreshLiveData: LiveData<Unit>
        get() = mutableRefreshLiveData

    /**
     * The last location passed to updateCurrentLocation. It starts null, so the first call always
     * publishes.
     */
    private var lastLocation: Location? = null
    // endregion

    var mapViewState: MapViewState? = null
        private set

    var mapSettings = MapSettings()
        protected set

    /**
     * Coordinates are compared exactly: (52.0, 13.0) followed by (52.0, 13.0) is skipped, while
     * any change in either value publishes. The new state holds only the current-location marker
     * under a fixed tag, with no zoom or bounds and the default 250 ms render delay.
     */
    fun updateCurrentLocation(currentLocation: Location) {
        // do nothing if the location did not change
        if (lastLocation.areLocationsEqual(currentLocation)) return

        lastLocation = currentLocation

        mutableMapViewStateLiveData.value = MapViewState(
            markerOptionsMap = mapOf(
                CURRENT_LOCATION to listOf(
                    MarkerConfig(
                        LatLng.create(currentLocation.latitude, currentLocation.longitude),
                        1.0f,
                        MarkerConfig.MarkerIcon.Res(R.drawable.blue_dot),
                        MarkerConfig.Anchor(0.5f, 0.5f)
                    )
                )
            )
        )
    }

    abstract fun onMapClick(latLng: LatLng)

    abstract fun getMarkerType(marker: Marker): MarkerAction

    abstract fun onMapLongClick(latLng: LatLng)

    /**
     * postValue allows calls from any thread, and the value reaches observers on the main thread.
     */
    fun requestRefresh() {
        mutableRefreshLiveData.postValue(Unit)
    }

    /**
     * Only sets mapViewState, not the LiveData, so the camera change takes effect only when
     * MapFragment.onMapReady reads it.
     */
    fun setCameraLatLng(latLng: LatLng) {
        mapViewState = MapViewState(
            latLngZoom = MapLatLngZoom(
                latLng,
                ZOOM_LEVEL_MAP_APOLLO,
                true,
                350
            )
        )
    }

    companion object {
        private const val CURRENT_LOCATION = "MapViewModel.currentLocation.blueDot"
        private const val ZOOM_LEVEL_MAP_APOLLO: Float = 15.0f
    }
}
