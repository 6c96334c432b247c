package com.brarilio.driverapp.ui.dashboardV2

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.model.MarkerAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.converters.toCommonLatLng
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewState
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Boost
import com.brarilio.driverapp.core.models.domain.DashStatus
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRestRequirement
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.PreventiveRestRequirement
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.Takeover
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.delivery.DeviceFilterManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.PayCampaignInteractor
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.logging.DashboardMetric
import com.brarilio.driverapp.injection.logging.DashboardTrace
import com.brarilio.driverapp.injection.navigation.DashNowTrace
import com.brarilio.driverapp.ui.dashboardV2.busylevel.HeatmapColorMapper
import com.brarilio.driverapp.ui.dashboardV2.busylevel.ScheduledShiftTextFormatter
import com.brarilio.driverapp.ui.dashboardV2.busylevel.StartingPointMapper
import com.brarilio.driverapp.ui.dashboardV2.busylevel.UpcomingDashState
import com.brarilio.driverapp.ui.dashboardV2.busylevel.VehicleTypeMapper
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter
import com.brarilio.driverapp.ui.dashboardV2.checkIn.DasherTOSDialogViewState
import com.brarilio.driverapp.tasks.enums.DasherError
import com.brarilio.driverapp.util.DateTimeProvider
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.firstValidShift
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolygonOptions
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * The home dashboard: the busy map of starting points around the dasher, the selected starting
 * point's dash panel (dash now, navigate there, resume, confirm a pre-claimed dash, schedule), the
 * vehicle picker, the promos button and the dash-now decision. It is also the map's view model.
 * Check-in of a ready dash goes through the start-dash flow of [CheckInPresenter].
 */
