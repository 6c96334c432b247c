/*
 * Holds map configuration until the GoogleMap is ready, then hands it all to a MapController. Each
 * public setter forwards to the controller if one exists, and otherwise stores the value in a
 * pending field. onAttachedToWindow requests the map asynchronously. onMapReady builds the
 * controller, replays every stored value, and then keeps the controller so that later calls go
 * straight to it. The camera-position and projection getters return null until then.
 */
package com.brarilio.android.map

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions

/**
 * Wrapper for the view that displays Google Map tiles and content.
 *
 * It initializes the state of the Google map through a set of simple properties.
 *
 */
class MapView :
    com.google.android.gms.maps.MapView,
    OnMapReadyCallback {

    /**
     * Collects bounds and zoom set before the map is ready; onMapReady builds it into one
     * MapViewState.
     */
    private var mapViewStateBuilder: MapViewState.Builder? = null
    /**
     * Stays null until onMapReady runs; whether it is null decides if a setter forwards its value
     * or stores it.
     */
    private var mapController: MapController? = null

    /**
     * This field and the next four hold values set before the map is ready, and onMapReady replays
     * them.
     */
    private var mapStyle: MapStyleOptions? = null
    private var mapClickListeners: MapClickListeners? = null
    private var mapSettings: MapSettings? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    private var onCameraMoveListener: GoogleMap.OnCameraMoveListener? = null

    /**
     * Boolean option read from the map options in the XML attributes, handed on to the controller
     * once the map is ready.
     */
    private var optionsFlag: Boolean = false

    /**
     * With no attributes there are no map options to read, so optionsFlag stays false.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // If the attributes give no options, the `?: false` fallback keeps the flag false.
        optionsFlag = GoogleMapOptions.createFromAttributes(context, attributeSet)?.liteMode ?: false
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        optionsFlag = GoogleMapOptions.createFromAttributes(context, attributeSet)?.liteMode ?: false
    }

    /**
     * Settings are applied first. The state built from the builder then carries bounds and zoom
     * together, whichever setter ran first.
     */
    override fun onMapReady(map: GoogleMap) {
        val mapController = MapController(map, this, optionsFlag)

        mapSettings?.let { mapController.setMapSettings(it) }
        mapViewStateBuilder?.let { mapController.setMapViewState(it.build()) }
        mapClickListeners?.let { mapController.setMapClickListeners(it) }
        mapStyle?.let { mapController.setMapStyle(it) }
        onCameraIdleListener?.let { mapController.setOnCameraIdleListener(it) }
        onCameraMoveListener?.let { mapController.setOnCameraMoveListener(it) }

        // Assigned only after the replay, so any setter call after this forwards directly.
        this.mapController = mapController
    }

    /**
     * Reuses the existing builder so that setLatLngBounds and setLatLngZoom add to the same one; a
     * new builder is made only the first time.
     */
    private fun getMapViewStateBuilder(): MapViewState.Builder {
        return mapViewStateBuilder ?: MapViewState.Builder()
    }

    override fun onAttachedToWindow() {
        // Asks for the map before the superclass attach; the result arrives through onMapReady.
        super.getMapAsync(this)
        super.onAttachedToWindow()
    }

    /**
     * Before the map is ready, the bounds go into the shared builder instead of the controller.
     */
    fun setLatLngBounds(mapLatLngBounds: MapLatLngBounds) {
        mapController?.setLatLngBounds(mapLatLngBounds) ?: run {
            mapViewStateBuilder = getMapViewStateBuilder().apply {
                latLngBounds(mapLatLngBounds)
            }
        }
    }

    fun setLatLngZoom(mapLatLngZoom: MapLatLngZoom) {
        mapController?.setLatLngZoom(mapLatLngZoom) ?: run {
            mapViewStateBuilder = getMapViewStateBuilder().apply {
                latLngZoom(mapLatLngZoom)
            }
        }
    }

    fun getCameraPosition(): CameraPosition? = mapController?.getCameraPosition()

    fun getProjection(): Projection? = mapController?.getProjection()

    /**
     * A null argument is stored too, so clearing the listeners before the map is ready means none
     * are replayed.
     */
    fun setMapClickListeners(g: MapClickListeners?) {
        mapController?.setMapClickListeners(g) ?: run {
            mapClickListeners = g
        }
    }

    fun setMapSettings(mapSettings: MapSettings) {
        mapController?.setMapSettings(mapSettings) ?: run {
            this.mapSettings = mapSettings
        }
    }

    fun setMapStyle(mapStyleOptions: MapStyleOptions) {
        mapController?.setMapStyle(mapStyleOptions) ?: run {
            mapStyle = mapStyleOptions
        }
    }

    fun setOnCameraIdleListener(j: GoogleMap.OnCameraIdleListener?) {
        mapController?.setOnCameraIdleListener(j) ?: run {
            onCameraIdleListener = j
        }
    }

    fun setOnCameraMoveListener(k1: GoogleMap.OnCameraMoveListener?) {
        mapController?.setOnCameraMoveListener(k1) ?: run {
            onCameraMoveListener = k1
        }
    }
}
