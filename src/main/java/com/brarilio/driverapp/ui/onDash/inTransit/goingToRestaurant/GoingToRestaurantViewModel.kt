/*
 * Drives the screen shown while a dasher heads to a pickup location, turning the current task,
 * dash, dasher state and device location into LiveData the view observes. On ON_START it fetches
 * the current task, fills the delivery view state, contacts, item list, HIPAA prompt and chat
 * binding, then starts the dash and location streams. Arrival runs from confirmArrivalRequest
 * through confirmArrival (a route check zipped with bypass status) into confirmDashArrival, which
 * may then prefetch pick items. Most user actions read deliveryLiveData.value as the current
 * delivery, so they do nothing, or post an error, until the task fetch has posted a state.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

import android.app.Application
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.models.GoogleLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewState
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.toLatLng
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.domain.DeliveryContact
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.Directions
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetListener
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetPermissions
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.common.status.HotspotMarkerFactory
import com.brarilio.driverapp.ui.onDash.inTransit.DeliveryContactViewState
import com.brarilio.driverapp.ui.onDash.inTransit.viewstate.ContactViewState
import com.brarilio.driverapp.ui.onDash.inTransit.viewstate.OrderDetailsViewState
import com.brarilio.driverapp.ui.onDash.lookingForOrder.HotspotPinType
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.LocationRadiusChecker
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.performance.gotostore.GoToStorePerformance
import com.brarilio.driverapp.performance.gotostore.GoToStoreTimer
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace
import com.brarilio.driverapp.injection.navigation.PickUpTrace
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class GoingToRestaurantViewModel(
    app: Application,
    private val taskManager: TaskManager,
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val locationTracker: LocationTracker,
    private val locationChecker: LocationRadiusChecker,
    private val resourceProvider: ResourceProvider,
    private val directionsManager: DirectionsManager,
    private val bypassManager: BypassManager,
    private val navPreferencesManager: MapProviderController,
    private val commandoModeViewModelDelegate: BypassViewModel,
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val navigationManager: NavigationEventPublisher,
    private val contextWrapper: ContextHelper,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    dasherExperimentHelper: DasherExperimentHelper,
    private val chatChannelViewModelDelegate: DeliveryChatController,
    pickUpToOrderReadyPerformanceTracing: PickUpTrace,
    dropOffPickUpInAppNavPerformanceTracing: InAppNavPickUpDropOffTrace,
    private val goingToStorePerformanceTracing: GoToStorePerformance,
    private val d2RPerformanceTracing: D2RPerformanceTracing,
) : MapViewModel(app), LifecycleObserver, DeliveryChatSource {

    /** disposables */
    private var timeoutDisposable: Disposable? = null
    /**
     * Replaced on every checkContactBypass call, so only the latest channel check can post a
     * fallback contact event.
     */
    private var bypassDisposable: Disposable? = null
    /**
     * Replaced on every loadCustomerChat call, so a slow check for an earlier delivery cannot
     * overwrite the customer info.
     */
    private var chatDisposable: Disposable? = null
    /**
     * Set synchronously in updateDeliveryState, unlike deliveryLiveData, whose postValue lands
     * later on the main thread. openNavigation forwards this copy and may forward null if no
     * delivery has loaded yet.
     */
    private var currentDeliveryState: GoingToRestaurantViewState? = null
    private val app = app
    private val pickUpToOrderReadyTracing: PickUpTrace = pickUpToOrderReadyPerformanceTracing
    private val dropOffPickUpTracing: InAppNavPickUpDropOffTrace = dropOffPickUpInAppNavPerformanceTracing

    /** LiveData */
    private val deliveryLiveData = MutableLiveData<GoingToRestaurantViewState>()
    /**
     * Holds the formatted dash earnings string from observeDashAndLocation, or a fallback amount
     * in the dasher's currency when the dash has no earnings.
     */
    private val totalPayLiveData = MutableLiveData<String>()
    /**
     * Receives null when the two-minute timer from startTimeout fires. The emission itself is the
     * signal, not the value.
     */
    private val timeoutLiveData = MutableLiveData<String>()
    private val deliveryIdLiveData = MutableLiveData<String>()
    private val errorLiveData = MutableLiveData<String>()
    private val floatingWidgetLiveData: MutableLiveData<FloatingWidgetListener> = MutableLiveData()
    private val deliveryStateLiveData = MutableLiveData<GoingToRestaurantViewState>()
    private val merchantInfoLiveData = MutableLiveData<ContactViewState>()
    private val customerInfoLiveData = MutableLiveData<ContactViewState>()
    private val orderItemsLiveData = MutableLiveData<OrderDetailsViewState>()
    /**
     * Wrapped in OneTimeEvent so a geofence warning is consumed once and not replayed when the
     * view re-subscribes.
     */
    private val arrivalLiveData: MutableLiveData<OneTimeEvent<GeofenceWarningViewState>> =
        MutableLiveData()
    private val supportSuccessLiveData = MutableLiveData<Boolean>()
    private val supportFailureLiveData = MutableLiveData<Boolean>()
    private val toastLiveData = MutableLiveData<String>()

    /**
     * Holds the one-shot requests: task fetches, arrival, support, prefetch and route. It is
     * cleared only in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so observeDashAndLocation can clear just these long-lived
     * streams before it resubscribes.
     */
    private val dashAndLocationDisposables = CompositeDisposable()

    /**
     * Posting null here works as a "stop loading" signal, since the value is never read.
     */
    private val loadingLiveData = MutableLiveData<Any>()
    private val arrivalLoadingLiveData = MutableLiveData<Any>()
    /**
     * Carries the delivery id when the task requires the HIPAA agreement.
     */
    private val hipaaLiveData = MutableLiveData<OneTimeEvent<String>>()
    private val contactLiveData = MutableLiveData<OneTimeEvent<DeliveryContactViewState>>()
    private val secondaryContactLiveData = MutableLiveData<OneTimeEvent<DeliveryContactViewState>>()
    /**
     * Filled by fetchCurrentTask with the offered pay of a task whose store is not ad-shadow.
     */
    private val _earningsDisplay = MutableLiveData<String>()
    val earningsDisplay: LiveData<String> = _earningsDisplay
    /**
     * Emits Unit when fetchCurrentTask finds that the current store isAdShadow.
     */
    private val _completedEvents = MutableLiveData<Unit>()
    val completedEvents: LiveData<Unit> = _completedEvents

    /**
     * The value string is sent as the issue type in postSupportRequest.
     */
    private enum class PickUpFailureReason(val value: String) {
        UNABLE_MARK_AS_PICKED_UP("unable_mark_picked_up")
    }

    /**
     * Night mode for the map follows the user's navigation theme setting and the app's resources,
     * and is fixed once at construction.
     */
    init {
        mapSettings = MapSettings(
            isNightModeEnabled = isDarkTheme(
                navPreferencesManager.themeType,
                app.applicationContext.resources
            )
        )
    }

    /**
     * Hands off to the bypass delegate. confirmArrival calls this with defaultBypassType when the
     * route check fails but a bypass is allowed.
     */
    fun requestBypass(bypassType: BypassType, deliveryId: String) {
        commandoModeViewModelDelegate.trackBypassState(bypassType, deliveryId)
    }

    /**
     * Despite its name, this only fires an analytics event. It fetches the delivery and the
     * current dash in parallel and passes the delivery id, restaurant id and dash on. If no
     * delivery state has been posted yet, nothing happens.
     */
    private fun refreshEarnings() {
        deliveryLiveData.value?.let { deliveryState ->
            disposables += Single.zip(
                taskManager.getDeliveryOnce(deliveryState.deliveryId),
                dashManager.requireCurrentDash()
            ) { taskResult, currentDash ->
                if (taskResult.isSuccess) {
                    // Both parts succeeded, so they are paired for the subscriber. The dash side
                    // has no Outcome wrapper here, and any thrown error is caught by onErrorReturn
                    // below.
                    Outcome.success(Pair(taskResult.value, currentDash))
                } else {
                    Outcome.failure(taskResult.error)
                }
            }
                .onErrorReturn { Outcome.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.isSuccess) {
                        // The analytics call fires only on success with a non-null pair. Failures
                        // are dropped silently, because onErrorReturn already turned stream errors
                        // into a failure Outcome.
                        result.value?.let {
                            AnalyticsEvents.goToDropoffTapCallMerchant(
                                it.first?.id,
                                it.first?.restaurantId,
                                it.second
                            )
                        }
                    }
                }
        }
    }

    /**
     * Starts the pick-up-to-order-ready trace when the dasher begins the slide after arriving.
     * That trace's failures are reported from the arrival and prefetch paths below.
     */
    fun onPickUpStarted() {
        deliveryLiveData.value?.deliveryId?.let { id ->
            pickUpToOrderReadyTracing.beginTrace()
            AnalyticsEvents.goToRestaurantSlideAfterArrival(id)
        }
    }

    /**
     * Only logs an analytics event. A mock location does not stop the arrival flow.
     */
    private fun checkMockLocation(location: Location?) {
        if (location != null && location.isFromMockProvider) {
            AnalyticsEvents.mockLocationDetected()
        }
    }

    /** actions */
    fun logScreenView() = AnalyticsEvents.pickUpInstructionsImageTap()
    /**
     * A block-bodied wrapper around the same kind of single analytics call as its
     * expression-bodied neighbours.
     */
    fun logPickUpEvent() {
        AnalyticsEvents.goToRestaurantExpandFooter()
    }
    fun logTaskExit() = AnalyticsEvents.goToRestaurant()

    /**
     * Uses postValue, so it can be called from any thread. The new padding reaches the map on the
     * next main-thread pass.
     */
    fun updateMapPadding(mapPadding: MapPadding) {
        mutableMapPaddingLiveData.postValue(mapPadding)
    }

    /**
     * These three logging methods skip the event when no delivery state has been posted yet.
     */
    fun logDeliveryDetailsToggled(isExtended: Boolean) {
        val deliveryId = deliveryLiveData.value?.deliveryId
        if (deliveryId != null) AnalyticsEvents.goToRestaurantAreYouSure(deliveryId, isExtended)
    }

    fun logDeliveryDetailsOpened() {
        val deliveryId = deliveryLiveData.value?.deliveryId
        if (deliveryId != null) AnalyticsEvents.goToRestaurantAreYouSureTapYes(deliveryId)
    }

    fun logDeliveryDetailsClosed() {
        val deliveryId = deliveryLiveData.value?.deliveryId
        if (deliveryId != null) AnalyticsEvents.goToRestaurantAreYouSureTapBack(deliveryId)
    }

    /**
     * Entry point for the arrival slide. It cancels the near-pickup timeout first, so the timeout
     * prompt cannot fire while arrival is in progress.
     */
    fun confirmArrivalRequest() {
        disposeTimeout()
        val currentDelivery = deliveryLiveData.value
        val lastLocation = locationTracker.getLastLocation()
        // Both the delivery and a last known location are needed, because the route check in
        // confirmArrival is made from that location.
        if (currentDelivery != null && lastLocation != null) {
            confirmArrival(currentDelivery, lastLocation)
        } else {
            // Null on errorLiveData means a failure with no specific message, unlike
            // confirmArrival, which posts a resolved string.
            errorLiveData.postValue(null)
            loadingLiveData.postValue(null)
            pickUpToOrderReadyTracing.reportFailure("Unable to confirm arrival")
        }
    }

    /**
     * Same behaviour as openNavigation. It exists as a separate entry point for callers.
     */
    fun onNavigationStarted() {
        openNavigation()
    }

    /**
     * Confirms arrival for every delivery at the current restaurant id, not just this delivery. It
     * rereads deliveryLiveData.value rather than taking the state confirmArrival was given.
     */
    fun confirmDashArrival() {
        // With no delivery loaded, it posts an error and clears loading, then returns without a
        // network call.
        val deliveryState = deliveryLiveData.value ?: run {
            errorLiveData.postValue(null)
            loadingLiveData.postValue(null)
            return
        }
        // doOnSubscribe posts the arrival loading signal when the request starts. The subscriber
        // clears the general loading signal whatever the outcome.
        disposables.add(
            // confirm dx arrival at the store
            taskManager.confirmAllDeliveries(deliveryState.restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { arrivalLoadingLiveData.postValue(null) }
                .subscribe { result ->
                    loadingLiveData.postValue(null)

                    // A successful arrival only needs extra work for shop-and-deliver orders,
                    // whose pick list is fetched ahead of time. On success for other orders, only
                    // loading is cleared.
                    if (result.isSuccess && deliveryState.isShopAndDeliver) {
                        prefetchPickItems(deliveryState.deliveryId)
                    } else if (!result.isSuccess) {
                        // Posts null, the same generic failure signal used in
                        // confirmArrivalRequest.
                        errorLiveData.postValue(null)
                        Logger.logError(
                            result.error,
                            "GoingToRestaurantViewModel Unable to confirm Dx arrival at store"
                        )
                        pickUpToOrderReadyTracing.reportFailure("Unable to confirm Dx arrival at store")
                    }
                }
        )
    }

    /**
     * Null clears any shown toast text.
     */
    fun clearToast() {
        toastLiveData.postValue(null)
    }

    /**
     * Files a support request under the fixed "unable to mark picked up" issue type, passing the
     * dasher's reason and free-text detail through. It does nothing if no delivery is loaded.
     */
    fun reportPickUpFailure(reason: String, otherDetail: String) {
        deliveryLiveData.value?.let {
            postSupportRequest(
                it.deliveryId,
                PickUpFailureReason.UNABLE_MARK_AS_PICKED_UP.value,
                reason,
                otherDetail
            )
        }
    }

    fun logPickUpConfirmed() {
        AnalyticsEvents.goToRestaurantTapFooter()
    }

    /** private functions */
    private fun postSupportRequest(
        deliveryId: String,
        issueType: String,
        orderErrorReason: String,
        additionalNotes: String?
    ) {
        // The support request is sent through updateDeliveryPhoto. The outcome is reported as a
        // true flag on either the success or the failure LiveData, never both.
        disposables += taskManager
            .updateDeliveryPhoto(deliveryId, issueType, orderErrorReason, additionalNotes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.isSuccess) {
                    supportSuccessLiveData.postValue(true)
                } else {
                    supportFailureLiveData.postValue(true)
                    Logger.logError(
                        result.error,
                        "postDasherSupportRequest error occurred"
                    )
                }
            }
    }

    /**
     * Runs after a shop-and-deliver arrival. On failure it also reports a pick-up-to-order-ready
     * trace failure. No UI LiveData is touched on either branch.
     */
    private fun prefetchPickItems(deliveryId: String) {
        disposables += shopDeliveryManager.syncPickedItems(deliveryId, contextWrapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.isSuccess) {
                    // This call runs on the success branch, and the warn log beside it reports the
                    // fetch as finished.
                    shopDeliveryTelemetry.logPrefetchItemPickListFailure(deliveryId)
                    Logger.warn(TAG, "Finished fetching shop and deliver items.")
                } else {
                    shopDeliveryTelemetry.logPrefetchItemPickListError(deliveryId, result.error)
                    Logger.warn(TAG, "Unable to prefetch pick items. ${result.error}")
                    pickUpToOrderReadyTracing.reportFailure("Unable to prefetch pick items.")
                }
            }
    }

    /**
     * Each call starts the pick-up navigation and D2R traces, even when it returns early or shows
     * the permission dialog. Repeated calls, such as those from floatingWidgetListener, start them
     * again.
     */
    fun openNavigation() {
        dropOffPickUpTracing.setScreenType(InAppNavPickUpDropOffTrace.ScreenType.PICK_UP)
        dropOffPickUpTracing.startTrace()
        d2RPerformanceTracing.startTrace()
        AnalyticsEvents.dasherInstructionsDirectionsTapped()
        val deliveryId = deliveryLiveData.value?.deliveryId
        // Only the in-app Google navigation provider is handed the delivery id directly.
        if (deliveryId != null &&
            navPreferencesManager.currentProvider == DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION
        ) {
            // A true result means the navigation publisher took over, so the floating-widget and
            // external-navigation steps are skipped.
            if (navigationManager.setDeliveryId(deliveryId)) {
                return
            }
        }
        // When the floating widget permission rationale should be shown, the view gets the
        // listener to drive a dialog. Both dialog buttons call back into this method.
        if (FloatingWidgetPermissions.shouldShowRationale(app)) {
            floatingWidgetLiveData.postValue(floatingWidgetListener)
            dropOffPickUpTracing.stopWithError("floating widget permission dialog error")
        } else {
            // Hands the current state to the view to start navigation. This is
            // currentDeliveryState, set synchronously, rather than the possibly not yet updated
            // deliveryLiveData value.
            deliveryStateLiveData.postValue(currentDeliveryState)
        }
    }

    /**
     * Draws the route from the last known location to the pickup address. If directions fail, it
     * falls back to a pickup pin framed with the current location.
     */
    private fun updateRouteMarkers(
        delivery: Delivery
    ) {
        // With no known location there is no route origin, so the map is left unchanged.
        val currentLatLng = locationTracker.getLastLocation() ?: return
        val to = AddressUtils.toLatLng(delivery.pickupAddress)

        disposables.add(
            directionsManager.fetchDirections(currentLatLng.toLatLng(), to, delivery.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val directions = result.value
                    // A successful result with null directions is handled the same as a failure.
                    if (result.isSuccess && directions != null) {
                        drawRoute(currentLatLng, to, directions)
                    } else {
                        Logger.verbose(TAG, "Failed to update map route markers: ${result.error}")

                        // The fallback bounds cover just two points, the current location and the
                        // pickup, so the camera frames both without a route.
                        val builder = GoogleLatLngBounds.Builder()
                        builder.extend(currentLatLng.toLatLng())
                        builder.extend(to)

                        val markers = mutableListOf(
                            HotspotMarkerFactory.createLocationMarker(
                                context = getAppContext(),
                                latLng = to,
                                hotspotType = HotspotPinType.PICKUP_LOCATION
                            )
                        )

                        // The same expansion value, 0.4, is used in drawRoute, so both branches
                        // frame the map the same way.
                        val padding = MapBounds.expandBounds(builder.build(), 0.4)

                        mutableMapViewStateLiveData.postValue(
                            MapViewState(
                                latLngBounds = MapLatLngBounds(
                                    googleLatLngBounds = padding,
                                    animate = true,
                                    animationDuration = ANIM_TIME
                                ),
                                markerOptionsMap = mapOf(MAP_KEY_MARKERS to markers)
                            )
                        )
                    }
                }
        )
    }

    /**
     * Safe to call when no timer is running. Clearing the field lets startTimeout and onCleared
     * call this freely.
     */
    private fun disposeTimeout() {
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }

    /**
     * Called on every ON_START. It clears the earlier subscriptions first, so coming back to the
     * screen never stacks duplicate streams.
     */
    private fun observeDashAndLocation() {
        // clear, unlike dispose, leaves the composite usable for the new subscriptions added
        // below.
        dashAndLocationDisposables.clear()
        // combineLatest emits only after both the upcoming dash and the dasher state have produced
        // a value. After that it emits on every change from either one.
        dashAndLocationDisposables += Observables.combineLatest(
            dashManager.upcomingDashSubject,
            dasherStateManager.dasherStateOrError.toObservable()
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                goingToStorePerformanceTracing.startTrace(GoToStoreTimer.RECENT_DASH_UPDATES.value)
            }
            .doFinally {
                goingToStorePerformanceTracing.endTrace(GoToStoreTimer.RECENT_DASH_UPDATES.value)
            }
            .subscribe { (dashStateOutcome, dasherState) ->
                val dashState = dashStateOutcome.value
                // Pay is posted only for a successful dash outcome. The task refetch below still
                // runs on every emission.
                if (dashStateOutcome.isSuccess && dashState != null) {
                    // The dasher's country picks the fallback currency. For example,
                    // countryShortname "CA" gives Locale("", "CA"), and Currency.getInstance
                    // returns "CAD". With no country, the device default locale is used.
                    val countryCode = dasherState.value?.countryShortname
                    val locale = if (countryCode != null) {
                        Locale("", countryCode)
                    } else {
                        Locale.getDefault()
                    }
                    val fallbackCurrencyCode = Currency.getInstance(locale).currencyCode
                    // Used only when the dash has no earnings, so the pay label still shows an
                    // amount in the right currency.
                    val fallbackEarnings =
                        MonetaryFields(0, fallbackCurrencyCode, "", 2, "").times(1)
                    totalPayLiveData.postValue(
                        dashState.earnings?.getDisplayString()
                            ?: fallbackEarnings.getDisplayString()
                    )
                }
                // Every dash or dasher-state change triggers another current-task fetch, which
                // refreshes the offered pay or signals completion.
                fetchCurrentTask()
            }
        // Each successful location result updates the map's current location. Failed results and
        // null values are ignored.
        dashAndLocationDisposables += locationTracker.locationSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                goingToStorePerformanceTracing.startTrace(GoToStoreTimer.LOCATION_CHANGED.value)
            }
            .doFinally {
                goingToStorePerformanceTracing.endTrace(GoToStoreTimer.LOCATION_CHANGED.value)
            }
            .subscribe { result ->
                if (result.isSuccess) {
                    result.value?.let { location ->
                        updateCurrentLocation(location)
                    }
                }
            }
    }

    /**
     * The prompt is posted only when the agreement list contains HIPAA and the id is known. A null
     * list counts as not required.
     */
    private fun showHipaaPrompt(agreements: List<DeliveryAgreementType>?, deliveryId: String?) {
        if (agreements?.contains(DeliveryAgreementType.HIPAA) == true && deliveryId != null) {
            hipaaLiveData.postValue(OneTimeEvent(deliveryId))
        }
    }

    /**
     * Restarting cancels any running timer first, so repeated near-pickup state updates leave one
     * timer running, counted from the latest call.
     */
    private fun startTimeout() {
        disposeTimeout()
        // After two minutes on the main thread, it posts null to timeoutLiveData.
        // confirmArrivalRequest and onCleared cancel it before then.
        timeoutDisposable = Completable
            .timer(2, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
            .subscribe {
                timeoutLiveData.postValue(null)
            }
    }

    /**
     * Zips the route check with the bypass status, so the subscriber sees both results together.
     * If either source errors, this subscribe has no error handler.
     */
    private fun confirmArrival(deliveryState: GoingToRestaurantViewState, location: Location?) {
        checkMockLocation(location)

        disposables.add(
            taskManager
                .getRouteTo(deliveryState.deliveryId, location)
                .zipWith(bypassManager.fetchBypassStatus())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { arrivalLoadingLiveData.postValue(null) }
                .subscribe { (result, bypass) ->
                    if (result.isSuccess) {
                        val response = result.value
                        // Only an explicit "not allowed" response shows the geofence warning. A
                        // null response or an allowed one goes on to confirm arrival.
                        if (response != null && !response.allowed) {
                            val arrivalState = GeofenceWarningViewState(
                                response.enforceGeofence,
                                deliveryState.pickupLocationName ?: ""
                            )
                            loadingLiveData.postValue(null)
                            arrivalLiveData.postValue(OneTimeEvent(arrivalState))
                        } else {
                            // request arrival to store for dx
                            confirmDashArrival()
                        }
                    } else {
                        // If the route check failed but bypass status is true, a geofence bypass
                        // is recorded and arrival is confirmed anyway.
                        if (bypass.value == true) {
                            requestBypass(defaultBypassType, deliveryState.deliveryId)
                            // request arrival to store for dx
                            confirmDashArrival()
                        } else {
                            // Uses the server's message when ErrorMessages can derive one,
                            // otherwise the generic string. The trace is always given the generic
                            // string.
                            loadingLiveData.postValue(null)
                            val genericError =
                                app.getString(R.string.error_generic_couldnot_process_try_again)
                            val errorString =
                                ErrorMessages.getMessageOr(result.error, genericError)
                            errorLiveData.postValue(errorString)
                            pickUpToOrderReadyTracing.reportFailure(genericError)
                        }
                    }
                }
        )
    }

    /**
     * A missing customer contact leaves customerInfoLiveData untouched. Text info is shown only
     * when the chat check returns exactly true.
     */
    private fun loadCustomerChat(contact: DeliveryContact?, delivery: Delivery) {
        contact ?: return

        // The earlier check is disposed before the new one starts, so its result cannot overwrite
        // the newer contact state.
        chatDisposable?.dispose()
        chatDisposable = chatChannelViewModelDelegate
            .checkChatAvailable(contact.isTextable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isChatAvailable ->
                customerInfoLiveData.postValue(
                    ContactViewState(
                        deliveryId = delivery.id,
                        maskingCode = contact.maskingCode,
                        doShowCallInfo = contact.isCallable,
                        doShowTextInfo = isChatAvailable.value == true
                    )
                )
            }
    }

    /**
     * Unlike the ON_START fetch, this one only updates pay or completion state. Errors are logged
     * at verbose level and otherwise ignored.
     */
    private fun fetchCurrentTask() {
        disposables += taskManager
            .getCurrentTaskSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                goingToStorePerformanceTracing.startTrace(GoToStoreTimer.FETCH_CURRENT_DELIVERY_PAY.value)
            }
            .doFinally {
                goingToStorePerformanceTracing.endTrace(GoToStoreTimer.FETCH_CURRENT_DELIVERY_PAY.value)
            }
            .subscribe({ task ->
                task.store?.let { store ->
                    if (store.isAdShadow()) {
                        _completedEvents.postValue(Unit)
                    } else {
                        _earningsDisplay.postValue(store.dasherOfferedPayMonetaryFields.getDisplayString())
                    }
                }
            }, { error ->
                Logger.verbose(TAG, "failed to retrieve current task %s", error)
            })
    }

    /**
     * Unlike the customer path, the merchant's text option comes straight from isTextable, with no
     * chat availability check.
     */
    private fun postMerchantInfo(contact: DeliveryContact?, delivery: Delivery) {
        contact ?: return

        merchantInfoLiveData.postValue(
            ContactViewState(
                deliveryId = delivery.id,
                maskingCode = contact.maskingCode,
                doShowCallInfo = contact.isCallable,
                doShowTextInfo = contact.isTextable
            )
        )
    }

    /**
     * Contacts are matched by exact maskingCode. If several match, the first wins, and a side with
     * no match posts nothing.
     */
    private fun updateContacts(delivery: Delivery?) {
        delivery ?: return

        val contacts = DeliveryLabels.getBagItems(delivery)
        val merchant = contacts.firstOrNull { it.maskingCode == "merchant" }
        val customer = contacts.firstOrNull { it.maskingCode == "customer" }

        postMerchantInfo(merchant, delivery)
        loadCustomerChat(customer, delivery)
    }

    /**
     * A null delivery posts a null state to the view. Otherwise it builds the full state and
     * starts the route, near-pickup timeout and preassigned-id side effects.
     */
    private fun updateDeliveryState(delivery: Delivery?) {
        if (delivery != null) {
            val relevantDate = DeliveryLabels.getRelevantDate(delivery)
            val pickupLatLng = AddressUtils.toLatLng(delivery.pickupAddress)
            val displayName = DeliveryLabels.getDisplayName(delivery)
            val deliveryState = GoingToRestaurantViewState(
                actionbarTitle = getToolbarTitle(delivery.isAdShadow(), relevantDate),
                pickupTime = relevantDate,
                deliveryId = delivery.id,
                pickupLocationName = DeliveryLabels.getLocationName(delivery),
                pickupAddressLine1 = AddressUtils.getShortName(delivery.pickupAddress),
                pickupAddressLine2 = AddressUtils.buildShortAddress(delivery.pickupAddress),
                pickupAddressSubpremiseLine = AddressUtils.getAptSuiteLabel(delivery.pickupAddress, app),
                pickupAddressNavigationString = AddressUtils.getAddressString(delivery.pickupAddress),
                arrivingInstructions = delivery.pickupAddress.arrivingAdditionalInstructions,
                arrivingInstructionsImageUrl = delivery.pickupAddress.arrivingInstructionsImageUrl,
                restaurantId = delivery.restaurantId,
                pickupAddressLatitude = pickupLatLng.latitude,
                pickupAddressLongitude = pickupLatLng.longitude,
                consumerFullName = displayName,
                instructionsTitle = getInstructionsText(delivery.isAdShadow()),
                slidingButtonText = getSliderButtonText(delivery.isAdShadow()),
                doShowCxInformation = isNormalOrder(delivery.isAdShadow()),
                doShowInstructionsImage = delivery.pickupAddress.arrivingInstructionsImageUrl.isNotEmpty(),
                doShowInstructions = delivery.pickupAddress.arrivingAdditionalInstructions.isNotEmpty(),
                doUseLatLang = AddressUtils.hasValidCoordinates(delivery.pickupAddress.navigationPoint),
                isShopAndDeliver = delivery.isShopAndDeliver,
            )
            // Assigned before the post, so openNavigation has a usable state even before the
            // LiveData update is delivered.
            currentDeliveryState = deliveryState
            deliveryLiveData.postValue(deliveryState)
            // Asks the tracker to refresh its location cache before updateRouteMarkers reads the
            // last location.
            locationTracker.requestCacheRefresh()
            updateRouteMarkers(delivery)
            // The timeout only starts when the device is already near the pickup address at the
            // time of this update.
            if (locationChecker.isNear(delivery.pickupAddress)) startTimeout()
            // Only preassigned deliveries publish their id on deliveryIdLiveData.
            if (delivery.isPreassigned) {
                deliveryIdLiveData.postValue(delivery.id)
            }
        } else {
            // Posting null tells the view there is no current delivery. currentDeliveryState keeps
            // its earlier value.
            deliveryLiveData.postValue(null)
        }
    }

    /**
     * Ad-shadow deliveries get slider text for receiving order details. All others get the pickup
     * arrival confirmation text.
     */
    private fun getSliderButtonText(isAdShadow: Boolean): String {
        return if (isAdShadow) {
            resourceProvider.getString(R.string.slider_button_to_receive_order_details)
        } else {
            resourceProvider.getString(R.string.slider_button_pickup_arrive_confirm)
        }
    }

    /**
     * Every encoded polyline from directions is decoded and appended in order into one
     * PolylineOptions, so a multi-leg route is drawn as a single line.
     */
    private fun drawRoute(
        location: Location,
        to: LatLng,
        directions: Directions
    ) {
        val markers = mutableListOf(
            HotspotMarkerFactory.createLocationMarker(
                context = app,
                latLng = to,
                hotspotType = HotspotPinType.PICKUP_LOCATION
            )
        )

        val polyLineOptions = PolylineOptions()
        directions.encodedPolyLines.forEach { routeString ->
            polyLineOptions.addAll(PolyUtil.decode(routeString))
        }
        // Rechecks the theme on every draw, so the route colour follows the current theme setting
        // even though mapSettings was fixed in init.
        if (isDarkTheme(
                navPreferencesManager.themeType,
                app.applicationContext.resources
            )
        ) {
            polyLineOptions.color(
                ContextCompat.getColor(
                    app,
                    R.color.map_polyline_night_mode_temporary
                )
            )
        } else {
            polyLineOptions.color(ContextCompat.getColor(app, R.color.map_polyline))
        }
        // The directions' own bounds are preferred. Without them, the camera frames just the
        // current location and the pickup point.
        val builder = GoogleLatLngBounds.Builder()
        val routeBounds = directions.bounds
        if (routeBounds != null) {
            builder.extend(LatLng.create(routeBounds.northeast.lat, routeBounds.northeast.lng))
            builder.extend(LatLng.create(routeBounds.southwest.lat, routeBounds.southwest.lng))
        } else {
            builder.extend(location.toLatLng())
            builder.extend(to)
        }
        val padding = MapBounds.expandBounds(builder.build(), 0.4)

        // The markers and routes map keys are the same in every post, so each new MapViewState
        // replaces the pickup pin and route drawn before it.
        mutableMapViewStateLiveData.postValue(
            MapViewState(
                latLngBounds = MapLatLngBounds(
                    googleLatLngBounds = padding,
                    animate = true,
                    animationDuration = ANIM_TIME
                ),
                markerOptionsMap = mapOf(MAP_KEY_MARKERS to markers),
                polylineOptionsMap = mapOf(MAP_KEY_POLYLINES to listOf(polyLineOptions))
            )
        )
    }

    /**
     * Items are grouped by bundleKey. Those with an empty key fall under the "other items" label.
     */
    private fun showOrderItems(delivery: Delivery?) {
        delivery ?: return

        val groupedItems = delivery.items.groupBy { item ->
            if (item.bundleKey.isNotEmpty()) item.bundleKey else resourceProvider.getString(R.string.delivery_details_other_items_label)
        }

        val itemCount = delivery.itemCount
        val orderTotal = delivery.subtotalMonetaryFields.getDisplayString()

        // For example, keys "A", "A" and "" give two groups, "A" and the other-items label, so the
        // list is shown grouped. If every key is empty there is one group and no grouping. An
        // empty list has zero groups and the has-items flag is false.
        val isGrouped = groupedItems.keys.size > 1
        orderItemsLiveData.postValue(
            OrderDetailsViewState(itemCount, orderTotal, groupedItems, !delivery.items.isNullOrEmpty(), isGrouped, !delivery.isAdShadow())
        )
    }

    /**
     * Ad-shadow deliveries show the instructions text. Others show the status text.
     */
    private fun getInstructionsText(isAdShadow: Boolean): String {
        return if (isAdShadow) {
            resourceProvider.getString(R.string.go_to_restaurant_instructions)
        } else {
            resourceProvider.getString(R.string.go_to_restaurant_status)
        }
    }

    /**
     * Both branches format the relevant pickup date as 12-hour time. They differ only in the title
     * string resource.
     */
    private fun getToolbarTitle(isAdShadow: Boolean, relevantDate: Date?): String {
        return if (isAdShadow) {
            resourceProvider.getFormattedString(
                R.string.arrive_at_restaurant_toolbar_title_new,
                DateUtils.formatTime12(relevantDate)
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.go_to_restaurant_toolbar_title_new,
                DateUtils.formatTime12(relevantDate)
            )
        }
    }

    /**
     * Used to hide customer information for ad-shadow deliveries.
     */
    private fun isNormalOrder(isAdShadow: Boolean): Boolean {
        return !isAdShadow
    }

    /** Map interface functions */
    override fun onMapClick(latLng: LatLng) {
        // A tap anywhere on the map starts navigation, the same as the directions button.
        openNavigation()
    }

    override fun onMapLongClick(latLng: LatLng) = Unit

    /**
     * Every marker only shows its info window. No marker has its own action.
     */
    override fun getMarkerType(marker: Marker): MarkerAction {
        return MarkerAction.SHOW_INFO_WINDOW_ONLY
    }

    /** DeliveryChatSource functions */
    override val channelState get() = chatChannelViewModelDelegate.getChannelState()

    /**
     * Both DeliveryChatSource values are read live from the chat delegate on each access, not
     * cached here.
     */
    override val unreadCount get() = chatChannelViewModelDelegate.getUnreadCount()

    /** lifecycle functions */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        // Restarts the go-to-store timers when the view is destroyed, so the next view starts its
        // traces afresh.
        goingToStorePerformanceTracing.restartTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Chat resources are released on pause. onResume only refreshes the unread count, so any
        // rebinding relies on bindDelivery from the next ON_START fetch.
        chatChannelViewModelDelegate.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        chatChannelViewModelDelegate.refreshUnreadCount()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreated() {
        // The init-location timer and trace wrap only the synchronous camera placement below.
        goingToStorePerformanceTracing.startInitLocationTimer()
        goingToStorePerformanceTracing.startTrace(GoToStoreTimer.SET_INIT_LOCATION_TIME.value)
        // set initial location if known
        locationTracker.getLastLocation()?.let {
            // Centres the map on the last known location, if there is one, before any route is
            // fetched.
            setCameraLatLng(it.toLatLng())
        }
        goingToStorePerformanceTracing.endTrace(GoToStoreTimer.SET_INIT_LOCATION_TIME.value)
    }

    /**
     * Each start loads the current task once and fans it out to the state, contact, item, HIPAA
     * and chat handlers. It then starts the dash and location streams and asks for the upcoming
     * dash.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onViewStarted() {
        // Added to disposables, which are cleared only in onCleared, so every ON_START adds a new
        // one-shot fetch.
        disposables.add(
            taskManager
                .getCurrentTaskSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    goingToStorePerformanceTracing.startTrace(GoToStoreTimer.CURRENT_TASK.value)
                }
                .doFinally {
                    goingToStorePerformanceTracing.endTrace(GoToStoreTimer.CURRENT_TASK.value)
                }
                .subscribe(
                    { task ->
                        val delivery = task.store
                        // updateDeliveryState must run first, since the later view state and the
                        // arrival actions depend on the delivery state it posts.
                        updateDeliveryState(delivery)
                        updateContacts(delivery)
                        showOrderItems(delivery)
                        showHipaaPrompt(delivery?.requiredAgreements, delivery?.id)
                        // Chat is bound only for a task with a store.
                        delivery?.let { chatChannelViewModelDelegate.bindDelivery(it) }
                    },
                    {
                        // A failed task fetch is shown to the view as no current delivery.
                        updateDeliveryState(null)
                    }
                )
        )
        observeDashAndLocation()
        // Triggers a new upcoming-dash value, which feeds the combineLatest in
        // observeDashAndLocation just subscribed above.
        dashManager.fetchUpcomingDash()
    }

    /**
     * Always posts a contact event for the view to place the call. Only the customer contact also
     * logs the pre-pickup call analytics.
     */
    fun startContact(deliveryId: String, maskingCode: String) {
        if (maskingCode == "customer") {
            AnalyticsEvents.dasherInstructionsCallTappedWithStep(deliveryId, "pre_pickup")
        }
        contactLiveData.postValue(OneTimeEvent(DeliveryContactViewState(deliveryId, maskingCode)))

        // Fires the same merchant-call analytics event regardless of which contact was used.
        refreshEarnings()
    }

    /**
     * For the customer, it tries to open the chat channel. If that result is not true, or for any
     * other contact, it posts a fallback contact event instead.
     */
    fun checkContactBypass(deliveryId: String, maskingCode: String) {
        val openChannel = maskingCode == "customer"
        if (openChannel) {
            AnalyticsEvents.chatClicked(
                deliveryId,
                "pre_pickup",
                chatChannelViewModelDelegate.chatStatus()
            )
        }
        // Non-customer contacts get a ready "false" outcome, so they always reach the fallback
        // event below.
        val channelOutcome = if (openChannel) {
            chatChannelViewModelDelegate.openChannel()
        } else {
            Single.just(
                Outcome.success(false)
            )
        }

        // Disposing the previous check stops a stale result from posting a second fallback event.
        bypassDisposable?.dispose()
        bypassDisposable = channelOutcome
            .observeOn(Schedulers.io())
            .subscribe { result ->
                if (result.value != true) {
                    // Posted from the io thread, which postValue allows.
                    secondaryContactLiveData.postValue(
                        OneTimeEvent(
                            DeliveryContactViewState(
                                deliveryId,
                                maskingCode
                            )
                        )
                    )
                }
            }

        // Fires the merchant-call analytics event, as startContact does.
        refreshEarnings()
    }

    /**
     * Lets the fallback marker path pass the Application as the marker factory's context.
     */
    fun getAppContext() = app

    /**
     * Ends the pick-up navigation trace started in openNavigation as successful.
     */
    fun endPickUpTracing() {
        dropOffPickUpTracing.stopWithSuccess()
    }

    /** LiveData getters */
    fun getLoadingLiveData(): LiveData<Any> = loadingLiveData
    /**
     * Some getters return the mutable type, so the view can write to those LiveData directly.
     */
    fun getFloatingWidgetLiveData(): LiveData<FloatingWidgetListener> = floatingWidgetLiveData
    fun getDeliveryStateLiveData(): LiveData<GoingToRestaurantViewState> = deliveryStateLiveData
    fun getTimeoutLiveData(): MutableLiveData<String> = timeoutLiveData
    fun getCustomerInfoLiveData(): LiveData<ContactViewState> = customerInfoLiveData
    fun getDeliveryCallLiveData(): LiveData<OneTimeEvent<DeliveryContactViewState>> = contactLiveData
    fun getUnableToConfirmLiveData(): LiveData<OneTimeEvent<DeliveryContactViewState>> =
        secondaryContactLiveData
    fun getArrivalLiveData(): LiveData<OneTimeEvent<GeofenceWarningViewState>> = arrivalLiveData
    fun getErrorLiveData(): MutableLiveData<String> = errorLiveData
    fun getMerchantInfoLiveData(): LiveData<ContactViewState> = merchantInfoLiveData
    fun getHipaaLiveData(): LiveData<OneTimeEvent<String>> = hipaaLiveData
    fun getToastLiveData(): LiveData<String> = toastLiveData
    fun getOrderItemsLiveData(): LiveData<OrderDetailsViewState> = orderItemsLiveData
    fun getDeliveryIdLiveData(): MutableLiveData<String> = deliveryIdLiveData
    fun getArrivalLoadingLiveData(): LiveData<Any> = arrivalLoadingLiveData
    fun getSupportFailureLiveData(): LiveData<Boolean> = supportFailureLiveData
    fun getSupportSuccessLiveData(): LiveData<Boolean> = supportSuccessLiveData
    fun getTotalPayLiveData(): MutableLiveData<String> = totalPayLiveData
    fun getDeliveryLiveData(): MutableLiveData<GoingToRestaurantViewState> = deliveryLiveData

    /**
     * Cancels the timer, clears both composites, detaches chat and disposes the two single-slot
     * subscriptions, so no callback posts after the ViewModel is gone.
     */
    override fun onCleared() {
        disposeTimeout()
        disposables.clear()
        dashAndLocationDisposables.clear()
        chatChannelViewModelDelegate.detach()
        bypassDisposable?.dispose()
        chatDisposable?.dispose()
    }

    /**
     * Both dialog buttons re-enter openNavigation. If the rationale is still needed, the dialog is
     * posted again and the traces restart.
     */
    val floatingWidgetListener = object : FloatingWidgetListener {
        override fun onPositiveClick() {
            openNavigation()
        }

        override fun onNegativeClick() {
            openNavigation()
        }
    }

    /**
     * ANIM_TIME is passed as the camera animation duration in both map state posts.
     */
    companion object {
        private const val TAG = "GoingToRestaurantViewModel"
        private const val ANIM_TIME = 350
        private const val MAP_KEY_MARKERS = "markers"
        private const val MAP_KEY_POLYLINES = "routes"
        /**
         * Used only when confirmArrival falls back to a bypass after a failed route check.
         */
        private val defaultBypassType = BypassType.MX_GEOFENCE
    }
}
