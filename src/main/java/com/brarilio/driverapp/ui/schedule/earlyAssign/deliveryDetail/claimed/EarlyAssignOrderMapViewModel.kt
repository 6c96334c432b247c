/*
 * Shows a map preview for one early-assign delivery and a one-line summary of it. setDelivery
 * picks one of two paths: a zoomed view of the pickup pin when pickup and dropoff are under 5
 * metres apart, or an async route fetch that draws a polyline between both pins. Each outcome is
 * published as a MapViewState posted to the inherited mutableMapViewStateLiveData. The summary
 * text (item count, subtotal and, once a route arrives, distance) goes to its own LiveData, and
 * map taps re-center the camera through another. Route subscriptions are held in a
 * CompositeDisposable that onCleared clears, so no route result is handled after the view model is
 * cleared.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed

import android.app.Application
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.models.GoogleLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewState
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.formatDistanceText
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.NavigationTransactionManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.Directions
import com.brarilio.driverapp.ui.onDash.common.status.HotspotMarkerFactory
import com.brarilio.driverapp.ui.onDash.lookingForOrder.HotspotPinType
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.util.AddressUtils
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class EarlyAssignOrderMapViewModel(
    private val application: Application,
    private val directionsManager: DirectionsManager,
    private val dasherPreferencesManager: DasherPreferences,
    private val resourceProvider: ResourceProvider,
    private val navTransactionManager: NavigationTransactionManager,
    private val experimentHelper: DasherExperimentHelper
) : MapViewModel(application) {

    /**
     * Camera target set only by map taps and exposed read-only through getCenterLatLng.
     */
    private val cameraLatLng: MutableLiveData<LatLng> = MutableLiveData()
    /**
     * postValue is used for this LiveData, so it can be written from any thread; if several posts
     * happen before the main thread runs, only the latest is delivered.
     */
    private val itemsSummary: MutableLiveData<String> = MutableLiveData()
    private val disposables = CompositeDisposable()

    init {
        // The theme is read once here to choose the base map's night mode. drawRoute reads it
        // again, so a later theme change affects only the route colour.
        val isNightTheme = isDarkTheme(
            dasherPreferencesManager.themeType,
            application.applicationContext.resources
        )
        mapSettings = MapSettings(
            false,
            isNightModeEnabled = isNightTheme
        )
    }

    override fun onMapClick(latLng: LatLng) {
        cameraLatLng.postValue(latLng)
    }

    override fun onMapLongClick(latLng: LatLng) {
        // NO-OP
    }

    /**
     * Every marker tap gets the same action, whichever marker it is.
     */
    override fun getMarkerType(marker: Marker): MarkerAction {
        return MarkerAction.SHOW_INFO_WINDOW_ONLY
    }

    fun getItemsSummary(): LiveData<String> {
        return itemsSummary
    }

    fun getCenterLatLng(): LiveData<LatLng> {
        return cameraLatLng
    }

    /**
     * This is the only entry point that fills the map. Each call posts a new summary and a new map
     * state, and a route fetch adds one more subscription to disposables.
     */
    fun setDelivery(delivery: Delivery) {
        if (isPickupNearDropoff(delivery)) {
            zoomToPickup(delivery)
        } else {
            fetchRouteForDelivery(delivery)
        }
    }

    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

    private fun buildMarkers(delivery: Delivery): List<MarkerConfig> = listOf(
        HotspotMarkerFactory.createLocationMarker(
            application,
            AddressUtils.toLatLng(delivery.pickupAddress),
            HotspotPinType.PICKUP_LOCATION
        ),
        HotspotMarkerFactory.createLocationMarker(
            application,
            AddressUtils.toLatLng(delivery.deliveryAddress),
            HotspotPinType.CURRENT_DROPOFF_LOCATION
        )
    )

    private fun getPickupAndDropoffLatLngs(delivery: Delivery): List<LatLng> = listOf(
        AddressUtils.toLatLng(delivery.pickupAddress),
        AddressUtils.toLatLng(delivery.deliveryAddress)
    )

    /**
     * Returns whether or not the pickup and dropoff addresses are within some short threshold of each other
     */
    private fun isPickupNearDropoff(delivery: Delivery): Boolean {
        // distanceBetween writes the distance in metres into distance[0]. For example, points 3 m
        // apart return true and lead to zoomToPickup, while points 5 m or more apart lead to a
        // route fetch.
        val pickupLatLng = AddressUtils.toLatLng(delivery.pickupAddress)
        val dropoffLatLng = AddressUtils.toLatLng(delivery.deliveryAddress)
        val distance = FloatArray(1)
        Location.distanceBetween(pickupLatLng.latitude, pickupLatLng.longitude, dropoffLatLng.latitude, dropoffLatLng.longitude, distance)
        return distance[0] < 5.0f
    }

    private fun fetchRouteForDelivery(delivery: Delivery) {

        val markers = buildMarkers(delivery)
        val latLngs = getPickupAndDropoffLatLngs(delivery)

        // prepare api params
        val corId = if (
            !experimentHelper.getCachedBoolean(
                "android_geo_correlation_api",
                false
            )
        ) {
            // The experiment flag defaults to false. While it is off, the correlation id comes
            // from the navigation transaction and the list is empty when no current delivery id
            // exists. When it is on, this delivery's own id is used.
            listOfNotNull(navTransactionManager.getCurrentDeliveryId())
        } else {
            listOf(delivery.id)
        }

        // The summary is posted before the request, without a distance, so text shows at once. On
        // success it is replaced by a version that includes the route distance.
        updateItemsSummary(delivery)

        disposables.add(
            directionsManager.fetchRouteDirections(latLngs, corId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { routeOutcome ->
                    val routeDirections: Directions? = routeOutcome.value
                    // A route is drawn only when the outcome reports success and also carries a
                    // non-null value. Any other case falls through to the bounds-only view below.
                    if (routeOutcome.isSuccess && routeDirections != null) {
                        drawRoute(routeDirections, markers, latLngs)
                        updateItemsSummary(delivery, routeDirections.distance)
                    } else {
                        // Fallback: only the two markers are shown, and no polyline is drawn.
                        Logger.verbose("EarlyAssignOrderDetailViewModel", "Failed to get a route. ${routeOutcome.error}")

                        // ensure both pickup and dropoff are in view if no route is drawn
                        val latLngBoundsBuilder = GoogleLatLngBounds.Builder()
                        // The bounds are built from just the pickup and dropoff points. They are
                        // widened by the same expandBounds factor and animated with the same
                        // arguments as in drawRoute, so both paths frame the map the same way.
                        latLngs.forEach { latLng ->
                            latLngBoundsBuilder.extend(latLng)
                        }

                        val bounds = MapBounds.expandBounds(
                            latLngBoundsBuilder.build(),
                            0.4
                        )

                        mutableMapViewStateLiveData.postValue(
                            MapViewState(
                                latLngBounds = MapLatLngBounds(
                                    bounds,
                                    true,
                                    350
                                ),
                                markerOptionsMap = mapOf("markers" to markers)
                            )
                        )
                    }
                }
        )
    }

    /**
     * Only the pickup marker is placed, because the dropoff sits on top of it. The camera uses a
     * fixed zoom of 15 instead of fitting bounds.
     */
    private fun zoomToPickup(delivery: Delivery) {
        val markers = listOf(
            HotspotMarkerFactory.createLocationMarker(
                application,
                AddressUtils.toLatLng(delivery.pickupAddress),
                HotspotPinType.PICKUP_LOCATION
            )
        )

        updateItemsSummary(delivery)
        mutableMapViewStateLiveData.postValue(
            MapViewState(
                latLngZoom = MapLatLngZoom(
                    AddressUtils.toLatLng(delivery.pickupAddress),
                    15.0f,
                    true,
                    350
                ),
                markerOptionsMap = mapOf("markers" to markers)
            )
        )
    }

    /**
     * The message is built in layers: first the plural item count, then wrapped in the subtotal
     * template when unitAmount is above zero, then wrapped with the formatted distance when one is
     * given. For example, 3 items with a positive subtotal and a route distance become distance,
     * then subtotal, then the items text. The callers pass the route's total distance here.
     */
    private fun updateItemsSummary(delivery: Delivery, distanceToPickup: Distance? = null) {
        var message = application.resources.getQuantityString(R.plurals.items_count_generic_format, delivery.itemCount, delivery.itemCount)
        delivery.subtotalMonetaryFields.let {
            if (it.unitAmount > 0) {
                message = application.getString(R.string.preassign_subtotal_info, it.getDisplayString(), message)
            }
        }
        distanceToPickup?.let {
            message = application.getString(R.string.two_items_with_separator, it.formatDistanceText(resourceProvider), message)
        }

        itemsSummary.postValue(message)
    }

    /**
     * All encoded segments are decoded in order into a single PolylineOptions, so the route is
     * drawn as one continuous line under the "route" key.
     */
    private fun drawRoute(routeDirections: Directions, markers: List<MarkerConfig>, latLng: List<LatLng>) {
        val polylineOptions = PolylineOptions()
        routeDirections.encodedPolyLines.forEach {
            polylineOptions.addAll(PolyUtil.decode(it))
        }
        val isNightTheme = isDarkTheme(
            dasherPreferencesManager.themeType,
            application.applicationContext.resources
        )
        if (isNightTheme) {
            polylineOptions.color(ContextCompat.getColor(application, R.color.map_polyline_night_mode_temporary))
        } else {
            polylineOptions.color(ContextCompat.getColor(application, R.color.map_polyline))
        }

        // Build camera bounds to include pickup and dropoff and route.
        val googleBoundsBuilder = GoogleLatLngBounds.Builder()

        // Bounds supplied with the directions are preferred because they cover the whole route.
        // Without them, the camera falls back to the pickup and dropoff points, and a route that
        // bends outside them may be partly off screen.
        routeDirections.bounds?.let { bounds ->
            googleBoundsBuilder.extend(LatLng.create(bounds.northeast.lat, bounds.northeast.lng))
            googleBoundsBuilder.extend(LatLng.create(bounds.southwest.lat, bounds.southwest.lng))
        } ?: latLng.forEach {
            googleBoundsBuilder.extend(it)
        }

        val bounds = MapBounds.expandBounds(
            googleBoundsBuilder.build(),
            0.4
        )

        // Markers and route are posted together in one MapViewState, replacing the pin-only state
        // if one was posted earlier.
        mutableMapViewStateLiveData.postValue(
            MapViewState(
                latLngBounds = MapLatLngBounds(
                    bounds,
                    true,
                    350
                ),
                markerOptionsMap = mapOf("markers" to markers),
                polylineOptionsMap = mapOf("route" to listOf(polylineOptions))
            )
        )
    }
}
