/*
 * Describes one complete set of map content for GoogleMapController.applyMapViewState: a camera
 * zoom or bounds, plus tagged lists of polygons, markers, polylines and circles. MapFragment waits
 * renderDelayMilliSeconds before applying a state. MapView applies a state assembled by the
 * Builder once its map is ready.
 */
package com.brarilio.android.navigation.google.ui

import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * A class that holds view data for a map. This data includes zoom, bounds, polygon, markers,
 * polylines, and circle options.
 */
data class MapViewState(
    val latLngZoom: MapLatLngZoom? = null,
    val latLngBounds: MapLatLngBounds? = null,
    // <Tag, List<Drawable>>
    val polygonOptionsMap: Map<String, List<PolygonOptions>> = emptyMap(),
    // <Tag, List<Marker>>
    val markerOptionsMap: Map<String, List<MarkerConfig>> = emptyMap(),
    // <Tag, List<Drawable>>
    val polylineOptionsMap: Map<String, List<PolylineOptions>> = emptyMap(),
    // <Tag, List<Drawable>>
    val circleOptionsMap: Map<String, List<CircleOptions>> = emptyMap(),
    // Delay before this state is applied to the map
    val renderDelayMilliSeconds: Long = 250L
) {
    /**
     * Collects camera changes made before the map exists. Only bounds and zoom can be set, so
     * built states carry empty shape and marker maps.
     */
    class Builder {

        private var bounds: MapLatLngBounds? = null
        private var zoom: MapLatLngZoom? = null
        private val polygonOptionsMap: HashMap<String, List<PolygonOptions>> = HashMap()
        private val markerOptionsMap: HashMap<String, List<MarkerConfig>> = HashMap()
        private val polylineOptionsMap: HashMap<String, List<PolylineOptions>> = HashMap()
        private val circleOptionsMap: HashMap<String, List<CircleOptions>> = HashMap()

        fun setBounds(latLngBounds: MapLatLngBounds): Builder =
            apply { bounds = latLngBounds }

        fun setZoom(latLngZoom: MapLatLngZoom): Builder =
            apply { zoom = latLngZoom }

        fun build(): MapViewState {
            // renderDelayMilliSeconds is not passed, so built states use the 250 ms default.
            // Repeated setBounds or setZoom calls keep only the last value.
            return MapViewState(
                latLngBounds = bounds,
                latLngZoom = zoom,
                polygonOptionsMap = polygonOptionsMap,
                markerOptionsMap = markerOptionsMap,
                polylineOptionsMap = polylineOptionsMap,
                circleOptionsMap = circleOptionsMap
            )
        }
    }
}
