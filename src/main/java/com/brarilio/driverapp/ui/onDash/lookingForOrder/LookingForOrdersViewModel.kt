/*
 * Drives the map screen shown while waiting for orders: it feeds LiveData to the view with hotspot
 * markers and cards, hot-zone and starting-point polygons, refresh-countdown text, earnings, and a
 * challenge or referral banner. Lifecycle callbacks set up the work in two layers. onCreate starts
 * the location, hotspot and hot-zone streams into `disposables`, which last until onCleared.
 * onResume starts the dash, starting-point, pay-campaign and polling work into
 * `resumeDisposables`, which onPause clears. The hotspot list, the current selection and the
 * zone-tracking fields are shared state that the stream callbacks, the marker taps and the pager
 * callbacks all read and rewrite.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder

import android.app.Application
import android.location.Location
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
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.brarilio.android.navigation.google.models.GoogleLatLngBounds
import com.brarilio.android.navigation.google.models.MapLatLngBounds
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewState
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.DistanceFormatter
import com.brarilio.driverapp.analytics.LocationUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.ReferralTextProvider
import com.brarilio.driverapp.analytics.theme.toLatLng
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.HotSpot
import com.brarilio.driverapp.core.models.domain.HotSpotTracking
import com.brarilio.driverapp.core.models.domain.HotZone
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.datamodel.StartingPointForShift
import com.brarilio.driverapp.core.telemetry.LookingForOrdersTelemetry
import com.brarilio.driverapp.mapper.toHotSpots
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.HotspotManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.delivery.SpoofingDetector
import com.brarilio.driverapp.delivery.StartingPointLocator
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.dashboardV2.busylevel.StartingPointMapper
import com.brarilio.driverapp.ui.onDash.common.status.HotspotMarkerFactory
import com.brarilio.driverapp.ui.onDash.lookingForOrder.mapper.HotSpotUiMapper
import com.brarilio.driverapp.ui.onDash.lookingForOrder.model.HotSpotUiModel
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeProgressCalculator
import com.brarilio.driverapp.ui.paycampaigns.challengestate.ChallengeProgressViewState
import com.brarilio.driverapp.ui.theme.isDarkTheme
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.MapBounds
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.maps.android.PolyUtil
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Acts as both a map ViewModel and a lifecycle observer, so the hosting screen must register it as
 * an observer for onCreate, onResume and onPause to run.
 */
