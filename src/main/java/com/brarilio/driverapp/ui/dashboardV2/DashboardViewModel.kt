/*
 * Drives a driver dashboard screen that shows a map of starting points, a dash panel with action
 * buttons, vehicle selection, payout banners and several prompts, and turns user taps into
 * one-shot navigation events. Lifecycle calls feed it: onViewCreated fetches vehicles, shifts and
 * the default starting point, then subscribes once to the location, starting-point, shift and
 * dasher-state streams. onResume starts polling and the prompt checks, and onPause stops them.
 * Every stream result updates shared fields such as currentLocation, startingPoints,
 * currentSelectedStartingPoint, pendingSelectedOttShift and vehicleType. The map and panel are
 * then rebuilt from those fields and posted to LiveData. Incentives, end-dash and check-in work is
 * passed to three injected delegates, whose LiveData are exposed unchanged.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata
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
import com.brarilio.driverapp.core.models.domain.Announcement
import com.brarilio.driverapp.core.models.domain.Boost
import com.brarilio.driverapp.core.models.domain.UpcomingDashState
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.PreventiveRestRequirement
import com.brarilio.driverapp.core.models.domain.DasherRestRequirement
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
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.ItemPosition
import com.brarilio.driverapp.core.models.enums.PayoutConfigCtaActionType
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.core.telemetry.PayoutsTelemetry
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.mapper.toChatChannelMetadata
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
import com.brarilio.driverapp.delivery.errors.IllegalStateMsgException
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInPresenter
import com.brarilio.driverapp.ui.dashboardV2.checkIn.DasherTOSDialogViewState
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowClickResolutionParams
import com.brarilio.driverapp.ui.dashboardV2.busylevel.HeatmapColorMapper
import com.brarilio.driverapp.ui.dashboardV2.busylevel.ScheduledShiftTextFormatter
import com.brarilio.driverapp.ui.dashboardV2.busylevel.StartingPointMapper
import com.brarilio.driverapp.ui.dashboardV2.busylevel.UpcomingDashState as StartingPointTitleFormatter
import com.brarilio.driverapp.ui.dashboardV2.busylevel.VehicleTypeMapper
import com.brarilio.driverapp.ui.dashboardV2.factory.DashboardIncentivesViewModel
import com.brarilio.driverapp.ui.dashboardV2.factory.ReferralSummaryViewState
import com.brarilio.driverapp.ui.inappnavigation.InAppNavPopupExperiments
import com.brarilio.driverapp.ui.onDash.injection.EndDashListener
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel
import com.brarilio.driverapp.ui.onDash.timeline.ShiftBusynessAndPeakPayUiModel
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.ChallengeSummaryViewState
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.PayCampaignSummaryViewState
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.DateTimeProvider
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.firstValidShift
import com.brarilio.driverapp.util.isSupplyCrisisShift
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.injection.logging.DashboardTrace
import com.brarilio.driverapp.injection.logging.DashboardMetric
import com.brarilio.driverapp.performance.gotostore.TraceTrigger
import com.brarilio.driverapp.injection.navigation.DashNowTrace
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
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

/**
 * A MapViewModel subclass, so map clicks, marker taps, map padding and map camera state go through
 * the inherited callbacks and mutableMapViewStateLiveData. It implements EndDashListener by
 * forwarding to the end-dash delegate. All collaborators are passed in through the constructor.
 */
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
    private val experimentHelper: DasherExperimentHelper,
    incentivesBoxDelegate: DashboardIncentivesViewModel,
    private val deliveryChatManager: DeliveryChatManager,
    private val deviceFilterHelper: DeviceFilterManager,
    private val performanceTracing: DashboardTrace,
    private val dashNowPerformanceTracing: DashNowTrace,
    private val dateTimeProvider: DateTimeProvider,
    private val restRequirementTelemetry: RestRequirementTelemetry,
    private val payoutsTelemetry: PayoutsTelemetry,
    private val taskManager: TaskManager,
    private val mainScheduler: Scheduler,
    supplyCrisisDashCheckOutViewModelDelegate: EndDashViewModel,
    private val checkInCommonViewModelDelegate: CheckInPresenter
) : MapViewModel(app),
    EndDashListener {

    // Delegate for boosts, challenges, referrals and the incentives box. It is released in
    // onCleared through clearIncentivesBox.
    private val incentivesBoxViewModelDelegate = incentivesBoxDelegate

    // Delegate for ending a dash and the post-dash summary and busyness dialogs.
    // refreshSupplyCrisisState starts it and clearSupplyCrisisDelegate releases it.
    private val dashCheckOutViewModelDelegate = supplyCrisisDashCheckOutViewModelDelegate

    // Holds announcement button state. onViewCreated posts it with false and onCenterMapClick with
    // true after marking the pay campaign seen. It is exposed as dashNowStateLiveData.
    private val _mapSettings = MutableLiveData<OneTimeEvent<NotificationsViewState>>()
    // Receives the selected starting point's coordinates when the navigate button is tapped. It is
    // exposed as dashNowEventLiveData.
    private val _centerLocation = MutableLiveData<OneTimeEvent<LatLng>>()
    private val _dropOffClickedEvent = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    // Nothing in this class posts to this field; it backs fetchingLiveData.
    private val _refreshEvent = MutableLiveData<Boolean>()
    // Loading flag. It is set to true when onViewCreated runs or a starting-point update starts,
    // and set to false when location or starting-point results arrive or the update finishes. It
    // is exposed as refreshingLiveData.
    private val _animateDashThemeEvent = MutableLiveData<Boolean>()
    // Carries the dash-now or create-dash decision built by handleDashNow, fetchProvisionState and
    // onStartingPointUpdateConfirmed. It is exposed as dashNowWidgetLiveData.
    private val _navigateToDashCheckInEvent = MutableLiveData<OneTimeEvent<DashNowViewState>>()
    private val _navigateToMessageCenterEvent = MutableLiveData<OneTimeEvent<ScheduledDelivery>>()
    // The latest dash panel state. handleDashNow reads its current value to log whether the
    // dash-now button was visible.
    private val _dashboardState = MutableLiveData<DashPanelViewState>()
    private val _vehiclesState = MutableLiveData<VehicleTypeViewState>()
    private val _navigateToDashEvent = MutableLiveData<OneTimeEvent<DashNowViewState>>()
    private val _navigateToErrorStateEvent = MutableLiveData<OneTimeEvent<String>>()
    private val _promoState = MutableLiveData<PromosButtonViewState>()
    private val _promoStateEvent = MutableLiveData<OneTimeEvent<PromosButtonViewState>>()
    private val _launchRedCardTapAndPayPairingEvent = MutableLiveData<OneTimeEvent<TimeSlotAtSp>>()

    // Sets the inherited mapSettings to night mode when the stored theme resolves to dark. It uses
    // only constructor properties and the Application, so it does not depend on the fields
    // declared after it.
    init {
        val appTheme = dasherPreferencesManager.themeType
        val resources = getContext().resources
        val isDarkMode = isDarkTheme(appTheme, resources)
        mapSettings = MapSettings(isNightModeEnabled = isDarkMode)
    }

    // Posted once, with a null payload, when a top-tier dasher has a reward tier update to view.
    // It is exposed as dashPromptLiveData.
    private val _topDasherEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val _launchVirtualRedCardSuccessEvent = MutableLiveData<OneTimeEvent<WalletProvisioningState.ReadyForProvisioning>>()
    private val _launchVirtualRedCardFailedEvent = MutableLiveData<OneTimeEvent<WalletProvisioningState.NoActiveWallet>>()
    private val _launchVirtualRedCardAuthenticationEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _messageCenterMessagesEvent = MutableLiveData<OneTimeEvent<List<DDChatChannelMetadata>>>()
    // Unread-count button state. observeUnreadMessages checks whether its value is still null to
    // log analytics only for the first count.
    private val _incentiveBoxState = MutableLiveData<ChatInboxButtonState>()
    // Empty-string event for the in-app navigation intro prompt under the MP_GOOGLE_NAVIGATION
    // provider. It is exposed as inAppNavPromptLiveData.
    private val _dashCheckOutEvent = MutableLiveData<OneTimeEvent<Any>>()
    // Event for the reprompt under the MP_GOOGLE_MAPS provider. It is exposed as
    // inAppNavRepromptLiveData.
    private val _navigateToFeedBackScreen = MutableLiveData<OneTimeEvent<Unit>>()
    // Not a one-shot event, so an observer that attaches later still receives the last payout
    // banner posted by handlePayoutCtas.
    private val _navigateToLanguagePickerEvent = MutableLiveData<PayoutConfigResponse.EmbeddedCta>()
    private val _navigateToTheFirstChallengeEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _navigateQuickLinkToWebview = MutableLiveData<OneTimeEvent<String?>>()
    private val _navigateQuickLinkToHelp = MutableLiveData<OneTimeEvent<String>>()

    // The active rest-requirement takeover, posted from onDasherStateSuccess.
    private val _showDismissableCtaEvent = MutableLiveData<OneTimeEvent<Takeover>>()
    val payoutInfoLiveData: LiveData<OneTimeEvent<Takeover>> = _showDismissableCtaEvent

    private val _showAccountCloseTakeoverEvent = MutableLiveData<OneTimeEvent<TakeoverScreen>>()
    val takeoverLiveData: LiveData<OneTimeEvent<TakeoverScreen>> = _showAccountCloseTakeoverEvent

    private val _restRequirementTakeover = MutableLiveData<OneTimeEvent<PreventiveRestRequirement>>()
    val restRequirementLiveData: LiveData<OneTimeEvent<PreventiveRestRequirement>> = _restRequirementTakeover

    // Carries the name of the selected starting point when the FIFO education dialog should show.
    // It is exposed as messageDialogLiveData.
    private val _laasProvider = MutableLiveData<OneTimeEvent<String>>()
    val messageDialogLiveData: LiveData<OneTimeEvent<String>> = _laasProvider

    // Subscriptions that live until onCleared.
    private val disposables = CompositeDisposable()
    // Subscriptions tied to the visible screen. onPause clears them, so a prompt check or payout
    // fetch still in flight is dropped.
    private val uiDisposables = CompositeDisposable()
    // Holds the current dash-now resolution chain. set() disposes the previous chain, so a second
    // tap cancels a pending first one.
    private var pollingDisposable = SerialDisposable()
    // Each single-purpose disposable below is disposed before it is reassigned. Only the latest
    // request of its kind can then deliver a result.
    private var messageCenterEventsDisposable: Disposable? = null
    private var restRequirementDisposable: Disposable? = null
    private var vehiclesRetrieveDisposable: Disposable? = null
    private var dasherDisposable: Disposable? = null
    private var vrcStatusDisposable: Disposable? = null
    private var decisionSubscription: Disposable? = null
    private var defaultStartingPointDisposable: Disposable? = null
    private var messageCenterDeliveriesDisposable: Disposable? = null
    // Guards configureObservers so the long-lived streams are subscribed only once per ViewModel,
    // even if onViewCreated runs again for a new view.
    private var observersConfigured = false

    // True between startPolling and stopPolling. Both check it, so repeated calls have no effect.
    var polling = false
    var currentLocation: Location? = null
    // The starting point the panel describes. It is set from the closest point on the first
    // location fix, from map taps and from the my-location button. It is also resynced by id each
    // time new starting-point data arrives.
    var currentSelectedStartingPoint: PreDashStartingPoint? = null
    // The dasher's saved default starting point. Its name is used in the change-location text and
    // in dash-now decisions.
    private var pendingSelectedStartingPoint: StartingPoint? = null
    // The shift the dashboard follows, chosen by onShiftsUpdated. Dashing status, the panel and
    // tile taps all read it.
    var pendingSelectedOttShift: ScheduledDelivery? = null
    // True while a rest-requirement takeover is active. It hides the panel and all action buttons
    // in buildStartingPointState.
    private var isRestRequirementChallengeActive = false
    // Set once the top-dasher prompt has been posted. After that, checkTopDasherStatus returns at
    // once for the rest of this ViewModel's life.
    private var shouldMaintainState = false
    // Read by buildStartingPointState to decide whether the rewards tier counts. It stays false
    // until checkTopDasherStatus succeeds.
    private var isDasherBoostEnabled = false
    var selectedVehicle: Vehicle? = null
    var dasher: Dasher? = null
    // Starting-point ids from the vehicle registration remote config, filled during
    // onDashNowClicked. isChecklistRequired and shouldShowVehicleRegistration read it.
    private var currentDasherState: StartingPoints? = null
    // Filled from an experiment during onDashNowClicked. Before the first tap it is false, which
    // makes isChecklistRequired return false.
    private var isRemoveChecklistEnabled = false
    var startingPoints: List<PreDashStartingPoint> = emptyList()
    private var vehicles: List<Vehicle> = emptyList()
    // Drives busy levels, polygons, markers and panel text through StartingPointMapper. It starts
    // as UNKNOWN until a vehicle fetch or selection sets it.
    var vehicleType: VehicleType = VehicleType.UNKNOWN

    // Plain promo button text and icon, posted on every onResume.
    val titleLiveData: LiveData<PromosButtonViewState>
        get() = _promoState

    val shiftSelectedLiveData: LiveData<OneTimeEvent<ScheduledDelivery>>
        get() = _dropOffClickedEvent

    val errorLiveData: LiveData<OneTimeEvent<String>>
        get() = _navigateToErrorStateEvent

    val announcementLiveData: LiveData<OneTimeEvent<String>>
        get() = _navigateQuickLinkToHelp

    val dashNowEventLiveData: LiveData<OneTimeEvent<LatLng>>
        get() = _centerLocation

    val dashNowStateLiveData: LiveData<OneTimeEvent<NotificationsViewState>>
        get() = _mapSettings

    // Backed by _animateDashThemeEvent, the loading flag.
    val refreshingLiveData: LiveData<Boolean>
        get() = _animateDashThemeEvent

    val fetchingLiveData: LiveData<Boolean>
        get() = _refreshEvent

    // One-shot promo state posted when the promo button is tapped.
    val promoLiveData: LiveData<OneTimeEvent<PromosButtonViewState>>
        get() = _promoStateEvent

    // Posted by onReturnFromDash when showFeedback is true.
    val warningLiveData: LiveData<OneTimeEvent<Unit>>
        get() = _launchVirtualRedCardAuthenticationEvent

    val dashPromptLiveData: LiveData<OneTimeEvent<Any?>>
        get() = _topDasherEvent

    val redCardDialogLiveData: LiveData<OneTimeEvent<WalletProvisioningState.NoActiveWallet>>
        get() = _launchVirtualRedCardFailedEvent

    val redCardLiveData: LiveData<OneTimeEvent<WalletProvisioningState.ReadyForProvisioning>>
        get() = _launchVirtualRedCardSuccessEvent

    val vehicleSelectionLiveData: LiveData<VehicleTypeViewState>
        get() = _vehiclesState

    val dashNowViewStateLiveData: LiveData<DashPanelViewState>
        get() = _dashboardState

    val unreadCountLiveData: LiveData<ChatInboxButtonState>
        get() = _incentiveBoxState

    val chatChannelsLiveData: LiveData<OneTimeEvent<List<DDChatChannelMetadata>>>
        get() = _messageCenterMessagesEvent

    val ctaLiveData: LiveData<PayoutConfigResponse.EmbeddedCta>
        get() = _navigateToLanguagePickerEvent

    val timeSlotLiveData: LiveData<OneTimeEvent<DashNowViewState>>
        get() = _navigateToDashEvent

    val dashNowWidgetLiveData: LiveData<OneTimeEvent<DashNowViewState>>
        get() = _navigateToDashCheckInEvent

    val shiftLiveData: LiveData<OneTimeEvent<ScheduledDelivery>>
        get() = _navigateToMessageCenterEvent

    // Carries the suggested time slot from onScheduleClicked.
    val timeSlotLiveDataAlt: LiveData<OneTimeEvent<TimeSlotAtSp>>
        get() = _launchRedCardTapAndPayPairingEvent

    // Carries the webview target of a tapped payout banner action, which may be null.
    val dasherDebitLiveData: LiveData<OneTimeEvent<String?>>
        get() = _navigateQuickLinkToWebview

    // Posted when a non-webview banner action targets "help-topics".
    val selfHelpLiveData: LiveData<OneTimeEvent<Unit>>
        get() = _navigateToTheFirstChallengeEvent

    val inAppNavPromptLiveData: LiveData<OneTimeEvent<Any>>
        get() = _dashCheckOutEvent

    val inAppNavRepromptLiveData: LiveData<OneTimeEvent<Unit>>
        get() = _navigateToFeedBackScreen

    private fun getContext(): Context = getApplication<Application>().applicationContext

    // Starts the chat manager. The subscriber ignores emitted values, and the subscription is kept
    // until onCleared.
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
        // A missing active boost or amount counts as 0. Each upcoming boost, including a null
        // entry, adds one entry to the list. For example, no active boost and upcoming amounts [2,
        // null] log 0 and [2, 0].
        val finalDealFromSP = predash.activeBoost?.amountMonetaryFields?.unitAmount ?: 0
        val dealFromSPList = ArrayList<Int>()
        for (boost in predash.upcomingBoosts) {
            dealFromSPList.add(boost?.amountMonetaryFields?.unitAmount ?: 0)
        }
        AnalyticsEvents.dashNowPanelImpression(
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
        // A null selection, such as when no starting point is in range, logs nothing.
        if (startingPoint != null) {
            // The alternative is whatever findNextStartingPoint returns from the current list.
            // When there is none, the event gets id 0 and BusyLevel.UNKNOWN.
            val alternative = StartingPointMapper.findNextStartingPoint(startingPoint, startingPoints)
            val alternativeId = alternative?.id ?: 0
            val alternativeStatus = if (alternative != null) {
                StartingPointMapper.getBusyLevel(alternative, vehicleType)
            } else {
                BusyLevel.UNKNOWN
            }
            AnalyticsEvents.homeHeatmapLoaded(
                startingPoint.id,
                StartingPointMapper.getBusyLevel(startingPoint, vehicleType),
                alternativeId,
                alternativeStatus,
                announcementsManager.isPayCampaignRead(),
                navPreferencesManager.currentProvider.name
            )
        }
    }

    /**
     * Log the boost shown at a given starting point.
     */
    private fun onNumBoostsShownAtSP(predash: PreDashStartingPoint, vehicleType: VehicleType) {
        val startingPointName = predash.name
        val estimatedDeliveryStatus = StartingPointMapper.getBusyLevel(predash, vehicleType)
        // The active boost's unit amount, or 0, is sent in the count slot of the event.
        val numBoostsAtMarker = predash.activeBoost?.amountMonetaryFields?.unitAmount ?: 0
        AnalyticsEvents.tapSpMap(startingPointName, estimatedDeliveryStatus, numBoostsAtMarker)
    }

    // Negative banners are shown unless they deep link somewhere other than the help topics
    private fun isDismissableCta(cta: PayoutConfigResponse.EmbeddedCta): Boolean {
        // A null id makes any banner non-dismissable, because dismissed banners are remembered by
        // id. For a NEGATIVE banner: a non-deeplink action returns true; a deeplink with no target
        // or a target containing "help-topics" returns true; a deeplink to any other target
        // returns false.
        val ctaId = cta.id
        if (ctaId != null && cta.style == BannerStyle.NEGATIVE) {
            if (cta.ctaAction?.type != PayoutConfigCtaActionType.DEEPLINK) {
                return true
            }
            val url = cta.ctaAction?.target
            val isHelpTopic = if (url != null) url.contains("help-topics") else true
            if (isHelpTopic) {
                return true
            }
        }
        return false
    }

    // Third step of the prompt chain that checkInAppNavPrompts starts. It runs only when neither
    // the in-app navigation prompt nor an announcement was shown.
    private fun checkTopDasherStatus() {
        if (shouldMaintainState) {
            return
        }
        // RewardsV1Combiner merges the three results into a value that is destructured below as
        // (isEnabled, currentDasher, hasActiveDash). Any source error goes to onError.
        val single = Single.zip(
            remoteConfigHelper.isDasherRewardsV1Enabled,
            dasherStateManager.getDasherState(),
            dashManager.isCurrentDashActive(),
            RewardsV1Combiner
        ).observeOn(AndroidSchedulers.mainThread())
        uiDisposables += single.subscribeBy(
            onError = { throwable ->
                Logger.logError(throwable)
                val string = getContext().getString(R.string.error_generic)
                _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
            },
            onSuccess = { (isEnabled, currentDasher, hasActiveDash) ->
                isDasherBoostEnabled = isEnabled
                if (!isDasherBoostEnabled) {
                    return@subscribeBy
                }
                if (!hasActiveDash && currentDasher.needsToViewRewardTierUpdate && currentDasher.rewardsTier == ItemPosition.TOP) {
                    shouldMaintainState = true
                    _topDasherEvent.postValue(OneTimeEvent(null))
                }
            }
        )
    }

    // Keeps only dismissed ids that still appear among the current banners, so the stored set does
    // not keep growing. For example, dismissed {a, b} with current banners {b, c} stores {b}. A
    // null banner list removes every dismissed id.
    private fun cleanupDismissedCtaIds(ctas: List<PayoutConfigResponse.EmbeddedCta>?, dismissedCtaIds: Set<String>) {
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

    // Panel state is built from the given shift, vehicle type, location and selection rather than
    // from the fields. Callers can then preview a new selection before storing it.
    private fun getPreDashHomeState(
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        location: Location?,
        predash: PreDashStartingPoint?
    ): DashPanelViewState {
        // The early check-in flag comes from the experiment cache and defaults to false, which
        // changes how resolve maps the shift to a DashStatus.
        val isEarlyCheckInEnabled = experimentHelper.getCachedBoolean("android_dx_shift_check_in_early_v1", false)
        val status = PreDashManager.resolve(shift, dateTimeProvider, isEarlyCheckInEnabled)
        val nameOfSP = predash?.name ?: ""
        // Dashing is checked first, so a dashing shift shows the resume layout even when no
        // starting point is selected.
        return if (status == DashStatus.DASHING) {
            buildDashingState(nameOfSP)
        } else if (predash != null) {
            buildStartingPointState(nameOfSP, status, predash, shift, vehicleType, location)
        } else {
            buildNoStartingPointState(nameOfSP, status)
        }
    }

    // Builds camera bounds around the location only. It draws no starting points.
    private fun getLocationMapUpdate(location: Location): MapViewState {
        val latLng = toLatLng(location)
        val bounds = MapBounds.around(latLng, 16093.4)
        val latLngBounds = MapLatLngBounds(bounds, true, 350)
        return MapViewState(latLngBounds = latLngBounds)
    }

    // Sets only the selection outline key and leaves polygons and markers alone. onMapClick passes
    // null bounds, and onMyLocationClicked passes bounds around the location.
    private fun getSelectedStartingPointMapUpdate(bounds: MapLatLngBounds?, predash: PreDashStartingPoint): MapViewState {
        val selectedPolygons = HashMap<String, List<PolylineOptions>>()
        selectedPolygons["starting-point-selection-polygon"] =
            StartingPointMapper.createStartingPointPolylines(predash, getContext(), vehicleType)
        return MapViewState(latLngBounds = bounds, polylineOptionsMap = selectedPolygons)
    }

    private fun getStartingPointsMapUpdate(
        shift: ScheduledDelivery?,
        bounds: MapLatLngBounds?,
        startingPoints: List<PreDashStartingPoint>,
        selectedStartingPoint: PreDashStartingPoint?
    ): MapViewState {
        // Uses the same dashing rule as the panel, so map and panel agree on whether starting
        // points are shown.
        val isDashing = isDasherDashing(shift)
        // starting points are hidden from the map while dashing
        val polygons = HashMap<String, List<PolygonOptions>>()
        polygons["starting-points-polygons"] = if (isDashing) {
            emptyList()
        } else {
            // Only starting points marked isVisibleOnMap get polygons. Each one may add several
            // polygons, which are flattened into one list.
            startingPoints.asSequence()
                .filter { it.isVisibleOnMap }
                .flatMap { startingPoint ->
                    StartingPointMapper.createStartingPointPolygons(startingPoint, getContext(), vehicleType).asSequence()
                }
                .toList()
        }
        val markers = HashMap<String, List<MarkerConfig>>()
        markers["starting-point-markers"] = if (isDashing) {
            emptyList()
        } else {
            // Marker configs that the mapper returns as null are dropped, so a visible starting
            // point may still have no marker.
            startingPoints.asSequence()
                .filter { it.isVisibleOnMap }
                .map { startingPoint -> StartingPointMapper.createMarkerConfig(startingPoint, getContext(), vehicleType) }
                .filterNotNull()
                .toList()
        }
        val selectedPolygons = HashMap<String, List<PolylineOptions>>()
        // With no selection the selection key is left out entirely. While dashing it is posted as
        // an empty list.
        if (selectedStartingPoint != null) {
            if (isDashing) {
                selectedPolygons["starting-point-selection-polygon"] = emptyList()
            } else {
                selectedPolygons["starting-point-selection-polygon"] =
                    StartingPointMapper.createStartingPointPolylines(selectedStartingPoint, getContext(), vehicleType)
            }
        }
        return MapViewState(
            latLngBounds = bounds,
            polygonOptionsMap = polygons,
            markerOptionsMap = markers,
            polylineOptionsMap = selectedPolygons
        )
    }

    // Called from onViewCreated. The flag makes a second call do nothing, so streams are never
    // subscribed twice.
    private fun configureObservers() {
        if (observersConfigured) {
            return
        }
        observersConfigured = true
        performanceTracing.startTrace(DashboardMetric.CONFIGURE_OBSERVERS_LOAD_TIME.value)
        // Dasher-state results decide whether the rest-requirement takeover is active. A failed or
        // empty result clears the flag instead of showing an error.
        disposables += dasherStateManager.dasherStateEvents()
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val restRequirements = outcome.value
                if (outcome.isSuccess && restRequirements != null) {
                    onDasherStateSuccess(restRequirements)
                } else {
                    isRestRequirementChallengeActive = false
                }
            }
        // Every location result ends the loading state. A failure posts a LOCATION error, while a
        // success updates selection, map and panel.
        disposables += locationTracker.getLocationSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                _animateDashThemeEvent.postValue(false)
                // onLocationSuccess already stores currentLocation, so updateCurrentLocation runs
                // after the field holds the new fix.
                val location = outcome.value
                if (outcome.isSuccess && location != null) {
                    onLocationSuccess(location)
                    updateCurrentLocation(location)
                } else {
                    postDasherError(outcome.error, DasherError.LOCATION)
                }
            }
        // The map step runs before the switch to the main thread. The selection is resynced with
        // the new data before onStartingPointsPollingSuccess reads it there.
        disposables += preDashManager.observeStartingPoints()
            .map { result ->
                val predashResponse = result.value
                // If the lookup gives null for the old id, onStartingPointsPollingSuccess sees no
                // selection and picks the closest point again.
                if (currentSelectedStartingPoint != null) {
                    // keep the selection in sync with the latest starting point data
                    currentSelectedStartingPoint =
                        StartingPointMapper.findStartingPointById(predashResponse.orEmpty(), currentSelectedStartingPoint?.id)
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                _animateDashThemeEvent.postValue(false)
                val predashResponse = result.value
                if (result.isSuccess && predashResponse != null) {
                    // It uses the shift and vehicle type current when the result arrives, not when
                    // polling started.
                    onStartingPointsPollingSuccess(pendingSelectedOttShift, vehicleType, predashResponse)
                } else {
                    Logger.debug(TAG, "Error getting predash starting points: %s", result.error)
                    postDasherError(result.error, DasherError.PREDASH_SP_RETRIEVAL)
                }
            }
        // The shift list, dash state and upcoming dash streams all trigger the same full refetch
        // of the dasher and shifts.
        disposables += dashManager.getShiftListSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        disposables += dashManager.getDashStateSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        disposables += dashManager.getUpcomingDashSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchAndUpdateShifts() }
        performanceTracing.endTrace(DashboardMetric.CONFIGURE_OBSERVERS_LOAD_TIME.value)
    }

    // Resume-only layout: the dash-now, navigate, schedule and pre-claimed buttons are hidden. The
    // text shows how long the followed shift has been dashing.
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

    // Used when no starting point is selected. The panel is hidden, but the scheduled-dash text
    // shows for statuses other than FUTURE and NONE. The pre-claimed button shows only for
    // CONFIRM_PRE_CLAIMED with no active rest requirement.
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
        // Without a location the dasher is treated as outside the starting point, so dash-now is
        // never offered and navigate may be.
        val busyStatus = StartingPointMapper.getBusyLevel(predash, vehicleType)
        val latLng = if (location != null) toLatLng(location) else null
        val isInsideStartingPoint = if (latLng != null) {
            StartingPointMapper.isLocationInStartingPoint(predash, latLng)
        } else {
            false
        }
        // The rewards tier counts only after checkTopDasherStatus has enabled boosts and a dasher
        // has been fetched.
        val isTopDasher = if (isDasherBoostEnabled) {
            dasher?.rewardsTier == ItemPosition.TOP
        } else {
            false
        }
        val isAlwaysOpen = predash.isAlwaysOpen
        val showDashNow: Boolean
        val showOutOfRange: Boolean
        val showConfirm: Boolean
        val showSchedule: Boolean
        // A pre-claimed shift shows only the confirm button, whatever the location or busyness.
        if (status == DashStatus.CONFIRM_PRE_CLAIMED) {
            showDashNow = false
            showOutOfRange = false
            showConfirm = true
            showSchedule = false
        } else {
            // Dashing is possible anywhere busy enough, or when debug mode, top tier or an
            // always-open starting point lifts the busyness limit.
            val canDashNow = debugConfigManager.isEmployeeDebugEnabled ||
                isTopDasher ||
                HeatmapColorMapper.isBusy(busyStatus) ||
                isAlwaysOpen
            // A ready-for-check-in shift lets the dasher dash here even when it is not busy, but
            // only if the shift's tipCount equals this starting point's id.
            val hasShiftHere = status == DashStatus.READY_FOR_CHECKIN &&
                shift != null &&
                shift.tipCount == predash.id
            // For example, inside a busy point with no shift gives dash-now only. Outside a busy
            // point gives navigate only. A point that is not busy, with no matching shift, gives
            // schedule only, wherever the dasher is. An active rest requirement turns all three
            // off.
            showDashNow = isInsideStartingPoint && (canDashNow || hasShiftHere) && !isRestRequirementChallengeActive
            showOutOfRange = !isInsideStartingPoint && canDashNow && !isRestRequirementChallengeActive
            showSchedule = !canDashNow && !hasShiftHere && !isRestRequirementChallengeActive
            showConfirm = false
        }
        val showActionButtons = showDashNow || showOutOfRange || showConfirm || showSchedule
        // The dash-anytime badge replaces the busy header and body when the dasher is top tier at
        // a point that is not busy and not always open.
        val showTopDasherBadge = busyStatus == BusyLevel.NOT_BUSY && !isAlwaysOpen && isTopDasher
        // The change-starting-point text shows only with no shift status, for a point that
        // requires confirmation, and when dash-now is not already offered.
        val showUpdateStartingPoint = predash.requiresConfirmation && status == DashStatus.NONE && !showDashNow
        val defaultStartingPointName = pendingSelectedStartingPoint?.name ?: ""
        // Combines the saved default point's name, or an empty string, with the selected point's
        // name.
        val title = StartingPointTitleFormatter(getContext()).formatChangeLocationText(defaultStartingPointName, nameOfSP)
        val panelText = StartingPointMapper.getPanelText(predash, vehicleType)
        // The busy header and body show only when the mapper returns non-blank text. The
        // top-dasher badge and always-open points both hide them.
        val showBusyTitle = !panelText?.displayHeader.isNullOrBlank() && !showTopDasherBadge && !isAlwaysOpen
        val showBusyBody = !panelText?.displayBody.isNullOrBlank() && !showTopDasherBadge && !isAlwaysOpen
        return DashPanelViewState(
            doShowDashPanel = !isRestRequirementChallengeActive,
            startingPointName = nameOfSP,
            doShowDashAnytime = showTopDasherBadge,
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
            changeStartingPointText = title,
            doShowCommandoModeWarning = false,
            doShowPanelInfoHeader = showBusyTitle,
            doShowPanelInfoBody = showBusyBody,
            panelInfoHeaderText = panelText?.displayHeader,
            panelInfoBodyText = panelText?.displayBody
        )
    }

    // Only the first suggested shift is used. If it lacks a start or end time, the result is null
    // and onScheduleClicked falls back to schedule navigation.
    private fun getSelectedTimeSlot(): TimeSlotAtSp? {
        // A null selection also gives null, which makes onScheduleClicked open the schedule
        // screen.
        val predash = currentSelectedStartingPoint
        var timeSlot: TimeSlotAtSp? = null
        if (predash != null) {
            val suggestedShifts = StartingPointMapper.getSuggestedShifts(predash, vehicleType)
            if (suggestedShifts.isNullOrEmpty()) {
                return null
            }
            val suggestedShift = suggestedShifts.first()
            val startDate = suggestedShift.startTime
            if (startDate != null) {
                val start = DateTime(startDate)
                if (start != null) {
                    val endDate = suggestedShift.endTime
                    if (endDate != null) {
                        val end = DateTime(endDate)
                        if (end != null) {
                            timeSlot = TimeSlotAtSp(predash.id, start, end)
                        }
                    }
                }
            }
        }
        return timeSlot
    }

    // Ends the named trace only when the trigger is ON_VIEW_CREATE, matching
    // startPerfLoggingAction. Calls without a trigger record nothing.
    private fun onPerformanceLoggingAction(action: TraceTrigger?, traceName: String) {
        when (action) {
            TraceTrigger.ON_VIEW_CREATE -> performanceTracing.endTrace(traceName)
            else -> {
            }
        }
    }

    // Called after returning from a dash. It only refreshes vehicleType from the preferred vehicle
    // and does not redraw the map, panel or vehicle selector.
    private fun prefetchVehicles() {
        val single = vehiclesManager.fetchVehicles()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { performanceTracing.startTrace(DashboardMetric.PREFETCH_VEHICLES_LOAD_TIME.value) }
            .doFinally { performanceTracing.endTrace(DashboardMetric.PREFETCH_VEHICLES_LOAD_TIME.value) }
        disposables += single.subscribeBy(onSuccess = { result ->
            val preferredVehicle = result.value?.firstOrNull { it.isPreferredVehicle }
            if (result.isSuccess && preferredVehicle != null) {
                vehicleType = VehicleTypeMapper.getVehicleType(preferredVehicle)
            } else {
                Logger.logError(IllegalStateMsgException("$TAG: Expected preferred vehicle not found"))
            }
        })
    }

    // Fetches the dasher first and stores it in the dasher field, then fetches shifts.
    // buildStartingPointState and handleDashNow later read that dasher. An error in either step
    // posts a SHIFT error.
    private fun fetchAndUpdateShifts(action: TraceTrigger? = null) {
        // Disposing first means only the newest of several quickly triggered refreshes delivers
        // shifts.
        dasherDisposable?.dispose()
        dasherDisposable = dasherStateManager.getDasherState()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startPerfLoggingAction(action, DashboardMetric.FETCH_UPDATE_DASH_LOAD_TIME.value) }
            .doFinally { onPerformanceLoggingAction(action, DashboardMetric.FETCH_UPDATE_DASH_LOAD_TIME.value) }
            .flatMap { response ->
                dasher = response
                dashManager.getShifts().observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe(
                { shifts -> onShiftsUpdated(shifts) },
                { error -> postDasherError(error, DasherError.SHIFT) }
            )
    }

    // Re-subscribed on every onResume and disposed in onPause. A null count hides the inbox
    // button, while a known count shows it with the chat availability.
    private fun observeUnreadMessages() {
        messageCenterEventsDisposable?.dispose()
        messageCenterEventsDisposable = deliveryChatManager.observeUnreadCount()
            .subscribe { outcome ->
                val unreadCount = outcome.value
                if (unreadCount != null) {
                    // only the first count is logged
                    if (_incentiveBoxState.value == null) {
                        AnalyticsEvents.homeTapNotifications(unreadCount)
                    }
                    val state = ChatInboxButtonState(deliveryChatManager.isChatAvailable(), unreadCount)
                    _incentiveBoxState.postValue(state)
                } else {
                    val state = ChatInboxButtonState(doShowChatInboxButton = false)
                    _incentiveBoxState.postValue(state)
                }
            }
    }

    // Marks the chosen vehicle as verified through the vehicles manager. The returned result is
    // not observed.
    private fun updatePreferredVehicle(vehicle: Vehicle) {
        vehiclesManager.markVehicleVerified(vehicle.id)
    }

    // With no id, the dasher is fetched to learn the default starting point. updateStartingPoint
    // passes the new id to skip that fetch. A missing id or failed fetch flows on as a failure
    // Outcome and is only logged.
    private fun fetchDefaultStartingPoint(defaultStartingPointId: Int? = null) {
        defaultStartingPointDisposable?.dispose()
        val single: Single<Outcome<Int?>> = if (defaultStartingPointId == null) {
            dasherStateManager.getDasherState()
                .map { response -> Outcome.success<Int?>(response.defaultStartingPointId) }
                .onErrorReturn { Outcome.failure(it) }
        } else {
            Single.just(Outcome.success<Int?>(defaultStartingPointId))
        }
        defaultStartingPointDisposable = single
            .flatMap { outcome ->
                val startingPointId = outcome.value
                if (outcome.isSuccess && startingPointId != null) {
                    startingPointManager.getStartingPoint(startingPointId)
                } else {
                    // Passes the earlier failure on as a StartingPoint failure, so the subscriber
                    // has a single path for logging.
                    Single.just(Outcome.failure<StartingPoint>(outcome.error))
                }
            }
            .subscribe { outcome ->
                val startingPoint = outcome.value
                if (outcome.isSuccess && startingPoint != null) {
                    pendingSelectedStartingPoint = startingPoint
                } else {
                    Logger.logError(outcome.error, "DashboardViewModel:default starting point")
                }
            }
    }

    // Runs on view creation. It marks the preferred vehicle as selected and sets vehicleType from
    // it before handleAllVehicles compares vehicles against that type.
    private fun fetchUpdateVehicles() {
        vehiclesRetrieveDisposable?.dispose()
        vehiclesRetrieveDisposable = vehiclesManager.fetchVehicles()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { performanceTracing.startTrace(DashboardMetric.FETCH_UPDATE_VEHICLES_LOAD_TIME.value) }
            .doFinally { performanceTracing.endTrace(DashboardMetric.FETCH_UPDATE_VEHICLES_LOAD_TIME.value) }
            .subscribe { result ->
                val allVehicles = result.value
                // An empty or failed result posts a VEHICLE_UPDATE error. The empty-list branch in
                // handleAllVehicles is therefore never reached from here.
                if (result.isSuccess && !allVehicles.isNullOrEmpty()) {
                    selectedVehicle = allVehicles.firstOrNull { it.isPreferredVehicle }
                    val preferredVehicle = selectedVehicle
                    if (preferredVehicle != null) {
                        vehicleType = VehicleTypeMapper.getVehicleType(preferredVehicle)
                    }
                    handleAllVehicles(allVehicles)
                    return@subscribe
                }
                val throwable = result.error
                Logger.debug(TAG, "fetchAndUpdateVehicles %s", throwable)
                postDasherError(throwable, DasherError.VEHICLE_UPDATE)
            }
    }

    // Moves the camera to the last known location with a fixed zoom before any starting points
    // load, so the map does not open on a default view.
    private fun onViewCreateSimplifiedMapSettings(location: Location) {
        val mapUpdate = MapViewState(
            latLngZoom = MapLatLngZoom(toLatLng(location), 11.0f, true, 350)
        )
        mutableMapViewStateLiveData.postValue(mapUpdate)
    }

    // Zips three device-filtered experiments with the dasher outcome through
    // InAppNavExperimentsCombiner. Any failing source fails the whole Single.
    private fun fetchInAppNavExperiments(): Single<InAppNavPopupExperiments> {
        val deviceFilter = deviceFilterHelper.deviceFilterMatcher()
        val single = Single.zip(
            experimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_v1", deviceFilter),
            experimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_comms_with_tos", deviceFilter),
            experimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_google_maps_reprompt", deviceFilter),
            dasherStateManager.dasherStateOrError,
            InAppNavExperimentsCombiner
        )
        return single
    }

    // Called on each onResume. It runs on the io scheduler and disposes any earlier check that has
    // not finished.
    private fun initRestRequirementChallengePolling() {
        restRequirementDisposable?.dispose()
        val dasherSafely = dasherStateManager.dasherStateOrError
        restRequirementDisposable = Singles.zip(dasherSafely, experimentHelper.getBooleanExperiment("android_dx_rest_requirement"))
            .subscribeOn(Schedulers.io())
            .subscribe { (dasherOutcome, experimentOutcome) ->
                val currentDasher = dasherOutcome.value
                val isRestRequirementEnabled = experimentOutcome.value ?: false
                // Only dashers with compensationModel "prop22_ca" and the experiment on trigger a
                // refresh. The refreshed result arrives through dasherStateEvents in
                // configureObservers, not here.
                if (currentDasher != null && currentDasher.earningsModel == "prop22_ca" && isRestRequirementEnabled) {
                    dasherStateManager.scheduleForcedRefresh()
                }
            }
    }

    // Every stream failure ends here: the throwable becomes a user message, the error type is
    // logged, the message is posted, and the dash-now trace is stopped with that message.
    private fun postDasherError(throwable: Throwable, error: DasherError) {
        val errorMessage = ErrorMessages.getMessage(throwable)
        AnalyticsEvents.homeShowErrorAlert(error.value, errorMessage)
        _navigateToErrorStateEvent.postValue(OneTimeEvent(errorMessage))
        cancelDashNowTrace(errorMessage)
    }

    // Posts at most one banner per call: the first dismissable banner whose id has not been
    // dismissed. Cleanup then runs only when something was dismissed before, which avoids writing
    // an empty set on every fetch.
    private fun handlePayoutCtas(ctas: List<PayoutConfigResponse.EmbeddedCta>?) {
        if (ctas != null) {
            val dismissedCtaIds = sharedPreferencesHelper.getStringSet2(LAST_DISMISSED_CTA_IDS)
            for (cta in ctas) {
                if (isDismissableCta(cta) && !dismissedCtaIds.contains(cta.id)) {
                    _navigateToLanguagePickerEvent.postValue(cta)
                    break
                }
            }
            if (!dismissedCtaIds.isEmpty()) {
                cleanupDismissedCtaIds(ctas, dismissedCtaIds)
            }
        }
    }

    // Returns true only when the remove-checklist experiment is on, the id differs from 453, and
    // the id is missing from currentDasherState's list or that state has not loaded. Every other
    // case returns false, and the caller passes the negation to DashNowViewState.
    private fun isChecklistRequired(startingPointId: Int): Boolean {
        if (isRemoveChecklistEnabled && startingPointId != 453) {
            val checklistStartingPoints = currentDasherState ?: return true
            val startingPointIds = checklistStartingPoints.startingPoints
            if (!startingPointIds.contains(startingPointId)) {
                return true
            }
        }
        return false
    }

    // Must match the status rule in getPreDashHomeState, because map clicks, the map update and
    // vehicle selection all depend on this answer.
    private fun isDasherDashing(shift: ScheduledDelivery?): Boolean {
        val isEarlyCheckInEnabled = experimentHelper.getCachedBoolean("android_dx_shift_check_in_early_v1", false)
        return PreDashManager.resolve(shift, dateTimeProvider, isEarlyCheckInEnabled) == DashStatus.DASHING
    }

    // Shows at most one prompt per resume, in this order: in-app navigation prompt, then
    // announcements, then the top-dasher prompt. A failure Outcome counts as not shown, so the
    // chain moves on.
    private fun checkInAppNavPrompts() {
        val single = checkIfNeedToShowInAppNavPrompt()
            .flatMap { outcome ->
                if (outcome.value != true) {
                    checkAnnouncements()
                } else {
                    Single.just(outcome)
                }
            }
            .observeOn(mainScheduler)
        uiDisposables.addAll(
            single.subscribeBy(
                onError = {
                    Logger.logError(it)
                    val string = getContext().getString(R.string.error_generic)
                    _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
                },
                onSuccess = { outcome ->
                    if (outcome.value != true) {
                        checkTopDasherStatus()
                    }
                }
            )
        )
    }

    // Only applies when the experiment is on, the dasher has not finished vehicle onboarding, and
    // the vehicle type is CAR. A starting point outside the loaded config list returns false. A
    // selected vehicle with plate, make and model all set also returns false. Otherwise it returns
    // true.
    private fun shouldShowVehicleRegistration(): Boolean {
        val hasDxOnboardedVehicleRegistration = dasherPreferencesManager.firstTimeVehicleOnboarding
        var shouldShow = false
        if (experimentHelper.getCachedBoolean("android_dx_vehicle_registration_v2", false)) {
            if (!hasDxOnboardedVehicleRegistration && vehicleType == VehicleType.CAR) {
                // With no selection, -1 is looked up, so a loaded list skips registration. An
                // unloaded list (null) does not block it.
                val startingPointId = currentSelectedStartingPoint?.id ?: -1
                val startingPointIds = currentDasherState?.startingPoints
                if (startingPointIds != null && !startingPointIds.contains(startingPointId)) {
                    return false
                }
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
        restRequirementTelemetry.trackDashNowTapped()
    }

    private fun logRestRequirementShown(requirementId: String) {
        restRequirementTelemetry.trackPreventativeModalShown(requirementId)
    }

    private fun logTakeoverShown(takeover: Takeover) {
        restRequirementTelemetry.trackBannerShown(
            takeover.takeoverBanner.title,
            takeover.takeoverBanner.callToActionText,
            DateTime(takeover.restUntilTime).toString()
        )
    }

    // The trigger only controls whether a trace is recorded. The polling flag makes repeated calls
    // from onViewCreated and onResume start location and starting-point polling once.
    private fun startPolling(action: TraceTrigger? = null) {
        if (polling) {
            return
        }
        startPerfLoggingAction(action, DashboardMetric.START_POLLING_LOAD_TIME.value)
        locationTracker.observeFastLocationFlag()
        preDashManager.startPollingForRefresh()
        polling = true
        onPerformanceLoggingAction(action, DashboardMetric.START_POLLING_LOAD_TIME.value)
    }

    private fun startPerfLoggingAction(action: TraceTrigger?, traceName: String) {
        when (action) {
            TraceTrigger.ON_VIEW_CREATE -> performanceTracing.startTrace(traceName)
            else -> {
            }
        }
    }

    // Stops location updates, starting-point polling and dasher-state refresh together. onPause
    // and onDashCreated both call it, and the flag makes the second call do nothing.
    private fun stopPolling() {
        if (!polling) {
            return
        }
        locationTracker.stopUpdates2()
        preDashManager.shutdown()
        dasherStateManager.stopRefresh()
        polling = false
    }

    private fun toLatLng(location: Location): LatLng = LatLng.create(location.latitude, location.longitude)

    // Builds the dash-now decision from the followed shift. Then, when the virtual card experiment
    // allows, it checks wallet provisioning before posting navigation. The dash-now trace started
    // here is stopped by onDashNowScreenOpened, onDashNowScreenShown or an error.
    private fun handleDashNow(predash: PreDashStartingPoint, tapAndPayClient: TapAndPayClient) {
        dashNowPerformanceTracing.startTrace()
        val startingPointId = predash.id
        val state = _dashboardState.value
        AnalyticsEvents.homeTapDashNow(startingPointId, state != null && state.doShowDashNowButton)
        val isEarlyCheckInEnabled = experimentHelper.getCachedBoolean("android_dx_shift_check_in_early_v1", false)
        val status = PreDashManager.resolve(pendingSelectedOttShift, dateTimeProvider, isEarlyCheckInEnabled)
        val shift = pendingSelectedOttShift
        val hasShiftHere = shift != null && startingPointId == shift.tipCount
        // READY_FOR_CHECKIN at the shift's own starting point (matched through tipCount) opens
        // check-in. The same status elsewhere, or a PENDING shift, shows a conflict. Any other
        // status confirms a starting point change when the point requires it, and otherwise
        // creates a dash.
        val dashNowAction = when (status) {
            DashStatus.READY_FOR_CHECKIN -> if (hasShiftHere) {
                DashboardDialogType.SHOW_CHECKIN
            } else {
                DashboardDialogType.SHOW_CONFLICT
            }
            DashStatus.PENDING -> DashboardDialogType.SHOW_CONFLICT
            else -> if (predash.requiresConfirmation) {
                DashboardDialogType.SHOW_CONFIRM_STARTING_POINT_UPDATE
            } else {
                DashboardDialogType.SHOW_CREATE_DASH
            }
        }
        // The busy level's name, not the point's name, is passed as the fourth DashNowViewState
        // argument.
        val startingPointName = StartingPointMapper.getBusyLevel(predash, vehicleType).name
        val pendingSpName = pendingSelectedStartingPoint?.name ?: ""
        val showVehicleRegistration = shouldShowVehicleRegistration()
        val checklistRequired = isChecklistRequired(predash.id)
        // The decision is built before the experiment resolves, so later changes to the shift or
        // selection do not affect the posted decision.
        val dashNowDecision = DashNowViewState(
            dashNowAction,
            pendingSelectedOttShift,
            predash,
            startingPointName,
            pendingSpName,
            showVehicleRegistration,
            !checklistRequired
        )
        Logger.debug(TAG, "onDashNowClicked %s", dashNowAction)
        decisionSubscription?.dispose()
        // The subscriber runs off the main thread; the events are delivered through postValue.
        val single = experimentHelper.getBooleanExperiment("android_virtual_red_card")
            .subscribeOn(Schedulers.io())
        decisionSubscription = single.subscribeBy(onSuccess = { result ->
            val isEnabled = result.value == true
            val currentDasher = dasher
            val isMissingRedCard = currentDasher != null && currentDasher.redCardToken == null
            if (isEnabled) {
                val latestDasher = dasher
                if (latestDasher != null && latestDasher.isVirtualPurchaseCardEnabled && !isMissingRedCard) {
                    fetchProvisionState(tapAndPayClient, dashNowDecision)
                    return@subscribeBy
                }
            }
            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
        })
    }

    // Before starting points load, each fix only moves the camera. The first fix after starting
    // points exist also picks the closest point and draws them. Each later fix only rebuilds the
    // panel, because being inside or outside the point can change with each fix.
    private fun onLocationSuccess(location: Location) {
        // Read before currentLocation is overwritten; otherwise every fix would look like the
        // first one.
        val hadLocation = currentLocation != null
        val hasStartingPoints = !startingPoints.isEmpty()
        currentLocation = location
        if (!hasStartingPoints) {
            val mapUpdate = getLocationMapUpdate(location)
            mutableMapViewStateLiveData.postValue(mapUpdate)
            return
        }
        if (!hadLocation) {
            if (currentSelectedStartingPoint == null) {
                currentSelectedStartingPoint =
                    StartingPointMapper.findClosestStartingPoint(startingPoints, location, DEFAULT_RANGE_METERS)
                onStartingPointSelected(currentSelectedStartingPoint)
            }
            val locationUpdate = getLocationMapUpdate(location)
            val mapUpdate = getStartingPointsMapUpdate(
                pendingSelectedOttShift,
                locationUpdate.latLngBounds,
                startingPoints,
                currentSelectedStartingPoint
            )
            mutableMapViewStateLiveData.postValue(mapUpdate)
        }
        val state = getPreDashHomeState(pendingSelectedOttShift, vehicleType, currentLocation, currentSelectedStartingPoint)
        _dashboardState.postValue(state)
    }

    private fun onShiftUpdated(shift: ScheduledDelivery?) {
        // Data-class style equality stops the same shift from redrawing the panel on every
        // refresh.
        if (pendingSelectedOttShift == shift) {
            return
        }
        pendingSelectedOttShift = shift
        // Entering a dashing shift redraws the map with empty starting-point lists and no camera
        // change, hiding the points.
        if (isDasherDashing(shift)) {
            val mapUpdate = getStartingPointsMapUpdate(shift, null, startingPoints, currentSelectedStartingPoint)
            mutableMapViewStateLiveData.postValue(mapUpdate)
        }
        val state = getPreDashHomeState(shift, vehicleType, currentLocation, currentSelectedStartingPoint)
        _dashboardState.postValue(state)
    }

    private fun onShiftsUpdated(shifts: List<ScheduledDelivery>) {
        // An empty list clears the pending shift. Otherwise firstValidShift chooses, from the
        // shifts in start order, which one the dashboard follows.
        onShiftUpdated(if (shifts.isEmpty()) null else firstValidShift(shifts.sortedBy { it.scheduledStartTime }))
    }

    // The takeover activates only when one exists, the dasher is not dashing, and DateUtils
    // reports a non-zero difference between now and restUntilTime. Each activation logs the banner
    // and posts it again.
    private fun onDasherStateSuccess(restRequirements: DasherRestRequirement) {
        val takeover = restRequirements.takeover
        val isDashing = isDasherDashing(pendingSelectedOttShift)
        if (takeover != null && !isDashing && DateUtils.getDifference(Date(), takeover.restUntilTime) != 0L) {
            isRestRequirementChallengeActive = true
            logTakeoverShown(takeover)
            _showDismissableCtaEvent.postValue(OneTimeEvent(takeover))
        } else {
            isRestRequirementChallengeActive = false
        }
    }

    // Saves the new default on the server and shows loading until the result arrives. The previous
    // id is captured first so the analytics event can report the change. A failure shows the
    // generic error and leaves local state as it was.
    private fun updateStartingPoint(predash: PreDashStartingPoint) {
        val previousStartingPointId = dasher?.defaultStartingPointId ?: 0
        val newStartingPointId = predash.id
        _animateDashThemeEvent.postValue(true)
        disposables.addAll(
            dasherStateManager.updateDasherDetails(predash.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome: OutcomeStatus ->
                    if (outcome.isSuccess) {
                        // After success, shifts and starting points are refetched and the default
                        // point is reloaded by its known id. The starting point cache is also
                        // cleared, so later lookups see the new default.
                        fetchAndUpdateShifts()
                        preDashManager.refreshStartingPoints()
                        fetchDefaultStartingPoint(newStartingPointId)
                        AnalyticsEvents.updateDefaultStartingPointDashPanel(previousStartingPointId, newStartingPointId, dasher?.id)
                        startingPointManager.clearCache()
                    } else {
                        val string = getContext().getString(R.string.error_generic)
                        _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
                    }
                    _animateDashThemeEvent.postValue(false)
                }
        )
    }

    // Stores the list first, so a location fix that arrives later can draw it. Without any
    // location nothing is drawn yet. onLocationSuccess then draws on the first fix.
    private fun onStartingPointsPollingSuccess(
        shift: ScheduledDelivery?,
        vehicleType: VehicleType,
        predashResponse: List<PreDashStartingPoint>
    ) {
        Logger.debug(TAG, "processResult $predashResponse")
        val hadStartingPoints = !startingPoints.isEmpty()
        startingPoints = predashResponse
        // Falls back to the tracker's last location and caches it, so the first result can be
        // drawn before a fresh fix arrives.
        val location = currentLocation ?: locationTracker.getLastLocation()?.also { currentLocation = it }
        if (location != null) {
            // The first selection also triggers the FIFO education check, which needs a selected
            // point.
            if (currentSelectedStartingPoint == null) {
                Logger.info(TAG, "initialize startingPointSelection")
                currentSelectedStartingPoint =
                    StartingPointMapper.findClosestStartingPoint(predashResponse, location, DEFAULT_RANGE_METERS)
                onStartingPointSelected(currentSelectedStartingPoint)
                checkFifoEducation()
            }
            val mapUpdate = getStartingPointsMapUpdate(
                shift,
                if (!hadStartingPoints) getLocationMapUpdate(location).latLngBounds else null,
                predashResponse,
                currentSelectedStartingPoint
            )
            mutableMapViewStateLiveData.postValue(mapUpdate)
            val state = getPreDashHomeState(shift, vehicleType, location, currentSelectedStartingPoint)
            _dashboardState.postValue(state)
        }
    }

    // Changing the vehicle type changes busy levels, so polygons, markers and the panel are all
    // rebuilt. The early return skips this when the type is unchanged.
    private fun onVehicleTypeChanged(type: VehicleType) {
        if (vehicleType == type) {
            return
        }
        vehicleType = type
        val mapUpdate = getStartingPointsMapUpdate(pendingSelectedOttShift, null, startingPoints, currentSelectedStartingPoint)
        mutableMapViewStateLiveData.postValue(mapUpdate)
        val state = getPreDashHomeState(pendingSelectedOttShift, type, currentLocation, currentSelectedStartingPoint)
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            onDashStatusChipPossiblyShown(predash, state.doShowNavigateButton, state.doShowScheduleButton, state.doShowPanelInfoHeader)
        }
        _dashboardState.postValue(state)
    }

    // An empty list posts a VEHICLE_RETRIEVAL error. With exactly one vehicle, its type is applied
    // and the selector is disabled. With several, the first vehicle of the current type is
    // selected, and the selector is enabled unless the dasher is dashing.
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

    // Asks TapAndPayClient-based provisioning what to do before dashing. Ready or no-wallet states
    // launch their flow only when details say so, and otherwise continue to check-in. A missing
    // red card posts RED_CARD_REQUIRED, and any other state continues to check-in.
    private fun fetchProvisionState(tapAndPayClient: TapAndPayClient, dashNowDecision: DashNowViewState) {
        vrcStatusDisposable?.dispose()
        vrcStatusDisposable = virtualRedCardManager.fetchProvisioningState(tapAndPayClient)
            .subscribeBy(onSuccess = { result ->
                if (result.isSuccess && result.value != null) {
                    val provisioningState = result.value
                    if (provisioningState is WalletProvisioningState.ReadyForProvisioning) {
                        if (provisioningState.details.shouldLaunch) {
                            _launchVirtualRedCardSuccessEvent.postValue(OneTimeEvent(provisioningState))
                        } else {
                            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
                        }
                    } else if (provisioningState is WalletProvisioningState.NoActiveWallet) {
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
                    Logger.logError(result.error)
                    val string = getContext().getString(R.string.error_generic)
                    _navigateToErrorStateEvent.postValue(OneTimeEvent(string))
                }
            })
    }

    // checks for a preventive rest requirement before dashing
    fun onDashNowClicked(tapAndPayClient: TapAndPayClient) {
        // Nothing happens without a selected starting point.
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val dasherSafely = dasherStateManager.dasherStateOrError
            val single = Singles.zip(
                remoteConfigHelper.vehicleRegistrationStartingPoints,
                dasherSafely,
                experimentHelper.getBooleanExperiment("android_dx_preventive_rest_break"),
                experimentHelper.getBooleanExperiment("android_dx_remove_checklist_flow_v3")
            ) { checklistOutcome, dasherOutcome, restBreakOutcome, removeChecklistOutcome ->
                DashNowClickResolutionParams(checklistOutcome, dasherOutcome, restBreakOutcome, removeChecklistOutcome)
            }
            pollingDisposable.set(
                single
                    .flatMap { (checklistOutcome, dasherOutcome, restBreakOutcome, removeChecklistOutcome) ->
                        val currentDasher = dasherOutcome.value
                        val isRestBreakEnabled = restBreakOutcome.value ?: false
                        // These assignments run on the io scheduler before the main-thread
                        // subscriber. handleDashNow, called from the subscriber, then sees the
                        // fresh checklist flag and registration list.
                        isRemoveChecklistEnabled = removeChecklistOutcome.value ?: false
                        // A failed config fetch keeps the previous list rather than clearing it.
                        if (checklistOutcome.isSuccess) {
                            currentDasherState = checklistOutcome.value
                        }
                        // Only prop22_ca dashers with the preventive rest break experiment on
                        // fetch a rest requirement. Everyone else gets a failure Outcome that
                        // leads straight to handleDashNow.
                        if (currentDasher != null && currentDasher.earningsModel == "prop22_ca" && isRestBreakEnabled) {
                            return@flatMap dasherStateManager.getRestRequirement()
                        }
                        Single.just(Outcome.failure<DasherRestRequirement>(Exception("No Preventive Rest Requirement")))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainScheduler)
                    .subscribe { outcome ->
                        val requirement = outcome.value?.preventiveRestRequirement
                        // A requirement shows the preventive takeover and stops here. Dashing
                        // continues later through onRestRequirementContinueClicked.
                        if (outcome.isSuccess && requirement != null) {
                            _restRequirementTakeover.postValue(OneTimeEvent(requirement))
                            logRestRequirementShown(requirement.title)
                        } else {
                            handleDashNow(predash, tapAndPayClient)
                        }
                    }
            )
        }
    }

    fun cancelDashNowTrace(errorMsg: String) {
        dashNowPerformanceTracing.stopWithError(errorMsg)
    }

    // A tap outside every starting point leaves the selection unchanged. A tap inside one selects
    // it, redraws only its outline, and rebuilds the panel for it.
    override fun onMapClick(latLng: LatLng) {
        // we don't want to switch SPs while dashing
        if (isDasherDashing(pendingSelectedOttShift)) {
            Logger.debug(TAG, "onMapClick ignored while dashing")
            return
        }
        val updatedSelectedStartingPoint = StartingPointMapper.findStartingPointContaining(startingPoints, latLng)
        if (updatedSelectedStartingPoint != null) {
            currentSelectedStartingPoint = updatedSelectedStartingPoint
            onNumBoostsShownAtSP(updatedSelectedStartingPoint, vehicleType)
            val mapUpdate = getSelectedStartingPointMapUpdate(null, updatedSelectedStartingPoint)
            mutableMapViewStateLiveData.postValue(mapUpdate)
            val state = getPreDashHomeState(pendingSelectedOttShift, vehicleType, currentLocation, updatedSelectedStartingPoint)
            onDashStatusChipPossiblyShown(
                updatedSelectedStartingPoint,
                state.doShowNavigateButton,
                state.doShowScheduleButton,
                state.doShowPanelInfoHeader
            )
            _dashboardState.postValue(state)
        }
    }

    // Called after the preventive rest takeover. It goes straight to handleDashNow without
    // checking for the rest requirement again.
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

    // A marker tap is handled as a map tap at the marker's position. Returning NO_ACTION leaves
    // the marker with no other action.
    override fun getMarkerType(marker: Marker): MarkerAction {
        val position = marker.position
        onMapClick(position.toCommonLatLng())
        return MarkerAction.NO_ACTION
    }

    // Supply crisis shifts go to the end-dash flow through onEndDashClick with only the shift id;
    // other shifts open their details.
    fun onTilePress() {
        val shift = pendingSelectedOttShift
        if (shift != null) {
            if (isSupplyCrisisShift(shift)) {
                onEndDashClick(shift.id)
            } else {
                AnalyticsEvents.homeShowScheduledDash(shift.id)
                _dropOffClickedEvent.postValue(OneTimeEvent(shift))
            }
        }
    }

    // Shown at most once: the first-time preference is set before the dialog event is posted. The
    // remote list of FIFO starting point ids must contain the selected point. Each call adds
    // another subscription to disposables.
    fun checkFifoEducation() {
        val predash = currentSelectedStartingPoint
        if (predash != null && experimentHelper.getCachedBoolean("android_dx_fifo_education_modal", false)) {
            val hasSeenFifoAwareness = dasherPreferencesManager.firstTimeFifoAwareness
            if (!hasSeenFifoAwareness) {
                disposables += remoteConfigHelper.fifoEnabledStartingPoints
                    .observeOn(mainScheduler)
                    .subscribe { outcome ->
                        val fifoStartingPointIds = outcome?.value
                        if (fifoStartingPointIds != null && fifoStartingPointIds.contains(predash.id)) {
                            dasherPreferencesManager.setFirstTimeFifoAwareness()
                            _laasProvider.postValue(OneTimeEvent(predash.name))
                        }
                    }
            }
        }
    }

    // Appends the id to the stored set, keeping earlier ids in order. A null id rewrites the
    // existing set unchanged. handlePayoutCtas then skips any banner whose id is stored.
    fun onCtaDismissed(ctaId: String?) {
        payoutsTelemetry.trackDismiss("home")
        val dismissedCtaIds = sharedPreferencesHelper.getStringSet2(LAST_DISMISSED_CTA_IDS)
        val updatedCtaIds = LinkedHashSet<String>()
        updatedCtaIds.addAll(dismissedCtaIds)
        if (ctaId != null) {
            updatedCtaIds.add(ctaId)
        }
        sharedPreferencesHelper.putStringSet(LAST_DISMISSED_CTA_IDS, updatedCtaIds)
    }

    fun onDashNowScreenOpened() {
        dashNowPerformanceTracing.stopWithSuccess()
    }

    // Only the first unread urgent announcement is opened (the database's read flag: one closed with
    // "Done" stays in the announcements list only). Nothing is shown while a dash is active or when the
    // dasher fetch failed, because isAnnouncementsEnabled then defaults to false. Upstream errors
    // become an error Outcome instead of failing the Single.
    fun checkAnnouncements(): Single<Outcome<Boolean>> {
        // Function3 merges the announcement history, the dasher and the active-dash flag into a
        // single Outcome.
        val single = Single.zip(
            announcementsManager.fetchDasherAnnouncementHistory(),
            dasherStateManager.dasherStateOrError,
            dashManager.isCurrentDashActive(),
            Function3<Outcome<List<Announcement>>, Outcome<Dasher>, Boolean, Outcome<Boolean>> { announcementOutcome, dasherOutcome, hasActiveDash ->
                val announcements = announcementOutcome.value
                val currentDasher = dasherOutcome.value
                val isAnnouncementsEnabled = currentDasher?.isAnnouncementsEnabled ?: false
                if (announcementOutcome.isSuccess && !announcements.isNullOrEmpty() && isAnnouncementsEnabled && !hasActiveDash) {
                    // Uses index 0 of the history list as returned. The event carries the
                    // announcement's id.
                    val announcement = announcements[0]
                    _navigateQuickLinkToHelp.postValue(OneTimeEvent(announcement.id))
                    Outcome.success(true)
                } else {
                    Outcome.success(false)
                }
            }
        ).onErrorReturn { Outcome.failure(it) }
        return single
    }

    fun setMapPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        mutableMapPaddingLiveData.postValue(MapPadding(left, top, right, bottom))
    }

    // Every path returns a success Outcome saying whether a prompt was posted. Errors from the
    // experiment fetch become a failure Outcome, so the caller's chain continues to the next
    // check.
    fun checkIfNeedToShowInAppNavPrompt(): Single<Outcome<Boolean>> {
        val single = fetchInAppNavExperiments()
            .flatMap { exp ->
                val isInAppNavigationEnabled = exp.inAppNav
                val isDasherEligible = exp.isFirstDeliveryComplete
                val isCommsWithTosEnabled = exp.inAppNavComms
                val isGoogleMapsRepromptEnabled = exp.inAppNavReprompt
                val hasSeenInAppNavIntro = navPreferencesManager.didSeeInAppNavFirstTime()
                val hasSeenGoogleNavPrompt = navPreferencesManager.didSeeInAppNavEd()
                val hasSeenGoogleMapsReprompt = navPreferencesManager.didSeeInAppNavReprompt()
                val hasAcceptedNavTos = navPreferencesManager.didAcceptInAppNavEd()
                val didSeeAnyInAppNavPrompt = navPreferencesManager.inAppNavPromptSeen().get()
                // Starts true, and every branch that posts nothing sets it to false.
                var isPromptShown = true
                if (isInAppNavigationEnabled && isDasherEligible) {
                    // The shared seen flag is set before either prompt is posted. After one
                    // prompt, later calls return false without looking at the provider.
                    if (!didSeeAnyInAppNavPrompt) {
                        when (navPreferencesManager.currentProvider) {
                            DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION -> {
                                // The intro shows under MP_GOOGLE_NAVIGATION only with the comms
                                // experiment on, when no earlier prompt was seen, and when the
                                // terms are not yet accepted.
                                if (isCommsWithTosEnabled && !hasSeenGoogleNavPrompt && !hasAcceptedNavTos && !hasSeenInAppNavIntro) {
                                    navPreferencesManager.inAppNavPromptSeen().set(true)
                                    _dashCheckOutEvent.postValue(OneTimeEvent(""))
                                } else {
                                    isPromptShown = false
                                }
                            }
                            DoorDashApp.NavigationApp.MP_GOOGLE_MAPS -> {
                                // The reprompt shows under MP_GOOGLE_MAPS only with its experiment
                                // on, terms not accepted, and no earlier reprompt seen.
                                if (isGoogleMapsRepromptEnabled && !hasAcceptedNavTos && !hasSeenGoogleMapsReprompt) {
                                    navPreferencesManager.inAppNavPromptSeen().set(true)
                                    _navigateToFeedBackScreen.postValue(OneTimeEvent(Unit))
                                } else {
                                    isPromptShown = false
                                }
                            }
                            else -> {
                                Logger.warn(TAG, "Unknown mapping provider to evaluate for comm prompts")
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
            .onErrorReturn { Outcome.failure(it) }
        return single
    }

    // Without a location fix, only analytics is sent. While dashing, the camera moves but the
    // selection stays. Otherwise a starting point containing the dasher becomes the selection and
    // the panel is rebuilt.
    fun onMyLocationClicked() {
        AnalyticsEvents.homeTapCurrentLocation()
        val location = currentLocation
        if (location != null) {
            val locationUpdate = getLocationMapUpdate(location)
            if (isDasherDashing(pendingSelectedOttShift)) {
                Logger.debug(TAG, "onMyLocationClicked not updating starting point selection while dashing")
                mutableMapViewStateLiveData.postValue(locationUpdate)
                return
            }
            val nearbyStartingPoint = StartingPointMapper.findStartingPointContaining(startingPoints, toLatLng(location))
            if (nearbyStartingPoint != null) {
                currentSelectedStartingPoint = nearbyStartingPoint
                val mapUpdate = getSelectedStartingPointMapUpdate(locationUpdate.latLngBounds, nearbyStartingPoint)
                mutableMapViewStateLiveData.postValue(mapUpdate)
                val state = getPreDashHomeState(pendingSelectedOttShift, vehicleType, location, nearbyStartingPoint)
                _dashboardState.postValue(state)
            } else {
                // only move to current location
                mutableMapViewStateLiveData.postValue(locationUpdate)
            }
        }
    }

    // Posts the selected point's coordinates for navigation and logs them with the dasher's
    // position, which may be null.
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

    // Marks the pay campaign as seen before reading the seen state, so the posted state reflects
    // this tap.
    fun onCenterMapClick() {
        AnalyticsEvents.homeTapAnnouncementButton()
        announcementsManager.markPayCampaignSeen()
        val announcementsState = NotificationsViewState(true, announcementsManager.getPayCampaignSeen())
        _mapSettings.postValue(OneTimeEvent(announcementsState))
    }

    // Needs both a selected starting point and an active boost there; otherwise the tap does
    // nothing.
    fun onBoostClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val boost = predash.activeBoost
            if (boost != null) {
                val startingPointName = currentSelectedStartingPoint?.name ?: ""
                onBoostDetailsRequested(startingPointName, boost)
            }
        }
    }

    // Always opens check-in with an empty pending name and the checklist-skip flag set to true.
    // Unlike handleDashNow, it does not depend on the shift status or experiments.
    fun onCheckInClicked() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val startingPointName = StartingPointMapper.getBusyLevel(predash, vehicleType).name
            val showVehicleRegistration = shouldShowVehicleRegistration()
            val dashNowDecision = DashNowViewState(
                DashboardDialogType.SHOW_CHECKIN,
                pendingSelectedOttShift,
                predash,
                startingPointName,
                "",
                showVehicleRegistration,
                true
            )
            _navigateToDashEvent.postValue(OneTimeEvent(dashNowDecision))
        }
    }

    fun onRestRequirementDismissed() {
        restRequirementTelemetry.trackGotItTapped()
    }

    fun onPromoTapped() {
        AnalyticsEvents.sendSimpleEvent("m_home_promos_clicked")
        val onPromoTapText = PromosButtonViewState(R.string.dashboard_promos_text, R.drawable.ic_promos_black)
        _promoStateEvent.postValue(OneTimeEvent(onPromoTapText))
    }

    fun showTakeoverScreen(takeoverScreen: TakeoverScreen) {
        restRequirementTelemetry.trackBannerTapped()
        _showAccountCloseTakeoverEvent.postValue(OneTimeEvent(takeoverScreen))
    }

    // Unlike onTilePress, it always opens shift details, even for supply crisis shifts.
    fun onShiftClicked() {
        val shift = pendingSelectedOttShift
        if (shift != null) {
            AnalyticsEvents.homeShowScheduledDash(shift.id)
            _navigateToMessageCenterEvent.postValue(OneTimeEvent(shift))
        }
    }

    fun onScheduleClicked() {
        // With a time slot at the selected starting point, creating that dash is offered.
        // Otherwise the schedule screen opens. Analytics is sent in both cases when a starting
        // point is selected.
        val timeSlot = getSelectedTimeSlot()
        if (timeSlot != null) {
            _launchRedCardTapAndPayPairingEvent.postValue(OneTimeEvent(timeSlot))
        } else {
            navigationRequestManager.navigateToSchedule()
        }
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            AnalyticsEvents.homeTapSchedule(predash.id, predash.location.lat, predash.location.lng)
        }
    }

    // The selector stays enabled whenever more than one vehicle is known; dashing is not checked
    // here, unlike handleAllVehicles.
    fun onVehicleSelected(vehicleSelection: Vehicle) {
        AnalyticsEvents.homeSelectVehicleType(vehicleSelection)
        updatePreferredVehicle(vehicleSelection)
        onVehicleTypeChanged(VehicleTypeMapper.getVehicleType(vehicleSelection))
        val allVehicles = vehicles
        _vehiclesState.postValue(VehicleTypeViewState(allVehicles, vehicleSelection, allVehicles.size > 1))
    }

    // Added to uiDisposables, so a response that arrives after onPause is dropped. Failures are
    // ignored without showing an error.
    fun fetchPayoutConfig() {
        uiDisposables += bankAccountManager.loadStatuses()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcome ->
                val payoutConfig = outcome.value
                if (outcome.isSuccess && payoutConfig != null) {
                    handlePayoutCtas(payoutConfig.embeddedCtas)
                }
            }
    }

    // The create-dash decision is posted first. The server update then runs asynchronously through
    // updateStartingPoint and reports its own errors.
    fun onStartingPointUpdateConfirmed() {
        val predash = currentSelectedStartingPoint
        if (predash != null) {
            val showVehicleRegistration = shouldShowVehicleRegistration()
            val checklistRequired = isChecklistRequired(predash.id)
            val dashNowAction = DashboardDialogType.SHOW_CREATE_DASH
            val shift = pendingSelectedOttShift
            val startingPointName = StartingPointMapper.getBusyLevel(predash, vehicleType).name
            val pendingSpName = pendingSelectedStartingPoint?.name ?: ""
            val dashNowDecision = DashNowViewState(
                dashNowAction,
                shift,
                predash,
                startingPointName,
                pendingSpName,
                showVehicleRegistration,
                !checklistRequired
            )
            _navigateToDashCheckInEvent.postValue(OneTimeEvent(dashNowDecision))
            updateStartingPoint(predash)
        }
    }

    // Disposes every subscription and releases all three delegates, so no stream can post to
    // LiveData after the ViewModel is gone.
    override fun onCleared() {
        disposables.clear()
        uiDisposables.clear()
        pollingDisposable.dispose()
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
        performanceTracing.reset()
    }

    // Stops screen-scoped work: prompt checks and payout fetch in progress, polling, and the
    // unread count stream. onResume restarts them.
    fun onPause() {
        Logger.debug(TAG, "onPause")
        uiDisposables.clear()
        stopPolling()
        messageCenterEventsDisposable?.dispose()
    }

    // Runs on every resume: rest requirement check, promo text from the read state, the prompt
    // chain, an online shift refresh, polling, unread count and payout banners.
    fun onResume() {
        Logger.debug(TAG, "onResume")
        val promoText = if (announcementsManager.isPayCampaignRead()) {
            PromosButtonViewState(R.string.dashboard_promos_text, R.drawable.ic_promos_black)
        } else {
            PromosButtonViewState(R.string.dashboard_new_promos_text, R.drawable.ic_promos)
        }
        initRestRequirementChallengePolling()
        _promoState.postValue(promoText)
        checkInAppNavPrompts()
        dashManager.refreshShiftsOnline()
        startPolling()
        observeUnreadMessages()
        fetchPayoutConfig()
    }

    // Order matters here. The camera is placed from the last location before fetches start, and
    // the loading flag is raised until results arrive. Streams are subscribed before polling so
    // the first polled results are not missed.
    fun onViewCreated() {
        Logger.debug(TAG, "onViewCreated")
        AnalyticsEvents.home()
        // set current location as soon as possible
        val location = locationTracker.getLastLocation()
        if (location != null) {
            onViewCreateSimplifiedMapSettings(location)
        }
        // Cleared again by the first location or starting point result from configureObservers.
        _animateDashThemeEvent.postValue(true)
        val announcementsState = NotificationsViewState(false, announcementsManager.getPayCampaignSeen())
        _mapSettings.postValue(OneTimeEvent(announcementsState))
        fetchUpdateVehicles()
        fetchAndUpdateShifts(TraceTrigger.ON_VIEW_CREATE)
        fetchDefaultStartingPoint()
        configureObservers()
        startPolling(TraceTrigger.ON_VIEW_CREATE)
        subscribeToMessageCenter()
        preDashManager.refreshStartingPoints()
    }

    fun onDashNowScreenShown() {
        dashNowPerformanceTracing.stopWithSuccess()
    }

    fun onPayCampaignBannerClicked() {
        showPayCampaigns()
    }

    // With no selection it shows the generic error and logs the missing selection instead of
    // updating.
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

    // Logs the unread count shown on the button, or 0 before any count arrives. An empty delivery
    // list still posts an empty channel list so the UI can respond.
    fun onMessageCenterButtonPress() {
        val state = _incentiveBoxState.value
        AnalyticsEvents.homeTapNotifications(state?.unreadMessagesCount ?: 0)
        messageCenterDeliveriesDisposable?.dispose()
        messageCenterDeliveriesDisposable = taskManager.getActiveDeliveries()
            .observeOn(mainScheduler)
            .subscribe { deliveryList ->
                if (!deliveryList.isEmpty()) {
                    val channels = toChatChannelMetadata(deliveryList)
                    _messageCenterMessagesEvent.postValue(OneTimeEvent(channels))
                } else {
                    _messageCenterMessagesEvent.postValue(OneTimeEvent(emptyList()))
                }
            }
    }

    // Stops dashboard polling while the dash runs. The check-in delegate then handles the created
    // dash.
    fun onDashCreated(dashId: String) {
        stopPolling()
        checkInCommonViewModelDelegate.onDashSelected(dashId)
    }

    // Resets the dashboard trace, refreshes the vehicle type and optionally posts the feedback
    // event. It then restarts the end-dash delegate so its post-dash dialogs can load.
    fun onReturnFromDash(showFeedback: Boolean) {
        performanceTracing.resetTrace()
        prefetchVehicles()
        if (showFeedback) {
            _launchVirtualRedCardAuthenticationEvent.postValue(OneTimeEvent(Unit))
        }
        refreshSupplyCrisisState()
    }

    // The telemetry reason depends only on the target prefix "payment". Navigation depends on the
    // action type: webview opens the target, and any other type navigates only when the target
    // contains "help-topics".
    fun onCtaActionClicked(action: PayoutConfigResponse.CtaAction) {
        // For example, a target of "payment/setup" logs reason "bank_issue", and any other
        // non-null target logs "contact_support".
        val url = action.target
        if (url != null) {
            val reason = if (url.startsWith("payment")) "bank_issue" else "contact_support"
            payoutsTelemetry.trackPrimaryButton("home", reason)
        }
        if (action.type == PayoutConfigCtaActionType.WEBVIEW) {
            _navigateQuickLinkToWebview.postValue(OneTimeEvent(action.target))
        } else {
            val deeplink = action.target
            if (deeplink != null && deeplink.contains("help-topics")) {
                _navigateToTheFirstChallengeEvent.postValue(OneTimeEvent(Unit))
            }
        }
    }

    override fun onMapLongClick(latLng: LatLng) {
    }

    // The LiveData properties from here on forward directly to the delegates, so observers receive
    // whatever those delegates post.
    val boostLiveData: LiveData<OneTimeEvent<Boost>> get() = incentivesBoxViewModelDelegate.getBoostLiveData()

    val challengeDetailsLiveData: LiveData<OneTimeEvent<UpcomingDashState>> get() = incentivesBoxViewModelDelegate.getChallengeInfoLiveData()

    val challengeDetailsErrorLiveData: LiveData<OneTimeEvent<String>> get() = incentivesBoxViewModelDelegate.getErrorMessageLiveData()

    val campaignLiveData: LiveData<ChallengeSummaryViewState> get() = incentivesBoxViewModelDelegate.getDashStateLiveData()

    val checkInErrorLiveData: LiveData<String> get() = checkInCommonViewModelDelegate.errorMessageLiveData

    val loadingState: LiveData<Boolean> get() = incentivesBoxViewModelDelegate.getCanShowNewIncentives()

    // Both EndDashListener calls and onTilePress end up in the end-dash delegate.
    override fun onEndDashClick(shiftId: String, shouldResumeOnCancel: Boolean) {
        dashCheckOutViewModelDelegate.onEndDashClick(shiftId, shouldResumeOnCancel)
    }

    val boostCount: LiveData<Int> get() = incentivesBoxViewModelDelegate.getPeakPayCountLiveData()

    val shiftsLiveData: LiveData<PayCampaignSummaryViewState> get() = incentivesBoxViewModelDelegate.getPreDashStateLiveData()

    fun clearIncentivesBox() {
        incentivesBoxViewModelDelegate.disposeAll()
    }

    val loadingEventLiveData: LiveData<OneTimeEvent<Boolean>> get() = dashCheckOutViewModelDelegate.loadingState

    val referralStatusLiveData: LiveData<OneTimeEvent<Any?>> get() = incentivesBoxViewModelDelegate.getChallengeNavigation()

    val campaignsLiveData: LiveData<ReferralSummaryViewState> get() = incentivesBoxViewModelDelegate.getReferralSummary()

    val checkInStateLiveData: LiveData<OneTimeEvent<DasherTOSDialogViewState>> get() = checkInCommonViewModelDelegate.checkInResult

    val errorMessage: LiveData<OneTimeEvent<String>> get() = dashCheckOutViewModelDelegate.errorMessageData

    val timelineEventLiveData: LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>> get() = dashCheckOutViewModelDelegate.busyDialogDataStream

    val timelineLiveData: LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>> get() = dashCheckOutViewModelDelegate.busyPeakPayDialogDataStream

    val shiftDetailsLiveData: LiveData<OneTimeEvent<ScheduledDelivery>> get() = dashCheckOutViewModelDelegate.newPostDashDataStream

    val dashSummaryV3LiveData: LiveData<OneTimeEvent<ScheduledDelivery>> get() = dashCheckOutViewModelDelegate.postDashDataStream

    fun onIncentivesBoxExpanded() {
        incentivesBoxViewModelDelegate.logDashIncentivesTap()
    }

    fun onIncentivesBoxCollapsed() {
        incentivesBoxViewModelDelegate.logIncentivesTap()
    }

    fun showPayCampaigns() {
        incentivesBoxViewModelDelegate.onChallengeInfoClicked()
    }

    fun onBoostDetailsRequested(spName: String, boost: Boost) {
        incentivesBoxViewModelDelegate.onBoostClicked(spName, boost)
    }

    // onIncentivesBoxClicked passes the selected starting point with forceRefresh set to true.
    fun onIncentivesRequested(startingPointId: Int, forceRefresh: Boolean) {
        incentivesBoxViewModelDelegate.loadIncentives(startingPointId, forceRefresh)
    }

    fun onPayCampaignsViewed() {
        incentivesBoxViewModelDelegate.onNewIncentivesBoxClicked()
    }

    val checkInSuccessLiveData: LiveData<OneTimeEvent<Boolean>> get() = checkInCommonViewModelDelegate.loadingStateLiveData

    fun clearCheckInDelegate() {
        checkInCommonViewModelDelegate.clearViewModel()
    }

    fun clearSupplyCrisisDelegate() {
        dashCheckOutViewModelDelegate.release()
    }

    fun onTosAccepted(tosVersion: String) {
        checkInCommonViewModelDelegate.acceptTos(tosVersion)
    }

    val timelineLiveData2: LiveData<OneTimeEvent<ShiftBusynessAndPeakPayUiModel>> get() = dashCheckOutViewModelDelegate.notBusyPeakPayDialogDataStream

    fun refreshSupplyCrisisState() {
        dashCheckOutViewModelDelegate.start()
    }

    companion object {
        private const val TAG = "DashboardViewModel"

        /**
         * SharedPreferences key for the set of dismissed payout banner ids that onCtaDismissed
         * writes and handlePayoutCtas reads.
         */
        private const val LAST_DISMISSED_CTA_IDS = "sp-last-dismissed-cta-ids"

        /**
         * The range passed to findClosestStartingPoint when picking the initial starting point.
         */
        private const val DEFAULT_RANGE_METERS = 80467.2
    }
}
