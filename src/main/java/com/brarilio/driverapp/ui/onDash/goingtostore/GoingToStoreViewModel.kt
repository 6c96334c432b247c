/*
 * Drives the going-to-store screen for one delivery: it keeps the map, toolbar, pay and bonus
 * state in step with live dash, delivery and location data. start must receive a non-null delivery
 * id. It then subscribes to the dash, delivery-update, state-update and location streams and
 * triggers refreshes. Any update for the current id reloads the delivery once and runs two
 * same-store checks for its restaurant. applyDelivery then fans the result out to the map route,
 * toolbar, pay and bonus LiveData, and to the injected delegates. Lifecycle callbacks start and
 * stop delegate polling, and onCleared disposes every subscription this class holds.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore

import android.app.Application
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.models.GoogleLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewState
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.toLatLng
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.PickupStage
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry
import com.brarilio.driverapp.core.telemetry.PayWidgetTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.Directions
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.status.HotspotMarkerFactory
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsProvider
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderItemsViewModel
import com.brarilio.driverapp.ui.onDash.common.o.ActionBarViewState
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModel
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionsViewModelDelegate
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActions
import com.brarilio.driverapp.ui.onDash.common.views.customeractions.CustomerActionsViewModel
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModel
import com.brarilio.driverapp.ui.onDash.common.views.instructionsview.InstructionsViewModelImpl
import com.brarilio.driverapp.ui.onDash.common.views.paywidget.PayWidgetUiModel
import com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModel
import com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction.GoingToStoreActionViewModelDelegate
import com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.DefaultMxActionsModel
import com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions.MxActionsModel
import com.brarilio.driverapp.ui.onDash.lookingForOrder.HotspotPinType
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.performance.gotostore.GoToStorePerformance
import com.brarilio.driverapp.performance.gotostore.GoToStoreTimer
import com.brarilio.driverapp.performance.gotostore.TraceTrigger
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import java.util.Currency
import java.util.Locale

/**
 * Calls made through the four delegated interfaces go straight to the injected delegates, while
 * applyDelivery also drives those same delegate instances directly with each loaded delivery.
 */