class LookingForOrdersViewModel(
    private val app: Application,
    private val hotspotManager: HotspotManager,
    private val dashManager: DashManager,
    private val challengesManager: ChallengeDataSource,
    private val locationTracker: LocationTracker,
    private val referralManager: ReferralManager,
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val fraudDetector: SpoofingDetector,
    private val dasherPreferencesManager: DasherPreferences,
    private val hotspotUIMapper: HotSpotUiMapper,
    private val mainScheduler: Scheduler,
    private val lookingForOrdersTelemetry: LookingForOrdersTelemetry,
    private val globalVariableManager: GlobalVariableManager,
    private val dasherStateManager: DasherStateManager,
    private val lookingForOrdersManager: StartingPointLocator,
    private val orderPerformanceTracing: AcceptOrderPerformanceTrace
) : MapViewModel(app), LifecycleObserver {

    /**
     * Holds the upcoming dash's earnings, or null when the upcoming-dash outcome succeeds without
     * a value.
     */
    val monetaryFields = MutableLiveData<MonetaryFields?>()
    /**
     * Receives a coordinate whenever the map is tapped or a hotspot card's route action is chosen.
     */
    val mapTarget = MutableLiveData<LatLng>()
    val subtitleText = MutableLiveData<String>()
    /**
     * Nothing in this class posts to this field.
     */
    val closeEvents = MutableLiveData<Unit>()

    private val _payCampaign = MutableLiveData<ChallengeProgressViewState>()
    val payCampaign: LiveData<ChallengeProgressViewState>
        get() = _payCampaign

    /**
     * Carries the id of the shown challenge once per tap, wrapped so the screen consumes it once.
     */
    private val _challengeEvents = MutableLiveData<OneTimeEvent<Int>>()
    val challengeEvents: LiveData<OneTimeEvent<Int>>
        get() = _challengeEvents

    private val _hotSpotUiModels = MutableLiveData<List<HotSpotUiModel>>()
    val hotSpotUiModels: LiveData<List<HotSpotUiModel>>
        get() = _hotSpotUiModels

    private val _emptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean>
        get() = _emptyState

    /**
     * Holds the pager position of the selected hotspot, so the card list can follow a selection
     * made on the map.
     */
    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex

    private val _refreshText = MutableLiveData<String>()
    val refreshText: LiveData<String>
        get() = _refreshText

    /**
     * Posts true when the dasher is outside the shift's starting point and the
     * cross-starting-point UI applies, and false when inside.
     */
    private val _enterEvents: MutableLiveData<OneTimeEvent<Boolean>> = MutableLiveData()
    val enterEvents: LiveData<OneTimeEvent<Boolean>> = _enterEvents
    /**
     * Posts true to hide the referral banner, and false when referral text has been set in
     * subtitleText.
     */
    private val _leaveEvents: MutableLiveData<OneTimeEvent<Boolean>> = MutableLiveData()
    val leaveEvents: LiveData<OneTimeEvent<Boolean>> = _leaveEvents

    /**
     * Set only by observePayCampaign, from the first eligible challenge; onChallengeClick stays a
     * logged no-op until then.
     */
    private var challengeId: Int? = null
    /**
     * Starts false, so the first zone evaluation is always logged; after the first log it stays
     * true for the ViewModel's life.
     */
    private var zoneEntered = false
    /**
     * The zone last reported as entered, or null after a LEAVE; trackZoneChange compares each new
     * hit against it.
     */
    private var currentZone: HotZone? = null
    /**
     * Stores whether the dasher was outside the starting point at the last telemetry send, not
     * whether they were inside; null means nothing has been sent yet.
     */
    private var lastShiftState: Boolean? = null

    /**
     * Subscriptions started in onCreate; they are only disposed in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Subscriptions started on resume, including the banner stream added later from
     * observePayCampaign; onPause clears them so the next onResume can resubscribe without
     * doubling up.
     */
    private val resumeDisposables = CompositeDisposable()
    /**
     * Holds the single countdown timer; each set() disposes the previous timer, so only one
     * countdown ticks at a time.
     */
    private val refreshDisposable = SerialDisposable()
    /**
     * Makes updateHotSpotsAndBounds fit the camera only for the first non-empty hotspot list;
     * later updates keep the user's camera.
     */
    private var boundsFitted = false
    private var selectedHotSpot: HotSpot? = null
    /**
     * Kept in the order received; onHotSpotIndexSelected indexes into it, relying on the card list
     * being mapped from this same list in the same order.
     */
    private var hotSpots = mutableListOf<HotSpot>()
    private var hotZones = mutableListOf<HotZone>()
    /**
     * Last location checked by trackZoneChange, used to skip repeated coordinates and to spot the
     * first evaluation after creation or a pause.
     */
    private var lastZoneLocation: Location? = null

    val viewTag: String
        get() = "m_looking_for_orders_challenges_view"

    init {
        // Resolves dark or light from the stored theme preference and the app resources, and turns
        // map night mode on when it is dark.
        val themeType = dasherPreferencesManager.themeType
        val isDark = isDarkTheme(themeType, app.applicationContext.resources)
        val mapSettings = MapSettings(
            isNightModeEnabled = isDark
        )
        this.mapSettings = mapSettings
    }

    private fun observeCurrentDash(showCrossSpUi: Boolean) {
        // Filled in the flatMapObservable step, which runs before any starting-point outcome is
        // emitted, so each onNext sees the current dash's id.
        var id = ""
        resumeDisposables += dashManager.requireCurrentDash()
            .flatMapObservable {
                id = it.id
                lookingForOrdersManager.getStartingPointForShift(it.id)
            }
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = { Logger.logError(it) },
                onNext = { startingPointOutcome ->
                    val startingPointForShift = startingPointOutcome.value
                    if (startingPointOutcome.isSuccess && startingPointForShift != null) {
                        // A missing within-flag counts as outside.
                        val shiftState = startingPointForShift.isDasherWithinStartingPointForShift ?: false
                        logShiftStateChange(shiftState, id, startingPointForShift, locationTracker.lastLocation, showCrossSpUi)
                        // Without the cross-starting-point UI only telemetry is sent; the overlay
                        // and enter events are left untouched.
                        if (showCrossSpUi) {
                            if (!shiftState) {
                                // Outside the starting point, the shift polygons are drawn and the
                                // screen is told to show its enter prompt.
                                mutableMapViewStateLiveData.postValue(buildShiftOverlay(startingPointForShift))
                                _enterEvents.postValue(OneTimeEvent(true))
                            } else {
                                // Inside, an empty polygon list under the same tag is posted,
                                // which removes a previously drawn shift overlay.
                                mutableMapViewStateLiveData.postValue(buildShiftOverlay(null))
                                _enterEvents.postValue(OneTimeEvent(false))
                            }
                        }
                    }
                }
            )
    }

    /**
     * Sends boundary telemetry only when the inside/outside state changes. The first call always
     * sends, because lastShiftState starts null. For example, three outcomes of inside, inside,
     * outside send twice: the first with isOutsideSp false and the third with true.
     */
    private fun logShiftStateChange(
        isWithin: Boolean,
        shiftId: String,
        startingPointForShift: StartingPointForShift,
        location: Location?,
        showCrossSpUi: Boolean
    ) {
        // lastShiftState holds the outside flag, so equality with !isWithin means the state has
        // not changed.
        if (lastShiftState == !isWithin) {
            return
        }
        lastShiftState = !isWithin
        val time = DateTime(System.currentTimeMillis())
        lookingForOrdersTelemetry.trackStartingPointBoundaryUpdate(
            timeStamp = time.toIso8601UtcString(),
            isOutsideSp = !isWithin,
            shiftId = shiftId,
            startingPointId = startingPointForShift.id,
            dxLat = location?.latitude ?: 0.0,
            dxLng = location?.longitude ?: 0.0,
            isCrossSpInTreatment = showCrossSpUi
        )
    }

    /**
     * Turns a failure to get the current dash into an Outcome value instead of a stream error, so
     * the subscriber's else branch can mark the screen empty. A success is paired with the dash id
     * for telemetry. Each hot-zone emission is itself an Outcome, so the subscriber unwraps two
     * levels. A successful emission refreshes hotspots, telemetry and the zone polygons.
     */
    private fun observeHotZones() {
        disposables += dashManager.requireCurrentDash()
            .map { Outcome.success(it) }
            .onErrorReturn { Outcome.failure(it) }
            .flatMapObservable { shiftOutcome ->
                if (!shiftOutcome.isSuccess || shiftOutcome.value == null) {
                    // A failed dash yields one failure outcome and never subscribes to hot zones.
                    Observable.just(Outcome.failure(shiftOutcome.error))
                } else {
                    hotspotManager.hotZones.map { hotzones ->
                        Outcome.success(Pair(hotzones, shiftOutcome.value.id))
                    }
                }
            }
            .observeOn(mainScheduler)
            .subscribe {
                val hotZoneOutcome = it.value?.first
                val currentDashId = it.value?.second
                if (it.isSuccess && hotZoneOutcome?.value != null && currentDashId != null) {
                    val hotZones = hotZoneOutcome.value
                    // Both this stream and observeHotspots post emptyState and call
                    // updateHotSpots, so whichever emits last decides what is shown.
                    _emptyState.postValue(hotZones.hotZonesList.isEmpty())
                    val hotspots = toHotSpots(hotZones.hotZonesList)
                    // The zones' nextRefreshAt is passed so the countdown uses the server's
                    // refresh time rather than the selected hotspot's.
                    updateHotSpots(hotspots, hotZones.nextRefreshAt)
                    logHotSpotsUpdated(hotspots, hotZones.nextRefreshAt, currentDashId)
                    showHotZones(hotZones.hotZonesList)
                } else {
                    Logger.verbose(TAG, "HotZone updates failed: %s", it.error)
                    _emptyState.postValue(true)
                }
            }
    }

    /**
     * Subscribes to the plain hotspot stream; unlike hot zones it passes no refresh time, so the
     * countdown falls back to the selected hotspot's timestamp.
     */
    private fun observeHotspots() {
        disposables += hotspotManager.hotSpots
            .observeOn(mainScheduler)
            .subscribe {
                val hotSpots = it.value
                if (it.isSuccess && hotSpots != null) {
                    _emptyState.postValue(hotSpots.isEmpty())
                    updateHotSpots(hotSpots)
                } else {
                    Logger.verbose(TAG, "Hotspot updates failed: %s", it.error)
                    _emptyState.postValue(true)
                }
            }
    }

    /**
     * Asks the manager to poll with a null first argument and true; the results arrive through the
     * hotspot streams subscribed in onCreate.
     */
    private fun refreshHotspots() = hotspotManager.schedulePolling(null, true)

    private fun observeDashUpdates() {
        // Failed outcomes are dropped; a success with no value clears the earnings and sends an
        // analytics event.
        resumeDisposables += dashManager.upcomingDashSubject
            .filter { it.isSuccess }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.value?.let { scheduledDelivery ->
                    monetaryFields.postValue(scheduledDelivery.earnings)
                } ?: run {
                    AnalyticsEvents.sendSimpleEvent(ANALYTICS_EVENT_UPDATE_RUNNING_TOTAL_MISSING_DASH)
                    monetaryFields.postValue(null as MonetaryFields?)
                }
            }
    }

    /**
     * Decides whether the cross-starting-point UI applies, then starts the starting-point
     * observation with that flag. The flag is true when the submarket is in the cross-SP list, or
     * when the experiment is on and the submarket is in the AB list. For example, experiment off
     * but submarket in the cross-SP list gives true. Because it is rebuilt on every resume,
     * changed submarket lists take effect after a pause.
     */
    private fun observeCrossSpUi() {
        val hideUiExperiment = experimentHelper.getBooleanExperiment(CROSS_SP_SHIFT_SPLIT_SINGLE_DXP_ID)
        val dasherStateSingle = dasherStateManager.dasherState

        val crossSPUiExperimentSingle =
            Singles.zip(hideUiExperiment, dasherStateSingle)
                .map { (enabled, dasher) ->
                    val hideUiExperiment = enabled.value ?: false
                    val arb =
                        dasher.submarketId in globalVariableManager.getDasherAbSubmarketIds()
                    val submarket =
                        dasher.submarketId in globalVariableManager.getCrossSpUiSubmarketIds()
                    (hideUiExperiment && arb) || submarket
                }

        resumeDisposables += crossSPUiExperimentSingle.subscribeBy(
            onError = { Logger.logError(it) },
            onSuccess = { showCrossSpUi ->
                observeCurrentDash(showCrossSpUi)
            }
        )
    }

    /**
     * Keeps a copy of the zones for trackZoneChange before drawing them. setValue requires the
     * main thread, unlike the postValue calls elsewhere.
     */
    private fun showHotZones(hotZones: List<HotZone>) {
        this.hotZones.clear()
        this.hotZones.addAll(hotZones)
        mutableMapViewStateLiveData.value = buildHotZonesOverlay(hotZones)
    }

    /**
     * Draws every hotspot marker and marks one as selected. The selection is the requested hotspot
     * if the list contains it by equality, otherwise the first entry, so the list must not be
     * empty; updateHotSpots guarantees this on its path. Every hotspot at the target's location is
     * drawn as selected, and selectedPosition ends as the last such index.
     */
    private fun showHotSpots(
        hotSpotList: List<HotSpot>,
        hotSpot: HotSpot?
    ) {
        val targetIndex = hotSpot?.takeIf { hotSpot in hotSpotList } ?: hotSpotList[0]
        var selectedPosition = 0
        val hotspotMarkers = hotSpotList
            .mapIndexed { index, currentHotSpot ->
                val isSelectedIndex = currentHotSpot.isAtLocation(targetIndex.lat, targetIndex.lng)
                if (isSelectedIndex) selectedPosition = index
                when {
                    isSelectedIndex ->
                        HotspotMarkerFactory.createHotspotMarker(
                            hotspot = targetIndex,
                            hotspotType = HotspotPinType.SELECTED_HOTSPOT,
                            context = app
                        )
                    else ->
                        HotspotMarkerFactory.createHotspotMarker(
                            hotspot = currentHotSpot,
                            hotspotType = HotspotPinType.UNSELECTED_HOTSPOT,
                            context = app
                        )
                }
            }.toList()

        // Replaces the map state with only the hotspot marker layer, under its overlay tag.
        val mapViewState = MapViewState(
            markerOptionsMap =
            mapOf(OVERLAY_HOTSPOT_TAG to hotspotMarkers)
        )

        mutableMapViewStateLiveData.value = mapViewState
        // log when the selected index actually changes
        val oldSelection = selectedHotSpot
        // Selection telemetry and the pager index are sent only when the position differs from the
        // previous selection, not on every redraw.
        if (oldSelection == null || !oldSelection.isAtLocation(targetIndex.lat, targetIndex.lng)) {
            logHotSpotSelected(targetIndex, selectedPosition)
        }
        selectedHotSpot = targetIndex
    }

    /**
     * Starts a per-minute countdown to the next hotspot refresh. The target time comes from
     * nextRefresh, then the hotspot's timestamp, then now. The interval fires at once and then
     * every minute, and each tick shows the current count before lowering it. For example, a count
     * of 2 shows the 2-minute text, then 1, then the "shortly" text from then on.
     */
    private fun startRefreshTimer(
        hotSpot: HotSpot?,
        nextRefresh: Date?
    ) {
        val currentTime = DateUtils.now()
        val next = nextRefresh ?: hotSpot?.nextRefreshTimestamp ?: currentTime
        var minutesLeft = DateUtils.elapsed(currentTime, next, TimeUnit.MINUTES)

        refreshDisposable.set(
            Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .observeOn(mainScheduler)
                .subscribe {
                    val textResId = if (minutesLeft > 0L) {
                        resourceProvider.getFormattedString(R.string.hotspot_refresh_time, minutesLeft--)
                    } else {
                        resourceProvider.getString(R.string.hotspot_refresh_shortly)
                    }
                    _refreshText.postValue(textResId)
                }
        )
    }

    /**
     * Empty lists are ignored, so the previous hotspots stay drawn and stored. Callers still post
     * emptyState true for them.
     */
    private fun updateHotSpots(
        hotSpots: List<HotSpot>,
        nextRefresh: Date? = null
    ) {
        if (hotSpots.isEmpty()) {
            return
        }

        this.hotSpots.clear()
        this.hotSpots.addAll(hotSpots)
        updateHotSpotsAndBounds(this.hotSpots, selectedHotSpot)
        // Runs after updateHotSpotsAndBounds, so selectedHotSpot is already the hotspot just
        // chosen and its refresh timestamp drives the countdown.
        startRefreshTimer(selectedHotSpot, nextRefresh)
        val lastKnownLocation = locationTracker.lastLocation
        // The card models are built from the same list and order as the markers, so pager indexes
        // match hotSpots.
        _hotSpotUiModels.postValue(hotspotUIMapper.mapToUiModels(this.hotSpots, lastKnownLocation))
    }

    private fun updateHotSpotsAndBounds(hotSpotList: List<HotSpot>, hotSpot: HotSpot?) {
        showHotSpots(hotSpotList, hotSpot)
        if (!boundsFitted) {
            fitMapToBounds()
            boundsFitted = true
        }
    }

    /**
     * Converts the straight-line distance from the last known location to the hotspot; with no
     * known location it measures from 0.0, 0.0.
     */
    private fun distanceToHotSpot(hotSpot: HotSpot): Double {
        val lastKnownLocation = locationTracker.lastLocation
        return DistanceFormatter.toMeters(
            LocationUtils.distanceMetersBetween(
                GoogleLatLng(lastKnownLocation?.latitude ?: 0.0, lastKnownLocation?.longitude ?: 0.0),
                GoogleLatLng(hotSpot.lat, hotSpot.lng)
            )
        )
    }

    /**
     * Reports every hotspot with its list position as rank, its coordinates and its current
     * distance; the parameter named dasherId receives the current dash id.
     */
    private fun logHotSpotsUpdated(
        hotSpots: List<HotSpot>,
        nextRefresh: Date?,
        dasherId: String
    ) {
        val hotspotTrackingList: MutableList<HotSpotTracking> = mutableListOf()
        hotSpots.forEachIndexed { index, hotSpot ->
            hotspotTrackingList.add(
                HotSpotTracking(
                    rank = index,
                    lat = hotSpot.lat,
                    lng = hotSpot.lng,
                    distance = distanceToHotSpot(hotSpot)
                )
            )
        }

        lookingForOrdersTelemetry.trackHotspotsShown(dasherId, nextRefresh, hotspotTrackingList)
    }

    /**
     * Also posts the pager index, so a selection made on the map moves the card list to match.
     */
    private fun logHotSpotSelected(hotSpot: HotSpot, index: Int) {
        _selectedIndex.postValue(index)
        val lastKnownLocation = locationTracker.lastLocation
        val distance = distanceToHotSpot(hotSpot)
        lookingForOrdersTelemetry.trackHotspotCardShown(
            hotSpot.lat,
            hotSpot.lng,
            hotSpot.startingPointId,
            distance,
            hotSpot.title,
            lastKnownLocation?.latitude ?: 0.0,
            lastKnownLocation?.longitude ?: 0.0
        )
    }

    /**
     * Ignores taps or swipes on the hotspot already selected, so camera moves and selection
     * telemetry fire only for a real change.
     */
    private fun selectHotSpotIfNew(newHotSpot: HotSpot) {
        val oldHotSpot = selectedHotSpot
        if (oldHotSpot != null && oldHotSpot.isAtLocation(newHotSpot.lat, newHotSpot.lng)) {
            return
        }
        showHotSpots(hotSpots, newHotSpot)
        fitMapToBounds()
    }

    /**
     * Frames the last known location and the selected hotspot, or whichever of them exists. The
     * bounds are widened by passing 0.6 to MapBounds.expandBounds, and the camera moves with a 350
     * ms animation.
     */
    private fun fitMapToBounds() {
        val myLocation = locationTracker.lastLocation
        val hotSpot = selectedHotSpot
        if (hotSpot == null && myLocation == null) {
            return // Nothing to zoom to
        }

        val builder = GoogleLatLngBounds.Builder()
        myLocation?.let { builder.extend(it.toLatLng()) }
        hotSpot?.let { builder.extend(LatLng.create(it.lat, it.lng)) }
        val bounds = builder.build()
        val expandBounds = MapBounds.expandBounds(bounds, 0.6)
        val mapLatLngBoundsRequest = MapLatLngBounds(
            googleLatLngBounds = expandBounds,
            animate = true,
            animationDuration = 350
        )
        mutableMapViewStateLiveData.value =
            MapViewState(latLngBounds = mapLatLngBoundsRequest)
    }

    /**
     * A null starting point gives an empty polygon list under the shift tag, which clears the
     * overlay.
     */
    private fun buildShiftOverlay(startingPointForShift: StartingPointForShift?): MapViewState {
        return MapViewState(
            polygonOptionsMap =
            mapOf(
                OVERLAY_SHIFT_TAG to
                    (
                        startingPointForShift?.let {
                            StartingPointMapper.createShiftPolygons(it, resourceProvider)
                        } ?: emptyList()
                        )
            )
        )
    }

    private fun buildHotZonesOverlay(hotZones: List<HotZone>): MapViewState {
        return MapViewState(
            polygonOptionsMap = mapOf(
                OVERLAY_HOT_ZONES_TAG to
                    StartingPointMapper.createHotZonePolygons(hotZones, resourceProvider)
            )
        )
    }

    /**
     * Each valid fix updates the map's location and then runs zone tracking; failed or empty
     * outcomes are skipped.
     */
    private fun observeLocation() {
        disposables += locationTracker.locationSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val location = it.value
                if (it.isSuccess && location != null) {
                    updateCurrentLocation(location)
                    trackZoneChange(location)
                }
            }
    }

    /**
     * Logs hot-zone enter and leave telemetry as the location moves. It finds the first zone with
     * a cell polygon containing the point. It logs when that zone differs from currentZone, or on
     * the first evaluation. For example, entering zone A logs ENTER with A's hotspot coordinates;
     * moving inside A logs nothing; leaving logs LEAVE with A's coordinates and clears
     * currentZone.
     */
    private fun trackZoneChange(currentLocation: Location) {
        if (hotZones.isEmpty()) {
            return
        }

        lastZoneLocation?.let {
            // ignore logging for the same location.
            if (it.latitude == currentLocation.latitude && it.longitude == currentLocation.longitude) {
                return
            }
        }

        val currentLatLng = currentLocation.toLatLng().toGoogleLatLng()
        // Decodes each cell's encoded polyline and tests containment with geodesic set to false.
        val forwardsHitHotZone = hotZones.firstOrNull {
            it.hotZoneCells.any { hotZoneCell ->
                PolyUtil.containsLocation(currentLatLng, PolyUtil.decode(hotZoneCell.zonePolyline), false)
            }
        }
        val zoneEvent =
            if (forwardsHitHotZone != null) {
                LookingForOrdersTelemetry.HotzoneEvent.ENTER
            } else {
                LookingForOrdersTelemetry.HotzoneEvent.LEAVE
            }
        val zoneHotspotLatLng = when {
            // a first location outside every zone has no hotspot coordinates
            lastZoneLocation == null && zoneEvent == LookingForOrdersTelemetry.HotzoneEvent.LEAVE ->
                Pair(null, null)
            zoneEvent == LookingForOrdersTelemetry.HotzoneEvent.ENTER ->
                Pair(forwardsHitHotZone?.hotSpotLat, forwardsHitHotZone?.hotSpotLng)
            else ->
                Pair(currentZone?.hotSpotLat, currentZone?.hotSpotLng)
        }
        lastZoneLocation = currentLocation

        // Equal zones mean no boundary was crossed; this also silences repeated outside fixes,
        // since null equals null once a LEAVE has cleared currentZone.
        if (forwardsHitHotZone == currentZone && zoneEntered) {
            return
        }

        lookingForOrdersTelemetry.trackHotzoneBoundaryChange(
            leaveOrEnterEvent = zoneEvent,
            lat = zoneHotspotLatLng.first,
            lng = zoneHotspotLatLng.second
        )
        zoneEntered = true
        currentZone = if (zoneEvent == LookingForOrdersTelemetry.HotzoneEvent.ENTER) forwardsHitHotZone else null
    }

    /**
     * Shows progress for the first challenge that is not completed and has no completion-show
     * time. When the outcome has no challenges or none are eligible, the referral and earnings
     * banner is shown instead. Picking a challenge records its id for onChallengeClick and sends
     * an analytics event with the computed progress.
     */
    private fun observePayCampaign() {
        resumeDisposables += dashManager.requireCurrentDash()
            .flatMapObservable { challengesManager.observeDasherOutcomes(it.tipCount) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dasherChallengeResponseOutcome ->
                    val challenges = dasherChallengeResponseOutcome.value
                    if (challenges == null) {
                        observeEarningsBanner()
                        return@subscribe
                    }

                    val filteredChallenges = filterEligibleCampaigns(challenges)
                    if (filteredChallenges.isEmpty()) {
                        observeEarningsBanner()
                        return@subscribe
                    }

                    val firstChallenge = filteredChallenges.first()
                    challengeId = firstChallenge.challengeId

                    // Progress is based on the challenge's delivery-count target; without one, the
                    // display text is empty and the ratio comes from a null rule.
                    val rule = ChallengeProgressCalculator.findNumDeliveriesTarget(firstChallenge)?.ruleProgress

                    val goalMetIn = rule?.displayText.orEmpty()
                    val progressPercentageOfChallenge = ChallengeProgressCalculator.calculateProgressRatio(rule)
                    _payCampaign.postValue(
                        ChallengeProgressViewState(
                            challengeName = firstChallenge.challengeName,
                            deliveriesCompletedText = goalMetIn,
                            progressIndicatorValue = progressPercentageOfChallenge
                        )
                    )
                    AnalyticsEvents.lookingForOrdersChallenge(
                        firstChallenge.challengeName,
                        progressPercentageOfChallenge
                    )
                },
                {
                    Logger.logException(it, it.localizedMessage)
                }
            )
    }

    /**
     * Keeps challenges where both completionShowAt and completedAt are null.
     */
    private fun filterEligibleCampaigns(challenges: List<ChallengeDetailed>) =
        challenges.filter { challenge ->
            !(challenge.completionShowAt != null || challenge.completedAt != null)
        }

    override fun onMapClick(latLng: LatLng) = mapTarget.postValue(latLng)

    override fun onMapLongClick(latLng: LatLng) {
        // No-op
    }

    /**
     * Tapping a hotspot marker selects it and sends tap telemetry, but nothing happens while
     * hotSpots is empty. The return value is always NO_ACTION.
     */
    override fun getMarkerType(marker: Marker): MarkerAction {
        val hotspot = marker.tag as? HotSpot
        if (hotspot != null && hotSpots.any()) {
            selectHotSpotIfNew(hotspot)
            val location = locationTracker.lastLocation
            lookingForOrdersTelemetry.trackHotspotTap(
                hotspot.lat,
                hotspot.lng,
                hotspot.startingPointId,
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
        }
        return MarkerAction.NO_ACTION
    }

    fun onChallengeClick() {
        val safeChallengeId = challengeId
        if (safeChallengeId == null) {
            Logger.logError(IllegalStateException("LookingForOrdersViewModel - challengeId is null"))
            return
        }

        _challengeEvents.postValue(OneTimeEvent(safeChallengeId))
        AnalyticsEvents.lookingForOrdersTapChallenges()
    }

    /**
     * Expects a position from the card pager that indexes into hotSpots.
     */
    fun onHotSpotIndexSelected(currenItem: Int) {
        selectHotSpotIfNew(hotSpots[currenItem])
    }

    fun onZoomToBoundsClicked() {
        fitMapToBounds()
    }

    /**
     * Sends route-tap telemetry with the hotspot and the dasher's location, then sends the
     * hotspot's coordinate to mapTarget.
     */
    fun onHotSpotUiModelClicked(hotSpotUIModel: HotSpotUiModel) {
        val latLng = hotSpotUIModel.latLng
        val location = locationTracker.lastLocation
        lookingForOrdersTelemetry.trackHotspotRouteTap(
            latLng.latitude,
            latLng.longitude,
            hotSpotUIModel.startingPointId,
            dxLat = location?.latitude ?: 0.0,
            dxLng = location?.longitude ?: 0.0
        )
        mapTarget.postValue(latLng)
    }

    fun onBoundsRequested() {
        fitMapToBounds()
    }

    /**
     * Telemetry is sent before the empty check, so a tap with no hotspots is still counted. The
     * bounds cover every hotspot plus the last known location, widened the same way as
     * fitMapToBounds.
     */
    fun onZoomToAllClicked() {
        lookingForOrdersTelemetry.trackShowMoreHotspotsTap()
        val location = locationTracker.lastLocation
        if (hotSpots.isEmpty()) {
            return
        }

        val builder = GoogleLatLngBounds.Builder()
        location?.let { builder.extend(it.toLatLng()) }
        hotSpots.forEach {
            val latLng = LatLng.create(it.lat, it.lng)
            builder.extend(latLng)
        }
        val bounds = builder.build()
        val expandBounds = MapBounds.expandBounds(bounds, 0.6)
        val mapLatLngBoundsRequest = MapLatLngBounds(
            googleLatLngBounds = expandBounds,
            animate = true,
            animationDuration = 350
        )
        mutableMapViewStateLiveData.postValue(
            MapViewState(latLngBounds = mapLatLngBoundsRequest)
        )
    }

    fun onMapPaddingChanged(mapPadding: MapPadding) {
        mutableMapPaddingLiveData.value = mapPadding
    }

    /**
     * Starts the streams that must live as long as the ViewModel, then centres the camera on the
     * last known location if there is one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        orderPerformanceTracing.beginTrace()
        observeLocation()
        observeHotspots()
        observeHotZones()
        // moves the camera to the dasher's last known location
        locationTracker.lastLocation?.let {
            setCameraLatLng(it.toLatLng())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Resetting this lets the first fix after resume be evaluated even if it repeats the last
        // one, and makes a first outside fix log with no coordinates.
        lastZoneLocation = null
        fraudDetector.stopEmulationCheck()
        hotspotManager.stopPolling()
        // clear() rather than dispose() keeps the container reusable for the next onResume.
        resumeDisposables.clear()
    }

    /**
     * Restarts the per-visit work: the emulation check, earnings updates, hotspot polling, an
     * upcoming-dash fetch, the cross-starting-point check and the pay campaign.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fraudDetector.startEmulationCheck()
        observeDashUpdates()
        refreshHotspots()
        dashManager.fetchUpcomingDash()
        observeCrossSpUi()
        observePayCampaign()
    }

    /**
     * Disposes both containers and, through set(null), the running countdown timer.
     */
    override fun onCleared() {
        disposables.dispose()
        resumeDisposables.dispose()
        refreshDisposable.set(null)
    }

    /**
     * Decides between hiding the referral banner and showing referral earnings text. When the
     * experiment flag is on and the dasher is not eligible for referrals, a hide event is posted.
     * Otherwise, if referral earnings are present, a show event and the button text are posted.
     * With no earnings, nothing is posted.
     */
    fun observeEarningsBanner() {
        val hideUiExperiment = experimentHelper.getBooleanExperiment(AUTOMATED_DASH_FLOW_BANNER_TEXT)
        val dasherObs = dasherStateManager.dasherStateOrError

        resumeDisposables += Singles.zip(hideUiExperiment, dasherObs, referralManager.getReferralEarnings())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (enabled, dasher, referralEarnings) ->
                val hideUiExperiment = enabled.value ?: false
                // A failed dasher outcome counts as not eligible.
                val isEligibleForReferrals = dasher.isSuccess && dasher.value?.isEligibleForReferral == true

                if (hideUiExperiment && !isEligibleForReferrals) {
                    _leaveEvents.postValue(OneTimeEvent(true))
                    return@subscribe
                }

                referralEarnings.value?.let {
                    val subtitleText = ReferralTextProvider.referralButtonText(resourceProvider, it)
                    _leaveEvents.postValue(OneTimeEvent(false))
                    this.subtitleText.postValue(subtitleText)
                }
            }
    }

    companion object {
        /**
         * Sent by observeDashUpdates when the upcoming-dash outcome succeeds without a value.
         */
        private const val ANALYTICS_EVENT_UPDATE_RUNNING_TOTAL_MISSING_DASH =
            "m_update_running_total_missing_dash"

        private const val CROSS_SP_SHIFT_SPLIT_SINGLE_DXP_ID: String = "android_dx_cross_sp_ui"

        private const val TAG = "LookingForOrdersViewModel"

        private const val AUTOMATED_DASH_FLOW_BANNER_TEXT = "android_hide_referral_exp"

        /**
         * Keys for the marker and polygon layers in MapViewState; each overlay is posted under its
         * own key.
         */
        private const val OVERLAY_HOTSPOT_TAG = "hotspot-markers"

        private const val OVERLAY_SHIFT_TAG = "starting-point-shift-polygon"

        private const val OVERLAY_HOT_ZONES_TAG = "hot-zones-polygon-options"
    }
}
