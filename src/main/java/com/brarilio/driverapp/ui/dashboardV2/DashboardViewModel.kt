package com.brarilio.driverapp.ui.dashboardV2

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
import com.brarilio.android.logging.DDLog
import com.brarilio.android.navigation.common.events.MarkerClickAction
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.common.models.MapSettings
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngZoom
import com.brarilio.android.navigation.google.models.MapMarker
import com.brarilio.android.navigation.google.ui.AndroidMapViewModel
import com.brarilio.android.navigation.google.ui.MapUpdate
import com.brarilio.android.navigation.google.utils.LatLngUtils
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.common.DasherAnalytics
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.common.time.DateConverter
import com.brarilio.driverapp.core.formatting.time.TimeFormatter
import com.brarilio.driverapp.core.models.domain.Announcement
import com.brarilio.driverapp.core.models.domain.Boost
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.IncentiveDetails
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.PreventiveRestRequirement
import com.brarilio.driverapp.core.models.domain.RestRequirements
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.DashStatus
import com.brarilio.driverapp.core.models.domain.StartingPoint
import com.brarilio.driverapp.core.models.domain.StartingPoints
import com.brarilio.driverapp.core.models.domain.Takeover
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.core.models.enums.BannerStyle
import com.brarilio.driverapp.core.models.enums.BusyStatus
import com.brarilio.driverapp.core.models.enums.DasherTier
import com.brarilio.driverapp.core.models.enums.PayoutConfigCtaActionType
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry
import com.brarilio.driverapp.experiments.ExperimentHelper
import com.brarilio.driverapp.mapper.ChatChannelMapper
import com.brarilio.driverapp.tasks.enums.DasherError
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DebugConfigManager
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.delivery.DeviceFilterManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationEventSource
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.delivery.PayCampaignInteractor
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.StartingPointManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.delivery.WalletTokenProvisioner
import com.brarilio.driverapp.managers.exceptions.DashboardException
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInCommonViewModel
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInCommonViewModelDelegate
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInNavigation
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowRequirements
import com.brarilio.driverapp.ui.dashboardV2.helpers.BusyStatusHelper
import com.brarilio.driverapp.ui.dashboardV2.helpers.ShiftTextHelper
import com.brarilio.driverapp.ui.dashboardV2.helpers.StartingPointHelper
import com.brarilio.driverapp.ui.dashboardV2.helpers.StartingPointNameFormatter
import com.brarilio.driverapp.ui.dashboardV2.helpers.StartingPointTitleFormatter
import com.brarilio.driverapp.ui.dashboardV2.busylevel.VehicleTypeMapper
import com.brarilio.driverapp.ui.dashboardV2.incentives.IncentivesBoxDelegate
import com.brarilio.driverapp.ui.dashboardV2.incentives.IncentivesBoxState
import com.brarilio.driverapp.ui.inappnavigation.InAppNavPopupExperiments
import com.brarilio.driverapp.ui.onDash.supplycrisis.SupplyCrisisDashCheckOut
import com.brarilio.driverapp.ui.onDash.supplycrisis.SupplyCrisisDashCheckOutViewModelDelegate
import com.brarilio.driverapp.ui.onDash.timeline.TimelineEvent
import com.brarilio.driverapp.ui.paycampaigns.model.PayCampaignsBanner
import com.brarilio.driverapp.ui.paycampaigns.model.PayCampaignsState
import com.brarilio.driverapp.analytics.ThemeUtils
import com.brarilio.driverapp.util.DateTimeProvider
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ShiftUtils
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.performance.dashboard.DashboardPerformanceTracing
import com.brarilio.driverapp.injection.logging.DashboardTrace
import com.brarilio.driverapp.util.performance.dashboard.TraceAction
import com.brarilio.driverapp.util.performance.dashnow.DashNowPerformanceTracing
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.tapandpay.TapAndPayClient
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.Date

