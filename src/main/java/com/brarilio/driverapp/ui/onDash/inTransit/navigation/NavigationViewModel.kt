/*
 * Drives the in-app turn-by-turn navigation screen for a single delivery. `initialize` loads the
 * delivery and the current shift, works out the task stage, geocodes the destination and posts a
 * `NavigationRequest` for the map. From then on it maps the navigation publisher's streams to
 * LiveData for the UI: arrival, estimates, route changes, errors, start and stop. Most of these
 * handlers also fill the shared `navigationEvent` analytics payload before logging it.
 * `loadExperiments` must run before `initialize`, because several flags are read during
 * initialization. `onResume` and `onPause` add and remove the estimate subscription, and
 * `onCleared` disposes everything and clears the delivery from the publisher.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

import android.media.AudioManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.model.NavigationContactMethod as ContactType
import com.brarilio.android.navigation.common.model.NavigationErrorType
import com.brarilio.android.navigation.common.enums.NavigationEventType
import com.brarilio.android.navigation.common.model.NavigationProvider
import com.brarilio.android.navigation.common.model.RouteStatusType
import com.brarilio.android.navigation.common.model.TrafficDelay
import com.brarilio.android.navigation.common.callback.GlobalNavigationListener
import com.brarilio.android.navigation.common.models.BuildingDetailsZoomRequest
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.NavigationEstimate
import com.brarilio.android.navigation.common.models.NavigationRequest
import com.brarilio.android.navigation.common.models.OnArrivalAtDestinationResults
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.analytics.DistanceFormatter
import com.brarilio.driverapp.analytics.DurationFormatter
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.toLatLng
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.domain.Location2
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.telemetry.AudioInstructionsTelemetry
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.MaskedPhoneManager
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.delivery.NavigationTransactionManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.tasks.enums.StepStatus
import com.brarilio.driverapp.ui.dashboardV2.busylevel.VehicleTypeMapper
import com.brarilio.driverapp.ui.onDash.common.status.AudioInstructions as AudioInstructionsBuilder
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.AddressUtils
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace
import geo.route.length.utils.RouteLengthUtils
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles

/**
 * Also acts as the screen's chat source by forwarding channel state and unread count to
 * `DeliveryChatController`. Publisher streams are subscribed on `ioScheduler` and observed on
 * `mainScheduler`. The one-shot requests (data load, location, geocoding, chat and contact)
 * observe on `AndroidSchedulers.mainThread()` directly.
 */