class GoingToStoreViewModel internal constructor(
    private val app: Application,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val taskManager: TaskManager,
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val locationTracker: LocationTracker,
    private val directionsManager: DirectionsManager,
    val mxActionsViewModelDelegate: DefaultMxActionsModel,
    val customerActionsDelegate: CustomerActionsViewModel,
    private val addressInstructionsDelegate: AddressInstructionsViewModelDelegate,
    private val instructionsViewModelDelegate: InstructionsViewModelImpl,
    private val orderItemsViewModelDelegate: OrderItemsViewModel,
    private val goingToStoreActionViewModelDelegate: GoingToStoreActionViewModelDelegate,
    private val navPreferencesManager: MapProviderController,
    private val resourceProvider: ResourceProvider,
    private val goingToStoreTelemetry: GoingToStoreTelemetry,
    private val performanceTracing: GoToStorePerformance,
    private val experimentHelper: DasherExperimentHelper,
    private val fulfillmentComponentTelemetry: FulfillmentComponentTelemetry,
    private val payWidgetTelemetry: PayWidgetTelemetry
) : MapViewModel(app), LifecycleObserver, AddressInstructionsViewModel by addressInstructionsDelegate,
    InstructionsViewModel by instructionsViewModelDelegate, OrderItemsProvider by orderItemsViewModelDelegate,
    GoingToStoreActionViewModel by goingToStoreActionViewModelDelegate {

    // Null until start succeeds, so both update-stream filters reject every id before then;
    // observeDeliveryOutcome reassigns it on each reload.
    private var deliveryId: String? = null

    // Holds the long-lived stream subscriptions created by start, and is cleared in onCleared.
    private val compositeDisposable = CompositeDisposable()
    // Only the newest directions request is kept: fetchRoute disposes the previous one so a slow,
    // stale route cannot overwrite a newer map state.
    private var routeDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    // Same rule for delivery reloads: each new load disposes the one in flight, so only the latest
    // delivery result reaches applyDelivery.
    private var deliveryStateDisposable: Disposable? = null

    // Fed by the dash stream with the scheduled delivery's earnings text.
    private val earningsMutableLiveData = MutableLiveData<String>()
    val earningsLiveData: LiveData<String> = earningsMutableLiveData
    // Fed by updateEarnings with the delivery's offered pay, and only when there is no positive
    // quote and the delivery is not shadowed.
    private val payAmountMutableLiveData = MutableLiveData<String>()
    val payAmountLiveData: LiveData<String> = payAmountMutableLiveData
    // Both are Unit signals posted by updateBonusState; in the shadow case both fire for the same
    // delivery.
    private val bonusLiveData = MutableLiveData<Unit>()
    private val noBonusLiveData = MutableLiveData<Unit>()
    fun getBonusLiveData(): LiveData<Unit> = bonusLiveData
    fun getNoBonusLiveData(): LiveData<Unit> = noBonusLiveData
    // Reads offeredAtArrival, which is declared further down; this works because the property is
    // only read when the getter is called.
    fun getOfferedAtArrival(): LiveData<Boolean> = offeredAtArrival
    private val payWidgetLiveData = MutableLiveData<PayWidgetUiModel>()
    fun getPayWidgetLiveData(): LiveData<PayWidgetUiModel> = payWidgetLiveData
    // One-time event so a refresh triggered by a submit tap is consumed once, not replayed on
    // re-observation.
    private val refreshReason = MutableLiveData<OneTimeEvent<Unit>>()
    fun getRefreshReason(): LiveData<OneTimeEvent<Unit>> = refreshReason

    // Emits the navigation requests that onMapClick forwards to the address delegate.
    fun getAddressNavigationEvents() = addressInstructionsDelegate.navigation

    // Posted on every applyDelivery, including false, so observers also see the flag turn off.
    private val offeredAtArrival = MutableLiveData<Boolean>()

    private val toolbarTitle = MutableLiveData<ActionBarViewState>()
    val toolbarTitleLiveData: LiveData<ActionBarViewState>
        get() = toolbarTitle
    // Wrapped in OneTimeEvent so an error message is shown once, even after configuration changes
    // re-attach observers.
    private val errorEvent = MutableLiveData<OneTimeEvent<String>>()
    val errorLiveData: LiveData<OneTimeEvent<String>>
        get() = errorEvent

    // Night mode for the map is chosen once, at construction, from the stored theme; drawRoute
    // re-reads the theme only for the polyline color.
    init {
        val appTheme = navPreferencesManager.themeType
        mapSettings = MapSettings(isNightModeEnabled = isDarkTheme(appTheme, app.applicationContext.resources))
    }

    // postValue lets callers set padding from any thread; the base class observers receive it on
    // the main thread.
    fun setMapPadding(padding: MapPadding) {
        this.mutableMapPaddingLiveData.postValue(padding)
    }

    fun onSubmitClicked() {
        // The tap is always recorded with isShadow set to true, whatever the current delivery.
        payWidgetTelemetry.trackPayBadgeTapped(isShadow = true)
        refreshReason.postValue(OneTimeEvent(Unit))
    }

    // A null id posts a generic error, logs an exception and returns before anything is
    // subscribed, so the screen stays empty.
    fun start(deliveryId: String?) {
        if (deliveryId == null) {
            errorEvent.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)))
            Logger.logException(NullPointerException("deliveryId cannot be null"))
            return
        }
        this.deliveryId = deliveryId

        goingToStoreTelemetry.reportViewImpression(deliveryId)

        // Listeners are subscribed before the refresh calls below, so emissions caused by those
        // refreshes can reach them.
        observeDashUpdates()
        observeDeliveryUpdates()
        observeDeliveryState()
        observeLocation()

        refreshLocation()
        refreshDashState()
        // The first load is the only one tagged ON_VIEW_CREATE, so only it is timed by the refresh
        // trace.
        observeDeliveryOutcome(deliveryId, TraceTrigger.ON_VIEW_CREATE)
    }

    // combineLatest emits only once both the upcoming-dash subject and the dasher state have
    // emitted, and then again on each change of either.
    private fun observeDashUpdates() {
        val scheduledDeliverySource = dashManager.upcomingDashSubject
        val dasherSource = dasherStateManager.dasherStateOrError.toObservable()
        compositeDisposable.add(
            Observables
                .combineLatest(scheduledDeliverySource, dasherSource)
                .observeOn(mainScheduler)
                .doOnSubscribe { performanceTracing.startTrace(GoToStoreTimer.RECENT_DASH_UPDATES.value) }
                .doFinally { performanceTracing.endTrace(GoToStoreTimer.RECENT_DASH_UPDATES.value) }
                .subscribe { (scheduledDelivery, dasher) ->
                    if (scheduledDelivery.isSuccess) {
                        // Failed dash outcomes, or successful ones with no value, leave the
                        // earnings text unchanged.
                        scheduledDelivery.value?.apply {
                            // Builds a country-only locale from the dasher's country code, for
                            // example "CA" gives a locale whose currency code resolves to "CAD";
                            // without a dasher value it uses the device default locale.
                            val locale = dasher.value?.countryShortname?.let { Locale("", it) } ?: Locale.getDefault()
                            // Currency.getInstance throws IllegalArgumentException when the
                            // locale's country has no ISO 3166 currency.
                            val fallbackCurrencyCode = Currency.getInstance(locale).currencyCode
                            val detailEarningsText = MonetaryFields(0, fallbackCurrencyCode, "", 2, "") * 1
                            // The scheduled delivery's own earnings are preferred; the
                            // currency-based fallback is shown only when earnings is null.
                            val earningsText = earnings?.getDisplayString() ?: detailEarningsText.getDisplayString()
                            earningsMutableLiveData.postValue(earningsText)
                        }
                    }
                }
        )
    }

    // Updates for other delivery ids are dropped; a match reloads the delivery with a null
    // trigger, so these reloads are not traced.
    private fun observeDeliveryUpdates() {
        compositeDisposable.add(
            taskManager.deliveryUpdateStream()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { performanceTracing.startTrace(GoToStoreTimer.OBSERVE_DELIVERY_UPDATES_TIME.value) }
                .doFinally { performanceTracing.endTrace(GoToStoreTimer.OBSERVE_DELIVERY_UPDATES_TIME.value) }
                .subscribe { deliveryIdOutcomeID ->
                    val deliveryIdOutcome = deliveryIdOutcomeID.value
                    // Comparing with deliveryId also rejects everything while deliveryId is still
                    // null.
                    if (deliveryIdOutcome != null && deliveryIdOutcome == deliveryId) {
                        observeDeliveryOutcome(deliveryIdOutcome, null)
                    }
                }
        )
    }

    // Same filter as the delivery-update stream, so both streams lead to the same single-shot
    // reload.
    private fun observeDeliveryState() {
        compositeDisposable.add(
            taskManager.stateUpdateStream()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { performanceTracing.startTrace(GoToStoreTimer.OBSERVE_DELIVERY_STATE_UPDATES_TIME.value) }
                .doFinally { performanceTracing.endTrace(GoToStoreTimer.OBSERVE_DELIVERY_STATE_UPDATES_TIME.value) }
                .subscribe { deliveryIdOutcomeID ->
                    val deliveryIdOutcome = deliveryIdOutcomeID.value
                    if (deliveryIdOutcome != null && deliveryIdOutcome == deliveryId) {
                        observeDeliveryOutcome(deliveryIdOutcome, null)
                    }
                }
        )
    }

    // Location outcomes arrive on the main thread; failures and null locations are skipped and
    // leave the last known position in place.
    private fun observeLocation() {
        compositeDisposable.add(
            locationTracker.locationSubject
                .observeOn(mainScheduler)
                .doOnSubscribe { performanceTracing.startTrace(GoToStoreTimer.LOCATION_CHANGED.value) }
                .doFinally { performanceTracing.endTrace(GoToStoreTimer.LOCATION_CHANGED.value) }
                .subscribe { locationOutcomeID ->
                    val location = locationOutcomeID.value
                    if (locationOutcomeID.isSuccess && location != null) {
                        // Hands the position to the base map view model.
                        updateCurrentLocation(location)
                    }
                }
        )
    }

    override fun onMapClick(latLng: LatLng) {
        // A map tap is passed on as a navigation request to the tapped point, through
        // getAddressNavigationEvents.
        addressInstructionsDelegate.navigate(latLng)
    }

    // Long presses are deliberately ignored on this screen.
    override fun onMapLongClick(latLng: LatLng) {
    }

    override fun getMarkerType(marker: Marker): MarkerAction {
        // Every marker tap only opens its info window, with no other marker action.
        return MarkerAction.SHOW_INFO_WINDOW_ONLY
    }

    // Loads the delivery once and, on success, zips two restaurant-level checks into a Triple, so
    // applyDelivery receives both flags together.
    private fun observeDeliveryOutcome(deliveryId: String, traceTrigger: TraceTrigger?) {
        this.deliveryId = deliveryId
        // Disposing first ensures two quick updates cannot apply out of order.
        deliveryStateDisposable?.dispose()

        deliveryStateDisposable = taskManager.getDeliveryOnce(deliveryId)
            .flatMap { deliveryOutcome ->
                val delivery = deliveryOutcome.value
                // Both checks use the delivery's restaurantId; the first is scoped to the
                // going-to-store pickup stage.
                if (deliveryOutcome.isSuccess && delivery != null) {
                    Singles
                        .zip(
                            taskManager.isDeliveryHandled(delivery.restaurantId, PickupStage.PICKING_UP_GOING_TO_STORE),
                            taskManager.hasPickupsPending(delivery.restaurantId)
                        ).map { (hasSameStoreDeliveries, hasSameStoreHipaaDelivery) ->
                            Triple(deliveryOutcome, hasSameStoreDeliveries, hasSameStoreHipaaDelivery)
                        }
                } else {
                    // A failed or empty outcome passes false for both flags; applyDelivery still
                    // runs if the outcome carries a delivery value.
                    Single.just(Triple(deliveryOutcome, false, false))
                }
            }.observeOn(mainScheduler)
            .doOnSubscribe { if (traceTrigger == TraceTrigger.ON_VIEW_CREATE) performanceTracing.startTrace(GoToStoreTimer.REFRESH_DELIVERY_STATE_TIME.value) }
            .doFinally { if (traceTrigger == TraceTrigger.ON_VIEW_CREATE) performanceTracing.endTrace(GoToStoreTimer.REFRESH_DELIVERY_STATE_TIME.value) }
            .subscribe { (deliveryOutcome, hasSameStoreDeliveries, hasSameStoreHipaaDelivery) ->
                deliveryOutcome.value?.let {
                    // Deliveries with no value are skipped, leaving the screen as it was.
                    applyDelivery(it, hasSameStoreDeliveries, hasSameStoreHipaaDelivery)
                }
            }
    }

    // Fans one delivery out to every part of the screen; isShadow decides what is hidden or
    // cleared.
    private fun applyDelivery(delivery: Delivery, hasSameStoreDeliveries: Boolean, hasSameStoreHipaaDelivery: Boolean) {
        fetchRoute(delivery)
        updateToolbarTitle(delivery)

        val hyperBatching = experimentHelper.getCachedBoolean("android_go_to_store_hyperbatching_v0", false)
        // Example: not an ad shadow, the flag on, and same-store deliveries present gives isShadow
        // true. Customer actions are then hidden, order items are cleared, and the bonus state
        // takes the shadow branch unless a positive quote exists.
        val isShadow = delivery.isAdShadow() || (hyperBatching && hasSameStoreDeliveries)
        updateBonusState(delivery, isShadow)

        mxActionsViewModelDelegate.setDelivery(delivery)

        customerActionsDelegate.bindDelivery(
            delivery = delivery,
            deliveryStateType = DeliveryStateType.GOING_TO_MX,
            hideView = isShadow
        )

        addressInstructionsDelegate.bind(delivery, DeliveryStateType.GOING_TO_MX)
        instructionsViewModelDelegate.loadInstructions(delivery, DeliveryStateType.GOING_TO_MX)
        orderItemsViewModelDelegate.populate(delivery, clearItems = isShadow)
        // The action delegate gets its own flag: hyperbatching combined with the pending-pickups
        // result, not isShadow.
        goingToStoreActionViewModelDelegate.setDelivery(delivery, hyperBatching && hasSameStoreHipaaDelivery)

        val arrivalOfferedAtPickup = delivery.arrivalForPickupModalSettings.shouldShowOrderOfferedAtArrival
        // The impression is tracked on every applyDelivery where the flag is true, so repeated
        // reloads report it again.
        if (arrivalOfferedAtPickup) {
            fulfillmentComponentTelemetry.trackViewImpression(
                "order_offered_at_arrival",
                "going_to_store",
                delivery.id
            )
        }
        offeredAtArrival.postValue(arrivalOfferedAtPickup)
    }

    /**
     * @see [drawRoute]
     */
    private fun fetchRoute(delivery: Delivery) {
        // Without a cached last location no route is fetched and the map keeps its previous state.
        val location = locationTracker.lastLocation ?: return
        val mapLatLng = location.toLatLng()
        val destination = AddressUtils.toLatLng(delivery.pickupAddress)

        routeDisposable?.dispose()

        // The request uses the delivery id and the cached location; the result is applied on the
        // main thread.
        routeDisposable = directionsManager.fetchDirections(mapLatLng, destination, delivery.id).observeOn(mainScheduler)
            .subscribe { outcome ->
                val directions = outcome.value
                // Success needs both a success flag and non-null directions; anything else takes
                // the fallback branch.
                if (outcome.isSuccess && directions != null) {
                    drawRoute(location, destination, directions)
                } else {
                    Logger.verbose(TAG, "Failed to update map route markers: ${outcome.error}")

                    // The fallback view spans the current position and the pickup point, with just
                    // a pickup marker and no polyline.
                    val bounds = GoogleLatLngBounds.Builder()
                        .also {
                            it.extend(mapLatLng)
                            it.extend(destination)
                        }
                    val markers = arrayListOf(
                        HotspotMarkerFactory.createLocationMarker(
                            context = app,
                            latLng = destination,
                            hotspotType = HotspotPinType.PICKUP_LOCATION
                        )
                    )
                    // Expands by the same factor as drawRoute, so both paths frame the map alike.
                    val newBounds = MapBounds.expandBounds(bounds.build(), HOTSPOT_MAP_BOUND_EXPANSION_PERCENTAGE)
                    mutableMapViewStateLiveData.postValue(
                        MapViewState(
                            latLngBounds = MapLatLngBounds(newBounds, true, 350),
                            markerOptionsMap = mapOf(MAP_STATE_MARKERS_KEY to markers)
                        )
                    )
                }
            }
    }

    private fun updateToolbarTitle(delivery: Delivery) {
        // The time comes from DeliveryLabels.getRelevantDate and is formatted in 12-hour style.
        val arriveBy = DateUtils.formatTime12(DeliveryLabels.getRelevantDate(delivery))
        // Ad-shadow deliveries get the arrive-at-restaurant title; every other delivery gets the
        // pickup-by title. Both use the same time.
        val title = (if (delivery.isAdShadow()) {
            resourceProvider.getFormattedString(R.string.arrive_at_restaurant_toolbar_title_new, arriveBy)
        } else {
            resourceProvider.getFormattedString(R.string.pickup_by_header_text, arriveBy)
        })
        // The subtitle is always cleared.
        toolbarTitle.postValue(ActionBarViewState(title = title, subtitle = ""))
    }

    private fun refreshLocation() {
        // The trace spans only the refresh call itself; any location it produces arrives later
        // through observeLocation.
        performanceTracing.startTrace(GoToStoreTimer.REFRESH_LOCATION_TIME.value)
        locationTracker.requestCacheRefresh()
        performanceTracing.endTrace(GoToStoreTimer.REFRESH_LOCATION_TIME.value)
    }

    private fun refreshDashState() {
        // Likewise, the trace times only the call; new dash data reaches observeDashUpdates
        // separately.
        performanceTracing.startTrace(GoToStoreTimer.REFRESH_DASH_STATE_TIME.value)
        dashManager.refreshShiftsOnline()
        performanceTracing.endTrace(GoToStoreTimer.REFRESH_DASH_STATE_TIME.value)
    }

    private fun updateEarnings(delivery: Delivery) {
        // Shows the delivery's offered pay, formatted by MonetaryFields.
        val earningsText = delivery.dasherOfferedPayMonetaryFields.getDisplayString()
        payAmountMutableLiveData.postValue(earningsText)
    }

    private fun updatePayWidget(payData: MonetaryFields) {
        // The widget shows the quoted amount with a fixed per-hour label, positive text color and
        // an info icon.
        val payText = payData.getDisplayString()
        val payDescription = resourceProvider.getString(R.string.earnings_current_dash_total_per_hour_label)
        val payTypeFontColor = resourceProvider.getColor(R.color.dls_text_positive)
        val payTypeIcon = R.drawable.ic_info_circle_line_16
        val payWidget = PayWidgetUiModel(
            payAmount = payText,
            payDescription = payDescription,
            payAmountTextColor = payTypeFontColor,
            payIcon = payTypeIcon,
            shouldShowIcon = true
        )
        // The shown event is always tracked with isShadow set to true, regardless of the delivery.
        payWidgetTelemetry.trackPayBadgeShown(isShadow = true)
        payWidgetLiveData.postValue(payWidget)
    }

    private fun initLocation() {
        performanceTracing.startTrace(GoToStoreTimer.SET_INIT_LOCATION_TIME.value)
        // Without a cached location the camera is not moved, but the trace still ends.
        locationTracker.lastLocation?.let {
            setCameraLatLng(it.toLatLng())
        }
        performanceTracing.endTrace(GoToStoreTimer.SET_INIT_LOCATION_TIME.value)
    }

    private fun updateBonusState(delivery: Delivery, isShadow: Boolean) {
        // Branch order matters: a positive quote wins even for shadowed deliveries. For example,
        // unitAmount 1500 builds the pay widget and signals bonus. Zero or less with isShadow
        // posts both noBonus and bonus. Otherwise it posts noBonus and the offered pay.
        when {
            delivery.quotedPPAH.unitAmount > 0 -> {
                updatePayWidget(delivery.quotedPPAH)
                bonusLiveData.postValue(Unit)
            }
            isShadow -> {
                noBonusLiveData.postValue(Unit)
                bonusLiveData.postValue(Unit)
            }
            else -> {
                noBonusLiveData.postValue(Unit)
                updateEarnings(delivery)
            }
        }
    }

    fun onCreate() {
        // The timer is started before initLocation, so the SET_INIT_LOCATION trace runs inside it;
        // this does not depend on start having been called.
        performanceTracing.startInitLocationTimer()
        initLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        // Tracing is reset when the observed lifecycle is destroyed, so a recreated view starts
        // fresh.
        performanceTracing.restartTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Polling and visibility are paired with onPause, so they run only while the view is
        // resumed.
        customerActionsDelegate.onViewVisible()
        goingToStoreActionViewModelDelegate.startPolling()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        customerActionsDelegate.onViewHidden()
        goingToStoreActionViewModelDelegate.stopPolling()
    }

    override fun onCleared() {
        // clear disposes every stream subscription but leaves the container usable; the
        // single-request disposables are disposed one by one.
        compositeDisposable.clear()
        deliveryStateDisposable?.dispose()
        routeDisposable?.dispose()
        pendingDisposable?.dispose()
        // Delegates release their own resources before the base class cleanup runs last.
        customerActionsDelegate.onStop()
        addressInstructionsDelegate.disposeSubscriptions()
        super.onCleared()
    }

    /**
     * @param [directions] Directions that lead to the destination
     * @param [destination] Destination location
     * @param [location] Current location of the driver
     *
     * Draws the route to [destination] on the map
     */
    private fun drawRoute(location: Location, destination: LatLng, directions: Directions) {
        val markers = arrayListOf(
            HotspotMarkerFactory.createLocationMarker(
                context = app,
                latLng = destination,
                hotspotType = HotspotPinType.PICKUP_LOCATION
            )
        )

        // Each encoded segment is decoded and appended in order, so they form one continuous
        // polyline.
        val options = PolylineOptions()
        for (point in directions.encodedPolyLines) {
            options.addAll(PolyUtil.decode(point))
        }
        val appTheme = navPreferencesManager.themeType
        // The color follows the current theme at draw time, which may differ from the night mode
        // set in init.
        if (isDarkTheme(appTheme, app.applicationContext.resources)) {
            options.color(ContextCompat.getColor(app, R.color.map_polyline_night_mode_temporary))
        } else {
            options.color(ContextCompat.getColor(app, R.color.map_polyline))
        }

        val bounds = GoogleLatLngBounds.Builder()

        // Bounds from the directions response are preferred; without them the view spans the
        // current location and the destination.
        val newBounds = directions.bounds
        if (newBounds != null) {
            bounds.extend(LatLng.create(newBounds.northeast.lat, newBounds.northeast.lng))
            bounds.extend(LatLng.create(newBounds.southwest.lat, newBounds.southwest.lng))
        } else {
            bounds.extend(location.toLatLng())
            bounds.extend(destination)
        }
        val expandedBounds = MapBounds.expandBounds(bounds.build(), HOTSPOT_MAP_BOUND_EXPANSION_PERCENTAGE)
        // Posting a whole MapViewState replaces the route and markers under fixed keys instead of
        // adding to them.
        val mapViewState = MapViewState(
            latLngBounds = MapLatLngBounds(expandedBounds, true, 350),
            polylineOptionsMap = mapOf(
                MAP_STATE_ROUTE_KEY to listOf(options)
            ),
            markerOptionsMap = mapOf(
                MAP_STATE_MARKERS_KEY to markers
            )
        )
        mutableMapViewStateLiveData.postValue(mapViewState)
    }

    companion object {
        private const val TAG = "GoingToStoreViewModel"
        /**
         * Fixed keys let each posted state replace the previous marker and route entries.
         */
        private const val MAP_STATE_MARKERS_KEY = "markers"
        private const val MAP_STATE_ROUTE_KEY = "routes"

        /**
         * Expansion factor passed to MapBounds.expandBounds by both the route and the fallback
         * paths.
         */
        private const val HOTSPOT_MAP_BOUND_EXPANSION_PERCENTAGE = 0.4
    }
}
