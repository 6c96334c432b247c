/*
 * Drives the screen a driver sees when they cannot find the pickup store. It loads one delivery,
 * builds a CantFindTheStoreUIModel from the device's last known location, and, when directions
 * come back, draws the route from that location to the pickup address on the inherited map state.
 * loadDelivery must run first with a non-null id, because it sets deliveryId and order, which both
 * click handlers read. Results reach the view only through LiveData written with postValue.
 * Telemetry is recorded when the screen loads and on each button press.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore

import android.annotation.SuppressLint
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
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewState
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.toLatLng
import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.Directions
import com.brarilio.driverapp.ui.onDash.common.status.HotspotMarkerFactory
import com.brarilio.driverapp.ui.onDash.lookingForOrder.HotspotPinType
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.NavigationTarget
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class CantFindStoreViewModel(
    private val locationTracker: LocationTracker,
    private val preferencesManager: DasherPreferences,
    private val directionsManagerV2: DirectionsManager,
    private val taskManager: TaskManager,
    private val mainScheduler: Scheduler,
    private val cantFindTheStoreTelemetry: CantFindTheStoreTelemetry,
    private val app: Application
) : MapViewModel(app) {

    /**
     * Set only by loadDelivery when it gets a non-null id. Reading it earlier, for example from a
     * click handler, throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String
    /**
     * Filled when the delivery lookup returns a value. It stays null otherwise, and then
     * onNavigateToStoreClicked posts no navigation event.
     */
    private var order: Delivery? = null

    // region - drivers LiveData
    private val uiModelLiveData = MutableLiveData<CantFindTheStoreUIModel>()
    fun getUiModel(): LiveData<CantFindTheStoreUIModel> = uiModelLiveData

    private val errorMessageLiveData = MutableLiveData<OneTimeEvent<String>>()
    fun getErrorMessageLiveData(): LiveData<OneTimeEvent<String>> = errorMessageLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    private val navigateToStoreLiveData = MutableLiveData<OneTimeEvent<NavigationTarget>>()
    fun getNavigateToStoreLiveData(): LiveData<OneTimeEvent<NavigationTarget>> = navigateToStoreLiveData

    private val cannotNavigateLiveData = MutableLiveData<OneTimeEvent<String>>()
    fun getCannotNavigateLiveData(): LiveData<OneTimeEvent<String>> = cannotNavigateLiveData
    // endregion

    private val disposables = CompositeDisposable()

    /**
     * Clearing the disposables stops a pending delivery or directions chain, so it cannot post to
     * LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Night mode is read once, at construction. showRoute checks the theme again to pick the
     * polyline colour.
     */
    init {
        mapSettings = MapSettings(
            isNightModeEnabled = isDarkTheme(
                preferencesManager.themeType,
                app.applicationContext.resources
            )
        )
    }

    /**
     * Markers and map taps have no special behaviour on this screen.
     */
    override fun getMarkerType(marker: Marker): MarkerAction = MarkerAction.DEFAULT

    override fun onMapLongClick(latLng: LatLng) {}
    
    override fun onMapClick(latLng: LatLng) {}

    /**
     * The navigation event needs a loaded order, but the telemetry action is tracked even when
     * order is null.
     */
    fun onNavigateToStoreClicked() {
        order?.let { order ->
            val navigationTarget = AddressUtils.getNavigationTarget(order.pickupAddress)
            navigateToStoreLiveData.postValue(OneTimeEvent(navigationTarget))
        }
        cantFindTheStoreTelemetry.trackCantFindStoreAction(
            "CannotFindStore",
            "navigate_to_the_store",
            deliveryId
        )
    }

    /**
     * The delivery id is the payload, so the observer knows which delivery could not be navigated
     * to.
     */
    fun onCannotNavigateClicked() {
        cantFindTheStoreTelemetry.trackCantFindStoreAction(
            "CannotFindStore",
            "cannot_navigate_to_the_store",
            deliveryId
        )
        cannotNavigateLiveData.postValue(OneTimeEvent(deliveryId))
    }

    /**
     * A null id posts a generic error, logs it and returns without any load or telemetry.
     * Otherwise the screen-shown event is tracked right after subscribing, before the delivery has
     * loaded.
     */
    fun loadDelivery(deliveryId: String?) {
        if (deliveryId == null) {
            errorMessageLiveData.postValue(OneTimeEvent(app.getString(R.string.error_generic_couldnot_process_try_again)))
            Logger.logError(NullPointerException("deliveryId cannot be null"))
            return
        }

        this.deliveryId = deliveryId

        // Loading turns true on subscribe and false in doFinally, so the indicator clears on
        // success and on error alike.
        val disposable = taskManager
            .getDeliveryOnce(deliveryId)
            .doOnSubscribe { postLoading(true) }
            .flatMap { outcome ->
                outcome.value?.let { delivery ->
                    this.order = delivery
                    createUiModelSingle(delivery)
                } ?: run {
                    errorMessageLiveData.postValue(OneTimeEvent(app.getString(R.string.error_generic_couldnot_process_try_again)))
                    Single.just(
                        CantFindTheStoreUIModel(
                            shouldShowMap = false,
                            title = null,
                            message = null,
                            storeAddress = null,
                            shouldShowButtons = false
                        )
                    )
                }
            }
            .observeOn(mainScheduler)
            .doFinally { postLoading(false) }
            .subscribe {
                uiModelLiveData.postValue(it)
            }

        // Keeping the subscription in disposables is what lets onCleared cancel it.
        disposables += disposable

        cantFindTheStoreTelemetry.trackCantFindStoreUxShown(
            "CannotFindStore",
            deliveryId
        )
    }

    /**
     * Centres the camera on the last known location. If there is none, the camera stays where it
     * is.
     */
    fun onCreate() {
        moveToCurrentLocation()
    }

    @SuppressLint("MissingPermission")
    private fun moveToCurrentLocation() {
        locationTracker.getLastLocation()?.let { location ->
            setCameraLatLng(location.toLatLng())
        }
    }

    private fun postLoading(isLoading: Boolean) {
        loadingLiveData.postValue(isLoading)
    }

    /**
     * Returns one of two models. With a last location, it fetches directions and shows the map
     * plus text. Without one, it returns a GPS-inactive model at once and makes no directions
     * request.
     */
    private fun createUiModelSingle(order: Delivery): Single<CantFindTheStoreUIModel> {

        // This location is read separately from the one in moveToCurrentLocation, so the route
        // origin can differ from the first camera position.
        val location = locationTracker.getLastLocation()

        return if (location != null) {
            val pickupAddress = AddressUtils.toLatLng(order.pickupAddress)
            directionsManagerV2
                .fetchDirections(origin = location.toLatLng(), destination = pickupAddress, deliveryUuid = order.id)
                .doOnSuccess { outcome ->
                    outcome.value?.let {
                        // The route is drawn only when the outcome succeeded and has a value.
                        // shouldShowMap below uses the same test, so the map is shown exactly when
                        // a route was posted.
                        if (outcome.isSuccess) {
                            showRoute(originLocation = location, destinationLatLng = pickupAddress, directions = it)
                        }
                    }
                }
                .map { outcome ->
                    return@map CantFindTheStoreUIModel(
                        shouldShowMap = outcome.isSuccess && outcome.value != null,
                        title = app.getString(R.string.youre_almost_there),
                        message = app.getString(R.string.out_of_range_message_no_distance),
                        storeAddress = order.pickupAddress.printableAddress,
                        shouldShowButtons = true
                    )
                }
        } else {
            // With no location the buttons are hidden, but the pickup address is still shown.
            Single.just(
                // failed to fetch GPS signal
                CantFindTheStoreUIModel(
                    shouldShowMap = false,
                    title = app.getString(R.string.gps_is_inactive),
                    message = app.getString(R.string.gps_is_inactive_message),
                    storeAddress = order.pickupAddress.printableAddress,
                    shouldShowButtons = false
                )
            )
        }
    }

    @Suppress("LongMethod")
    private fun showRoute(originLocation: Location, destinationLatLng: LatLng, directions: Directions) {
        val blueMarkerIcon = MarkerConfig.MarkerIcon.Res(R.drawable.blue_dot)
        val originLatLng = LatLng.create(originLocation.latitude, originLocation.longitude)
        val originalMarker = MarkerConfig(
            position = originLatLng,
            zIndex = 1f,
            icon = blueMarkerIcon,
            anchor = MarkerConfig.Anchor(0.5f, 0.5f)
        )
        val markers = listOf(
            HotspotMarkerFactory.createLocationMarker(
                app,
                destinationLatLng,
                HotspotPinType.PICKUP_LOCATION
            ),
            originalMarker
        )
        val isNightOn = isDarkTheme(
            preferencesManager.themeType,
            app.applicationContext.resources
        )
        // The polyline colour follows the current theme: the night-mode colour in dark theme,
        // otherwise the standard one.
        val routeColor = if (isNightOn) {
            R.color.map_polyline_night_mode_temporary
        } else {
            R.color.map_polyline
        }
        // Every encoded segment is decoded and appended to a single PolylineOptions, so several
        // segments draw as one continuous line.
        val polylineOptions = PolylineOptions().apply {
            directions.encodedPolyLines.forEach { polyline ->
                addAll(PolyUtil.decode(polyline))
            }
            color(ContextCompat.getColor(app, routeColor))
        }
        // The bounds come from the directions' southwest and northeast corners when present.
        // Otherwise they are built from just the origin and the destination.
        var expandedBounds = GoogleLatLngBounds.Builder().apply {
            directions.bounds?.let { bounds ->
                val southwest = bounds.southwest
                val northeast = bounds.northeast
                extend(LatLng.create(southwest.lat, southwest.lng))
                extend(LatLng.create(northeast.lat, northeast.lng))
            } ?: run {
                extend(originLocation.toLatLng())
                extend(destinationLatLng)
            }
        }.build()

        val ANIMATION_DURATION = 350 // milliseconds
        // The bounds go through MapBounds.expandBounds with factor 0.4 before the camera animates
        // to them.
        expandedBounds = MapBounds.expandBounds(expandedBounds, BOUNDS_PERCENT_EXPAND)

        // The "routes" and "markers" keys group the overlays, and each post carries the whole
        // state for the map.
        val mapViewState = MapViewState(
            latLngBounds = MapLatLngBounds(googleLatLngBounds = expandedBounds, animate = true, animationDuration = ANIMATION_DURATION),
            polylineOptionsMap = mapOf("routes" to listOf(polylineOptions)),
            markerOptionsMap = mapOf("markers" to markers)
        )
        mutableMapViewStateLiveData.postValue(mapViewState)
    }
}

/**
 * This factor is applied to the route bounds in showRoute.
 */
private const val BOUNDS_PERCENT_EXPAND = 0.4
