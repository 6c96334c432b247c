package com.brarilio.android.navigation.google.ui

import android.content.Context
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.GoogleMapController
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.navigation.NavigationView

/**
 * A [NavigationView] that renders a Google Map with options for setting bounds, zoom, settings,
 * style and listeners. Values set before the map is ready are kept and applied once it is.
 */
class MapView constructor(
    context: Context
) : NavigationView(context), OnMapReadyCallback {

    /**
     * Null until onMapReady. Every setter checks it to choose between applying the value now and
     * storing it for later.
     */
    private var googleMapController: GoogleMapController? = null

    private var isAnimated = false

    /**
     * Created by the first camera setter called before the map is ready, so bounds and zoom set
     * before then collect in one builder.
     */
    private var mapViewStateBuilder: MapViewState.Builder? = null

    /**
     * Returns a new builder when none is stored, so callers must assign the result back or the
     * value is lost.
     */
    private fun getMapViewStateBuilder(): MapViewState.Builder {
        return mapViewStateBuilder ?: MapViewState.Builder()
    }

    private var mapSettings: MapSettings? = null

    private var mapClickListener: MapClickListener? = null

    private var mapStyle: MapStyleOptions? = null

    private var cameraIdleListener: GoogleMap.OnCameraIdleListener? = null

    private var cameraMoveListener: GoogleMap.OnCameraMoveListener? = null

    /**
     * Requests the map on every attach, and each onMapReady call builds a new controller.
     */
    override fun onAttachedToWindow() {
        getMapAsync(this)
        super.onAttachedToWindow()
    }

    override fun onMapReady(map: GoogleMap) {
        val controller = GoogleMapController(
            map,
            this,
            isAnimated
        )

        // Applies the values stored before the map was ready.
        mapSettings?.let { controller.applyMapSettings(it) }
        mapViewStateBuilder?.build()?.let { controller.applyMapViewState(it) }
        mapClickListener?.let { controller.setInteractionListener(it) }
        mapStyle?.let { controller.setMapStyle(it) }
        cameraIdleListener?.let { controller.setOnCameraIdleListener(it) }
        cameraMoveListener?.let { controller.setOnCameraMoveListener(it) }

        // Assigned only after the stored values are applied. From then on the setters go straight
        // to the controller.
        googleMapController = controller
    }

    /**
     * Sets the bounds that the map will show.
     * @param mapLatLngBounds The bounds of the map.
     */
    fun setLatLngBounds(mapLatLngBounds: MapLatLngBounds) {
        // The stored branch runs when there is no controller yet, and onMapReady applies the kept
        // bounds.
        googleMapController?.moveCameraToBounds(mapLatLngBounds)
            ?: getMapViewStateBuilder().apply { setBounds(mapLatLngBounds) }.also {
                mapViewStateBuilder = it
            }
    }

    /**
     * Sets the camera to the specified [mapLatLngZoom].
     * @param mapLatLngZoom A [MapLatLngZoom] for the desired map zoom and center.
     */
    fun setLatLngZoom(mapLatLngZoom: MapLatLngZoom) {
        googleMapController?.moveCameraToLocation(mapLatLngZoom)
            ?: getMapViewStateBuilder().apply { setZoom(mapLatLngZoom) }.also {
                mapViewStateBuilder = it
            }
    }

    /**
     * Sets the [MapClickListener] that receives the map's click events.
     */
    fun setMapClickListeners(listener: MapClickListener?) {
        // A null listener is stored too, so clearing it before the map is ready replaces an
        // earlier one.
        googleMapController?.setInteractionListener(listener)
            ?: run { mapClickListener = listener }
    }

    /**
     * Applies the given [MapSettings] to the map.
     */
    fun setMapSettings(settings: MapSettings) {
        googleMapController?.applyMapSettings(settings)
            ?: run { mapSettings = settings }
    }

    /**
     * Sets the styling of the base map using [mapStyleOptions].
     * @param mapStyleOptions A [MapStyleOptions] object that defines the styling.
     */
    fun setMapStyle(mapStyleOptions: MapStyleOptions) {
        googleMapController?.setMapStyle(mapStyleOptions)
            ?: run { mapStyle = mapStyleOptions }
    }

    /**
     * Sets a [GoogleMap.OnCameraIdleListener] to be invoked when the camera has stopped moving.
     */
    fun setOnCameraIdleListener(listener: GoogleMap.OnCameraIdleListener?) {
        googleMapController?.setOnCameraIdleListener(listener)
            ?: run { cameraIdleListener = listener }
    }

    /**
     * Sets a [GoogleMap.OnCameraMoveListener] to be invoked when the camera begins
     * or continues moving.
     */
    fun setOnCameraMoveListener(listener: GoogleMap.OnCameraMoveListener?) {
        googleMapController?.setOnCameraMoveListener(listener)
            ?: run { cameraMoveListener = listener }
    }

    /**
     * Returns the current position of the camera with this map.
     */
    fun getCameraPosition(): CameraPosition? {
        // Null until the map is ready.
        return googleMapController?.getCameraPosition()
    }

    /**
     * Returns a projection that allows conversion between screen coordinates (pixels) and geographical coordinates
     * represented as latitude / longitude pairs.
     */
    fun getProjection(): Projection? {
        return googleMapController?.getUiSettings()
    }
}
