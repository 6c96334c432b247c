/*
 * Wraps a GoogleMap to apply settings, move the camera and keep named layers of markers, polygons,
 * polylines and circles. Each shape kind has its own map from a string key to the shapes now on
 * the map. Setting a layer removes that key's old shapes before adding new ones, and a null or
 * empty list only clears it. Map, marker and info-window clicks go to an interaction listener set
 * separately, whose marker action decides whether the default marker behavior runs. After release
 * the map is null, so calls that reach it do nothing.
 */
package com.brarilio.android.navigation.google

import android.content.res.Resources
import android.util.Size
import android.view.View
import com.brarilio.android.navigation.common.model.MapType
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.android.navigation.google.ui.MapClickListener
import com.brarilio.android.navigation.google.ui.MapViewState
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

/**
 * googleMap and mapView may be null from the start. When isFixedMap is true, scroll gestures and
 * zoom limits are left alone and bounds are fitted without using the view size.
 */
class GoogleMapController(
  private var googleMap: GoogleMap?,
  private var mapView: View?,
  private val isFixedMap: Boolean = false
) {

  private var interactionListener: MapClickListener? = null
  /**
   * Each list holds the shapes added for one key. After clearing, the list stays in the map and is
   * reused by the next set call for that key.
   */
  private val polygonLayers = HashMap<String, ArrayList<Polygon>>()
  private val polylineLayers = HashMap<String, ArrayList<Polyline>>()
  private val markerLayers = HashMap<String, ArrayList<Marker>>()
  private val circleLayers = HashMap<String, ArrayList<Circle>>()

  /**
   * Starts as the MapSettings defaults, which init applies once.
   */
  private var mapSettings: MapSettings = MapSettings()

  /**
   * Click listeners are installed only if a map is given here. The handlers read
   * interactionListener when a click happens, so the listener can be set after construction.
   */
  init {
    googleMap?.apply {
      (
        setOnMapClickListener { latLng ->
          handleMapClick(latLng)
        }
        )
      (
        setOnMarkerClickListener { marker ->
          handleMarkerClick(marker)
        }
        )
      (
        setOnInfoWindowClickListener { marker ->
          handleInfoWindowClick(marker)
        }
        )
    }
    // Runs even without a map, so the settings are still stored.
    applyMapSettings(mapSettings)
  }

  // Resets the camera tilt while keeping its target, zoom and bearing.
  private fun refreshCameraPosition() {
    googleMap?.cameraPosition?.let {
      val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(
        CameraPosition(it.target, it.zoom, 0.0f, it.bearing)
      )
      googleMap?.moveCamera(update)
    }
  }

  private fun getScreenSize(): Size {
    // System display metrics give the whole screen in pixels, not the map view's area.
    val displayMetrics = Resources.getSystem().displayMetrics
    return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
  }

  private fun handleInfoWindowClick(marker: Marker) {
    // An info-window click is reported as a map click at the marker's position, so the listener
    // gets the same call for both.
    interactionListener?.onMapClick(marker.position)
  }

  private fun handleMapClick(latLng: LatLng) {
    interactionListener?.onMapClick(latLng)
  }

  private fun handleMarkerClick(marker: Marker): Boolean {
    // Returning true consumes the click, so GoogleMap skips its default of moving the camera to
    // the marker and opening its info window. False keeps that default. With no listener the
    // action counts as DEFAULT.
    return when (interactionListener?.getMarkerType(marker) ?: MarkerAction.DEFAULT) {
      MarkerAction.DEFAULT -> {
        false
      }

      MarkerAction.NO_ACTION -> {
        true
      }

      // Opens the info window but still consumes the click, so the camera stays put.
      MarkerAction.SHOW_INFO_WINDOW_ONLY -> {
        marker.showInfoWindow()
        true
      }
    }
  }

  fun applyMapSettings(mapSettings: MapSettings) {
    this.mapSettings = mapSettings

    googleMap?.uiSettings?.let {
      // When all gestures are off, the individual gesture flags are ignored.
      if (!mapSettings.isGesturesEnabled) {
        it.setAllGesturesEnabled(false)
      } else {
        // Enables everything first and then turns single gestures off again. Zoom gestures stay on
        // because no flag covers them.
        it.setAllGesturesEnabled(true)
        it.setTiltGesturesEnabled(mapSettings.isTiltGesturesEnabled)
        it.setRotateGesturesEnabled(mapSettings.isRotateGesturesEnabled)

        // On a fixed map, scroll gestures stay as setAllGesturesEnabled(true) left them, that is,
        // enabled.
        if (!isFixedMap) {
          it.setScrollGesturesEnabled(mapSettings.isScrollGesturesEnabled)
        }
      }

      it.setCompassEnabled(mapSettings.isCompassEnabled)
    }

    googleMap?.setBuildingsEnabled(mapSettings.isBuildingsEnabled)

    val context = mapView?.context

    // Only sets a style. A false flag leaves any current style in place, and without a view
    // context no style is loaded.
    if (mapSettings.isNightModeEnabled && context != null) {
      googleMap?.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(context, R.raw.night_mode)
      )
    }

    // Zoom limits are left unchanged on a fixed map.
    if (!isFixedMap) {
      googleMap?.setMaxZoomPreference(mapSettings.maxMapZoom)
      googleMap?.setMinZoomPreference(mapSettings.minMapZoom)
    }
  }

  fun setMapStyle(mapStyleOptions: MapStyleOptions) {
    googleMap?.setMapStyle(mapStyleOptions)
  }

  fun setMapType(mapType: MapType) {
    // Google map type values: 1 is normal, 2 is satellite
    val googleMapType = when (mapType) {
      MapType.NORMAL -> 1
      MapType.SATELLITE -> 2
    }
    googleMap?.setMapType(googleMapType)
  }

  fun setMarkerLayer(layerKey: String, markerOptionList: List<MarkerConfig>?) {

    // A null or empty list clears the layer instead, while its list stays registered under the
    // key.
    if (!markerOptionList.isNullOrEmpty()) {
      // Without a map nothing is added or cleared, and the old markers stay. The first use of a
      // key registers a new empty list; a later use clears and reuses the existing one.
      googleMap?.let { map ->
        val markers = markerLayers[layerKey]?.also { clearMarkers(it) } ?: ArrayList<Marker>().apply {
          markerLayers[layerKey] = this
        }

        markerOptionList.forEach { markerOption ->
          markers.add(
            map.addMarker(markerOption.toMarkerOptions()).apply {
              // Only a non-null tag is set on the new marker.
              markerOption.tag?.let { setTag(it) }
            }
          )
        }
      }
    } else {
      clearMarkerLayer(layerKey)
    }
  }

  fun setOnCameraIdleListener(onCameraIdleListener: GoogleMap.OnCameraIdleListener?) {
    googleMap?.setOnCameraIdleListener(onCameraIdleListener)
  }

  fun setOnCameraMoveListener(onCameraMoveListener: GoogleMap.OnCameraMoveListener?) {
    googleMap?.setOnCameraMoveListener(onCameraMoveListener)
  }

  fun setOnCameraMoveStartedListener(onCameraMoveStartedListener: GoogleMap.OnCameraMoveStartedListener?) {
    googleMap?.setOnCameraMoveStartedListener(onCameraMoveStartedListener)
  }

  fun setPolygonLayer(id: String, polygonOptionsList: List<PolygonOptions>?) {

    // Same replace-or-clear pattern as setMarkerLayer, for polygons.
    if (!polygonOptionsList.isNullOrEmpty()) {
      googleMap?.let { map ->

        val polygonLayer = polygonLayers[id]?.also { clearPolygons(it) } ?: ArrayList<Polygon>().apply {
          polygonLayers[id] = this
        }

        polygonOptionsList.forEach { polygon ->
          polygonLayer.add(
            map.addPolygon(polygon)
          )
        }
      }
    } else {
      clearPolygonLayer(id)
    }
  }

  fun setPolylineLayer(id: String, polylineOptionsList: List<PolylineOptions>?) {

    // Same replace-or-clear pattern as setMarkerLayer, for polylines.
    if (!polylineOptionsList.isNullOrEmpty()) {
      googleMap?.let { map ->

        val polylineLayer = polylineLayers[id]?.also { clearPolylines(it) } ?: ArrayList<Polyline>().apply {
          polylineLayers[id] = this
        }

        polylineOptionsList.forEach { polyline ->
          polylineLayer.add(
            map.addPolyline(polyline)
          )
        }
      }
    } else {
      clearPolylineLayer(id)
    }
  }

  /**
   * The camera moves first, then the layers change. When both latLngZoom and latLngBounds are set,
   * the bounds update is issued second. Layers missing from the state's maps are left as they are,
   * and a key mapped to an empty list is cleared.
   */
  fun applyMapViewState(mapViewState: MapViewState) {

    mapViewState.latLngZoom.let {
      if (it != null) {
        moveCameraToLocation(it)
      }
    }

    mapViewState.latLngBounds.let {
      if (it != null) {
        moveCameraToBounds(it)
      }
    }

    for (polygonLayer in mapViewState.polygonOptionsMap) {
      setPolygonLayer(polygonLayer.key, polygonLayer.value)
    }

    for (polylineLayer in mapViewState.polylineOptionsMap) {
      setPolylineLayer(polylineLayer.key, polylineLayer.value)
    }

    for (markerLayer in mapViewState.markerOptionsMap) {
      setMarkerLayer(markerLayer.key, markerLayer.value)
    }

    for (circleLayer in mapViewState.circleOptionsMap) {
      setCircleLayer(circleLayer.key, circleLayer.value)
    }
  }

  /**
   * Releases the map view, the interaction listener and the listeners set on the map.
   */
  fun release() {
    mapView = null
    interactionListener = null
    // Listeners are detached before googleMap is dropped, so the map no longer holds callbacks
    // that lead back into this controller.
    googleMap?.apply {
      setOnMapClickListener(null)
      setOnMarkerClickListener(null)
      setOnInfoWindowClickListener(null)
      setOnCameraIdleListener(null)
      setOnCameraMoveListener(null)
      setOnCameraMoveStartedListener(null)
    }
    googleMap = null
  }

  fun getCameraPosition(): CameraPosition? {
    return googleMap?.cameraPosition
  }

  /**
   * Returns the map's current Projection, or null after release.
   */
  fun getUiSettings(): Projection? {
    return googleMap?.projection
  }

  /**
   * Clearing keeps the key and its now empty list; an unknown key does nothing.
   */
  fun clearCircleLayer(layerKey: String) {
    val polylineLayer = circleLayers[layerKey]
    polylineLayer?.let { clearCircles(it) }
  }

  fun clearMarkerLayer(layerKey: String) {
    val markerLayer = markerLayers[layerKey]
    markerLayer?.let { clearMarkers(it) }
  }

  fun clearPolygonLayer(layerKey: String) {
    val polygonLayer = polygonLayers[layerKey]
    polygonLayer?.let { clearPolygons(it) }
  }

  fun clearPolylineLayer(layerKey: String) {
    val polylineLayer = polylineLayers[layerKey]
    polylineLayer?.let { clearPolylines(it) }
  }

  fun setCircleLayer(id: String, circlesOptionsList: List<CircleOptions>?) {

    // Same replace-or-clear pattern as setMarkerLayer, for circles.
    if (!circlesOptionsList.isNullOrEmpty()) {
      googleMap?.let { map ->

        val circleLayer = circleLayers[id]?.also { clearCircles(it) } ?: ArrayList<Circle>().apply {
          circleLayers[id] = this
        }

        circlesOptionsList.forEach { circle ->
          circleLayer.add(
            map.addCircle(circle)
          )
        }
      }
    } else {
      clearCircleLayer(id)
    }
  }

  fun moveCameraToBounds(mapLatLngBounds: MapLatLngBounds) {
    // The corners are copied into plain LatLng values and put into a new LatLngBounds.
    val southwest =
      LatLng(
        mapLatLngBounds.googleLatLngBounds.southwest.latitude,
        mapLatLngBounds.googleLatLngBounds.southwest.longitude
      )
    val northeast =
      LatLng(
        mapLatLngBounds.googleLatLngBounds.northeast.latitude,
        mapLatLngBounds.googleLatLngBounds.northeast.longitude
      )

    val latLngBounds = LatLngBounds(
      southwest,
      northeast
    )

    // A fixed map uses the padding-only overload, which relies on the map already being laid out.
    // Otherwise an explicit width and height are passed.
    val cameraUpdate: CameraUpdate = if (isFixedMap) {
      CameraUpdateFactory.newLatLngBounds(latLngBounds, mapLatLngBounds.padding)
    } else {
      var width = mapView?.measuredWidth ?: 0
      var height = mapView?.measuredHeight ?: 0
      // An unmeasured view falls back to the full screen size. For example, a view with width 0 on
      // a 1080x2340 screen fits the bounds into 1080x2340 px, minus the padding.
      if (width == 0 || height == 0) {
        val screenSize = getScreenSize()
        width = screenSize.width
        height = screenSize.height
      }
      CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, mapLatLngBounds.padding)
    }

    val map = googleMap
    // Only an animation with a duration gets a callback that resets the tilt when it finishes. An
    // animation without a duration, or a cancelled one, keeps whatever tilt results.
    if (mapLatLngBounds.animate) {
      if (mapLatLngBounds.animationDuration != null) {
        map?.animateCamera(
          cameraUpdate,
          mapLatLngBounds.animationDuration,
          object : GoogleMap.CancelableCallback {
            override fun onFinish() {
              refreshCameraPosition()
            }

            override fun onCancel() {}
          }
        )
      } else {
        map?.animateCamera(cameraUpdate)
      }
    } else {
      // An instant move resets the tilt right away.
      map?.moveCamera(cameraUpdate)
      refreshCameraPosition()
    }
  }

  fun moveCameraToLocation(mapLatLngZoom: MapLatLngZoom) {

    // Without a zoom, only the target changes and the current zoom is kept.
    val cameraUpdate: CameraUpdate = mapLatLngZoom.run {
      if (zoom != null) {
        CameraUpdateFactory.newLatLngZoom(centerLatLng.toGoogleLatLng(), zoom)
      } else {
        CameraUpdateFactory.newLatLng(centerLatLng.toGoogleLatLng())
      }
    }

    val map = googleMap
    // Tilt handling follows moveCameraToBounds: a reset happens only after a finished timed
    // animation or an instant move.
    if (mapLatLngZoom.animate) {
      if (mapLatLngZoom.animationDuration != null) {
        map?.animateCamera(
          cameraUpdate,
          mapLatLngZoom.animationDuration,
          object : GoogleMap.CancelableCallback {
            override fun onFinish() {
              refreshCameraPosition()
            }

            override fun onCancel() {}
          }
        )
      } else {
        map?.animateCamera(cameraUpdate)
      }
    } else {
      map?.moveCamera(cameraUpdate)
      refreshCameraPosition()
    }
  }

  fun setInteractionListener(interactionListener: MapClickListener?) {
    this.interactionListener = interactionListener
  }

  fun setMapPadding(mapPadding: MapPadding) {
    // start and end are passed as GoogleMap's left and right padding, with no swap for
    // right-to-left layouts.
    googleMap?.setPadding(
      mapPadding.start,
      mapPadding.top,
      mapPadding.end,
      mapPadding.bottom
    )
  }

  private fun clearCircles(circleList: MutableList<Circle>) {
    // Removes each shape from the map, then empties the list so the same list can be filled again.
    circleList.forEach {
      it.remove()
    }
    circleList.clear()
  }

  private fun clearMarkers(markerList: MutableList<Marker>) {
    markerList.forEach {
      it.remove()
    }
    markerList.clear()
  }

  private fun clearPolygons(polygonList: MutableList<Polygon>) {
    polygonList.forEach {
      it.remove()
    }
    polygonList.clear()
  }

  private fun clearPolylines(polylineList: MutableList<Polyline>) {
    polylineList.forEach {
      it.remove()
    }
    polylineList.clear()
  }
}