class NavigationViewModel(
    private val taskManager: TaskManager,
    private val maskedContactManager: MaskedPhoneManager,
    private val resourceProvider: ResourceProvider,
    private val contextWrapper: ContextHelper,
    private val locationTracker: LocationTracker,
    private val durationUtils: DurationFormatter,
    private val navPreferencesManager: MapProviderController,
    private val dashManager: DashManager,
    private val directionsManager: DirectionsManager,
    private val navigationManager: NavigationEventPublisher,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val chatChannelViewModelDelegate: DeliveryChatController,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val pickUpDropOffPerformanceTracing: InAppNavPickUpDropOffTrace,
    private val navigationTransactionManager: NavigationTransactionManager,
    private val fulfillmentComponentTelemetry: FulfillmentComponentTelemetry,
    private val audioInstructionsTelemetry: AudioInstructionsTelemetry
) : ViewModel(),
    DeliveryChatSource {

    /**
     * Only `initialize` assigns this, and only with a non-empty id. `endDelivery` checks
     * `isInitialized` first. `fetchNavigationData`, `toggleSatelliteMap`, `onContactClicked` (on
     * its chat path), `startContactAction` and `showDeliveryState` read it without a check, so
     * they may only run after a successful `initialize`.
     */
    lateinit var deliveryId: String

    /**
     * Assigned by each `show*State` method before it builds the subtitle state. The drop-off chat
     * callback reads it later, after the asynchronous chat check completes.
     */
    private lateinit var printableAddress: String

    /**
     * Stays null until `fetchNavigationData` succeeds. Handlers that need the delivery or shift
     * return early while it is null, so arrival events and toggles that arrive before loading
     * finishes are ignored.
     */
    private var navigationData: NavigationData? = null

    /**
     * Holds the one masked-number request that may be in flight. `startContactAction` disposes it
     * before starting another, so rapid taps do not produce two contact intents.
     */
    private var contactDisposable: Disposable? = null
    /**
     * Holds the pending pause or resume request. `toggleStopOrders` disposes it first, so only the
     * latest toggle's result updates the UI and the shared flag.
     */
    private var stopOrdersDisposable: Disposable? = null
    /**
     * Holds the chat-open attempt from `onContactClicked`. It is replaced on every text tap to the
     * customer.
     */
    private var chatDisposable: Disposable? = null
    /**
     * Holds the chat-availability check started in `showDropOffState`. It is disposed before each
     * new check and again in `onCleared`.
     */
    private var queueTimer: Disposable? = null

    /**
     * Guards the bottom-sheet auto-expand so it fires at most once per ViewModel, on the first
     * arrival in the older arrival flow.
     */
    private var hasNavigatedOnDashInAppNav: Boolean = false
    /**
     * Set per stage: the customer display name for drop-off, the location name for pickup and
     * return. It fills the "arrived at" text and is the header fallback when the stage is `NONE`.
     * It is null until a `show*State` method runs.
     */
    private var destinationLabel: String? = null
    /**
     * Last delay category seen. It starts null, so the first estimate always differs and logs one
     * `NAVIGATION_DELAY_CATEGORY_CHANGED` event.
     */
    private var delayCategory: TrafficDelay? = null

    /**
     * Experiment flags from here to `forbidUnsafeContact` (except `swipeUpPending`) stay false
     * until `fetchExperiments` reads the cached values. Code that runs earlier sees the disabled
     * path.
     */
    private var buildingDetailsEnabled: Boolean = false
    private var newArrivalEnabledMetadata: Boolean = false
    private var trackTotalDistance: Boolean = false
    private var trackPrecisePoints: Boolean = false
    private var visibleAndPrintableEnabled: Boolean = false
    /**
     * True only between showing the first-time swipe-up tutorial and its dismissal.
     * `onBottomSheetExpanded` uses it to dismiss the tutorial when the user expands the sheet.
     */
    private var swipeUpPending: Boolean = false
    private var isNavigationEventedEnabled: Boolean = false
    private var audioInstructionsExperimentEnabled: Boolean = false
    private var forbidUnsafeContact: Boolean = false

    /**
     * Backing LiveData for the public getters below. Values wrapped in `OneTimeEvent` are one-shot
     * UI actions, while the plain values hold current state. Every write uses `postValue`, so a
     * write is delivered on the main thread later, and if several values are posted before then
     * only the last is observed.
     */
    private val _errorText = MutableLiveData<OneTimeEvent<String>>()
    private val _liveRouteBanner = MutableLiveData<NavigationEstimatesViewState>()
    private val _routeBanner = MutableLiveData<NavigationEstimatesViewState>()
    private val _liveGeofence = MutableLiveData<BuildingDetailsZoomRequest>()
    private val _geofence = MutableLiveData<BuildingDetailsZoomRequest>()
    private val _routeSubtitleData = MutableLiveData<NavigationDeliveryViewState>()
    private val _userLocation = MutableLiveData<Location2>()
    private val _contactIntent = MutableLiveData<OneTimeEvent<Pair<Uri, ContactType>>>()
    private val _routeProgressEvent = MutableLiveData<OneTimeEvent<Boolean>>()
    private val _routeTransition = MutableLiveData<OneTimeEvent<Boolean>>()
    private val _bottomSheetAutoExpand = MutableLiveData<OneTimeEvent<Boolean>>()
    private val _audioGuidanceLive = MutableLiveData<Boolean>()
    private val _lightingModeLive = MutableLiveData<Boolean>()
    private val _avoidTollsLive = MutableLiveData<Boolean>()
    private val _audioInstructionsToggleLive = MutableLiveData<Boolean>()
    private val _deliveryCompletedByDasherEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _bordersLive = MutableLiveData<Boolean>()
    private val _feedbackTrigger = MutableLiveData<OneTimeEvent<String>>()
    private val _arrivalHeaderLive = MutableLiveData<NavigationArrivalViewState>()
    private val _audioGuidanceToggleLive = MutableLiveData<Boolean>()
    private val _audioInstructionsPlayer = MutableLiveData<AudioInstructions>()
    private val _arrivingAtDestinationLive = MutableLiveData<NavigationArrivalHeaderViewState>()
    private val _mapRoutingIntent = MutableLiveData<NavigationRequest>()

    /**
     * Emits once when the first-time swipe-up tutorial should be shown; `signalLive` exposes it.
     */
    private val _swipeUpTutorial = MutableLiveData<OneTimeEvent<Any?>>()
    val signalLive: LiveData<OneTimeEvent<Any?>> = _swipeUpTutorial

    /**
     * Emits each time `dismissSwipeUp` runs, meaning the tutorial should be hidden; `swipeUpLive`
     * exposes it.
     */
    private val _dashboardTransition = MutableLiveData<OneTimeEvent<Any?>>()
    val swipeUpLive: LiveData<OneTimeEvent<Any?>> = _dashboardTransition

    private val _navigationEnabledExperiment = MutableLiveData<OneTimeEvent<Boolean>>()
    private val _shiftSummaryLive = MutableLiveData<List<String>>()

    /**
     * Shared mutable analytics payload. Many handlers set its fields, and each
     * `logNavigationEvent` sends it with whatever fields are set at that moment, so the order of
     * updates before a log call decides what is reported.
     */
    private val navigationEvent = NavigationEvent(provider = "google")

    // Pickup tasks are the primary task; it decides the bottom sheet auto-expand value
    private var isPrimaryTask: Boolean = true

    /**
     * Holds only the remaining-time subscription. `onPause` clears it and `onResume` adds a new
     * one, so estimates are processed only while the screen is resumed. `clear` disposes the
     * contents but leaves the container usable.
     */
    private val navSubscriptions = CompositeDisposable()
    /**
     * Holds subscriptions for the whole ViewModel lifetime: data load, location, thresholds,
     * navigation streams and geocoding. Only `onCleared` clears it.
     */
    private val eventSubscriptions = CompositeDisposable()

    /**
     * Passed as the second argument of the building-details `BuildingDetailsZoomRequest`. It keeps
     * this default unless the remote zoom value loads in `observeArrivalThresholds`.
     */
    private var estimateBufferTime: Long = 19L
    /**
     * Distance threshold in meters for both arrival geofence posts; for example, 75 remaining
     * meters against 80 passes. The remote distance value in `observeArrivalThresholds` can
     * replace it.
     */
    private var measurementsPrecision: Long = 80L

    val errorLiveData: LiveData<OneTimeEvent<String>>
        get() = _errorText

    /**
     * Receives route estimates when the new-arrival experiment is on; `bannerLive` receives them
     * otherwise. Exactly one of the two is updated for each estimate.
     */
    val newBannerLive: LiveData<NavigationEstimatesViewState>
        get() = _liveRouteBanner

    val bannerLive: LiveData<NavigationEstimatesViewState>
        get() = _routeBanner

    /**
     * Fed by `maybeShowArrivalNear` (building-details flag), only during drop-off.
     */
    val arrivalGeofenceLive: LiveData<BuildingDetailsZoomRequest>
        get() = _liveGeofence

    /**
     * Fed by `maybeShowArrivalLegacy` (new-arrival-v2 flag) with a fixed `18f` second argument.
     */
    val arrivalGeofenceLegacyLive: LiveData<BuildingDetailsZoomRequest>
        get() = _geofence

    val destinationCardLive: LiveData<NavigationDeliveryViewState>
        get() = _routeSubtitleData

    val contactUriLive: LiveData<OneTimeEvent<Pair<Uri, ContactType>>>
        get() = _contactIntent

    /**
     * Posts false when a new session loads, but only in the older flow; `routeBannerLive` gets the
     * same signal when the new-arrival experiment is on.
     */
    val routeLoadingLive: LiveData<OneTimeEvent<Boolean>>
        get() = _routeProgressEvent

    val routeBannerLive: LiveData<OneTimeEvent<Boolean>>
        get() = _routeTransition

    /**
     * Carries `isPrimaryTask`: true for pickup and return, false for drop-off.
     */
    val bottomSheetExpandLive: LiveData<OneTimeEvent<Boolean>>
        get() = _bottomSheetAutoExpand

    val audioGuidanceLive: LiveData<Boolean>
        get() = _audioGuidanceLive

    val mapSatelliteLive: LiveData<Boolean>
        get() = _lightingModeLive

    val avoidTollsLive: LiveData<Boolean>
        get() = _avoidTollsLive

    val audioInstructionsLive: LiveData<Boolean>
        get() = _audioInstructionsToggleLive

    val finishedLive: LiveData<OneTimeEvent<Unit>>
        get() = _deliveryCompletedByDasherEvent

    /**
     * True when the shift is not auto-assigning, i.e. the negation of `isShiftAutoAssign`.
     */
    val stopOrdersLive: LiveData<Boolean>
        get() = _bordersLive

    val feedbackLive: LiveData<OneTimeEvent<String>>
        get() = _feedbackTrigger

    val arrivalPromptLive: LiveData<NavigationArrivalViewState>
        get() = _arrivalHeaderLive

    val audioToggleLive: LiveData<Boolean>
        get() = _audioGuidanceToggleLive

    val audioInstructionsListLive: LiveData<AudioInstructions>
        get() = _audioInstructionsPlayer

    val arrivingAtLive: LiveData<NavigationArrivalHeaderViewState>
        get() = _arrivingAtDestinationLive

    /**
     * The routing request built by `showDeliveryState` after geocoding succeeds. The map screen
     * starts navigation from it.
     */
    val routeDataLive: LiveData<NavigationRequest>
        get() = _mapRoutingIntent

    val newArrivalExperimentLive: LiveData<OneTimeEvent<Boolean>>
        get() = _navigationEnabledExperiment

    /**
     * List of delivery ids persisted by the transaction manager, refreshed on every route change.
     */
    val routeStepsLive: LiveData<List<String>>
        get() = _shiftSummaryLive

    /**
     * Exposes the same publisher whose streams `subscribeNavigationEvents` observes, typed as its
     * listener interface.
     */
    val navigationListener: GlobalNavigationListener
        get() = navigationManager

    /**
     * Entry point for the screen. A null or empty id only posts a generic error and leaves
     * `deliveryId` unset, so later `endDelivery` calls do nothing.
     */
    fun initialize(deliveryId: String?) {
        if (deliveryId.isNullOrEmpty()) {
            _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
            return
        }

        this.deliveryId = deliveryId
        navigationEvent.deliveryId = deliveryId
        // Order matters: preferences and the location feed are set up first, the tutorial and
        // thresholds next, and stream subscriptions before the data load, so the load's routing
        // request cannot outrun the stream handlers.
        syncNavigationPreferences()
        observeLocationUpdates()
        handleSwipeUpTutorial()
        // Reads `buildingDetailsEnabled` now, so the remote thresholds are fetched only if
        // `loadExperiments` already ran.
        observeArrivalThresholds()
        subscribeNavigationEvents()
        loadDeliveryNavigation()
    }

    /**
     * Loads delivery and shift together, then dispatches to the stage-specific state builder. Any
     * failure, including a missing delivery, logs the error and clears the delivery from the
     * publisher instead of showing partial UI.
     */
    private fun loadDeliveryNavigation() {
        eventSubscriptions.add(
            fetchNavigationData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    val data = outcome.value
                    if (data == null) {
                        Logger.logError(
                            outcome.error,
                            "NavigationViewModel - Error fetching Navigation data"
                        )
                        endDelivery()
                        return@subscribe
                    }

                    navigationData = data
                    val delivery = data.delivery
                    // Stop-orders visibility starts as the inverse of the shift's auto-assign
                    // flag.
                    _bordersLive.postValue(!data.isShiftAutoAssign)
                    chatChannelViewModelDelegate.bindDelivery(delivery)
                    // Mapped from the shift-derived vehicle type id; `toNavigationVehicleType`
                    // converts it again before routing.
                    val vehicleType = VehicleTypeMapper.fromVehicleTypeId(data.vehicleTypeId)
                    navigationEvent.vehicleId = data.vehicleId.toString()
                    navigationEvent.vehicleCategoryId = data.vehicleTypeId.toString()
                    // Also stored on the analytics payload, so later events report this stage.
                    val taskType = resolveDeliveryTaskType(delivery)
                    navigationEvent.deliveryStatus = taskType
                    when (taskType) {
                        // `NONE` means the delivery is finished, abandoned or not yet confirmed,
                        // so there is nothing to navigate to.
                        StepStatus.NONE -> endDelivery()
                        StepStatus.PICKING_UP -> showPickUpState(delivery, vehicleType)
                        StepStatus.DROPPING_OFF -> showDropOffState(delivery, vehicleType)
                        StepStatus.RETURNING -> showReturnState(delivery, vehicleType)
                    }
                }
        )
    }

    /**
     * Must be called before `initialize`. `initialize` reads `buildingDetailsEnabled`, and the
     * state builders and handlers read the other flags.
     */
    fun loadExperiments() {
        fetchExperiments()
    }

    /**
     * Each flag uses `getCachedBoolean` with a false default, so no network call happens here and
     * a missing entry disables the feature.
     */
    private fun fetchExperiments() {
        trackTotalDistance = dasherExperimentHelper.getCachedBoolean(
            "android_dx_in_app_navigation_track_dx_travel_distance",
            false
        )
        trackPrecisePoints = dasherExperimentHelper.getCachedBoolean(
            "android_dx_in_app_navigation_track_dx_distance_coordinates",
            false
        )
        visibleAndPrintableEnabled = dasherExperimentHelper.getCachedBoolean(
            "an_dx_in_app_navigation_mx_printable_address",
            false
        )
        isNavigationEventedEnabled = dasherExperimentHelper.getCachedBoolean(
            "an_dx_in_app_navigation_new_arrival_v1",
            false
        )
        // Emitted right away so the screen can choose its arrival layout before any arrival
        // happens.
        _navigationEnabledExperiment.postValue(OneTimeEvent(isNavigationEventedEnabled))
        buildingDetailsEnabled = dasherExperimentHelper.getCachedBoolean(
            "android_dx_in_app_navigation_building_numbers_v2",
            false
        )
        newArrivalEnabledMetadata = dasherExperimentHelper.getCachedBoolean(
            "an_dx_in_app_navigation_new_arrival_v2",
            false
        )

        audioInstructionsExperimentEnabled =
            dasherExperimentHelper.getCachedBoolean(
                "android_dx_audio_instructions",
                false
            )
        // Passed to `AudioInstructionsBuilder` when drop-off audio text is built.
        forbidUnsafeContact =
            dasherExperimentHelper.getCachedBoolean(
                "android_dx_enforce_dx_cx_communication",
                false
            )
    }

    /**
     * Seeds the four toggle LiveData values from stored preferences so the controls show saved
     * state before any user change.
     */
    private fun syncNavigationPreferences() {
        _lightingModeLive.postValue(navPreferencesManager.isSatelliteMapEnabled())
        _audioGuidanceLive.postValue(navPreferencesManager.isVoiceGuidanceEnabled())
        _avoidTollsLive.postValue(navPreferencesManager.isAvoidTollsEnabled())
        _audioInstructionsToggleLive.postValue(navPreferencesManager.isAudioInstructionsEnabled())
    }

    /**
     * Called only from `showDropOffState`. The toggle's visibility follows the experiment flag,
     * and an impression with the current preference is logged only when the toggle is shown.
     */
    private fun logAudioInstructionsToggle(delivery: Delivery) {
        _audioGuidanceToggleLive.postValue(audioInstructionsExperimentEnabled)
        if (audioInstructionsExperimentEnabled) {
            fulfillmentComponentTelemetry.trackViewImpression(
                "audio_instructions_toggle",
                "drop_off",
                delivery.id,
                mapOf("is_enabled" to navPreferencesManager.isAudioInstructionsEnabled())
            )
        }
    }

    /**
     * Every stream observes on `mainScheduler` and lives in `eventSubscriptions`, so these
     * handlers keep running while the screen is paused.
     */
    private fun subscribeNavigationEvents() {
        eventSubscriptions.add(
            navigationManager.arrivalStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { handleArrivalResults(it.value) }
        )

        // `routeChangedStream` has two subscribers: this one logs the change, and the last one in
        // this method refreshes `routeStepsLive`. Both run on every route change.
        eventSubscriptions.add(
            navigationManager.routeChangedStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { onRouteChanged() }
        )

        // The emitted string is stored as the payload's lighting mode and logged.
        eventSubscriptions.add(
            navigationManager.nightModeStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { setMapLightingMode(it) }
        )

        eventSubscriptions.add(
            navigationManager.newSessionStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { onRouteLoaded() }
        )

        eventSubscriptions.add(
            navigationManager.navigationErrorStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    showRouteError(it)
                }
        )

        eventSubscriptions.add(
            navigationManager.routeErrorStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    handleRouteStatusError(it)
                }
        )

        // Navigation stopping clears the delivery from the publisher before logging.
        eventSubscriptions.add(
            navigationManager.navigationStoppedStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { onNavigationStopped() }
        )

        eventSubscriptions.add(
            navigationManager.navigationStartedStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { onNavigationStarted() }
        )

        eventSubscriptions.add(
            navigationManager.routeChangedStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { updateRouteSteps() }
        )
    }

    /**
     * Runs on each arrival. It needs loaded data; if `navigationData` is null the event is
     * dropped. A null `results` skips the estimate update and distance tracking, but the arrival
     * UI is still shown.
     */
    private fun handleArrivalResults(results: OnArrivalAtDestinationResults?) {
        val data = navigationData ?: return

        if (results != null) {
            // Copies the final estimate into the payload so the arrival event below carries it.
            updateEstimateMetrics(results.navigationEstimate)
        }

        logNavigationEvent(NavigationEventType.NAVIGATION_ARRIVED_AT_WAYPOINT)

        val traveledRoute = results?.traveledRoute
        val dropoffType = resolveDeliveryTaskType(data.delivery)

        // Total-distance analytics need the experiment and a traveled route. The precise-points
        // flag only decides whether the raw coordinates go along with the computed length.
        if (trackTotalDistance && traveledRoute != null) {
            val metersToWaypoint = RouteLengthUtils.computeLength(traveledRoute)
            val coordinatesForRoute =
                if (trackPrecisePoints) traveledRoute else null

            AnalyticsEvents.navigationEventWithRoute(
                NavigationEventType.NAVIGATION_TOTAL_TRAVEL_DISTANCE,
                data.delivery.id,
                dropoffType.status,
                metersToWaypoint.toString(),
                coordinatesForRoute
            )
        }

        // Resets the banner to empty texts with the visibility flag false, using the `NO_DATA`
        // color.
        val textColor = getTrafficColor(TrafficDelay.NO_DATA)
        val resetState = NavigationEstimatesViewState("", "", textColor, "", false)
        val title = if (isNavigationEventedEnabled) {
            resourceProvider.getString(R.string.inappnav_arriving_soon)
        } else {
            resourceProvider.getString(R.string.inappnav_arrived_header)
        }
        val instructions = resourceProvider.getFormattedString(
            R.string.inappnav_arrived_at,
            destinationLabel
        )
        val primaryActionText = resourceProvider.getString(R.string.inappnav_exit_button)
        val arrivalHeaderState = NavigationArrivalViewState(
            title,
            instructions,
            primaryActionText,
            isNavigationEventedEnabled
        )
        // Pickup and return show the restaurant name, and drop-off shows the address short name.
        // `NONE` falls back to `destinationLabel`, or an empty string when it was never set.
        val arrivalHeader = when (dropoffType) {
            StepStatus.PICKING_UP,
            StepStatus.RETURNING -> data.delivery.restaurantName
            StepStatus.DROPPING_OFF -> data.delivery.deliveryAddress.shortname
            StepStatus.NONE -> destinationLabel ?: ""
        }
        val arrivalHeaderViewState = NavigationArrivalHeaderViewState(
            arrivalHeader,
            resourceProvider.getString(R.string.inappnav_arriving_at)
        )

        // The reset goes to the same banner that estimates use in the current arrival mode.
        if (isNavigationEventedEnabled) {
            _liveRouteBanner.postValue(resetState)
        } else {
            _routeBanner.postValue(resetState)
        }
        // Arrival always hides the swipe-up tutorial, whether or not it was showing.
        dismissSwipeUp()
        _arrivalHeaderLive.postValue(arrivalHeaderState)
        if (isNavigationEventedEnabled) {
            _arrivingAtDestinationLive.postValue(arrivalHeaderViewState)
        }

        // Only the first arrival in the older flow auto-expands the sheet. The new-arrival flow
        // shows its own arrival header instead.
        if (!hasNavigatedOnDashInAppNav && !isNavigationEventedEnabled) {
            hasNavigatedOnDashInAppNav = true
            _bottomSheetAutoExpand.postValue(OneTimeEvent(isPrimaryTask))
            logNavigationEvent(
                NavigationEventType.NAVIGATION_BOTTOM_SHEET_AUTO_EXPANDED
            )
        }

        // Only drop-off arrivals can produce audio; other stages return inside
        // `sendAudioInstructions`.
        sendAudioInstructions(dropoffType)
    }

    /**
     * Keeps the payload's current coordinates up to date. Empty location emissions are skipped, so
     * the last known coordinates remain.
     */
    private fun observeLocationUpdates() {
        eventSubscriptions.add(
            locationTracker.locationSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { location ->
                    location.value?.let {
                        navigationEvent.currentLat = it.latitude
                        navigationEvent.currentLng = it.longitude
                    }
                }
        )
    }

    /**
     * Called from `onResume`; `onPause` clears it through `navSubscriptions`.
     */
    private fun observeNavigationEstimates() {
        navSubscriptions.add(
            navigationManager.remainingTimeStream
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { estimate ->
                    handleNavigationEstimate(estimate)
                }
        )
    }

    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = chatChannelViewModelDelegate.getChannelState()

    override val unreadCount: LiveData<Int> get() = chatChannelViewModelDelegate.getUnreadCount()

    /**
     * Teardown order: chat first, then single-request disposables, then both composites, then the
     * delivery is cleared from the publisher. After this no handler can post again.
     */
    override fun onCleared() {
        chatChannelViewModelDelegate.detach()
        chatDisposable?.dispose()
        contactDisposable?.dispose()
        stopOrdersDisposable?.dispose()
        queueTimer?.dispose()

        navSubscriptions.clear()
        eventSubscriptions.clear()

        endDelivery()
        super.onCleared()
    }

    /**
     * Tells the publisher to drop this delivery. Without an initialized id it does nothing.
     */
    private fun endDelivery() {
        if (!::deliveryId.isInitialized) return
        navigationManager.clearDelivery(deliveryId)
    }

    /**
     * Stops estimate processing and releases the chat controller. Arrival and route streams stay
     * subscribed.
     */
    fun onPause() {
        navSubscriptions.clear()
        chatChannelViewModelDelegate.dispose()
    }

    /**
     * Refreshes location and unread count, and adds a new estimate subscription. Each resume adds
     * one, matched by the clear in `onPause`.
     */
    fun onResume() {
        updateUserLocation()
        observeNavigationEstimates()
        chatChannelViewModelDelegate.refreshUnreadCount()
    }

    fun onExitClicked() {
        endDelivery()
    }

    fun onBottomSheetCollapsed() {
        logNavigationEvent(NavigationEventType.NAVIGATION_BOTTOM_SHEET_COLLAPSED)
    }

    fun onBottomSheetHalfExpanded() {
        logNavigationEvent(NavigationEventType.NAVIGATION_BOTTOM_SHEET_HALF_EXPANDED)
    }

    fun onBottomSheetClicked() {
        // This flag rides on the next logged event only, because `logNavigationEvent` resets it
        // afterwards.
        navigationEvent.didUserClickToExpandCollapse = true
    }

    fun onBottomSheetExpanded() {
        logNavigationEvent(NavigationEventType.NAVIGATION_BOTTOM_SHEET_EXPANDED)
        // Expanding the sheet counts as completing the tutorial, but only while it is still
        // pending.
        if (swipeUpPending) {
            dismissSwipeUp()
        }
    }

    fun onFinishClicked() {
        // Only emits; the screen decides what completing means.
        _deliveryCompletedByDasherEvent.postValue(OneTimeEvent(Unit))
    }

    fun onSwipeUpEdDismissed() {
        dismissSwipeUp()
    }

    /**
     * Unlike the other toggles, this posts no LiveData; it stores the preference and, once data is
     * loaded, records the tap.
     */
    fun setAudioInstructionsEnabled(enabled: Boolean) {
        navPreferencesManager.setAudioInstructionsEnabled(enabled)
        navigationData?.delivery?.let {
            audioInstructionsTelemetry.trackSwitchTapped(it.id, enabled)
        }
    }

    /**
     * Inverts the stored value, persists it, posts it and shows matching feedback. For example,
     * stored false becomes true, showing the "enabled" message.
     */
    fun toggleAvoidTolls() {
        val enabled = !navPreferencesManager.isAvoidTollsEnabled()
        navPreferencesManager.setAvoidTollsEnabled(enabled)
        _avoidTollsLive.postValue(enabled)
        when (enabled) {
            true -> _feedbackTrigger.postValue(
                OneTimeEvent(resourceProvider.getString(R.string.inappnav_avoid_tolls_enabled))
            )
            false -> _feedbackTrigger.postValue(
                OneTimeEvent(resourceProvider.getString(R.string.inappnav_avoid_tolls_disabled))
            )
        }
    }

    /**
     * Uses `deliveryId` directly, so it must only be called after a successful `initialize`.
     */
    fun toggleSatelliteMap() {
        val enabled = !navPreferencesManager.isSatelliteMapEnabled()
        navPreferencesManager.setSatelliteMapEnabled(enabled)
        AnalyticsEvents.navigationEventSatelliteMode(
            NavigationEventType.NAVIGATION_MAP_TYPE_CHANGED,
            deliveryId,
            enabled
        )
        _lightingModeLive.postValue(enabled)
    }

    /**
     * Pauses when the shift currently auto-assigns and resumes otherwise. Does nothing until data
     * is loaded.
     */
    fun toggleStopOrders() {
        stopOrdersDisposable?.dispose()
        val data = navigationData ?: return
        // The second value tells whether stop orders was being turned on
        val (request, wasAutoAssign) = if (data.isShiftAutoAssign) {
            dashManager.pauseDash(data.shiftId) to true
        } else {
            dashManager.resumeDash(data.shiftId) to false
        }
        stopOrdersDisposable = request
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val isAutoAssign = outcome.value?.autoAccepted
                if (isAutoAssign == null) {
                    Logger.logError(outcome.error, "Error toggling stop orders")
                    _errorText.postValue(
                        OneTimeEvent(resourceProvider.getString(R.string.error_generic_try_again))
                    )
                    return@subscribe
                }
                // Updates the shared data so the next toggle chooses the opposite request.
                data.isShiftAutoAssign = isAutoAssign
                // Compares the intended change with the result. For example, a pause
                // (`wasAutoAssign` true) that returns `autoAccepted` true did not take effect, so
                // the error message shows; returning false shows success.
                val messageRes = when (isAutoAssign) {
                    true -> if (wasAutoAssign) {
                        R.string.inappnav_stop_orders_toggled_on_job_error
                    } else {
                        R.string.inappnav_stop_orders_toggled_off_job_success
                    }
                    false -> if (wasAutoAssign) {
                        R.string.inappnav_stop_orders_toggled_on_job_success
                    } else {
                        R.string.inappnav_stop_orders_toggled_off_job_error
                    }
                }
                _feedbackTrigger.postValue(OneTimeEvent(resourceProvider.getString(messageRes)))
                // The visibility follows the server result, not the requested change.
                _bordersLive.postValue(!isAutoAssign)
            }
    }

    fun toggleVoiceGuidance() {
        val enabled = !navPreferencesManager.isVoiceGuidanceEnabled()
        navPreferencesManager.setVoiceGuidanceEnabled(enabled)
        navigationEvent.isVoiceGuidanceEnabled = enabled
        _audioGuidanceLive.postValue(enabled)
        logNavigationEvent(NavigationEventType.NAVIGATION_AUDIO_GUIDANCE_CHANGED)
    }

    fun onContactClicked(contactType: ContactType) {
        val delivery = navigationData?.delivery ?: return
        // After pickup the customer is the contact, except on a return delivery. Before pickup,
        // and on returns, the merchant is the contact.
        val numberId = if (delivery.hasActualPickupTime && !delivery.isReturnDelivery) {
            "customer"
        } else {
            "merchant"
        }
        // Only texts to the customer try in-app chat first; calls and merchant contact go straight
        // to the masked number.
        if (contactType == ContactType.TEXT && numberId == "customer") {
            AnalyticsEvents.chatClicked(
                deliveryId,
                "dropping_off",
                chatChannelViewModelDelegate.getChannelUrl()
            )
            chatDisposable?.dispose()
            // Falls back to a masked SMS when the chat could not be opened
            chatDisposable = chatChannelViewModelDelegate.openChannel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    if (outcome.value != true) {
                        startContactAction(contactType, numberId)
                    }
                }
        } else {
            startContactAction(contactType, numberId)
        }
    }

    /**
     * Updates the banner first, then checks the arrival geofence thresholds with the same
     * remaining distance.
     */
    private fun handleNavigationEstimate(estimate: NavigationEstimate) {
        applyNavigationEstimate(estimate)
        updateArrivalGeofence(estimate.remainingDistance)
    }

    private fun applyNavigationEstimate(estimate: NavigationEstimate) {
        updateEstimateMetrics(estimate)
        // Logs only when the category changes, not on every estimate.
        if (delayCategory != estimate.delayCategory) {
            delayCategory = estimate.delayCategory
            logDelayCategoryChanged()
        }

        val distance = getDistanceText(estimate.remainingDistance)
        val duration = getDurationText(estimate.remainingTime)
        val textColor = getTrafficColor(estimate.delayCategory)
        val eta = formatEta(estimate.remainingTime)
        // The final true marks the banner as carrying live values; the arrival reset uses false.
        val estimatesState = NavigationEstimatesViewState(duration, distance, textColor, eta, true)
        if (isNavigationEventedEnabled) {
            _liveRouteBanner.postValue(estimatesState)
        } else {
            _routeBanner.postValue(estimatesState)
        }
    }

    /**
     * Shared by estimate and arrival handling so the payload always carries the latest time,
     * distance and delay category.
     */
    private fun updateEstimateMetrics(estimate: NavigationEstimate) {
        navigationEvent.run {
            secondsToWaypoint = estimate.remainingTime.toDouble()
            metersToWaypoint = estimate.remainingDistance.toDouble()
            delayCategory = estimate.delayCategory.value
        }
    }

    private fun logDelayCategoryChanged() {
        logNavigationEvent(NavigationEventType.NAVIGATION_DELAY_CATEGORY_CHANGED)
    }

    /**
     * All four traffic categories currently return the same color resource.
     */
    private fun getTrafficColor(delayCategory: TrafficDelay): Int {
        return when (delayCategory) {
            TrafficDelay.LIGHT,
            TrafficDelay.MEDIUM,
            TrafficDelay.HEAVY,
            TrafficDelay.NO_DATA -> R.color.inappnav_light_traffic
        }
    }

    /**
     * Adds the remaining seconds to now and formats the result as a 12-hour time. For example, 600
     * seconds from 2:05 yields a 2:15 time in the bullet format.
     */
    private fun formatEta(remainingTimeSeconds: Int): String {
        val arrivalTime = DateUtils.nowPlusSeconds(remainingTimeSeconds)
        return resourceProvider.getFormattedString(
            R.string.inappnav_eta_bullet_format,
            DateUtils.formatTime12(arrivalTime)
        )
    }

    /**
     * Wraps the raw meters in a `Distance` so the shared formatter picks the abbreviated unit and
     * text.
     */
    private fun getDistanceText(remainingDistanceInMeters: Int): String {
        return DistanceFormatter.formatAbbreviatedDistance(
            Distance(
                remainingDistanceInMeters.toDouble(),
                DistanceUnit.METERS
            ),
            resourceProvider
        )
    }

    private fun getDurationText(remainingTimeInSeconds: Int): String {
        // Converts seconds to milliseconds as a `Long`, so large values cannot overflow `Int`. For
        // example, 125 seconds becomes 125000 ms.
        return durationUtils.formatHoursMinutes(remainingTimeInSeconds * 1000L)
    }

    /**
     * Drop-off may post both geofence variants. Pickup and return post only the legacy one, and
     * `NONE` posts nothing.
     */
    private fun updateArrivalGeofence(remainingMeters: Int) {
        val delivery = navigationData?.delivery ?: return
        when (resolveDeliveryTaskType(delivery)) {
            StepStatus.DROPPING_OFF -> {
                maybeShowArrivalLegacy(remainingMeters, delivery.deliveryAddress)
                maybeShowArrivalNear(remainingMeters, delivery.deliveryAddress)
            }
            StepStatus.PICKING_UP,
            StepStatus.RETURNING -> maybeShowArrivalLegacy(remainingMeters, delivery.deliveryAddress)
            else -> Unit
        }
    }

    private fun maybeShowArrivalNear(
        remainingMeters: Int,
        address: DeliveryAddress
    ) {
        // Needs the building-details flag and a distance at or under `measurementsPrecision`.
        // Every estimate within range posts again.
        if (buildingDetailsEnabled && remainingMeters <= measurementsPrecision) {
            _liveGeofence.postValue(
                BuildingDetailsZoomRequest(
                    AddressUtils.toLatLng(address),
                    estimateBufferTime.toFloat()
                )
            )
        }
    }

    private fun maybeShowArrivalLegacy(
        remainingMeters: Int,
        address: DeliveryAddress
    ) {
        // Needs the new-arrival-v2 flag instead, and uses a fixed `18f` rather than the remote
        // value.
        if (newArrivalEnabledMetadata && remainingMeters <= measurementsPrecision) {
            _geofence.postValue(
                BuildingDetailsZoomRequest(
                    AddressUtils.toLatLng(address),
                    18f
                )
            )
        }
    }

    /**
     * Order sets priority: cash-on-delivery text wins over return text, which wins over the
     * address's instructions. Newlines in the address instructions become spaces, so "a\nb" shows
     * as "a b".
     */
    private fun getDropOffInstructions(delivery: Delivery): String = when {
        delivery.hasCashOnDelivery() -> resourceProvider.getFormattedString(
            R.string.cash_order_drop_off_instructions,
            delivery.cashOnDeliveryMonetaryFields.getDisplayString(),
            delivery.consumerFirstName
        )
        delivery.isReturnDelivery -> resourceProvider.getString(R.string.inappnav_return_instructions)
        else -> delivery.deliveryAddress.dasherInstructions.replace("\n", " ")
    }

    private fun showDropOffState(
        delivery: Delivery,
        vehicleType: VehicleType
    ) {
        // Done first, so the audio toggle's visibility and impression come before the route
        // request.
        logAudioInstructionsToggle(delivery)
        // Drop-off is not the primary task, so the first arrival posts false for auto-expand.
        isPrimaryTask = false
        destinationLabel = DeliveryLabels.getDisplayName(delivery)
        printableAddress = delivery.deliveryAddress.printableAddress
        navigationEvent.nextDestinationPrintableAddress = printableAddress

        showDeliveryState(
            address = delivery.deliveryAddress,
            vehicleType = vehicleType,
            deliveryTaskType = StepStatus.DROPPING_OFF
        )

        val aptInstructions = AddressUtils.getAptSuiteLabel(
            delivery.deliveryAddress,
            resourceProvider
        )

        // Chat is offered only if at least one bag item is textable; the controller then checks
        // whether a channel exists.
        val isChatAvailable = DeliveryLabels.getBagItems(delivery).any { it.isTextable }

        queueTimer?.dispose()
        queueTimer = chatChannelViewModelDelegate.checkChatAvailable(isChatAvailable)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isChatAvailableResult ->
                val chatChannelExists = isChatAvailableResult.value == true
                // The subtitle is posted only after the chat check returns, so the text button
                // reflects whether a channel exists. A missing or failed result hides it.
                _routeSubtitleData.postValue(
                    NavigationDeliveryViewState(
                        arriveBy = resourceProvider.getFormattedString(
                            R.string.dropoff_instructions_deliver_toolbar_title_new,
                            DateUtils.formatTime12(delivery.dynamicDeliveryTime)
                        ),
                        taskTitle = resourceProvider.getFormattedString(
                            R.string.inappnav_task_title,
                            DeliveryLabels.getDisplayName(delivery)
                        ),
                        printableAddress = printableAddress,
                        subpremiseLine = aptInstructions,
                        instructionsTitle = resourceProvider.getString(R.string.inappnav_dropoff_instructions_title),
                        instructions = getDropOffInstructions(delivery),
                        doShowCallButton = true,
                        doShowTextButton = chatChannelExists,
                        doShowSubpremiseLine = aptInstructions != null
                    )
                )
            }
    }

    private fun showPickUpState(
        delivery: Delivery,
        vehicleType: VehicleType
    ) {
        // Pickup and return are primary tasks, so the first arrival posts true for auto-expand.
        isPrimaryTask = true
        destinationLabel = DeliveryLabels.getLocationName(delivery)

        val pickupAddress = delivery.pickupAddress
        printableAddress = pickupAddress.printableAddress
        navigationEvent.nextDestinationPrintableAddress = printableAddress
        showDeliveryState(pickupAddress, vehicleType, StepStatus.PICKING_UP)

        val aptSuiteLabel = AddressUtils.getAptSuiteLabel(pickupAddress, resourceProvider)

        _routeSubtitleData.postValue(
            NavigationDeliveryViewState(
                arriveBy = resourceProvider.getFormattedString(
                    R.string.pickup_by_header_text,
                    DateUtils.formatTime12(delivery.dynamicPickupTime)
                ),
                taskTitle = resourceProvider.getFormattedString(
                    R.string.inappnav_task_title,
                    DeliveryLabels.getLocationName(delivery)
                ),
                printableAddress = printableAddress,
                subpremiseLine = aptSuiteLabel,
                instructionsTitle = resourceProvider.getString(R.string.inappnav_pickup_instructions_title),
                instructions = pickupAddress.arrivingAdditionalInstructions,
                doShowCallButton = true,
                doShowSubpremiseLine = aptSuiteLabel != null
            )
        )
    }

    /**
     * Routes to the pickup address like pickup does, but shows the delivery time and drop-off
     * instructions.
     */
    private fun showReturnState(
        delivery: Delivery,
        vehicleType: VehicleType
    ) {
        isPrimaryTask = true
        destinationLabel = DeliveryLabels.getLocationName(delivery)

        val pickupAddress = delivery.pickupAddress
        printableAddress = pickupAddress.printableAddress
        navigationEvent.nextDestinationPrintableAddress = printableAddress
        showDeliveryState(pickupAddress, vehicleType, StepStatus.RETURNING)

        val aptSuiteLabel = AddressUtils.getAptSuiteLabel(pickupAddress, resourceProvider)

        _routeSubtitleData.postValue(
            NavigationDeliveryViewState(
                arriveBy = resourceProvider.getFormattedString(
                    R.string.dropoff_instructions_deliver_toolbar_title_new,
                    DateUtils.formatTime12(delivery.dynamicDeliveryTime)
                ),
                taskTitle = resourceProvider.getFormattedString(
                    R.string.inappnav_task_title,
                    DeliveryLabels.getLocationName(delivery)
                ),
                printableAddress = printableAddress,
                subpremiseLine = aptSuiteLabel,
                instructionsTitle = resourceProvider.getString(R.string.inappnav_dropoff_instructions_title),
                instructions = getDropOffInstructions(delivery),
                doShowCallButton = true,
                doShowSubpremiseLine = aptSuiteLabel != null
            )
        )
    }

    /**
     * Combines the delivery lookup and the current shift into one result. Errors from either
     * source become a failure `Outcome`, so the subscriber in `loadDeliveryNavigation` never
     * receives an error signal.
     */
    private fun fetchNavigationData(): Single<Outcome<NavigationData>> {
        return Single.zip(
            taskManager.getDeliveryOnce(deliveryId),
            dashManager.requireCurrentDash(),
            BiFunction<Outcome<Delivery>, ScheduledDelivery, Outcome<NavigationData>> { deliveryOutcome, shift ->
                val delivery = deliveryOutcome.value
                if (delivery != null) {
                    Outcome.success(
                        NavigationData(
                            delivery,
                            shift.maxStops,
                            shift.minStops,
                            shift.autoAccepted ?: true,
                            shift.id
                        )
                    )
                } else {
                    Outcome.failure(IllegalStateException("Delivery with $deliveryId doesn't exist"))
                }
            }
        ).onErrorReturn { error -> Outcome.failure(error) }
    }

    /**
     * Replaces the geofence defaults with remote values when building details are enabled. Either
     * value missing keeps its default, 19 or 80.
     */
    private fun observeArrivalThresholds() {
        if (!buildingDetailsEnabled) {
            return
        }
        eventSubscriptions.add(
            Singles.zip(
                remoteConfigHelper.navBuildingNumbersZoom,
                remoteConfigHelper.navBuildingNumbersDistance
            )
                .observeOn(mainScheduler)
                .subscribe { pair ->
                    estimateBufferTime = pair.first.value ?: 19L
                    measurementsPrecision = pair.second.value ?: 80L
                }
        )
    }

    /**
     * Resets the per-event fields after each log, so they describe only the one event they were
     * set for.
     */
    private fun clearRouteOverrides() {
        navigationEvent.run {
            didUserClickToExpandCollapse = null
            isVoiceGuidanceEnabled = null
        }
    }

    private fun setMapLightingMode(profile: String) {
        navigationEvent.lightingMode = profile
        logNavigationEvent(NavigationEventType.NAVIGATION_LIGHTING_MODE_CHANGED)
    }

    /**
     * Exhaustive `when` with no `else`: adding a `VehicleType` constant makes this fail to compile
     * until it is mapped.
     */
    private fun toNavigationVehicleType(vehicleType: VehicleType): com.brarilio.android.navigation.common.model.VehicleType =
        when (vehicleType) {
            VehicleType.CAR -> com.brarilio.android.navigation.common.model.VehicleType.CAR
            VehicleType.BIKE -> com.brarilio.android.navigation.common.model.VehicleType.BIKE
            VehicleType.EBIKE -> com.brarilio.android.navigation.common.model.VehicleType.EBIKE
            VehicleType.MOTORCYCLE -> com.brarilio.android.navigation.common.model.VehicleType.MOTORCYCLE
            VehicleType.PIZZA_BIKE -> com.brarilio.android.navigation.common.model.VehicleType.PIZZA_BIKE
            VehicleType.SCOOTER -> com.brarilio.android.navigation.common.model.VehicleType.SCOOTER
            VehicleType.UNKNOWN -> com.brarilio.android.navigation.common.model.VehicleType.UNKNOWN
            VehicleType.WALK -> com.brarilio.android.navigation.common.model.VehicleType.WALK
            VehicleType.ZIPPY_SCOOTER -> com.brarilio.android.navigation.common.model.VehicleType.ZIPPY_SCOOTER
        }

    /**
     * Does nothing when no last location is known; coordinates and the posted location keep their
     * previous values.
     */
    private fun updateUserLocation() {
        val location = locationTracker.getLastLocation()
        if (location != null) {
            navigationEvent.currentLat = location.latitude
            navigationEvent.currentLng = location.longitude

            _userLocation.postValue(Location2(location.latitude, location.longitude))
        }
    }

    /**
     * Needs loaded data, the stored preference, the experiment flag and the drop-off stage all at
     * once. An empty or null instruction list posts nothing.
     */
    private fun sendAudioInstructions(taskType: StepStatus) {
        val data = navigationData ?: return
        if (navPreferencesManager.isAudioInstructionsEnabled() &&
            audioInstructionsExperimentEnabled &&
            taskType == StepStatus.DROPPING_OFF
        ) {
            val instructions = AudioInstructionsBuilder.buildAudioInstructions(
                data.delivery,
                forbidUnsafeContact,
                taskType,
                resourceProvider
            )
            if (instructions.isNullOrEmpty()) return
            // Records the joined text, its total character count, and the current and maximum
            // music-stream volume alongside the instructions.
            audioInstructionsTelemetry.trackAudioText(
                data.delivery.id,
                instructions.joinToString(),
                instructions.sumOf { it.length },
                contextWrapper.getVolume(AudioManager.STREAM_MUSIC),
                contextWrapper.getMaxVolume(AudioManager.STREAM_MUSIC)
            )
            _audioInstructionsPlayer.postValue(AudioInstructions(instructions))
        }
    }

    /**
     * Builds and posts the routing request. Without a last known location it clears the delivery
     * and stops. If geocoding yields no place id it clears the delivery too.
     */
    private fun showDeliveryState(
        address: DeliveryAddress,
        vehicleType: VehicleType,
        deliveryTaskType: StepStatus
    ) {
        val location = locationTracker.getLastLocation()
        if (location == null) {
            endDelivery()
            return
        }

        // Route to raw coordinates when the address location is overridden or has a usable navigation point
        val isLocationOverridden =
            address.isLocationOverriden || AddressUtils.hasValidCoordinates(address.navigationPoint)
        val coords = AddressUtils.toLatLng(address)

        // Chooses the geocoder input. Pickup, return and `NONE` use the printable address only
        // when that experiment is on and the location is not overridden, otherwise "lat,lng".
        // Drop-off uses "lat,lng" when overridden, otherwise the printable address.
        val longInput = when (deliveryTaskType) {
            StepStatus.NONE,
            StepStatus.RETURNING,
            StepStatus.PICKING_UP -> if (visibleAndPrintableEnabled && !isLocationOverridden) {
                address.printableAddress
            } else {
                "${coords.latitude},${coords.longitude}"
            }
            StepStatus.DROPPING_OFF -> {
                if (isLocationOverridden) {
                    "${coords.latitude},${coords.longitude}"
                } else {
                    address.printableAddress
                }
            }
        }

        eventSubscriptions.add(
            directionsManager.geocodeAddress(longInput, deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val placeId = it.value
                    if (placeId == null) {
                        endDelivery()
                        return@subscribe
                    }

                    val userLatLng = location.toLatLng()
                    val displayName = address.printableAddress
                    val destinationLatLng = LatLng.create(address.latitude, address.longitude)
                    // Only drop-off routes straight to coordinates; the other stages always route
                    // by place id.
                    val isNavToLatLng = isLocationOverridden && deliveryTaskType == StepStatus.DROPPING_OFF
                    val navigationVehicleType = toNavigationVehicleType(vehicleType)
                    val avoidTolls = navPreferencesManager.isAvoidTollsEnabled()
                    val theme = navPreferencesManager.themeType
                    val resources = contextWrapper.context.resources

                    // Theme, satellite and voice settings are read at request time, so changes
                    // made before geocoding finishes are included.
                    val isDarkTheme = isDarkTheme(theme, resources)
                    val isSatelliteMap = navPreferencesManager.isSatelliteMapEnabled()
                    val audioGuidance = navPreferencesManager.isVoiceGuidanceEnabled()
                    val provider = NavigationProvider.GOOGLE

                    val request = NavigationRequest(
                        userLatLng,
                        displayName,
                        destinationLatLng,
                        placeId,
                        isNavToLatLng,
                        navigationVehicleType,
                        avoidTolls,
                        isDarkTheme,
                        isSatelliteMap,
                        audioGuidance,
                        provider,
                        false
                    )

                    // Copies the request's routing details onto the payload for later events.
                    navigationEvent.placeId = request.placeId
                    navigationEvent.shouldNavigateToLatLng = request.shouldNavigateToLatLng
                    navigationEvent.waypointLat = request.latLng.latitude
                    navigationEvent.waypointLng = request.latLng.longitude

                    _mapRoutingIntent.postValue(request)
                }
        )
    }

    /**
     * Called when navigation starts, so the persisted stage matches the delivery's current stage.
     */
    private fun updateTransactionState() {
        navigationData?.let { data ->
            val delivery = data.delivery
            val taskType = resolveDeliveryTaskType(delivery)
            navigationTransactionManager.persistDeliveryState(taskType, delivery.id)
        }
    }

    /**
     * On first use it marks the tutorial as seen before showing it, so it appears at most once.
     * Otherwise it dismisses right away.
     */
    private fun handleSwipeUpTutorial() {
        if (!navPreferencesManager.didSeeInAppNavFirstTime()) {
            navPreferencesManager.setDidSeeInAppNavFirstTime(true)
            logNavigationEvent(
                NavigationEventType.NAVIGATION_SWIPE_UP_ED_SHOWN
            )
            _swipeUpTutorial.postValue(OneTimeEvent(null))
            swipeUpPending = true
        } else {
            dismissSwipeUp()
        }

        // True only when the tutorial was shown in this call.
        navigationEvent.didSeeFirstTimeSwipeUp = swipeUpPending
    }

    private fun dismissSwipeUp() {
        _dashboardTransition.postValue(OneTimeEvent(null))
        swipeUpPending = false
    }

    private fun updateRouteSteps() {
        _shiftSummaryLive.postValue(navigationTransactionManager.getPersistedDeliveryIds())
    }

    /**
     * Every event sends the shared payload with this type, then resets the per-event fields.
     */
    private fun logNavigationEvent(navigationEventType: NavigationEventType) {
        navigationEvent.navigationEventType = navigationEventType.value
        AnalyticsEvents.navigationEventInTransit(navigationEvent)
        clearRouteOverrides()
    }

    /**
     * Both LiveData receive the same false signal; the arrival experiment decides which one the
     * screen reads.
     */
    private fun onRouteLoaded() {
        if (isNavigationEventedEnabled) {
            _routeTransition.postValue(OneTimeEvent(false))
        } else {
            _routeProgressEvent.postValue(OneTimeEvent(false))
        }
    }

    /**
     * Logs first, then persists the stage, then ends the performance trace as successful.
     */
    private fun onNavigationStarted() {
        logNavigationEvent(NavigationEventType.NAVIGATION_STARTED)
        updateTransactionState()
        pickUpDropOffPerformanceTracing.stopWithSuccess()
    }

    private fun onNavigationStopped() {
        endDelivery()
        logNavigationEvent(NavigationEventType.NAVIGATION_STOPPED)
    }

    private fun onRouteChanged() {
        logNavigationEvent(NavigationEventType.NAVIGATION_ROUTE_CHANGED)
    }

    /**
     * Every status logs a failed-start event first, including the ones that show nothing. A
     * waypoint error logs a second event. Cancellation and unknown statuses show no message.
     */
    fun handleRouteStatusError(routeStatusError: RouteStatusType) {
        logNavigationEvent(NavigationEventType.NAVIGATION_FAILED_TO_START)
        when (routeStatusError) {
            RouteStatusType.LOCATION_UNKNOWN -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_location_unknown)))
            RouteStatusType.LOCATION_DISABLED -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_location_disabled)))
            RouteStatusType.NETWORK_ERROR -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_network_error)))
            RouteStatusType.NO_ROUTE_FOUND -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_no_route_found)))
            RouteStatusType.WAYPOINT_ERROR -> {
                logNavigationEvent(NavigationEventType.NAVIGATION_FAILED_TO_CREATE_WAYPOINT)
                _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_waypoint)))
            }
            RouteStatusType.QUOTA_CHECK_FAILED -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_quota_check_failed)))
            RouteStatusType.ROUTE_CANCELED -> Logger.debug(
                "NavigationViewModel",
                "Skipping error display on non-fatal error ROUTE_CANCELED"
            )
            else -> Unit
        }
    }

    /**
     * Unlike route status errors, these post messages without logging an event; unlisted types are
     * ignored.
     */
    private fun showRouteError(errorType: NavigationErrorType) {
        when (errorType) {
            NavigationErrorType.LOCATION_PERMISSION_MISSING -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_location_permission)))
            NavigationErrorType.NETWORK_ERROR -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_network_error)))
            NavigationErrorType.NOT_AUTHORIZED -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.inappnav_error_not_authorized)))
            NavigationErrorType.OTHER -> _errorText.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
            else -> Unit
        }
    }

    /**
     * Looks up the masked number for the chosen party. Call uses a "tel:" URI and every other type
     * uses "sms:". A missing number posts the contact-unavailable error instead.
     */
    private fun startContactAction(type: ContactType, numberId: String) {
        stopContactDisposable()

        contactDisposable = maskedContactManager
            .unmaskPhone(deliveryId, numberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val number = it.value?.maskedNumber
                if (number == null) {
                    _errorText.postValue(
                        OneTimeEvent(resourceProvider.getString(R.string.inappnav_customer_contact_unavailable))
                    )
                    return@subscribe
                }

                val uri = if (type == ContactType.CALL) {
                    Uri.parse("tel:$number")
                } else {
                    Uri.parse("sms:$number")
                }

                _contactIntent.postValue(OneTimeEvent(uri to type))
            }
    }

    private fun stopContactDisposable() {
        contactDisposable?.dispose()
    }

    /**
     * Checks run in order, so the first match wins. Finished or abandoned deliveries, and
     * deliveries not yet confirmed, give `NONE`. A return gives `RETURNING` even after pickup.
     * Otherwise a pickup time gives `DROPPING_OFF`, and no pickup time gives `PICKING_UP`.
     */
    private fun resolveDeliveryTaskType(delivery: Delivery): StepStatus {
        return when {
            delivery.actualDeliveryTime != null || delivery.abandonedTime != null -> StepStatus.NONE
            delivery.dasherConfirmedTime == null -> StepStatus.NONE
            delivery.isReturnDelivery -> StepStatus.RETURNING
            delivery.actualPickupTime != null -> StepStatus.DROPPING_OFF
            else -> StepStatus.PICKING_UP
        }
    }

    /**
     * Loaded state for one delivery and its shift. Only `isShiftAutoAssign` is mutable, changed by
     * `toggleStopOrders` after a successful pause or resume.
     */
    private data class NavigationData(
        val delivery: Delivery,
        val vehicleTypeId: Int?,
        val vehicleId: Int?,
        var isShiftAutoAssign: Boolean,
        val shiftId: String
    )
}