class DashboardViewModel(
    app: Application,
    private val preDashManager: PreDashManager,
    private val dashManager: DashManager,
    private val locationTracker: LocationTracker,
    private val dasherStateManager: DasherStateManager,
    private val announcementsManager: PayCampaignInteractor,
    private val vehiclesManager: VehiclesManager,
    private val experimentHelper: DasherExperimentHelper,
    private val performanceTracing: DashboardTrace,
    private val dashNowPerformanceTracing: DashNowTrace,
    private val dateTimeProvider: DateTimeProvider,
    private val checkInCommonViewModelDelegate: CheckInPresenter,
    private val mapProviderController: MapProviderController,
    private val deliveryChatManager: DeliveryChatManager,
    private val deviceFilterHelper: DeviceFilterManager
) : MapViewModel(app) {

    private val _dashPanelState = MutableLiveData<DashPanelViewState>()
    private val _promoState = MutableLiveData<PromosButtonViewState>()
    private val _promoStateEvent = MutableLiveData<OneTimeEvent<PromosButtonViewState>>()
    private val _vehiclesState = MutableLiveData<VehicleTypeViewState>()
    private val _animateDashThemeEvent = MutableLiveData<Boolean>()
    private val _mapSettings = MutableLiveData<OneTimeEvent<NotificationsViewState>>()
    private val _navigateToMessageCenterEvent = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    private val _boostEvent = MutableLiveData<OneTimeEvent<Boost>>()
    private val _navigateToDashCheckInEvent = MutableLiveData<OneTimeEvent<DashNowViewState>>()
    private val _navigateToDashEvent = MutableLiveData<OneTimeEvent<DashNowViewState>>()
    private val _centerLocation = MutableLiveData<OneTimeEvent<LatLng>>()
    private val _dropOffClickedEvent = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    private val _navigateToErrorStateEvent = MutableLiveData<OneTimeEvent<String>>()
    private val _launchCreateDashEvent = MutableLiveData<OneTimeEvent<TimeSlotAtSp>>()
    private val _restRequirementTakeover = MutableLiveData<OneTimeEvent<PreventiveRestRequirement>>()
    private val _showDismissableCtaEvent = MutableLiveData<OneTimeEvent<Takeover>>()
    private val _showAccountCloseTakeoverEvent = MutableLiveData<OneTimeEvent<TakeoverScreen>>()
    private val _inAppNavPromptEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _inAppNavRepromptEvent = MutableLiveData<OneTimeEvent<Unit>>()

    init {
        mapSettings = MapSettings()
    }

    private val disposables = CompositeDisposable()
    private val uiDisposables = CompositeDisposable()
    private var dashNowDisposable: Disposable? = null
    private var vehiclesRetrieveDisposable: Disposable? = null
    private var dasherDisposable: Disposable? = null

    var polling = false
    var currentLocation: Location? = null
    var currentSelectedStartingPoint: PreDashStartingPoint? = null
    var pendingSelectedOttShift: ScheduledDelivery? = null
    var dasher: Dasher? = null
    private val defaultStartingPointId: Int? get() = dasher?.defaultStartingPointId
    private var isRestRequirementChallengeActive = false
    var startingPoints: List<PreDashStartingPoint> = emptyList()
    private var vehicles: List<Vehicle> = emptyList()
    var vehicleType: VehicleType = VehicleType.UNKNOWN

    val dashNowViewStateLiveData: LiveData<DashPanelViewState> get() = _dashPanelState
    val titleLiveData: LiveData<PromosButtonViewState> get() = _promoState
    val promoLiveData: LiveData<OneTimeEvent<PromosButtonViewState>> get() = _promoStateEvent
    val vehicleSelectionLiveData: LiveData<VehicleTypeViewState> get() = _vehiclesState
    val refreshingLiveData: LiveData<Boolean> get() = _animateDashThemeEvent
    val dashNowStateLiveData: LiveData<OneTimeEvent<NotificationsViewState>> get() = _mapSettings
    val shiftLiveData: LiveData<OneTimeEvent<ScheduledDelivery>> get() = _navigateToMessageCenterEvent
    val boostLiveData: LiveData<OneTimeEvent<Boost>> get() = _boostEvent
    val dashNowWidgetLiveData: LiveData<OneTimeEvent<DashNowViewState>> get() = _navigateToDashCheckInEvent
    val timeSlotLiveData: LiveData<OneTimeEvent<DashNowViewState>> get() = _navigateToDashEvent
    val dashNowEventLiveData: LiveData<OneTimeEvent<LatLng>> get() = _centerLocation
    val shiftSelectedLiveData: LiveData<OneTimeEvent<ScheduledDelivery>> get() = _dropOffClickedEvent
    val errorLiveData: LiveData<OneTimeEvent<String>> get() = _navigateToErrorStateEvent
    val timeSlotLiveDataAlt: LiveData<OneTimeEvent<TimeSlotAtSp>> get() = _launchCreateDashEvent
    val restRequirementLiveData: LiveData<OneTimeEvent<PreventiveRestRequirement>> get() = _restRequirementTakeover
    val payoutInfoLiveData: LiveData<OneTimeEvent<Takeover>> get() = _showDismissableCtaEvent
    val takeoverLiveData: LiveData<OneTimeEvent<TakeoverScreen>> get() = _showAccountCloseTakeoverEvent
    val inAppNavPromptLiveData: LiveData<OneTimeEvent<Unit>> get() = _inAppNavPromptEvent
    val inAppNavRepromptLiveData: LiveData<OneTimeEvent<Unit>> get() = _inAppNavRepromptEvent
    val checkInErrorLiveData: LiveData<String> get() = checkInCommonViewModelDelegate.errorMessageLiveData
    val checkInSuccessLiveData: LiveData<OneTimeEvent<Boolean>> get() = checkInCommonViewModelDelegate.loadingStateLiveData
    val checkInStateLiveData: LiveData<OneTimeEvent<DasherTOSDialogViewState>> get() = checkInCommonViewModelDelegate.checkInResult

    private fun getContext(): Context = getApplication<Application>().applicationContext

    private fun subscribeToMessageCenter() {
        disposables += deliveryChatManager.initialize().subscribe { }
    }

    private fun isEarlyCheckInEnabled() = experimentHelper.getCachedBoolean("android_dx_shift_check_in_early_v1", false)

    private fun getDashStatus(shift: ScheduledDelivery?): DashStatus =
        PreDashManager.resolve(shift, dateTimeProvider, isEarlyCheckInEnabled())

    private fun isDasherDashing(shift: ScheduledDelivery?): Boolean = getDashStatus(shift) == DashStatus.DASHING

    private fun getPreDashHomeState(
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        location: Location?,
        predash: PreDashStartingPoint?
    ): DashPanelViewState {
        val status = getDashStatus(shift)
        val nameOfSP = predash?.name ?: ""
        // The order of these checks matters. Dashing wins even when no starting point is selected,
        // and only then does a missing selection fall back to the no-starting-point layout.
        return if (status == DashStatus.DASHING) {
            buildDashingState(nameOfSP)
        } else if (predash != null) {
            buildStartingPointState(nameOfSP, status, predash, shift, vehicleType, location)
        } else {
            buildNoStartingPointState(nameOfSP, status)
        }
    }


    private fun buildDashingState(nameOfSP: String): DashPanelViewState =
        DashPanelViewState(
            doShowDashPanel = true,
            startingPointName = nameOfSP,
            doShowDashAnytime = false,
            doShowDashingText = true,
            doShowAlreadyScheduledDash = true,
            alreadyScheduledDashText = ScheduledShiftTextFormatter.getDashingSinceText(pendingSelectedOttShift, getContext()),
            doShowDashNowButton = false,
            doShowNavigateButton = false,
            doShowResumeButton = true,
            doShowPreclaimedButton = false,
            doShowActionButtonPadding = true,
            doShowChangeStartingPointText = false,
            changeStartingPointText = null,
            doShowCommandoModeWarning = false,
            doShowPanelInfoHeader = false,
            doShowPanelInfoBody = false,
            panelInfoHeaderText = null,
            panelInfoBodyText = null
        )

    // Used when nothing is selected. The confirm button can still appear, so a pre-claimed shift
    // stays confirmable without a selection.
    private fun buildNoStartingPointState(nameOfSP: String, status: DashStatus): DashPanelViewState =
        DashPanelViewState(
            doShowDashPanel = false,
            startingPointName = nameOfSP,
            doShowDashAnytime = false,
            doShowDashingText = false,
            doShowAlreadyScheduledDash = status != DashStatus.FUTURE && status != DashStatus.NONE,
            alreadyScheduledDashText = ScheduledShiftTextFormatter.getScheduledChangeText(pendingSelectedOttShift, getContext()),
            doShowDashNowButton = false,
            doShowNavigateButton = false,
            doShowResumeButton = false,
            doShowPreclaimedButton = status == DashStatus.CONFIRM_PRE_CLAIMED && !isRestRequirementChallengeActive,
            doShowActionButtonPadding = false,
            doShowChangeStartingPointText = false,
            changeStartingPointText = null,
            doShowCommandoModeWarning = false,
            doShowPanelInfoHeader = false,
            doShowPanelInfoBody = false,
            panelInfoHeaderText = null,
            panelInfoBodyText = null
        )

    private fun buildStartingPointState(
        nameOfSP: String,
        status: DashStatus,
        predash: PreDashStartingPoint,
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        location: Location?
    ): DashPanelViewState {
        val busyLevel = StartingPointMapper.getBusyLevel(predash, vehicleType)
        val isInsideStartingPoint = if (location != null) {
            StartingPointMapper.isLocationInStartingPoint(predash, toLatLng(location))
        } else {
            false
        }
        val showDashNow: Boolean
        val showOutOfRange: Boolean
        val showConfirm: Boolean
        val showSchedule: Boolean
        // A pre-claimed shift awaiting confirmation shows only the confirm button and hides dash
        // now, out of range and schedule.
        if (status == DashStatus.CONFIRM_PRE_CLAIMED) {
            showDashNow = false
            showOutOfRange = false
            showConfirm = true
            showSchedule = false
        } else {
            // Dash now is offered when the busy level counts as busy.
            val canDashNow = HeatmapColorMapper.isBusy(busyLevel)
            val hasShiftHere = status == DashStatus.READY_FOR_CHECKIN &&
                shift != null &&
                shift.startingPointName == predash.name
            // An active rest requirement challenge hides dash now, out of range and schedule.
            showDashNow = isInsideStartingPoint && (canDashNow || hasShiftHere) && !isRestRequirementChallengeActive
            // Out of range is the outside-the-area counterpart of dash now: it offers to navigate
            // there.
            showOutOfRange = !isInsideStartingPoint && canDashNow && !isRestRequirementChallengeActive
            showSchedule = !canDashNow && !hasShiftHere && !isRestRequirementChallengeActive
            showConfirm = false
        }
        val showActionButtons = showDashNow || showOutOfRange || showConfirm || showSchedule
        // Offered only when the starting point is not the dasher's own, there is no shift status,
        // and dash now is not already showing.
        val defaultStartingPoint = StartingPointMapper.findStartingPointById(startingPoints, defaultStartingPointId)
        val showUpdateStartingPoint = defaultStartingPoint != null && defaultStartingPoint.id != predash.id &&
            status == DashStatus.NONE && !showDashNow
        val panelText = StartingPointMapper.getPanelText(predash, vehicleType)
        val showBusyTitle = !panelText?.displayHeader.isNullOrBlank()
        val showBusyBody = !panelText?.displayBody.isNullOrBlank()
        return DashPanelViewState(
            doShowDashPanel = !isRestRequirementChallengeActive,
            startingPointName = nameOfSP,
            doShowDashAnytime = false,
            doShowDashingText = false,
            doShowAlreadyScheduledDash = status != DashStatus.FUTURE && status != DashStatus.NONE,
            alreadyScheduledDashText = ScheduledShiftTextFormatter.getScheduledChangeText(shift, getContext()),
            doShowDashNowButton = showDashNow,
            doShowNavigateButton = showOutOfRange,
            doShowResumeButton = false,
            doShowPreclaimedButton = showConfirm,
            doShowScheduleButton = showSchedule,
            doShowActionButtonPadding = showActionButtons,
            doShowChangeStartingPointText = showUpdateStartingPoint,
            changeStartingPointText = if (defaultStartingPoint != null && showUpdateStartingPoint) {
                UpcomingDashState(getContext()).formatChangeLocationText(defaultStartingPoint.name, nameOfSP)
            } else {
                null
            },
            doShowCommandoModeWarning = false,
            doShowPanelInfoHeader = showBusyTitle,
            doShowPanelInfoBody = showBusyBody,
            panelInfoHeaderText = panelText?.displayHeader,
            panelInfoBodyText = panelText?.displayBody
        )
    }

    // The bounds use a radius of 16093.4 meters around the location, and 350 is passed on to
    // MapLatLngBounds unchanged.
    private fun getLocationMapUpdate(location: Location): MapViewState {
        val latLng = toLatLng(location)
        val bounds = MapBounds.around(latLng, 16093.4)
        val latLngBounds = MapLatLngBounds(bounds, true, 350)
        return MapViewState(latLngBounds = latLngBounds)
    }

    private fun getSelectedStartingPointMapUpdate(bounds: MapLatLngBounds?, predash: PreDashStartingPoint): MapViewState =
        getStartingPointsMapUpdate(pendingSelectedOttShift, bounds, startingPoints, predash)

    // While dashing, the polygons and markers are sent as empty lists, which clears them from the
    // map. The selected starting point is drawn with its outline on top of the others.
    private fun getStartingPointsMapUpdate(
        shift: ScheduledDelivery?,
        bounds: MapLatLngBounds?,
        startingPoints: List<PreDashStartingPoint>,
        selectedStartingPoint: PreDashStartingPoint?
    ): MapViewState {
        val isDashing = isDasherDashing(shift)
        // starting points are hidden from the map while dashing
        val polygons = HashMap<String, List<PolygonOptions>>()
        polygons["starting-points-polygons"] = if (isDashing) {
            emptyList()
        } else {
            startingPoints.flatMap { startingPoint ->
                StartingPointMapper.createStartingPointPolygons(startingPoint, getContext(), vehicleType)
            }
        }
        polygons["starting-point-selection-polygon"] = if (isDashing || selectedStartingPoint == null) {
            emptyList()
        } else {
            StartingPointMapper.createStartingPointPolygons(selectedStartingPoint, getContext(), vehicleType)
                .map { it.strokeWidth(6f).zIndex(1f) }
        }
        val markers = HashMap<String, List<MarkerConfig>>()
        // Starting points without a marker are dropped, so the marker count can be lower than the
        // number of starting points.
        markers["starting-point-markers"] = if (isDashing) {
            emptyList()
        } else {
            startingPoints.mapNotNull { startingPoint ->
                StartingPointMapper.createMarkerConfig(startingPoint, getContext(), vehicleType)
            }
        }
        return MapViewState(
            latLngBounds = bounds,
            polygonOptionsMap = polygons,
            markerOptionsMap = markers
        )
    }

    private fun configureObservers() {
        performanceTracing.startTrace(DashboardMetric.CONFIGURE_OBSERVERS_LOAD_TIME.value)
        disposables += dasherStateManager.dasherStateEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                val restRequirements = outcome.value
                if (outcome.isSuccess && restRequirements != null) {
                    onDasherStateSuccess(restRequirements)
                } else {
                    // A failed or empty rest requirement result clears the challenge flag, so the
                    // action buttons are not left hidden.
                    isRestRequirementChallengeActive = false
                }
            }
        disposables += locationTracker.getLocationSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                _animateDashThemeEvent.postValue(false)
                val location = outcome.value
                if (outcome.isSuccess && location != null) {
                    onLocationSuccess(location)
                } else {
                    postDasherError(outcome.error, DasherError.LOCATION)
                }
            }
        disposables += preDashManager.observeStartingPoints()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                _animateDashThemeEvent.postValue(false)
                val predashResponse = result.value
                if (result.isSuccess && predashResponse != null) {
                    // keep the selection in sync with the latest starting point data
                    if (currentSelectedStartingPoint != null) {
                        currentSelectedStartingPoint =
                            StartingPointMapper.findStartingPointById(predashResponse, currentSelectedStartingPoint?.id)
                    }
                    onStartingPointsPollingSuccess(pendingSelectedOttShift, vehicleType, predashResponse)
                } else {
                    Logger.debug(TAG, "Error getting predash starting points: %s", result.error)
                    postDasherError(result.error, DasherError.PREDASH_SP_RETRIEVAL)
                }
            }
        // Shift list changes trigger the same refetch. fetchAndUpdateShifts disposes the previous
        // request, so only the newest result is applied.
        disposables += dashManager.getShiftListSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        performanceTracing.endTrace(DashboardMetric.CONFIGURE_OBSERVERS_LOAD_TIME.value)
    }

    private fun fetchAndUpdateShifts() {
        dasherDisposable?.dispose()
        dasherDisposable = dasherStateManager.getDasherState()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                dasher = response
                dashManager.getShifts().observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe(
                { shifts -> onShiftsUpdated(shifts) },
                { error -> postDasherError(error, DasherError.SHIFT) }
            )
    }

    private fun updatePreferredVehicle(vehicle: Vehicle) {
        vehiclesManager.markVehicleVerified(vehicle.id)
    }

    private fun fetchUpdateVehicles() {
        vehiclesRetrieveDisposable?.dispose()
        vehiclesRetrieveDisposable = vehiclesManager.fetchVehicles()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { performanceTracing.startTrace(DashboardMetric.FETCH_UPDATE_VEHICLES_LOAD_TIME.value) }
            .doFinally { performanceTracing.endTrace(DashboardMetric.FETCH_UPDATE_VEHICLES_LOAD_TIME.value) }
            .subscribe { result ->
                val allVehicles = result.value
                // An empty or failed result is reported as a vehicle update error. vehicleType
                // changes only when a preferred vehicle exists.
                if (result.isSuccess && !allVehicles.isNullOrEmpty()) {
                    val preferredVehicle = allVehicles.firstOrNull { it.isPreferredVehicle }
                    if (preferredVehicle != null) {
                        vehicleType = VehicleTypeMapper.getVehicleType(preferredVehicle)
                    }
                    handleAllVehicles(allVehicles)
                    return@subscribe
                }
                Logger.debug(TAG, "fetchAndUpdateVehicles %s", result.error)
                postDasherError(result.error, DasherError.VEHICLE_UPDATE)
            }
    }

    // This recenters at zoom 11 from the last known location before any polling result arrives.
    private fun onViewCreateSimplifiedMapSettings(location: Location) {
        val mapUpdate = MapViewState(
            latLngZoom = MapLatLngZoom(toLatLng(location), 11.0f, true, 350)
        )
        mutableMapViewStateLiveData.postValue(mapUpdate)
    }

    private fun postDasherError(throwable: Throwable, error: DasherError) {
        val errorMessage = ErrorMessages.getMessage(throwable)
        AnalyticsEvents.homeShowErrorAlert(error.value, errorMessage)
        _navigateToErrorStateEvent.postValue(OneTimeEvent(errorMessage))
        cancelDashNowTrace(errorMessage)
    }

    // At most one prompt, as neither was seen yet: the education popup for a dasher on in-app
    // navigation who never opened it, the reprompt for one on Google Maps.
    private fun checkInAppNavPrompts() {
        val deviceFilterMatcher = deviceFilterHelper.deviceFilterMatcher()
        uiDisposables += Single.zip(
            experimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_v1", deviceFilterMatcher),
            experimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_comms_with_tos", deviceFilterMatcher),
            experimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_google_maps_reprompt", deviceFilterMatcher),
            dasherStateManager.dasherStateOrError,
            InAppNavExperimentsCombiner
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { exp ->
                if (!exp.inAppNav || !exp.isFirstDeliveryComplete ||
                    mapProviderController.didSeeInAppNavEd() || mapProviderController.didSeeInAppNavReprompt()
                ) return@subscribe
                when (mapProviderController.currentProvider) {
                    DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION -> if (exp.inAppNavComms && !mapProviderController.didSeeInAppNavFirstTime()) {
                        _inAppNavPromptEvent.postValue(OneTimeEvent(Unit))
                    }
                    DoorDashApp.NavigationApp.MP_GOOGLE_MAPS -> if (exp.inAppNavReprompt) {
                        _inAppNavRepromptEvent.postValue(OneTimeEvent(Unit))
                    }
                    else -> Unit
                }
            }
    }

    private fun startPolling() {
        if (polling) {
            return
        }
        preDashManager.startPollingForRefresh()
        polling = true
    }

    private fun stopPolling() {
        if (!polling) {
            return
        }
        preDashManager.shutdown()
        dasherStateManager.stopRefresh()
        polling = false
    }

    private fun toLatLng(location: Location): LatLng = LatLng.create(location.latitude, location.longitude)

    private fun buildDashNowDecision(dashNowAction: DashboardDialogType, predash: PreDashStartingPoint): DashNowViewState {
        val startingPointName = predash.name
        val busyness = StartingPointMapper.getBusyLevel(predash, vehicleType).name
        val defaultSpName = StartingPointMapper.findStartingPointById(startingPoints, defaultStartingPointId)?.name ?: ""
        return DashNowViewState(
            dashNowAction,
            pendingSelectedOttShift,
            predash,
            busyness,
            if (defaultSpName.isEmpty()) startingPointName else defaultSpName,
            false,
            true
        )
    }

    private fun handleDashNow(predash: PreDashStartingPoint) {
        dashNowPerformanceTracing.startTrace()
        val status = getDashStatus(pendingSelectedOttShift)
        val shift = pendingSelectedOttShift
        val hasShiftHere = shift != null && predash.name == shift.startingPointName
        // Check-in is offered only when the shift is ready and belongs to this starting point. A
        // ready shift elsewhere, or any pending shift, shows a conflict. With no blocking shift, a
        // starting point other than the dasher's own asks to confirm the change first.
        val isDefaultStartingPoint = defaultStartingPointId == null || defaultStartingPointId == predash.id
        val dashNowAction = when (status) {
            DashStatus.READY_FOR_CHECKIN -> if (hasShiftHere) {
                DashboardDialogType.SHOW_CHECKIN
            } else {
                DashboardDialogType.SHOW_CONFLICT
            }
            DashStatus.PENDING -> DashboardDialogType.SHOW_CONFLICT
            else -> if (!isDefaultStartingPoint) {
                DashboardDialogType.SHOW_CONFIRM_STARTING_POINT_UPDATE
            } else {
                DashboardDialogType.SHOW_CREATE_DASH
            }
        }
        Logger.debug(TAG, "onDashNowClicked %s", dashNowAction)
        _navigateToDashCheckInEvent.postValue(OneTimeEvent(buildDashNowDecision(dashNowAction, predash)))
    }

    // Without starting points, every location update recenters the map. Once starting points
    // exist, only the first location selects the closest one and draws them. Later fixes just
    // rebuild the dashboard state.
    private fun onLocationSuccess(location: Location) {
        val hadLocation = currentLocation != null
        currentLocation = location
        if (startingPoints.isEmpty()) {
            mutableMapViewStateLiveData.postValue(getLocationMapUpdate(location))
            return
        }
        if (!hadLocation) {
            if (currentSelectedStartingPoint == null) {
                currentSelectedStartingPoint =
                    StartingPointMapper.findClosestStartingPoint(startingPoints, location, DEFAULT_RANGE_METERS)
            }
            val mapUpdate = getStartingPointsMapUpdate(
                pendingSelectedOttShift,
                getLocationMapUpdate(location).latLngBounds,
                startingPoints,
                currentSelectedStartingPoint
            )
            mutableMapViewStateLiveData.postValue(mapUpdate)
        }
        _dashPanelState.postValue(getPreDashHomeState(pendingSelectedOttShift, vehicleType, currentLocation, currentSelectedStartingPoint))
    }

    private fun onShiftUpdated(shift: ScheduledDelivery?) {
        pendingSelectedOttShift = shift
        // The map is redrawn here only when the shift puts the dasher into dashing, so that
        // starting point polygons and markers are cleared.
        if (isDasherDashing(shift)) {
            mutableMapViewStateLiveData.postValue(getStartingPointsMapUpdate(shift, null, startingPoints, currentSelectedStartingPoint))
        }
        _dashPanelState.postValue(getPreDashHomeState(shift, vehicleType, currentLocation, currentSelectedStartingPoint))
    }

    private fun onShiftsUpdated(shifts: List<ScheduledDelivery>) {
        onShiftUpdated(if (shifts.isEmpty()) null else firstValidShift(shifts.sortedBy { it.scheduledStartTime }))
    }

    private fun onDasherStateSuccess(restRequirements: DasherRestRequirement) {
        val takeover = restRequirements.takeover
        // A takeover is ignored while dashing. Otherwise the challenge flag is set, which hides
        // the action buttons until a later emission clears it.
        if (takeover != null && !isDasherDashing(pendingSelectedOttShift)) {
            isRestRequirementChallengeActive = true
            _showDismissableCtaEvent.postValue(OneTimeEvent(takeover))
        } else {
            isRestRequirementChallengeActive = false
        }
    }

    private fun updateStartingPoint(predash: PreDashStartingPoint) {
        // The previous id is read before the update so the analytics event can compare old and
        // new; 0 means no preferred starting point was known.
        val previousStartingPointId = dasher?.defaultStartingPointId ?: 0
        val newStartingPointId = predash.id
        _animateDashThemeEvent.postValue(true)
        disposables.addAll(
            dasherStateManager.updateDasherDetails(predash.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome: OutcomeStatus ->
                    if (outcome.isSuccess) {
                        fetchAndUpdateShifts()
                        preDashManager.refreshStartingPoints()
                        AnalyticsEvents.updateDefaultStartingPointDashPanel(previousStartingPointId, newStartingPointId, dasher?.id)
                    } else {
                        val string = getContext().getString(R.string.error_generic)
                        _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
                    }
                    _animateDashThemeEvent.postValue(false)
                }
        )
    }

    private fun onStartingPointsPollingSuccess(
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        predashResponse: List<PreDashStartingPoint>
    ) {
        Logger.debug(TAG, "processResult $predashResponse")
        // Camera bounds are sent only on the first non-empty load, so later polls redraw the
        // starting points without moving the camera. Results that arrive before any location are
        // stored but not drawn.
        val hadStartingPoints = startingPoints.isNotEmpty()
        startingPoints = predashResponse
        val location = currentLocation ?: locationTracker.getLastLocation()?.also { currentLocation = it }
        if (location != null) {
            // A selection made earlier, by a map tap or by onLocationSuccess, is kept. The closest
            // starting point is picked only when nothing is selected.
            if (currentSelectedStartingPoint == null) {
                Logger.info(TAG, "initialize startingPointSelection")
                currentSelectedStartingPoint =
                    StartingPointMapper.findClosestStartingPoint(predashResponse, location, DEFAULT_RANGE_METERS)
            }
            val mapUpdate = getStartingPointsMapUpdate(
                shift,
                if (!hadStartingPoints) getLocationMapUpdate(location).latLngBounds else null,
                predashResponse,
                currentSelectedStartingPoint
            )
            mutableMapViewStateLiveData.postValue(mapUpdate)
            _dashPanelState.postValue(getPreDashHomeState(shift, vehicleType, location, currentSelectedStartingPoint))
        }
    }

    // Busy levels, polygons and markers all depend on vehicleType, so a change redraws the map and
    // rebuilds the state.
    private fun onVehicleTypeChanged(type: VehicleType) {
        if (vehicleType == type) {
            return
        }
        vehicleType = type
        mutableMapViewStateLiveData.postValue(getStartingPointsMapUpdate(pendingSelectedOttShift, null, startingPoints, currentSelectedStartingPoint))
        _dashPanelState.postValue(getPreDashHomeState(pendingSelectedOttShift, type, currentLocation, currentSelectedStartingPoint))
    }

    // With exactly one vehicle the selector is disabled. With several it is enabled unless
    // dashing. When no vehicle matches the current type, the first vehicle becomes preferred and
    // the map and state are redrawn for its type.
    private fun handleAllVehicles(allVehicles: List<Vehicle>) {
        if (allVehicles.isEmpty()) {
            val string = getContext().getString(R.string.dashboard_error_msg_no_vehicles_found)
            val exception = Exception(string)
            Logger.logError(exception)
            postDasherError(exception, DasherError.VEHICLE_RETRIEVAL)
            return
        }
        vehicles = allVehicles
        if (allVehicles.size != 1) {
            var vehicleSelection = allVehicles.firstOrNull { VehicleTypeMapper.getVehicleType(it) == vehicleType }
            if (vehicleSelection == null) {
                // no vehicle matches the current type, so fall back to the first one
                vehicleSelection = allVehicles[0]
                updatePreferredVehicle(vehicleSelection)
                onVehicleTypeChanged(VehicleTypeMapper.getVehicleType(vehicleSelection))
            }
            _vehiclesState.postValue(VehicleTypeViewState(allVehicles, vehicleSelection, !isDasherDashing(pendingSelectedOttShift)))
            return
        }
        val onlyVehicle = allVehicles[0]
        onVehicleTypeChanged(VehicleTypeMapper.getVehicleType(onlyVehicle))
        _vehiclesState.postValue(VehicleTypeViewState(allVehicles, onlyVehicle, false))
    }

    // Checks for a preventive rest requirement before dashing: one with a preventive requirement
    // shows it and stops here; dash now resumes only through onDashNowAfterRestBreak.
    fun onDashNowClicked() {
        val predash = currentSelectedStartingPoint ?: return
        dashNowDisposable?.dispose()
        dashNowDisposable = dasherStateManager.getRestRequirement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                val requirement = outcome.value?.preventiveRestRequirement
                if (outcome.isSuccess && requirement != null) {
                    _restRequirementTakeover.postValue(OneTimeEvent(requirement))
                } else {
                    handleDashNow(predash)
                }
            }
    }

    fun cancelDashNowTrace(errorMsg: String) {
        dashNowPerformanceTracing.stopWithError(errorMsg)
    }

    // While dashing, taps never change the selection. A tap outside every starting point also
    // leaves the selection and map unchanged.
    override fun onMapClick(latLng: LatLng) {
        if (isDasherDashing(pendingSelectedOttShift)) {
            Logger.debug(TAG, "onMapClick ignored while dashing")
            return
        }
        val updatedSelectedStartingPoint = StartingPointMapper.findStartingPointContaining(startingPoints, latLng)
        if (updatedSelectedStartingPoint != null) {
            currentSelectedStartingPoint = updatedSelectedStartingPoint
            mutableMapViewStateLiveData.postValue(getSelectedStartingPointMapUpdate(null, updatedSelectedStartingPoint))
            _dashPanelState.postValue(getPreDashHomeState(pendingSelectedOttShift, vehicleType, currentLocation, updatedSelectedStartingPoint))
        }
    }

    // Markers are handled as a map tap at their position. NO_ACTION is returned so the map applies
    // no default marker behaviour.
    override fun getMarkerType(marker: Marker): MarkerAction {
        onMapClick(marker.position.toCommonLatLng())
        return MarkerAction.NO_ACTION
    }

    override fun onMapLongClick(latLng: LatLng) {
    }

    fun onDashNowAfterRestBreak() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            handleDashNow(predash)
        }
    }

    fun onRestBreakDismissed() {
        AnalyticsEvents.sendSimpleEvent("m_preventive_rest_break_dismissed")
    }

    fun onTakeover(takeoverScreen: TakeoverScreen) {
        _showAccountCloseTakeoverEvent.postValue(OneTimeEvent(takeoverScreen))
    }

    fun onMyLocationClicked() {
        AnalyticsEvents.homeTapCurrentLocation()
        val location = currentLocation ?: return
        val locationUpdate = getLocationMapUpdate(location)
        // While dashing, only the camera moves. Otherwise the selection moves to the starting
        // point containing the location, if there is one.
        if (isDasherDashing(pendingSelectedOttShift)) {
            Logger.debug(TAG, "onMyLocationClicked not updating starting point selection while dashing")
            mutableMapViewStateLiveData.postValue(locationUpdate)
            return
        }
        val nearbyStartingPoint = StartingPointMapper.findStartingPointContaining(startingPoints, toLatLng(location))
        if (nearbyStartingPoint != null) {
            currentSelectedStartingPoint = nearbyStartingPoint
            mutableMapViewStateLiveData.postValue(getSelectedStartingPointMapUpdate(locationUpdate.latLngBounds, nearbyStartingPoint))
            _dashPanelState.postValue(getPreDashHomeState(pendingSelectedOttShift, vehicleType, location, nearbyStartingPoint))
        } else {
            // only move to current location
            mutableMapViewStateLiveData.postValue(locationUpdate)
        }
    }

    fun onNavigateToStartingPointClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val latLng = StartingPointMapper.getLatLng(predash)
            AnalyticsEvents.homeTapNavigate(
                predash.id,
                latLng.latitude,
                latLng.longitude,
                currentLocation?.latitude,
                currentLocation?.longitude
            )
            _centerLocation.postValue(OneTimeEvent(latLng))
        }
    }

    // The notifications button opens the announcements.
    fun onNotificationsClicked() {
        AnalyticsEvents.homeTapAnnouncementButton()
        announcementsManager.markPayCampaignSeen()
        _mapSettings.postValue(OneTimeEvent(NotificationsViewState(true, announcementsManager.getPayCampaignSeen())))
    }

    fun onBoostClicked() {
        val boost = currentSelectedStartingPoint?.activeBoost ?: return
        _boostEvent.postValue(OneTimeEvent(boost))
    }

    fun onCheckInClicked() {
        val predash = currentSelectedStartingPoint ?: return
        _navigateToDashEvent.postValue(OneTimeEvent(buildDashNowDecision(DashboardDialogType.SHOW_CHECKIN, predash)))
    }

    fun onPromoTapped() {
        AnalyticsEvents.sendSimpleEvent("m_home_promos_clicked")
        _promoStateEvent.postValue(OneTimeEvent(PromosButtonViewState(R.string.dashboard_promos_text, R.drawable.ic_promos_black)))
    }

    fun onShiftClicked() {
        val shift = pendingSelectedOttShift ?: return
        _navigateToMessageCenterEvent.postValue(OneTimeEvent(shift))
    }

    // Resumes the dash in progress.
    fun onTilePress() {
        val shift = pendingSelectedOttShift ?: return
        _dropOffClickedEvent.postValue(OneTimeEvent(shift))
    }

    // With a suggested shift at the selected starting point, creating that dash is offered.
    // Otherwise nothing is scheduled from here.
    fun onScheduleClicked() {
        val predash = currentSelectedStartingPoint ?: return
        val suggestedShift = StartingPointMapper.getSuggestedShifts(predash, vehicleType)?.firstOrNull() ?: return
        _launchCreateDashEvent.postValue(
            OneTimeEvent(TimeSlotAtSp(predash.id, DateTime(suggestedShift.startTime), DateTime(suggestedShift.endTime)))
        )
    }

    fun onVehicleSelected(vehicleSelection: Vehicle) {
        updatePreferredVehicle(vehicleSelection)
        onVehicleTypeChanged(VehicleTypeMapper.getVehicleType(vehicleSelection))
        val allVehicles = vehicles
        // The selector stays enabled only while more than one vehicle is known.
        _vehiclesState.postValue(VehicleTypeViewState(allVehicles, vehicleSelection, allVehicles.size > 1))
    }

    fun onUpdateStartingPointClicked() {
        val predash = currentSelectedStartingPoint
        if (predash == null) {
            Logger.logError(IllegalStateException("No starting point is selected"))
            val string = getContext().getString(R.string.error_generic)
            _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
            return
        }
        updateStartingPoint(predash)
    }

    fun onStartingPointUpdateConfirmed() {
        val predash = currentSelectedStartingPoint ?: return
        // Navigation is posted before the starting point update is sent, and it does not wait
        // for the update to succeed.
        _navigateToDashCheckInEvent.postValue(OneTimeEvent(buildDashNowDecision(DashboardDialogType.SHOW_CREATE_DASH, predash)))
        updateStartingPoint(predash)
    }

    fun onDashSelected(dashId: String) {
        stopPolling()
        checkInCommonViewModelDelegate.onDashSelected(dashId)
    }

    fun onTosAccepted(tosVersion: String) {
        checkInCommonViewModelDelegate.acceptTos(tosVersion)
    }

    fun onIncentivesExpanded() {
        AnalyticsEvents.homeDashNowTapExpandOpen()
    }

    fun onIncentivesCollapsed() {
        AnalyticsEvents.homeDashNowTapCollapse()
    }

    fun onDashNowScreenOpened() {
        dashNowPerformanceTracing.stopWithSuccess()
    }

    fun setMapPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        mutableMapPaddingLiveData.postValue(MapPadding(left, top, right, bottom))
    }

    override fun onCleared() {
        disposables.clear()
        uiDisposables.clear()
        dashNowDisposable?.dispose()
        vehiclesRetrieveDisposable?.dispose()
        dasherDisposable?.dispose()
        checkInCommonViewModelDelegate.clearViewModel()
    }

    fun onDestroyView() {
        performanceTracing.reset()
    }

    fun onPause() {
        Logger.debug(TAG, "onPause")
        uiDisposables.clear()
        stopPolling()
    }

    // Every resume refreshes the promos button, the rest requirement and the shifts; startPolling
    // skips itself if polling is already running.
    fun onResume() {
        Logger.debug(TAG, "onResume")
        val promoText = if (announcementsManager.isPayCampaignRead()) {
            PromosButtonViewState(R.string.dashboard_promos_text, R.drawable.ic_promos_black)
        } else {
            PromosButtonViewState(R.string.dashboard_new_promos_text, R.drawable.ic_promos)
        }
        _promoState.postValue(promoText)
        // The rest requirement arrives through dasherStateEvents, observed in configureObservers.
        dasherStateManager.scheduleForcedRefresh()
        dashManager.refreshShiftsOnline()
        startPolling()
        checkInAppNavPrompts()
    }

    fun onViewCreated() {
        Logger.debug(TAG, "onViewCreated")
        AnalyticsEvents.home()
        // set current location as soon as possible
        val location = locationTracker.getLastLocation()
        if (location != null) {
            onViewCreateSimplifiedMapSettings(location)
        }
        _animateDashThemeEvent.postValue(true)
        _mapSettings.postValue(OneTimeEvent(NotificationsViewState(false, announcementsManager.getPayCampaignSeen())))
        fetchUpdateVehicles()
        fetchAndUpdateShifts()
        // Observers are attached before polling starts, so results from the first poll have a
        // subscriber.
        configureObservers()
        startPolling()
        subscribeToMessageCenter()
        preDashManager.refreshStartingPoints()
    }

    companion object {
        private const val TAG = "DashboardViewModel"

        /**
         * The range passed to findClosestStartingPoint when picking the initial starting point.
         */
        private const val DEFAULT_RANGE_METERS = 80467.2
    }
}