class DashboardViewModel(
    app: Application,
    private val preDashManager: PreDashManager,
    private val startingPointManager: StartingPointManager,
    private val dashManager: DashManager,
    private val locationTracker: LocationTracker,
    private val dasherStateManager: DasherStateManager,
    private val announcementsManager: PayCampaignInteractor,
    private val debugConfigManager: DebugConfigManager,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val navigationRequestManager: NavigationEventSource,
    private val vehiclesManager: VehiclesManager,
    private val dasherPreferencesManager: DasherPreferences,
    private val navPreferencesManager: MapProviderController,
    private val virtualRedCardManager: WalletTokenProvisioner,
    private val bankAccountManager: OrderRepository,
    private val sharedPreferencesHelper: PreferenceStore,
    private val experimentHelper: ExperimentHelper,
    incentivesBoxDelegate: IncentivesBoxDelegate,
    private val deliveryChatManager: DeliveryChatManager,
    private val deviceFilterHelper: DeviceFilterManager,
    private val performanceTracing: DashboardPerformanceTracing,
    private val dashNowPerformanceTracing: DashNowPerformanceTracing,
    private val dateTimeProvider: DateTimeProvider,
    private val restRequirementTelemetry: RestRequirementTelemetry,
    private val payoutsTelemetry: PayoutsTelemetry,
    private val taskManager: TaskManager,
    private val mainScheduler: Scheduler,
    supplyCrisisDashCheckOutViewModelDelegate: SupplyCrisisDashCheckOutViewModelDelegate,
    private val checkInCommonViewModelDelegate: CheckInCommonViewModelDelegate
) : AndroidMapViewModel(app),
    SupplyCrisisDashCheckOut,
    CheckInCommonViewModel {

    private val incentivesBoxViewModelDelegate = incentivesBoxDelegate

    private val dashCheckOutViewModelDelegate = supplyCrisisDashCheckOutViewModelDelegate

    private val _mapSettings = MutableLiveData<OneTimeEvent<AnnouncementsState>>()
    private val _centerLocation = MutableLiveData<OneTimeEvent<LatLng>>()
    private val _dropOffClickedEvent = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    private val _refreshEvent = MutableLiveData<Boolean>()
    private val _animateDashThemeEvent = MutableLiveData<Boolean>()
    private val _navigateToDashCheckInEvent = MutableLiveData<OneTimeEvent<DashNowDecision>>()
    private val _navigateToMessageCenterEvent = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    private val _dashboardState = MutableLiveData<DashboardState>()
    private val _vehiclesState = MutableLiveData<VehiclesState>()
    private val _navigateToDashEvent = MutableLiveData<OneTimeEvent<DashNowDecision>>()
    private val _navigateToErrorStateEvent = MutableLiveData<OneTimeEvent<String>>()
    private val _promoState = MutableLiveData<PromoState>()
    private val _promoStateEvent = MutableLiveData<OneTimeEvent<PromoState>>()
    private val _launchRedCardTapAndPayPairingEvent = MutableLiveData<OneTimeEvent<TimeSlotAtSp>>()

    // Kotlin runs property initializers and init blocks in declaration order. Code added here must
    // not read properties declared below, because they are still unset when this runs.
    init {
        val appTheme = dasherPreferencesManager.appTheme
        val resources = getContext().resources
        val isDarkMode = ThemeUtils.isDarkMode(appTheme, resources)
        setMapSettings(MapSettings(useDarkMode = isDarkMode))
    }

    private val _topDasherEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val _launchVirtualRedCardSuccessEvent = MutableLiveData<OneTimeEvent<WalletProvisioningState.Provisionable>>()
    private val _launchVirtualRedCardFailedEvent = MutableLiveData<OneTimeEvent<WalletProvisioningState.PendingVerification>>()
    private val _launchVirtualRedCardAuthenticationEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _messageCenterMessagesEvent = MutableLiveData<OneTimeEvent<List<DDChatChannelMetadata>>>()
    private val _incentiveBoxState = MutableLiveData<MessageCenterState>()
    private val _dashCheckOutEvent = MutableLiveData<OneTimeEvent<Any>>()
    private val _navigateToFeedBackScreen = MutableLiveData<OneTimeEvent<Unit>>()
    private val _navigateToLanguagePickerEvent = MutableLiveData<PayoutConfigResponse.Cta>()
    private val _navigateToTheFirstChallengeEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _navigateQuickLinkToWebview = MutableLiveData<OneTimeEvent<String?>>()
    private val _navigateQuickLinkToHelp = MutableLiveData<OneTimeEvent<String?>>()

    private val _showDismissableCtaEvent = MutableLiveData<OneTimeEvent<Takeover>>()
    val showDismissableCTAEvent: LiveData<OneTimeEvent<Takeover>> = _showDismissableCtaEvent

    private val _showAccountCloseTakeoverEvent = MutableLiveData<OneTimeEvent<TakeoverScreen>>()
    val showAccountCloseTakeoverEvent: LiveData<OneTimeEvent<TakeoverScreen>> = _showAccountCloseTakeoverEvent

    private val _restRequirementTakeover = MutableLiveData<OneTimeEvent<PreventiveRestRequirement>>()
    val restRequirementTakeover: LiveData<OneTimeEvent<PreventiveRestRequirement>> = _restRequirementTakeover

    private val _laasProvider = MutableLiveData<OneTimeEvent<String>>()
    val laasProvider: LiveData<OneTimeEvent<String>> = _laasProvider

    private val disposables = CompositeDisposable()
    private val uiDisposables = CompositeDisposable()
    private var pollingDisposable = SerialDisposable()
    private var messageCenterEventsDisposable: Disposable? = null
    private var restRequirementDisposable: Disposable? = null
    private var vehiclesRetrieveDisposable: Disposable? = null
    private var dasherDisposable: Disposable? = null
    private var vrcStatusDisposable: Disposable? = null
    private var decisionSubscription: Disposable? = null
    private var defaultStartingPointDisposable: Disposable? = null
    private var messageCenterDeliveriesDisposable: Disposable? = null

    var polling = false
    var currentLocation: Location? = null
    var currentSelectedStartingPoint: PreDashStartingPoint? = null
    private var pendingSelectedStartingPoint: StartingPoint? = null
    var pendingSelectedOttShift: ScheduledDelivery? = null
    private var isRestRequirementChallengeActive = false
    private var shouldMaintainState = false
    private var isDasherBoostEnabled = false
    var selectedVehicle: Vehicle? = null
    var dasher: Dasher? = null
    private var currentDasherState: StartingPoints? = null
    private var isRemoveChecklistEnabled = false
    var startingPoints: List<PreDashStartingPoint> = emptyList()
    private var vehicles: List<Vehicle> = emptyList()
    var vehicleType: VehicleType = VehicleType.UNKNOWN

    val promoState: LiveData<PromoState>
        get() = _promoState

    val dropOffClickedEvent: LiveData<OneTimeEvent<ScheduledDelivery>>
        get() = _dropOffClickedEvent

    val navigateToErrorStateEvent: LiveData<OneTimeEvent<String>>
        get() = _navigateToErrorStateEvent

    val navigateQuickLinkToHelp: LiveData<OneTimeEvent<String?>>
        get() = _navigateQuickLinkToHelp

    val centerLocation: LiveData<OneTimeEvent<LatLng>>
        get() = _centerLocation

    val mapSettingsEvent: LiveData<OneTimeEvent<AnnouncementsState>>
        get() = _mapSettings

    val animateDashThemeEvent: LiveData<Boolean>
        get() = _animateDashThemeEvent

    val refreshEvent: LiveData<Boolean>
        get() = _refreshEvent

    val promoStateEvent: LiveData<OneTimeEvent<PromoState>>
        get() = _promoStateEvent

    val launchVirtualRedCardAuthenticationEvent: LiveData<OneTimeEvent<Unit>>
        get() = _launchVirtualRedCardAuthenticationEvent

    val topDasherEvent: LiveData<OneTimeEvent<Any?>>
        get() = _topDasherEvent

    val launchVirtualRedCardFailedEvent: LiveData<OneTimeEvent<WalletProvisioningState.PendingVerification>>
        get() = _launchVirtualRedCardFailedEvent

    val launchVirtualRedCardSuccessEvent: LiveData<OneTimeEvent<WalletProvisioningState.Provisionable>>
        get() = _launchVirtualRedCardSuccessEvent

    val vehiclesState: LiveData<VehiclesState>
        get() = _vehiclesState

    val dashboardState: LiveData<DashboardState>
        get() = _dashboardState

    val incentiveBoxState: LiveData<MessageCenterState>
        get() = _incentiveBoxState

    val messageCenterMessagesEvent: LiveData<OneTimeEvent<List<DDChatChannelMetadata>>>
        get() = _messageCenterMessagesEvent

    val navigateToLanguagePickerEvent: LiveData<PayoutConfigResponse.Cta>
        get() = _navigateToLanguagePickerEvent

    val navigateToDashEvent: LiveData<OneTimeEvent<DashNowDecision>>
        get() = _navigateToDashEvent

    val navigateToDashCheckInEvent: LiveData<OneTimeEvent<DashNowDecision>>
        get() = _navigateToDashCheckInEvent

    val navigateToMessageCenterEvent: LiveData<OneTimeEvent<ScheduledDelivery>>
        get() = _navigateToMessageCenterEvent

    val launchRedCardTapAndPayPairingEvent: LiveData<OneTimeEvent<TimeSlotAtSp>>
        get() = _launchRedCardTapAndPayPairingEvent

    val navigateQuickLinkToWebview: LiveData<OneTimeEvent<String?>>
        get() = _navigateQuickLinkToWebview

    val navigateToTheFirstChallengeEvent: LiveData<OneTimeEvent<Unit>>
        get() = _navigateToTheFirstChallengeEvent

    val dashCheckOutEvent: LiveData<OneTimeEvent<Any>>
        get() = _dashCheckOutEvent

    val navigateToFeedBackScreen: LiveData<OneTimeEvent<Unit>>
        get() = _navigateToFeedBackScreen

    private fun getContext(): Context = getApplication<Application>().applicationContext

    private fun subscribeToMessageCenter() {
        disposables += deliveryChatManager.initialize().subscribe { }
    }

    /**
     * Logs the dash status chip state for the given starting point.
     */
    private fun onDashStatusChipPossiblyShown(
        predash: PreDashStartingPoint,
        isOutOfRangeVisible: Boolean,
        isScheduleVisible: Boolean,
        isBusyTitleVisible: Boolean
    ) {
        // Missing payouts count as 0. The list keeps one entry per boost, null boosts included, so
        // its order matches predash.boosts.
        val finalDealFromSP = predash.boost?.payout?.unitAmount ?: 0
        val dealFromSPList = ArrayList<Int>()
        for (boost in predash.boosts) {
            dealFromSPList.add(boost?.payout?.unitAmount ?: 0)
        }
        DasherAnalytics.sendDashStatusChipShown(
            predash.id,
            finalDealFromSP,
            dealFromSPList,
            isOutOfRangeVisible,
            isScheduleVisible,
            isBusyTitleVisible
        )
    }

    /**
     * Logs the starting point selection.
     */
    private fun onStartingPointSelected(startingPoint: PreDashStartingPoint?) {
        // A null selection logs nothing. The alternative id is 0 when there is no alternative
        // starting point.
        if (startingPoint != null) {
            val alternative = StartingPointHelper.getAlternativeStartingPoint(startingPoint, startingPoints)
            val alternativeId = alternative?.id ?: 0
            val alternativeStatus = if (alternative != null) {
                StartingPointHelper.getBusyStatus(alternative, vehicleType)
            } else {
                BusyStatus.UNKNOWN
            }
            DasherAnalytics.sendStartingPointSelected(
                startingPoint.id,
                StartingPointHelper.getBusyStatus(startingPoint, vehicleType),
                alternativeId,
                alternativeStatus,
                announcementsManager.hasSeenAnnouncements(),
                navPreferencesManager.mapProvider.name
            )
        }
    }

    /**
     * Log the boost shown at a given starting point.
     */
    private fun onNumBoostsShownAtSP(predash: PreDashStartingPoint, vehicleType: VehicleType) {
        val startingPointName = predash.name
        val estimatedDeliveryStatus = StartingPointHelper.getBusyStatus(predash, vehicleType)
        val numBoostsAtMarker = predash.boost?.payout?.unitAmount ?: 0
        DasherAnalytics.sendStartingPointMarkerClicked(startingPointName, estimatedDeliveryStatus, numBoostsAtMarker)
    }

    // Negative banners are shown unless they deep link somewhere other than the help topics
    private fun isDismissableCta(cta: PayoutConfigResponse.Cta): Boolean {
        // A CTA needs an id and NEGATIVE style. A non-deeplink action qualifies; a deeplink
        // qualifies only if its url is null or contains "help-topics".
        val ctaId = cta.id
        if (ctaId != null && cta.style == BannerStyle.NEGATIVE) {
            if (cta.action?.type != PayoutConfigCtaActionType.DEEPLINK) {
                return true
            }
            val url = cta.action?.url
            val isHelpTopic = if (url != null) url.contains("help-topics") else true
            if (isHelpTopic) {
                return true
            }
        }
        return false
    }

    private fun checkTopDasherStatus() {
        // Once the top dasher event has fired, shouldMaintainState stays true for the life of this
        // ViewModel, so the check and event never run again.
        if (shouldMaintainState) {
            return
        }
        val single = Single.zip(
            remoteConfigHelper.isTopDasherEnabled(),
            dasherStateManager.getDasher(),
            dashManager.hasActiveDash(),
            Function3<Boolean, Dasher, Boolean, Triple<Boolean, Dasher, Boolean>> { isEnabled, currentDasher, hasActiveDash ->
                Triple(isEnabled, currentDasher, hasActiveDash)
            }
        ).observeOn(AndroidSchedulers.mainThread())
        uiDisposables += single.subscribeBy(
            onError = { throwable ->
                DDLog.e(throwable)
                val string = getContext().getString(R.string.error_generic)
                _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
            },
            onSuccess = { (isEnabled, currentDasher, hasActiveDash) ->
                isDasherBoostEnabled = isEnabled
                if (!isDasherBoostEnabled) {
                    return@subscribeBy
                }
                if (!hasActiveDash && currentDasher.isTopDasherEligible && currentDasher.tier == DasherTier.TOP) {
                    shouldMaintainState = true
                    _topDasherEvent.postValue(OneTimeEvent(null))
                }
            }
        )
    }

    // This keeps only the dismissed ids that are still in the server's CTA list. Example:
    // dismissed {a, b} with current CTAs {b, c} stores {b}. A null list removes every dismissed
    // id.
    private fun cleanupDismissedCtaIds(ctas: List<PayoutConfigResponse.Cta>?, dismissedCtaIds: Set<String>) {
        val currentCtaIds = HashSet<String>()
        if (ctas != null) {
            for (cta in ctas) {
                val ctaId = cta.id
                if (ctaId != null) {
                    currentCtaIds.add(ctaId)
                }
            }
        }
        val remainingCtaIds = HashSet(dismissedCtaIds)
        for (ctaId in dismissedCtaIds) {
            if (!currentCtaIds.contains(ctaId)) {
                remainingCtaIds.remove(ctaId)
            }
        }
        sharedPreferencesHelper.putStringSet(LAST_DISMISSED_CTA_IDS, remainingCtaIds)
    }

    private fun getPreDashHomeState(
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        location: Location?,
        predash: PreDashStartingPoint?
    ): DashboardState {
        val isEarlyCheckInEnabled = experimentHelper.isEnabled("android_dx_shift_check_in_early_v1", false)
        val status = PreDashManager.getDashStatus(shift, dateTimeProvider, isEarlyCheckInEnabled)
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

    // The bounds use a radius of 16093.4 meters around the location, and 350 is passed on to
    // MapLatLngBounds unchanged.
    private fun getLocationMapUpdate(location: Location): MapUpdate {
        val latLng = toLatLng(location)
        val bounds = MapBounds.around(latLng, 16093.4)
        val latLngBounds = MapLatLngBounds(bounds, true, 350)
        return MapUpdate(latLngBounds = latLngBounds)
    }

    private fun getSelectedStartingPointMapUpdate(bounds: MapLatLngBounds?, predash: PreDashStartingPoint): MapUpdate {
        val selectedPolygons = HashMap<String, List<PolygonOptions>>()
        selectedPolygons["starting-point-selection-polygon"] =
            StartingPointHelper.getSelectionPolygons(predash, getContext(), vehicleType)
        return MapUpdate(latLngBounds = bounds, selectedPolygons = selectedPolygons)
    }

    // While dashing, the polygons and markers are sent as empty lists, which clears them from the
    // map. When nothing is selected, the selection key is left out of selectedPolygons entirely.
    private fun getStartingPointsMapUpdate(
        shift: ScheduledDelivery?,
        bounds: MapLatLngBounds?,
        startingPoints: List<PreDashStartingPoint>,
        selectedStartingPoint: PreDashStartingPoint?
    ): MapUpdate {
        val isDashing = isDasherDashing(shift)
        // starting points are hidden from the map while dashing
        val polygons = HashMap<String, List<PolygonOptions>>()
        polygons["starting-points-polygons"] = if (isDashing) {
            emptyList()
        } else {
            startingPoints.asSequence()
                .filter { it.isVisibleOnMap }
                .flatMap { startingPoint ->
                    StartingPointHelper.getPolygons(startingPoint, getContext(), vehicleType).asSequence()
                }
                .toList()
        }
        val markers = HashMap<String, List<MapMarker>>()
        markers["starting-point-markers"] = if (isDashing) {
            emptyList()
        } else {
            // Starting points without a marker are dropped, and hidden ones are skipped, so the
            // marker count can be lower than the number of starting points.
            startingPoints.asSequence()
                .filter { it.isVisibleOnMap }
                .map { startingPoint -> StartingPointHelper.getMarker(startingPoint, getContext(), vehicleType) }
                .filterNotNull()
                .toList()
        }
        val selectedPolygons = HashMap<String, List<PolygonOptions>>()
        if (selectedStartingPoint != null) {
            if (isDashing) {
                selectedPolygons["starting-point-selection-polygon"] = emptyList()
            } else {
                selectedPolygons["starting-point-selection-polygon"] =
                    StartingPointHelper.getSelectionPolygons(selectedStartingPoint, getContext(), vehicleType)
            }
        }
        return MapUpdate(
            latLngBounds = bounds,
            polygons = polygons,
            markers = markers,
            selectedPolygons = selectedPolygons
        )
    }

    private fun configureObservers() {
        performanceTracing.startTrace(DashboardTrace.CONFIGURE_OBSERVERS_LOAD_TIME.value)
        disposables += dasherStateManager.observeRestRequirements()
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val restRequirements = outcome.getOrNull()
                if (outcome.isSuccessful && restRequirements != null) {
                    onDasherStateSuccess(restRequirements)
                } else {
                    // A failed or empty rest requirement result clears the challenge flag, so the
                    // action buttons are not left hidden.
                    isRestRequirementChallengeActive = false
                }
            }
        disposables += locationTracker.observeLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                _animateDashThemeEvent.postValue(false)
                val location = outcome.getOrNull()
                if (outcome.isSuccessful && location != null) {
                    onLocationSuccess(location)
                    onLocationUpdated(location)
                } else {
                    postDasherError(outcome.throwable, DasherError.LOCATION)
                }
            }
        // This map runs before observeOn, on the thread that observeStartingPoints emits on. It
        // replaces a non-null selection with the lookup result on every emission, including failed
        // ones where predashResponse is null.
        disposables += preDashManager.observeStartingPoints()
            .map { result ->
                val predashResponse = result.getOrNull()
                if (currentSelectedStartingPoint != null) {
                    // keep the selection in sync with the latest starting point data
                    currentSelectedStartingPoint =
                        StartingPointHelper.findById(predashResponse, currentSelectedStartingPoint?.id)
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                _animateDashThemeEvent.postValue(false)
                val predashResponse = result.getOrNull()
                if (result.isSuccessful && predashResponse != null) {
                    onStartingPointsPollingSuccess(pendingSelectedOttShift, vehicleType, predashResponse)
                } else {
                    DDLog.d(TAG, "Error getting predash starting points: %s", result.throwable)
                    postDasherError(result.throwable, DasherError.PREDASH_SP_RETRIEVAL)
                }
            }
        // Shifts, dash id and shift changes all trigger the same refetch. fetchAndUpdateShifts
        // disposes the previous request, so only the newest result is applied.
        disposables += dashManager.observeShifts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        disposables += dashManager.observeDashId()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        disposables += dashManager.observeShift()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        performanceTracing.stopTrace(DashboardTrace.CONFIGURE_OBSERVERS_LOAD_TIME.value)
    }

    private fun buildDashingState(nameOfSP: String): DashboardState =
        DashboardState(
            showStartingPointInfo = true,
            startingPointName = nameOfSP,
            showTopDasherBadge = false,
            isDashing = true,
            showShiftInfo = true,
            shiftText = ShiftTextHelper.getDashingText(pendingSelectedOttShift, getContext()),
            showDashNowButton = false,
            showOutOfRangeButton = false,
            showDashingButton = true,
            showConfirmButton = false,
            showActionButtons = true,
            showUpdateStartingPoint = false,
            title = null,
            isAlwaysOpen = false,
            showBusyTitle = false,
            showBusyBody = false,
            busyTitle = null,
            busyBody = null
        )

    // Used when nothing is selected. The confirm button can still appear, so a pre-claimed shift
    // stays confirmable without a selection.
    private fun buildNoStartingPointState(nameOfSP: String, status: DashStatus): DashboardState =
        DashboardState(
            showStartingPointInfo = false,
            startingPointName = nameOfSP,
            showTopDasherBadge = false,
            isDashing = false,
            showShiftInfo = status != DashStatus.FUTURE && status != DashStatus.NONE,
            shiftText = ShiftTextHelper.getShiftText(pendingSelectedOttShift, getContext()),
            showDashNowButton = false,
            showOutOfRangeButton = false,
            showDashingButton = false,
            showConfirmButton = status == DashStatus.CONFIRM_PRE_CLAIMED && !isRestRequirementChallengeActive,
            showActionButtons = false,
            showUpdateStartingPoint = false,
            title = null,
            isAlwaysOpen = false,
            showBusyTitle = false,
            showBusyBody = false,
            busyTitle = null,
            busyBody = null
        )

    private fun buildStartingPointState(
        nameOfSP: String,
        status: DashStatus,
        predash: PreDashStartingPoint,
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        location: Location?
    ): DashboardState {
        val busyStatus = StartingPointHelper.getBusyStatus(predash, vehicleType)
        val latLng = if (location != null) toLatLng(location) else null
        val isInsideStartingPoint = if (latLng != null) {
            StartingPointHelper.isInside(predash, latLng)
        } else {
            false
        }
        // The tier counts only after checkTopDasherStatus has turned on isDasherBoostEnabled, so
        // the tier has no effect before that check succeeds.
        val isTopDasher = if (isDasherBoostEnabled) {
            dasher?.tier == DasherTier.TOP
        } else {
            false
        }
        val isAlwaysOpen = predash.isAlwaysOpen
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
            // Dash now is offered when forced by debug config, for a top dasher, when the busy
            // status counts as busy, or at an always-open starting point. Example: not busy, not
            // top, not always open and no shift here gives canDashNow false and hasShiftHere
            // false, so only schedule shows.
            val canDashNow = debugConfigManager.isDashNowForced() ||
                isTopDasher ||
                BusyStatusHelper.isBusy(busyStatus) ||
                isAlwaysOpen
            val hasShiftHere = status == DashStatus.READY_FOR_CHECKIN &&
                shift != null &&
                shift.startingPointId == predash.id
            // An active rest requirement challenge hides dash now, out of range and schedule. With
            // confirm also false, showActionButtons then hides the whole action row.
            showDashNow = isInsideStartingPoint && (canDashNow || hasShiftHere) && !isRestRequirementChallengeActive
            // Out of range is the outside-the-area counterpart of dash now. It ignores
            // hasShiftHere, so a shift at this starting point alone does not show it.
            showOutOfRange = !isInsideStartingPoint && canDashNow && !isRestRequirementChallengeActive
            showSchedule = !canDashNow && !hasShiftHere && !isRestRequirementChallengeActive
            showConfirm = false
        }
        val showActionButtons = showDashNow || showOutOfRange || showConfirm || showSchedule
        // The top dasher badge replaces the busy title and body below. It shows only on a
        // not-busy, not-always-open starting point for a top dasher.
        val showTopDasherBadge = busyStatus == BusyStatus.NOT_BUSY && !isAlwaysOpen && isTopDasher
        // Offered only when the starting point requires confirmation, there is no shift status,
        // and dash now is not already showing.
        val showUpdateStartingPoint = predash.requiresConfirmation && status == DashStatus.NONE && !showDashNow
        val defaultStartingPointName = pendingSelectedStartingPoint?.name ?: ""
        val title = StartingPointTitleFormatter(getContext()).format(defaultStartingPointName, nameOfSP)
        val panelText = StartingPointHelper.getPanelText(predash, vehicleType)
        val showBusyTitle = !panelText?.title.isNullOrBlank() && !showTopDasherBadge && !isAlwaysOpen
        val showBusyBody = !panelText?.body.isNullOrBlank() && !showTopDasherBadge && !isAlwaysOpen
        return DashboardState(
            showStartingPointInfo = !isRestRequirementChallengeActive,
            startingPointName = nameOfSP,
            showTopDasherBadge = showTopDasherBadge,
            isDashing = false,
            showShiftInfo = status != DashStatus.FUTURE && status != DashStatus.NONE,
            shiftText = ShiftTextHelper.getShiftText(shift, getContext()),
            showDashNowButton = showDashNow,
            showOutOfRangeButton = showOutOfRange,
            showDashingButton = false,
            showConfirmButton = showConfirm,
            showScheduleButton = showSchedule,
            showActionButtons = showActionButtons,
            showUpdateStartingPoint = showUpdateStartingPoint,
            title = title,
            isAlwaysOpen = isAlwaysOpen,
            showBusyTitle = showBusyTitle,
            showBusyBody = showBusyBody,
            busyTitle = panelText?.title,
            busyBody = panelText?.body
        )
    }

    // Only the first suggested shift is used. If it lacks a start or end time, or either fails to
    // convert, the result is null and onScheduleClicked falls back to schedule navigation.
    private fun getSelectedTimeSlot(): TimeSlotAtSp? {
        val predash = currentSelectedStartingPoint
        var timeSlot: TimeSlotAtSp? = null
        if (predash != null) {
            val suggestedShifts = StartingPointHelper.getSuggestedShifts(predash, vehicleType)
            if (suggestedShifts.isNullOrEmpty()) {
                return null
            }
            val suggestedShift = suggestedShifts.first()
            val startDate = suggestedShift.startTime
            if (startDate != null) {
                val start = DateConverter.toDateTime(startDate)
                if (start != null) {
                    val endDate = suggestedShift.endTime
                    if (endDate != null) {
                        val end = DateConverter.toDateTime(endDate)
                        if (end != null) {
                            timeSlot = TimeSlotAtSp(predash.id, start, end)
                        }
                    }
                }
            }
        }
        return timeSlot
    }

    private fun onPerformanceLoggingAction(action: TraceAction?, traceName: String) {
        when (action) {
            TraceAction.ON_VIEW_CREATE -> performanceTracing.stopTrace(traceName)
            else -> {
            }
        }
    }

    private fun prefetchVehicles() {
        val single = vehiclesManager.getVehicles()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { performanceTracing.startTrace(DashboardTrace.PREFETCH_VEHICLES_LOAD_TIME.value) }
            .doFinally { performanceTracing.stopTrace(DashboardTrace.PREFETCH_VEHICLES_LOAD_TIME.value) }
        // Only vehicleType is updated, and only when a preferred vehicle is found. The vehicles
        // list and selector state are left as they were.
        disposables += single.subscribeBy(onSuccess = { result ->
            val preferredVehicle = result.getOrNull()?.firstOrNull { it.isPreferred }
            if (result.isSuccessful && preferredVehicle != null) {
                vehicleType = VehicleTypeMapper.toVehicleType(preferredVehicle)
            } else {
                DDLog.e(DashboardException(TAG, "Expected preferred vehicle not found"))
            }
        })
    }

    private fun fetchAndUpdateShifts(action: TraceAction? = null) {
        // Disposing first means only the latest request is applied. dasher is assigned before the
        // shifts are fetched, so state built from these shifts sees the current tier.
        dasherDisposable?.dispose()
        dasherDisposable = dasherStateManager.getDasher()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startPerfLoggingAction(action, DashboardTrace.FETCH_UPDATE_DASH_LOAD_TIME.value) }
            .doFinally { onPerformanceLoggingAction(action, DashboardTrace.FETCH_UPDATE_DASH_LOAD_TIME.value) }
            .flatMap { response ->
                dasher = response
                dashManager.getShifts()
            }
            .subscribe(
                { shifts -> onShiftsUpdated(shifts) },
                { error -> postDasherError(error, DasherError.SHIFT) }
            )
    }

    // The badge analytics fire only for the first count, while the state is still null. A null
    // count turns the message center off.
    private fun observeUnreadMessages() {
        messageCenterEventsDisposable?.dispose()
        messageCenterEventsDisposable = deliveryChatManager.observeUnreadMessageCount()
            .subscribe { outcome ->
                val unreadCount = outcome.getOrNull()
                if (unreadCount != null) {
                    // only the first count is logged
                    if (_incentiveBoxState.value == null) {
                        DasherAnalytics.sendMessageCenterBadgeShown(unreadCount)
                    }
                    val state = MessageCenterState(deliveryChatManager.isMessageCenterEnabled(), unreadCount)
                    _incentiveBoxState.postValue(state)
                } else {
                    val state = MessageCenterState(isEnabled = false)
                    _incentiveBoxState.postValue(state)
                }
            }
    }

    private fun updatePreferredVehicle(vehicle: Vehicle) {
        vehiclesManager.setPreferredVehicle(vehicle.id)
    }

    private fun fetchDefaultStartingPoint(defaultStartingPointId: Int? = null) {
        defaultStartingPointDisposable?.dispose()
        // An explicit id skips the dasher fetch. Dasher fetch errors are turned into an error
        // Outcome so that both failure paths end in the same log call.
        val single: Single<Outcome<Int>> = if (defaultStartingPointId == null) {
            dasherStateManager.getDasher()
                .map { response -> Outcome.success(response.preferredStartingPointId) }
                .onErrorReturn { Outcome.error(it) }
        } else {
            Single.just(Outcome.success(defaultStartingPointId))
        }
        defaultStartingPointDisposable = single
            .flatMap { outcome ->
                val startingPointId = outcome.getOrNull()
                if (outcome.isSuccessful && startingPointId != null) {
                    startingPointManager.getStartingPoint(startingPointId)
                } else {
                    Single.just(Outcome.error<StartingPoint>(outcome.throwable))
                }
            }
            .subscribe { outcome ->
                val startingPoint = outcome.getOrNull()
                if (outcome.isSuccessful && startingPoint != null) {
                    pendingSelectedStartingPoint = startingPoint
                } else {
                    DDLog.logException(outcome.throwable, "DashboardViewModel:default starting point")
                }
            }
    }

    private fun fetchUpdateVehicles() {
        vehiclesRetrieveDisposable?.dispose()
        vehiclesRetrieveDisposable = vehiclesManager.getVehicles()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { performanceTracing.startTrace(DashboardTrace.FETCH_UPDATE_VEHICLES_LOAD_TIME.value) }
            .doFinally { performanceTracing.stopTrace(DashboardTrace.FETCH_UPDATE_VEHICLES_LOAD_TIME.value) }
            .subscribe { result ->
                val allVehicles = result.getOrNull()
                // An empty or failed result is reported as a vehicle update error. vehicleType
                // changes only when a preferred vehicle exists.
                if (result.isSuccessful && !allVehicles.isNullOrEmpty()) {
                    selectedVehicle = allVehicles.firstOrNull { it.isPreferred }
                    val preferredVehicle = selectedVehicle
                    if (preferredVehicle != null) {
                        vehicleType = VehicleTypeMapper.toVehicleType(preferredVehicle)
                    }
                    handleAllVehicles(allVehicles)
                    return@subscribe
                }
                val throwable = result.throwable
                DDLog.d(TAG, "fetchAndUpdateVehicles %s", throwable)
                postDasherError(throwable, DasherError.VEHICLE_UPDATE)
            }
    }

    // This recenters at zoom 11 from the last known location before any polling result arrives.
    private fun onViewCreateSimplifiedMapSettings(location: Location) {
        val mapUpdate = MapUpdate(
            latLngZoom = MapLatLngZoom(toLatLng(location), 11.0f, true, 350)
        )
        mapUpdates.postValue(mapUpdate)
    }

    private fun fetchInAppNavExperiments(): Single<InAppNavPopupExperiments> {
        val deviceFilter = deviceFilterHelper.deviceFilter
        val single = Single.zip(
            experimentHelper.fetchDeviceExperiment("android_dx_in_app_navigation_v1", deviceFilter),
            experimentHelper.fetchDeviceExperiment("android_dx_in_app_navigation_comms_with_tos", deviceFilter),
            experimentHelper.fetchDeviceExperiment("android_dx_in_app_navigation_google_maps_reprompt", deviceFilter),
            dasherStateManager.dasherSafely,
            Function4<Boolean, Boolean, Boolean, Outcome<Dasher>, InAppNavPopupExperiments> { inAppNavigation, commsWithTos, googleMapsReprompt, dasherOutcome ->
                InAppNavPopupExperiments(inAppNavigation, commsWithTos, googleMapsReprompt, dasherOutcome.isSuccessful)
            }
        )
        return single
    }

    private fun initRestRequirementChallengePolling() {
        restRequirementDisposable?.dispose()
        val dasherSafely = dasherStateManager.dasherSafely
        restRequirementDisposable = Singles.zip(dasherSafely, experimentHelper.fetchExperiment("android_dx_rest_requirement"))
            .subscribeOn(Schedulers.io())
            .subscribe { (dasherOutcome, experimentOutcome) ->
                val currentDasher = dasherOutcome.getOrNull()
                val isRestRequirementEnabled = experimentOutcome.getOrNull() ?: false
                // Only dashers with compensationModel "prop22_ca" and the experiment on trigger a
                // refresh. The refreshed result arrives through observeRestRequirements in
                // configureObservers, not here.
                if (currentDasher != null && currentDasher.compensationModel == "prop22_ca" && isRestRequirementEnabled) {
                    dasherStateManager.refreshRestRequirement()
                }
            }
    }

    private fun postDasherError(throwable: Throwable, error: DasherError) {
        val errorMessage = ErrorMessages.getMessage(throwable)
        DasherAnalytics.sendDashboardError(error.value, errorMessage)
        _navigateToErrorStateEvent.postValue(OneTimeEvent(errorMessage))
        cancelDashNowTrace(errorMessage)
    }

    // At most one CTA is posted per fetch: the first dismissable one, in server order, whose id
    // was not dismissed. A null CTA list leaves the stored dismissed ids untouched.
    private fun handlePayoutCtas(ctas: List<PayoutConfigResponse.Cta>?) {
        if (ctas != null) {
            val dismissedCtaIds = sharedPreferencesHelper.getStringSet(LAST_DISMISSED_CTA_IDS)
            for (cta in ctas) {
                if (isDismissableCta(cta) && !dismissedCtaIds.contains(cta.id)) {
                    _navigateToLanguagePickerEvent.postValue(cta)
                    break
                }
            }
            // Cleanup runs only when something has been dismissed. It prunes ids the server no
            // longer sends, so the stored set stays bounded by the current CTAs.
            if (!dismissedCtaIds.isEmpty()) {
                cleanupDismissedCtaIds(ctas, dismissedCtaIds)
            }
        }
    }

    private fun isChecklistRequired(startingPointId: Int): Boolean {
        // When the remove-checklist experiment is off, or for the starting point id excluded here,
        // no checklist is required. Otherwise it is required unless the checklist starting points
        // are loaded and contain this id. Before onDashNowClicked loads them, currentDasherState
        // is null, so it is required.
        if (isRemoveChecklistEnabled && startingPointId != 453) {
            val checklistStartingPoints = currentDasherState ?: return true
            val startingPointIds = checklistStartingPoints.startingPointIds
            if (startingPointIds == null || !startingPointIds.contains(startingPointId)) {
                return true
            }
        }
        return false
    }

    private fun isDasherDashing(shift: ScheduledDelivery?): Boolean {
        val isEarlyCheckInEnabled = experimentHelper.isEnabled("android_dx_shift_check_in_early_v1", false)
        return PreDashManager.getDashStatus(shift, dateTimeProvider, isEarlyCheckInEnabled) == DashStatus.DASHING
    }

    // The prompts are chained. If an in-app nav prompt was shown, announcements are skipped; if an
    // announcement was shown, the top dasher check is skipped. An error Outcome has a null value,
    // so it counts as "not shown" and the chain goes on.
    private fun checkInAppNavPrompts() {
        val single = checkIfNeedToShowInAppNavPrompt()
            .flatMap { outcome ->
                if (outcome.getOrNull() != true) {
                    checkAnnouncements()
                } else {
                    Single.just(outcome)
                }
            }
            .observeOn(mainScheduler)
        uiDisposables.addAll(
            single.subscribeBy(
                onError = {
                    DDLog.e(it)
                    val string = getContext().getString(R.string.error_generic)
                    _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
                },
                onSuccess = { outcome ->
                    if (outcome.getOrNull() != true) {
                        checkTopDasherStatus()
                    }
                }
            )
        )
    }

    private fun shouldShowVehicleRegistration(): Boolean {
        val hasDxOnboardedVehicleRegistration = dasherPreferencesManager.hasOnboardedVehicleRegistration()
        var shouldShow = false
        if (experimentHelper.isEnabled("android_dx_vehicle_registration_v2", false)) {
            // Registration is considered only for a car when the experiment is on and onboarding
            // has not happened. A loaded starting point id list that does not contain the
            // selection returns false; with no selection the id checked is -1.
            if (!hasDxOnboardedVehicleRegistration && vehicleType == VehicleType.CAR) {
                val startingPointId = currentSelectedStartingPoint?.id ?: -1
                val startingPointIds = currentDasherState?.startingPointIds
                if (startingPointIds != null && !startingPointIds.contains(startingPointId)) {
                    return false
                }
                // Registration shows only when the selected vehicle lacks a licence plate, make or
                // model. It also shows when no vehicle is selected, since every field then reads
                // as empty.
                if (!selectedVehicle?.licensePlate.isNullOrEmpty() &&
                    !selectedVehicle?.make.isNullOrEmpty() &&
                    !selectedVehicle?.model.isNullOrEmpty()
                ) {
                    return shouldShow
                }
                shouldShow = true
            }
        }
        return shouldShow
    }

    private fun logDashNowContinued() {
        restRequirementTelemetry.sendDashNowContinued()
    }

    private fun logRestRequirementShown(requirementId: String) {
        restRequirementTelemetry.sendRestRequirementShown(requirementId)
    }

    private fun logTakeoverShown(takeover: Takeover) {
        restRequirementTelemetry.sendTakeoverShown(
            takeover.details.type,
            takeover.details.id,
            TimeFormatter.format(DateTime(takeover.endDate))
        )
    }

    // The polling flag makes repeated calls from onViewCreated and onResume start tracking only
    // once until stopPolling runs.
    private fun startPolling(action: TraceAction? = null) {
        if (polling) {
            return
        }
        startPerfLoggingAction(action, DashboardTrace.START_POLLING_LOAD_TIME.value)
        locationTracker.startTracking()
        preDashManager.startPolling()
        polling = true
        onPerformanceLoggingAction(action, DashboardTrace.START_POLLING_LOAD_TIME.value)
    }

    private fun startPerfLoggingAction(action: TraceAction?, traceName: String) {
        when (action) {
            TraceAction.ON_VIEW_CREATE -> performanceTracing.startTrace(traceName)
            else -> {
            }
        }
    }

    // This also stops dasherStateManager polling, which startPolling does not start.
    private fun stopPolling() {
        if (!polling) {
            return
        }
        locationTracker.stopTracking()
        preDashManager.stopPolling()
        dasherStateManager.stopPolling()
        polling = false
    }

    private fun toLatLng(location: Location): LatLng = LatLng.from(location.latitude, location.longitude)

    private fun handleDashNow(predash: PreDashStartingPoint, tapAndPayClient: TapAndPayClient) {
        dashNowPerformanceTracing.startTrace()
        val startingPointId = predash.id
        val state = _dashboardState.value
        DasherAnalytics.sendDashNowClicked(startingPointId, state != null && state.showDashNowButton)
        val isEarlyCheckInEnabled = experimentHelper.isEnabled("android_dx_shift_check_in_early_v1", false)
        val status = PreDashManager.getDashStatus(pendingSelectedOttShift, dateTimeProvider, isEarlyCheckInEnabled)
        val shift = pendingSelectedOttShift
        val hasShiftHere = shift != null && startingPointId == shift.startingPointId
        // Check-in is offered only when the shift is ready and belongs to this starting point. A
        // ready shift elsewhere, or any pending shift, shows a conflict. With no blocking shift,
        // requiresConfirmation chooses between confirming the starting point update and creating a
        // dash.
        val dashNowAction = when (status) {
            DashStatus.READY_FOR_CHECKIN -> if (hasShiftHere) {
                DashNowAction.SHOW_CHECKIN
            } else {
                DashNowAction.SHOW_CONFLICT
            }
            DashStatus.PENDING -> DashNowAction.SHOW_CONFLICT
            else -> if (predash.requiresConfirmation) {
                DashNowAction.SHOW_CONFIRM_STARTING_POINT_UPDATE
            } else {
                DashNowAction.SHOW_CREATE_DASH
            }
        }
        val startingPointName = StartingPointNameFormatter.format(predash, vehicleType)
        val pendingSpName = pendingSelectedStartingPoint?.name ?: ""
        val showVehicleRegistration = shouldShowVehicleRegistration()
        val checklistRequired = isChecklistRequired(predash.id)
        val dashNowDecision = DashNowDecision(
            dashNowAction,
            pendingSelectedOttShift,
            predash,
            startingPointName,
            pendingSpName,
            showVehicleRegistration,
            checklistRequired
        )
        DDLog.d(TAG, "onDashNowClicked %s", dashNowAction)
        decisionSubscription?.dispose()
        val single = experimentHelper.fetchExperiment("android_virtual_red_card")
            .subscribeOn(Schedulers.io())
        // This callback runs on the io scheduler, so it reads dasher as it is when the experiment
        // returns, not at click time. postValue is used because this is off the main thread.
        decisionSubscription = single.subscribeBy(onSuccess = { result ->
            val isEnabled = result.getOrNull() == true
            val currentDasher = dasher
            val isMissingRedCard = currentDasher != null && !currentDasher.hasRedCardActivated
            if (isEnabled) {
                val latestDasher = dasher
                // Provisioning is checked only with the experiment on, a virtual red card eligible
                // dasher, and an activated red card. Every other case goes straight to check-in
                // with the same decision.
                if (latestDasher != null && latestDasher.isVirtualRedCardEligible && !isMissingRedCard) {
                    fetchProvisionState(tapAndPayClient, dashNowDecision)
                    return@subscribeBy
                }
            }
            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
        })
    }

    // Without starting points, every location update recenters the map. Once starting points
    // exist, only the first location selects the closest one and draws them. Later fixes just
    // rebuild the dashboard state.
    private fun onLocationSuccess(location: Location) {
        val hadLocation = currentLocation != null
        val hasStartingPoints = !startingPoints.isEmpty()
        currentLocation = location
        if (!hasStartingPoints) {
            val mapUpdate = getLocationMapUpdate(location)
            mapUpdates.postValue(mapUpdate)
            return
        }
        if (!hadLocation) {
            if (currentSelectedStartingPoint == null) {
                currentSelectedStartingPoint =
                    StartingPointHelper.findClosest(startingPoints, location, DEFAULT_RANGE_METERS)
                onStartingPointSelected(currentSelectedStartingPoint)
            }
            val locationUpdate = getLocationMapUpdate(location)
            val mapUpdate = getStartingPointsMapUpdate(
                pendingSelectedOttShift,
                locationUpdate.latLngBounds,
                startingPoints,
                currentSelectedStartingPoint
            )
            mapUpdates.postValue(mapUpdate)
        }
        val state = getPreDashHomeState(pendingSelectedOttShift, vehicleType, currentLocation, currentSelectedStartingPoint)
        _dashboardState.postValue(state)
    }

    private fun onShiftUpdated(shift: ScheduledDelivery?) {
        // This returns early when the shift equals the current one, which avoids redrawing on the
        // repeated emissions from the three shift observers.
        if (pendingSelectedOttShift == shift) {
            return
        }
        pendingSelectedOttShift = shift
        // The map is redrawn here only when the shift puts the dasher into dashing, so that
        // starting point polygons and markers are cleared.
        if (isDasherDashing(shift)) {
            val mapUpdate = getStartingPointsMapUpdate(shift, null, startingPoints, currentSelectedStartingPoint)
            mapUpdates.postValue(mapUpdate)
        }
        val state = getPreDashHomeState(shift, vehicleType, currentLocation, currentSelectedStartingPoint)
        _dashboardState.postValue(state)
    }

    private fun onShiftsUpdated(shifts: List<ScheduledDelivery>) {
        // An empty list clears the pending shift. Otherwise ShiftUtils.getNextShift chooses which
        // one the dashboard follows.
        onShiftUpdated(if (shifts.isEmpty()) null else ShiftUtils.getNextShift(shifts))
    }

    private fun onDasherStateSuccess(restRequirements: RestRequirements) {
        val takeover = restRequirements.takeover
        val isDashing = isDasherDashing(pendingSelectedOttShift)
        // A takeover is ignored while dashing. It is also ignored when getDifference between now
        // and its end date is zero. Otherwise the challenge flag is set, which hides the action
        // buttons until a later emission clears it.
        if (takeover != null && !isDashing && DateUtils.getDifference(Date(), takeover.endDate) != 0L) {
            isRestRequirementChallengeActive = true
            logTakeoverShown(takeover)
            _showDismissableCtaEvent.postValue(OneTimeEvent(takeover))
        } else {
            isRestRequirementChallengeActive = false
        }
    }

    private fun updateStartingPoint(predash: PreDashStartingPoint) {
        // The previous id is read before the update so the analytics event can compare old and
        // new; 0 means no preferred starting point was known.
        val previousStartingPointId = dasher?.preferredStartingPointId ?: 0
        val newStartingPointId = predash.id
        _animateDashThemeEvent.postValue(true)
        disposables.addAll(
            dasherStateManager.updateStartingPoint(predash.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome: OutcomeEmpty ->
                    if (outcome.isSuccessful) {
                        fetchAndUpdateShifts()
                        preDashManager.refresh()
                        fetchDefaultStartingPoint(newStartingPointId)
                        DasherAnalytics.sendStartingPointUpdated(previousStartingPointId, newStartingPointId, dasher?.id)
                        startingPointManager.clearCache()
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
        DDLog.d(TAG, "processResult $predashResponse")
        // Camera bounds are sent only on the first non-empty load, so later polls redraw the
        // starting points without moving the camera. Results that arrive before any location are
        // stored but not drawn.
        val hadStartingPoints = !startingPoints.isEmpty()
        startingPoints = predashResponse
        val location = currentLocation
        if (location != null) {
            // A selection made earlier, by a map tap or by onLocationSuccess, is kept. The closest
            // starting point is picked only when nothing is selected.
            if (currentSelectedStartingPoint == null) {
                DDLog.i(TAG, "initialize startingPointSelection")
                currentSelectedStartingPoint =
                    StartingPointHelper.findClosest(predashResponse, location, DEFAULT_RANGE_METERS)
                onStartingPointSelected(currentSelectedStartingPoint)
                checkFifoEducation()
            }
            val mapUpdate = getStartingPointsMapUpdate(
                shift,
                if (!hadStartingPoints) getLocationMapUpdate(location).latLngBounds else null,
                predashResponse,
                currentSelectedStartingPoint
            )
            mapUpdates.postValue(mapUpdate)
            val state = getPreDashHomeState(shift, vehicleType, location, currentSelectedStartingPoint)
            _dashboardState.postValue(state)
        }
    }

    // This returns early for the same type. Polygons, markers and busy status all depend on
    // vehicleType, so a change redraws the map and rebuilds the state.
    private fun onVehicleTypeChanged(type: VehicleType) {
        if (vehicleType == type) {
            return
        }
        vehicleType = type
        val mapUpdate = getStartingPointsMapUpdate(pendingSelectedOttShift, null, startingPoints, currentSelectedStartingPoint)
        mapUpdates.postValue(mapUpdate)
        val state = getPreDashHomeState(pendingSelectedOttShift, type, currentLocation, currentSelectedStartingPoint)
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            onDashStatusChipPossiblyShown(predash, state.showOutOfRangeButton, state.showScheduleButton, state.showBusyTitle)
        }
        _dashboardState.postValue(state)
    }

    // With exactly one vehicle the selector is disabled. With several it is enabled unless
    // dashing. When no vehicle matches the current type, the first vehicle becomes preferred and
    // the map and state are redrawn for its type.
    private fun handleAllVehicles(allVehicles: List<Vehicle>) {
        if (allVehicles.isEmpty()) {
            val string = getContext().getString(R.string.dashboard_error_msg_no_vehicles_found)
            val exception = Exception(string)
            DDLog.e(exception)
            postDasherError(exception, DasherError.VEHICLE_RETRIEVAL)
            return
        }
        vehicles = allVehicles
        if (allVehicles.size != 1) {
            var vehicleSelection = allVehicles.firstOrNull { VehicleTypeMapper.toVehicleType(it) == vehicleType }
            if (vehicleSelection == null) {
                // no vehicle matches the current type, so fall back to the first one
                vehicleSelection = allVehicles[0]
                updatePreferredVehicle(vehicleSelection)
                onVehicleTypeChanged(VehicleTypeMapper.toVehicleType(vehicleSelection))
            }
            _vehiclesState.postValue(VehiclesState(allVehicles, vehicleSelection, !isDasherDashing(pendingSelectedOttShift)))
            return
        }
        val onlyVehicle = allVehicles[0]
        onVehicleTypeChanged(VehicleTypeMapper.toVehicleType(onlyVehicle))
        _vehiclesState.postValue(VehiclesState(allVehicles, onlyVehicle, false))
    }

    private fun fetchProvisionState(tapAndPayClient: TapAndPayClient, dashNowDecision: DashNowDecision) {
        vrcStatusDisposable?.dispose()
        vrcStatusDisposable = virtualRedCardManager.getProvisioningState(tapAndPayClient)
            .subscribeBy(onSuccess = { result ->
                if (result.isSuccessful && result.getOrNull() != null) {
                    val provisioningState = result.getOrNull()
                    if (provisioningState is WalletProvisioningState.Provisionable) {
                        if (provisioningState.details.shouldLaunch) {
                            _launchVirtualRedCardSuccessEvent.postValue(OneTimeEvent(provisioningState))
                        } else {
                            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
                        }
                    } else if (provisioningState is WalletProvisioningState.PendingVerification) {
                        val details = provisioningState.details
                        if (details != null && details.shouldLaunch) {
                            _launchVirtualRedCardFailedEvent.postValue(OneTimeEvent(provisioningState))
                        } else {
                            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
                        }
                    } else if (provisioningState is WalletProvisioningState.NoActiveRedCard) {
                        postDasherError(
                            Throwable("No active red card, red card required"),
                            DasherError.RED_CARD_REQUIRED
                        )
                    } else {
                        _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
                    }
                } else {
                    DDLog.e(result.throwable)
                    val string = getContext().getString(R.string.error_generic)
                    _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
                }
            })
    }

    // checks for a preventive rest requirement before dashing
    fun onDashNowClicked(tapAndPayClient: TapAndPayClient) {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val dasherSafely = dasherStateManager.dasherSafely
            val single = Singles.zip(
                remoteConfigHelper.getChecklistStartingPoints(),
                dasherSafely,
                experimentHelper.fetchExperiment("android_dx_preventive_rest_break"),
                experimentHelper.fetchExperiment("android_dx_remove_checklist_flow_v3")
            ) { checklistOutcome, dasherOutcome, restBreakOutcome, removeChecklistOutcome ->
                DashNowRequirements(checklistOutcome, dasherOutcome, restBreakOutcome, removeChecklistOutcome)
            }
            pollingDisposable.a(
                single
                    .flatMap { (checklistOutcome, dasherOutcome, restBreakOutcome, removeChecklistOutcome) ->
                        val currentDasher = dasherOutcome.getOrNull()
                        val isRestBreakEnabled = restBreakOutcome.getOrNull() ?: false
                        // These fields are written here, before handleDashNow runs in the
                        // subscriber, because isChecklistRequired and
                        // shouldShowVehicleRegistration read them. A failed checklist fetch leaves
                        // the previous currentDasherState in place instead of clearing it.
                        isRemoveChecklistEnabled = removeChecklistOutcome.getOrNull() ?: false
                        if (checklistOutcome.isSuccessful) {
                            currentDasherState = checklistOutcome.getOrNull()
                        }
                        // Only dashers whose compensationModel is exactly "prop22_ca", with the
                        // preventive rest break experiment on, get rest requirements fetched.
                        // Everyone else gets an error Outcome, and the subscriber below treats
                        // that as "no requirement" and goes straight on to handleDashNow.
                        if (currentDasher != null && currentDasher.compensationModel == "prop22_ca" && isRestBreakEnabled) {
                            return@flatMap dasherStateManager.getRestRequirements()
                                .map { restRequirements -> Outcome.success(restRequirements) }
                        }
                        Single.just(Outcome.error<RestRequirements>(Exception("No Preventive Rest Requirement")))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainScheduler)
                    .subscribe { outcome ->
                        val requirement = outcome.getOrNull()?.preventiveRestRequirement
                        // A requirement shows the takeover and stops the flow here. Dash now
                        // resumes only through onRestRequirementContinueClicked.
                        if (outcome.isSuccessful && requirement != null) {
                            _restRequirementTakeover.postValue(OneTimeEvent(requirement))
                            logRestRequirementShown(requirement.id)
                        } else {
                            handleDashNow(predash, tapAndPayClient)
                        }
                    }
            )
        }
    }

    fun cancelDashNowTrace(errorMsg: String) {
        dashNowPerformanceTracing.stopTrace(errorMsg)
    }

    // While dashing, taps never change the selection. A tap outside every starting point also
    // leaves the selection and map unchanged.
    override fun onMapClick(latLng: LatLng) {
        // we don't want to switch SPs while dashing
        if (isDasherDashing(pendingSelectedOttShift)) {
            DDLog.d(TAG, "onMapClick ignored while dashing")
            return
        }
        val updatedSelectedStartingPoint = StartingPointHelper.findContaining(startingPoints, latLng)
        if (updatedSelectedStartingPoint != null) {
            currentSelectedStartingPoint = updatedSelectedStartingPoint
            onNumBoostsShownAtSP(updatedSelectedStartingPoint, vehicleType)
            val mapUpdate = getSelectedStartingPointMapUpdate(null, updatedSelectedStartingPoint)
            mapUpdates.postValue(mapUpdate)
            val state = getPreDashHomeState(pendingSelectedOttShift, vehicleType, currentLocation, updatedSelectedStartingPoint)
            onDashStatusChipPossiblyShown(
                updatedSelectedStartingPoint,
                state.showOutOfRangeButton,
                state.showScheduleButton,
                state.showBusyTitle
            )
            _dashboardState.postValue(state)
        }
    }

    fun onRestRequirementContinueClicked(tapAndPayClient: TapAndPayClient) {
        logDashNowContinued()
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            handleDashNow(predash, tapAndPayClient)
        }
    }

    fun onIncentivesBoxClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            onIncentivesRequested(predash.id, true)
        }
    }

    // Markers are handled as a map tap at their position. NO_ACTION is returned so the map applies
    // no default marker behaviour.
    override fun onMarkerClick(marker: Marker): MarkerClickAction {
        val position = marker.position
        onMapClick(LatLngUtils.toLatLng(position))
        return MarkerClickAction.NO_ACTION
    }

    // Supply crisis shifts go to the check-out delegate instead of the drop-off event.
    fun onTilePress() {
        val shift = pendingSelectedOttShift
        if (shift != null) {
            if (ShiftUtils.isSupplyCrisisShift(shift)) {
                onLaasSimCta(shift.id)
            } else {
                DasherAnalytics.sendShiftTileClicked(shift.id)
                _dropOffClickedEvent.postValue(OneTimeEvent(shift))
            }
        }
    }

    fun checkFifoEducation() {
        val predash = currentSelectedStartingPoint
        if (predash != null && experimentHelper.isEnabled("android_dx_fifo_education_modal", false)) {
            val hasSeenFifoAwareness = dasherPreferencesManager.hasSeenFirstTimePreDashFifoAwareness()
            if (!hasSeenFifoAwareness) {
                disposables += remoteConfigHelper.getFifoStartingPointIds()
                    .observeOn(mainScheduler)
                    .subscribe { outcome ->
                        val fifoStartingPointIds = outcome.getOrNull()
                        if (fifoStartingPointIds != null && fifoStartingPointIds.contains(predash.id)) {
                            dasherPreferencesManager.markPreDashFifoAwarenessSeen()
                            _laasProvider.postValue(OneTimeEvent(predash.name))
                        }
                    }
            }
        }
    }

    // The new id is appended to the stored set. A null id still rewrites the set unchanged and
    // sends the dismissal telemetry.
    fun onCtaDismissed(ctaId: String?) {
        payoutsTelemetry.sendCtaDismissed("home")
        val dismissedCtaIds = sharedPreferencesHelper.getStringSet(LAST_DISMISSED_CTA_IDS)
        val updatedCtaIds = LinkedHashSet<String>()
        updatedCtaIds.addAll(dismissedCtaIds)
        if (ctaId != null) {
            updatedCtaIds.add(ctaId)
        }
        sharedPreferencesHelper.putStringSet(LAST_DISMISSED_CTA_IDS, updatedCtaIds)
    }

    fun onDashNowScreenOpened() {
        dashNowPerformanceTracing.stopTrace("navigated_to_dash_now_screen")
    }

    // Only the first announcement is opened. Nothing is shown while a dash is active or when the
    // dasher fetch failed, because isAnnouncementsEnabled then defaults to false. Upstream errors
    // become an error Outcome instead of failing the Single.
    fun checkAnnouncements(): Single<Outcome<Boolean>> {
        val single = Single.zip(
            announcementsManager.getAnnouncements(),
            dasherStateManager.dasherSafely,
            dashManager.hasActiveDash(),
            Function3<Outcome<List<Announcement>>, Outcome<Dasher>, Boolean, Outcome<Boolean>> { announcementOutcome, dasherOutcome, hasActiveDash ->
                val announcements = announcementOutcome.getOrNull()
                val currentDasher = dasherOutcome.getOrNull()
                val isAnnouncementsEnabled = currentDasher?.isAnnouncementsEnabled ?: false
                if (announcementOutcome.isSuccessful && !announcements.isNullOrEmpty() && isAnnouncementsEnabled && !hasActiveDash) {
                    val announcement = announcements[0]
                    _navigateQuickLinkToHelp.postValue(OneTimeEvent(announcement.url))
                    Outcome.success(true)
                } else {
                    Outcome.success(false)
                }
            }
        ).onErrorReturn { Outcome.error(it) }
        return single
    }

    fun setMapPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        mapPadding.postValue(MapPadding(left, top, right, bottom))
    }

    fun checkIfNeedToShowInAppNavPrompt(): Single<Outcome<Boolean>> {
        val single = fetchInAppNavExperiments()
            .flatMap { exp ->
                val isInAppNavigationEnabled = exp.isInAppNavigationEnabled
                val isDasherEligible = exp.isDasherEligible
                val isCommsWithTosEnabled = exp.isCommsWithTosEnabled
                val isGoogleMapsRepromptEnabled = exp.isGoogleMapsRepromptEnabled
                val hasSeenInAppNavIntro = navPreferencesManager.hasSeenInAppNavIntro()
                val hasSeenGoogleNavPrompt = navPreferencesManager.hasSeenGoogleNavPrompt()
                val hasSeenGoogleMapsReprompt = navPreferencesManager.hasSeenGoogleMapsReprompt()
                val hasAcceptedNavTos = navPreferencesManager.hasAcceptedNavTos()
                // The shared seen flag is set before each prompt is posted, so at most one in-app
                // nav prompt is shown across both map providers. After that this always reports
                // false.
                val didSeeAnyInAppNavPrompt = navPreferencesManager.inAppNavPromptSeen().get()
                var isPromptShown = true
                if (isInAppNavigationEnabled && isDasherEligible) {
                    if (!didSeeAnyInAppNavPrompt) {
                        when (navPreferencesManager.mapProvider) {
                            DoorDashApp.MapProvider.MP_GOOGLE_NAVIGATION -> {
                                if (isCommsWithTosEnabled && !hasSeenGoogleNavPrompt && !hasAcceptedNavTos && !hasSeenInAppNavIntro) {
                                    navPreferencesManager.inAppNavPromptSeen().set(true)
                                    _dashCheckOutEvent.postValue(OneTimeEvent(""))
                                } else {
                                    isPromptShown = false
                                }
                            }
                            DoorDashApp.MapProvider.MP_GOOGLE_MAPS -> {
                                if (isGoogleMapsRepromptEnabled && !hasAcceptedNavTos && !hasSeenGoogleMapsReprompt) {
                                    navPreferencesManager.inAppNavPromptSeen().set(true)
                                    _navigateToFeedBackScreen.postValue(OneTimeEvent(Unit))
                                } else {
                                    isPromptShown = false
                                }
                            }
                            else -> {
                                DDLog.w(TAG, "Unknown mapping provider to evaluate for comm prompts")
                                isPromptShown = false
                            }
                        }
                    } else {
                        isPromptShown = false
                    }
                } else {
                    isPromptShown = false
                }
                Single.just(Outcome.success(isPromptShown))
            }
            .onErrorReturn { Outcome.error(it) }
        return single
    }

    fun onMyLocationClicked() {
        DasherAnalytics.sendMyLocationClicked()
        val location = currentLocation
        if (location != null) {
            val locationUpdate = getLocationMapUpdate(location)
            // While dashing, only the camera moves. Otherwise the selection moves to the starting
            // point containing the location, if there is one.
            if (isDasherDashing(pendingSelectedOttShift)) {
                DDLog.d(TAG, "onMyLocationClicked not updating starting point selection while dashing")
                mapUpdates.postValue(locationUpdate)
                return
            }
            val nearbyStartingPoint = StartingPointHelper.findContaining(startingPoints, toLatLng(location))
            if (nearbyStartingPoint != null) {
                currentSelectedStartingPoint = nearbyStartingPoint
                val mapUpdate = getSelectedStartingPointMapUpdate(locationUpdate.latLngBounds, nearbyStartingPoint)
                mapUpdates.postValue(mapUpdate)
                val state = getPreDashHomeState(pendingSelectedOttShift, vehicleType, location, nearbyStartingPoint)
                _dashboardState.postValue(state)
            } else {
                // only move to current location
                mapUpdates.postValue(locationUpdate)
            }
        }
    }

    fun onNavigateToStartingPointClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val latLng = StartingPointHelper.getLocation(predash)
            DasherAnalytics.sendNavigateToStartingPointClicked(
                predash.id,
                latLng.latitude,
                latLng.longitude,
                currentLocation?.latitude,
                currentLocation?.longitude
            )
            _centerLocation.postValue(OneTimeEvent(latLng))
        }
    }

    // Announcements are marked seen before hasAnnouncements is read, and the new state is posted.
    fun onCenterMapClick() {
        DasherAnalytics.sendAnnouncementsClicked()
        announcementsManager.markAnnouncementsSeen()
        val announcementsState = AnnouncementsState(true, announcementsManager.hasAnnouncements())
        _mapSettings.postValue(OneTimeEvent(announcementsState))
    }

    fun onBoostClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val boost = predash.boost
            if (boost != null) {
                val startingPointName = currentSelectedStartingPoint?.name ?: ""
                onBoostDetailsRequested(startingPointName, boost)
            }
        }
    }

    fun onCheckInClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val startingPointName = StartingPointNameFormatter.format(predash, vehicleType)
            val showVehicleRegistration = shouldShowVehicleRegistration()
            val dashNowDecision = DashNowDecision(
                DashNowAction.SHOW_CHECKIN,
                pendingSelectedOttShift,
                predash,
                startingPointName,
                "",
                showVehicleRegistration,
                false
            )
            _navigateToDashEvent.postValue(OneTimeEvent(dashNowDecision))
        }
    }

    fun onRestRequirementDismissed() {
        restRequirementTelemetry.sendRestRequirementDismissed()
    }

    fun onPromoTapped() {
        DasherAnalytics.sendPromosClicked()
        val onPromoTapText = PromoState(R.string.dashboard_promos_text, R.drawable.ic_promos_black)
        _promoStateEvent.postValue(OneTimeEvent(onPromoTapText))
    }

    fun showTakeoverScreen(takeoverScreen: TakeoverScreen) {
        restRequirementTelemetry.sendAccountTakeoverShown()
        _showAccountCloseTakeoverEvent.postValue(OneTimeEvent(takeoverScreen))
    }

    fun onShiftClicked() {
        val shift = pendingSelectedOttShift
        if (shift != null) {
            DasherAnalytics.sendShiftClicked(shift.startingPointId)
            _navigateToMessageCenterEvent.postValue(OneTimeEvent(shift))
        }
    }

    fun onScheduleClicked() {
        // With a time slot at the selected starting point, the pairing event is launched.
        // Otherwise the schedule screen opens. Analytics is sent in both cases when a starting
        // point is selected.
        val timeSlot = getSelectedTimeSlot()
        if (timeSlot != null) {
            _launchRedCardTapAndPayPairingEvent.postValue(OneTimeEvent(timeSlot))
        } else {
            navigationRequestManager.requestScheduleNavigation()
        }
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            DasherAnalytics.sendScheduleClicked(predash.id, predash.schedule.startTime, predash.schedule.endTime)
        }
    }

    fun onVehicleSelected(vehicleSelection: Vehicle) {
        DasherAnalytics.sendVehicleSelected(vehicleSelection)
        updatePreferredVehicle(vehicleSelection)
        onVehicleTypeChanged(VehicleTypeMapper.toVehicleType(vehicleSelection))
        val allVehicles = vehicles
        // The selector stays enabled only while more than one vehicle is known, and it uses the
        // list stored by handleAllVehicles.
        _vehiclesState.postValue(VehiclesState(allVehicles, vehicleSelection, allVehicles.size > 1))
    }

    fun fetchPayoutConfig() {
        uiDisposables += bankAccountManager.getPayoutConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                val payoutConfig = outcome.getOrNull()
                if (outcome.isSuccessful && payoutConfig != null) {
                    handlePayoutCtas(payoutConfig.ctas)
                }
            }
    }

    fun onStartingPointUpdateConfirmed() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val showVehicleRegistration = shouldShowVehicleRegistration()
            val checklistRequired = isChecklistRequired(predash.id)
            val dashNowAction = DashNowAction.SHOW_CREATE_DASH
            val shift = pendingSelectedOttShift
            val startingPointName = StartingPointNameFormatter.format(predash, vehicleType)
            val pendingSpName = pendingSelectedStartingPoint?.name ?: ""
            val dashNowDecision = DashNowDecision(
                dashNowAction,
                shift,
                predash,
                startingPointName,
                pendingSpName,
                showVehicleRegistration,
                checklistRequired
            )
            // Navigation is posted before the starting point update is sent, and it does not wait
            // for the update to succeed.
            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
            updateStartingPoint(predash)
        }
    }

    // Every stored subscription is disposed here, and the delegates are cleared as well.
    override fun onCleared() {
        disposables.clear()
        decisionSubscription?.dispose()
        vrcStatusDisposable?.dispose()
        restRequirementDisposable?.dispose()
        vehiclesRetrieveDisposable?.dispose()
        dasherDisposable?.dispose()
        defaultStartingPointDisposable?.dispose()
        messageCenterEventsDisposable?.dispose()
        messageCenterDeliveriesDisposable?.dispose()
        clearIncentivesBox()
        clearSupplyCrisisDelegate()
        clearCheckInDelegate()
    }

    fun onDestroyView() {
        performanceTracing.clear()
    }

    // uiDisposables hold the prompt, top dasher and payout subscriptions. onResume starts all of
    // them again, so clearing here keeps them from delivering while paused.
    fun onPause() {
        DDLog.d(TAG, "onPause")
        uiDisposables.clear()
        stopPolling()
        messageCenterEventsDisposable?.dispose()
    }

    // Every resume re-runs the rest requirement refresh, the prompts, the payout CTAs and the
    // unread count. startPolling skips itself if polling is already running.
    fun onResume() {
        DDLog.d(TAG, "onResume")
        val promoText = if (announcementsManager.hasSeenAnnouncements()) {
            PromoState(R.string.dashboard_promos_text, R.drawable.ic_promos_black)
        } else {
            PromoState(R.string.dashboard_new_promos_text, R.drawable.ic_promos)
        }
        initRestRequirementChallengePolling()
        _promoState.postValue(promoText)
        checkInAppNavPrompts()
        dashManager.refreshDashState()
        startPolling()
        observeUnreadMessages()
        fetchPayoutConfig()
    }

    fun onViewCreated() {
        DDLog.d(TAG, "onViewCreated")
        DasherAnalytics.sendDashboardViewed()
        // set current location as soon as possible
        val location = locationTracker.lastLocation
        if (location != null) {
            onViewCreateSimplifiedMapSettings(location)
        }
        _animateDashThemeEvent.postValue(true)
        val announcementsState = AnnouncementsState(false, announcementsManager.hasAnnouncements())
        _mapSettings.postValue(OneTimeEvent(announcementsState))
        fetchUpdateVehicles()
        fetchAndUpdateShifts(TraceAction.ON_VIEW_CREATE)
        fetchDefaultStartingPoint()
        // Observers are attached before polling starts, so results from the first poll have a
        // subscriber.
        configureObservers()
        startPolling(TraceAction.ON_VIEW_CREATE)
        subscribeToMessageCenter()
    }

    fun onDashNowScreenShown() {
        dashNowPerformanceTracing.stopTrace("navigated_to_dash_now_screen")
    }

    fun onPayCampaignBannerClicked() {
        showPayCampaigns()
    }

    fun onUpdateStartingPointClicked() {
        val predash = currentSelectedStartingPoint
        if (predash == null) {
            DDLog.e(IllegalStateException("No starting point is selected"))
            val string = getContext().getString(R.string.error_generic)
            _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
            return
        }
        updateStartingPoint(predash)
    }

    fun onMessageCenterButtonPress() {
        val state = _incentiveBoxState.value
        DasherAnalytics.sendMessageCenterClicked(state?.unreadCount ?: 0)
        messageCenterDeliveriesDisposable?.dispose()
        messageCenterDeliveriesDisposable = taskManager.getDeliveries()
            .observeOn(mainScheduler)
            .subscribe { deliveryList ->
                if (!deliveryList.isEmpty()) {
                    val channels = ChatChannelMapper.toChannelMetadata(deliveryList)
                    _messageCenterMessagesEvent.postValue(OneTimeEvent(channels))
                } else {
                    _messageCenterMessagesEvent.postValue(OneTimeEvent(emptyList()))
                }
            }
    }

    // Polling stops before the check-in delegate runs, so dashboard updates stop once a dash
    // exists.
    fun onDashCreated(dashId: String) {
        stopPolling()
        checkInCommonViewModelDelegate.onDashCreated(dashId)
    }

    fun onReturnFromDash(showFeedback: Boolean) {
        performanceTracing.restartSession()
        prefetchVehicles()
        if (showFeedback) {
            _launchVirtualRedCardAuthenticationEvent.postValue(OneTimeEvent(Unit))
        }
        refreshSupplyCrisisState()
    }

    // The telemetry reason depends only on the url prefix "payment". Navigation depends on the
    // action type: webview opens the url, and any other type navigates only when the url contains
    // "help-topics".
    fun onCtaActionClicked(action: PayoutConfigResponse.CtaAction) {
        val url = action.url
        if (url != null) {
            val reason = if (url.startsWith("payment")) "bank_issue" else "contact_support"
            payoutsTelemetry.sendCtaClicked("home", reason)
        }
        if (action.type == PayoutConfigCtaActionType.WEBVIEW) {
            _navigateQuickLinkToWebview.postValue(OneTimeEvent(action.url))
        } else {
            val deeplink = action.url
            if (deeplink != null && deeplink.contains("help-topics")) {
                _navigateToTheFirstChallengeEvent.postValue(OneTimeEvent(Unit))
            }
        }
    }

    override fun onMapLongClick(latLng: LatLng) {
    }

    fun boostDetailsEvent(): LiveData<OneTimeEvent<Boost>> = incentivesBoxViewModelDelegate.boostDetailsEvent()

    fun incentiveDetailsEvent(): LiveData<OneTimeEvent<IncentiveDetails>> = incentivesBoxViewModelDelegate.incentiveDetailsEvent()

    fun incentiveMessageEvent(): LiveData<OneTimeEvent<String>> = incentivesBoxViewModelDelegate.incentiveMessageEvent()

    fun payCampaignsState(): LiveData<PayCampaignsState> = incentivesBoxViewModelDelegate.payCampaignsState()

    fun tosVersionEvent(): LiveData<String> = checkInCommonViewModelDelegate.tosVersionEvent()

    fun incentivesBoxVisibility(): LiveData<Boolean> = incentivesBoxViewModelDelegate.incentivesBoxVisibility()

    override fun onLaasSimCta(shiftId: String, didCheckin: Boolean) {
        dashCheckOutViewModelDelegate.onLaasSimCta(shiftId, didCheckin)
    }

    fun incentivesCount(): LiveData<Int> = incentivesBoxViewModelDelegate.incentivesCount()

    fun payCampaignsBanner(): LiveData<PayCampaignsBanner> = incentivesBoxViewModelDelegate.payCampaignsBanner()

    fun clearIncentivesBox() {
        incentivesBoxViewModelDelegate.clear()
    }

    fun checkOutLoadingEvent(): LiveData<OneTimeEvent<Boolean>> = dashCheckOutViewModelDelegate.checkOutLoadingEvent()

    fun incentivesBoxClickedEvent(): LiveData<OneTimeEvent<Any>> = incentivesBoxViewModelDelegate.incentivesBoxClickedEvent()

    fun incentivesBoxState(): LiveData<IncentivesBoxState> = incentivesBoxViewModelDelegate.incentivesBoxState()

    fun checkInNavigationEvent(): LiveData<OneTimeEvent<CheckInNavigation>> = checkInCommonViewModelDelegate.checkInNavigationEvent()

    fun checkOutErrorMessageEvent(): LiveData<OneTimeEvent<String>> = dashCheckOutViewModelDelegate.checkOutErrorMessageEvent()

    fun checkOutDialogEvent(): LiveData<OneTimeEvent<TimelineEvent>> = dashCheckOutViewModelDelegate.checkOutDialogEvent()

    fun checkOutConfirmationEvent(): LiveData<OneTimeEvent<TimelineEvent>> = dashCheckOutViewModelDelegate.checkOutConfirmationEvent()

    fun shiftCheckedOutEvent(): LiveData<OneTimeEvent<ScheduledDelivery>> = dashCheckOutViewModelDelegate.shiftCheckedOutEvent()

    fun shiftCheckOutFailedEvent(): LiveData<OneTimeEvent<ScheduledDelivery>> = dashCheckOutViewModelDelegate.shiftCheckOutFailedEvent()

    fun onIncentivesBoxExpanded() {
        incentivesBoxViewModelDelegate.onExpanded()
    }

    fun onIncentivesBoxCollapsed() {
        incentivesBoxViewModelDelegate.onCollapsed()
    }

    fun showPayCampaigns() {
        incentivesBoxViewModelDelegate.showPayCampaigns()
    }

    fun onBoostDetailsRequested(spName: String, boost: Boost) {
        incentivesBoxViewModelDelegate.showBoostDetails(spName, boost)
    }

    fun onIncentivesRequested(startingPointId: Int, forceRefresh: Boolean) {
        incentivesBoxViewModelDelegate.requestIncentives(startingPointId, forceRefresh)
    }

    fun onPayCampaignsViewed() {
        incentivesBoxViewModelDelegate.onPayCampaignsViewed()
    }

    fun checkInLoadingEvent(): LiveData<OneTimeEvent<Boolean>> = checkInCommonViewModelDelegate.checkInLoadingEvent()

    fun clearCheckInDelegate() {
        checkInCommonViewModelDelegate.clear()
    }

    fun clearSupplyCrisisDelegate() {
        dashCheckOutViewModelDelegate.clear()
    }

    fun onTosAccepted(tosVersion: String) {
        checkInCommonViewModelDelegate.onTosAccepted(tosVersion)
    }

    fun checkOutErrorEvent(): LiveData<OneTimeEvent<TimelineEvent>> = dashCheckOutViewModelDelegate.checkOutErrorEvent()

    fun refreshSupplyCrisisState() {
        dashCheckOutViewModelDelegate.refresh()
    }

    companion object {
        private const val TAG = "DashboardViewModel"

        /**
         * The preferences key for the set of dismissed CTA ids.
         */
        private const val LAST_DISMISSED_CTA_IDS = "sp-last-dismissed-cta-ids"

        /**
         * The range passed to findClosest when picking the initial starting point.
         */
        private const val DEFAULT_RANGE_METERS = 80467.2
    }
}
