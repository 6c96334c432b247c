/*
 * Drives the check-in screen for a scheduled shift. On each resume it loads the shift, the dasher
 * state and two experiment flags together, optionally the primary vehicle, and then the vehicle
 * registration config and the shift's deliveries. If a delivery exists, it becomes the upcoming
 * dash the user can check into or open. Otherwise a check-in view state is built from the flags,
 * the selected vehicle and the config, which picks a checklist and one of three registration
 * layouts. Results reach the UI only through LiveData, and failures become a message through
 * getErrorMessage. loadDash must set the dash id before resume, and onPause cancels in-flight
 * loads.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.StartingPoints
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.telemetry.VehicleRegistrationTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.ItemRepository
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.TermsOfServiceInteractor
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.notification.NotificationsChecker
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.DashNowTrace
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Singles

/**
 * Constructor parameters without val are forwarded to CheckInViewModel2, and several are also
 * copied into private fields below so this class can use them directly.
 */
class CheckInViewModel(
    dashManager: DashManager,
    preAssignManager: ItemRepository,
    tosManager: TermsOfServiceInteractor,
    locationTracker: LocationTracker,
    dasherStateManager: DasherStateManager,
    vehiclesManager: VehiclesManager,
    preDashManager: PreDashManager,
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    notificationManager: NotificationsChecker,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val dashNowPerformanceTracing: DashNowTrace,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val vehicleRegistrationTelemetry: VehicleRegistrationTelemetry,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : CheckInViewModel2(dashManager, tosManager, locationTracker, dasherStateManager, preDashManager, notificationManager, retrofitErrorHelper, mainScheduler), LifecycleObserver {

    /**
     * This flag and sfMandateChecklistEnabled are rewritten on every onResume before
     * refreshCheckInState reads them.
     */
    private var vehicleSelectionEnabled = false
    /**
     * Set only from a non-null primary vehicle in onResume and never cleared, so a later failed
     * lookup keeps the earlier vehicle.
     */
    private var selectedVehicle: Vehicle? = null
    /**
     * Stays null until a successful registration config arrives in fetchDashData; a later failure
     * keeps the last good value.
     */
    private var dasherVehicleConfig: StartingPoints? = null
    private val dashManager: DashManager = dashManager
    private val preAssignManager: ItemRepository = preAssignManager
    private val vehiclesManager: VehiclesManager = vehiclesManager
    private val checkInSuccess: MutableLiveData<OneTimeEvent<Boolean>> = MutableLiveData<OneTimeEvent<Boolean>>()
    private val navigateDashId: MutableLiveData<OneTimeEvent<String>> = MutableLiveData<OneTimeEvent<String>>()
    private val upcomingDash: MutableLiveData<Delivery> = MutableLiveData<Delivery>()
    private val dropoffWindowOpen: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val checkInState: MutableLiveData<OneTimeEvent<DasherCheckinViewState>> = MutableLiveData<OneTimeEvent<DasherCheckinViewState>>()
    private val dismissEvent: MutableLiveData<OneTimeEvent<Any?>> = MutableLiveData<OneTimeEvent<Any?>>()
    /**
     * Holds the per-resume requests. clear() rather than dispose() keeps the container reusable,
     * so onResume can add to it again after onPause.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept outside disposables so onPause does not stop the drop-off window observation; only a
     * new observeDropoffWindow call or onCleared ends it.
     */
    private var dropoffWindowDisposable: Disposable? = null
    private val locationTracker: LocationTracker = locationTracker
    private val dasherStateManager: DasherStateManager = dasherStateManager
    private var sfMandateChecklistEnabled: Boolean = false

    // Picks the checklist for the current experiment flags and shift type
    private fun getCheckInVehicleTypes(isPrimaryShift: Boolean): List<Int> {
        // The first three branches cover every case with the checklist experiment on, and the next
        // three cover every case with it off. For example, experiment off, primary shift and
        // vehicle selection on gives primaryVehicleItems.
        return if (sfMandateChecklistEnabled && isPrimaryShift && !vehicleSelectionEnabled) {
            CheckInConstants.LISTS.sfMandatePrimaryItems()
        } else if (sfMandateChecklistEnabled && isPrimaryShift) {
            CheckInConstants.LISTS.sfMandatePrimaryVehicleItems()
        } else if (sfMandateChecklistEnabled && !isPrimaryShift) {
            CheckInConstants.LISTS.sfMandateSecondaryItems()
        } else if (!sfMandateChecklistEnabled && isPrimaryShift && !vehicleSelectionEnabled) {
            CheckInConstants.LISTS.primaryItems()
        } else if (!sfMandateChecklistEnabled && isPrimaryShift) {
            CheckInConstants.LISTS.primaryVehicleItems()
        } else if (!sfMandateChecklistEnabled && !isPrimaryShift) {
            CheckInConstants.LISTS.secondaryItems()
        } else if (!vehicleSelectionEnabled) {
            CheckInConstants.LISTS.primaryItems()
        } else {
            CheckInConstants.LISTS.primaryVehicleItems()
        }
    }

    private fun fetchDashData(shiftId: String) {
        // Both requests must finish before the consumer runs. An error from either skips the
        // consumer, so neither the config nor the delivery is updated and only the error message
        // is posted.
        disposables.add(Singles.zip(remoteConfigHelper.vehicleRegistrationStartingPoints, preAssignManager.getDashDeliveries(shiftId))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(io.reactivex.functions.Consumer<Pair<Outcome<StartingPoints>, List<Delivery>>> { p ->
                    val resultConfig: Outcome<StartingPoints> = p.first
                    val deliveries: List<Delivery> = p.second
                    // A failed config outcome is ignored, which leaves the previous value,
                    // initially null, for isVehicleInfoMissing.
                    if (resultConfig.isSuccess) {
                        dasherVehicleConfig = resultConfig.value
                    }
                    if (!deliveries.isEmpty()) {
                        // Only the first delivery of the shift is used; checkInToDash and
                        // onNavigateToDash later read its id through delivery.
                        val delivery: Delivery = deliveries[0]
                        this.delivery = delivery
                        upcomingDash.postValue(delivery)
                        AnalyticsEvents.sendDeliveryEvent("m_upcoming_delivery_loaded", delivery.id)
                    } else {
                        // The check-in view state is built only when the shift has no deliveries,
                        // so a screen with an upcoming dash gets no checkInState.
                        refreshCheckInState()
                    }
                }, io.reactivex.functions.Consumer<Throwable> { throwable ->
                    val errorMessage = resourceProvider.getString(R.string.error_generic_onfailure)
                    // Falls back to the generic failure string when the helper yields no message
                    // for this throwable.
                    getErrorMessage().postValue(retrofitErrorHelper.getErrorMessage(throwable) ?: errorMessage)
                }))
    }

    private fun refreshCheckInState() {
        // currentDash holds the dasher loaded in onResume, so a failed dasher state lookup makes
        // the shift count as secondary.
        val isPrimaryShift: Boolean = currentDash != null
        val vehicleInfoRequired: List<Int> = getCheckInVehicleTypes(isPrimaryShift)
        val isMissingVehicleData: Boolean = isVehicleInfoMissing()
        val isMissingVehicleInfo: Boolean = needsVehicleRegistration()
        val vehicleInfoText: String = buildVehicleInfoText()
        val viewState: DasherCheckinViewState
        // The missing-info check wins over the complete-vehicle check. For example, a car with
        // make, model and year set but vehicle selection off still gets the default flow.
        if (isMissingVehicleData) {
            viewState = DasherCheckinViewState(isDefaultFlow = true, checkinWithVehicleOnboarded = false, checkinWithoutVehicleOnboarding = false, vehicleInformation = "", hasVehicleInformation = false, checkinList = vehicleInfoRequired)
        } else if (isMissingVehicleInfo) {
            vehicleRegistrationTelemetry.trackRegisteredCheckInImpression()
            viewState = DasherCheckinViewState(isDefaultFlow = false, checkinWithVehicleOnboarded = true, checkinWithoutVehicleOnboarding = false, vehicleInformation = vehicleInfoText, hasVehicleInformation = true, checkinList = vehicleInfoRequired)
        } else {
            vehicleRegistrationTelemetry.trackUnregisteredCheckInImpression()
            viewState = DasherCheckinViewState(isDefaultFlow = false, checkinWithVehicleOnboarded = false, checkinWithoutVehicleOnboarding = true, vehicleInformation = "", hasVehicleInformation = false, checkinList = vehicleInfoRequired)
        }
        this.checkInState.postValue(OneTimeEvent<DasherCheckinViewState>(viewState))
        // The dismiss event carries no payload and follows the state post only when the checklist
        // flag is on for this shift.
        if (sfMandateChecklistEnabled) {
            dismissEvent.postValue(OneTimeEvent<Any?>(null))
        }
    }

    private fun fetchExperimentData(): Single<ExperimentsData> {
        val isSFMandateChecklistEnabledObs: Single<Outcome<Boolean>> = experimentHelper.getBooleanExperiment("android_sf_mandate_for_check_in_checklist")
        val isVehicleSelectionEnabledObs: Single<Outcome<Boolean>> = experimentHelper.getBooleanExperiment("android_dx_vehicle_registration_v2")
        // Emits once both lookups succeed. ExperimentsCombiner turns a null flag value into false,
        // while an error from either Single fails the whole zip.
        return Single.zip(isSFMandateChecklistEnabledObs, isVehicleSelectionEnabledObs, ExperimentsCombiner)
    }

    private fun buildVehicleInfoText(): String {
        // Stays empty when there is no selected vehicle or the formatted string comes back null.
        var vehicleInfo: String = ""
        selectedVehicle?.also { vehicle ->
            vehicleInfo = resourceProvider.getFormattedString(R.string.vehicle_selection_info, vehicle.make, vehicle.model, vehicle.year) ?: ""
        }
        return vehicleInfo
    }

    private fun setDelivery(delivery: ScheduledDelivery) {
        fetchDashData(delivery.id)
    }

    // True when the selected vehicle has all three fields of the vehicle info text filled in
    private fun needsVehicleRegistration(): Boolean {
        // Each field counts as missing when the vehicle is null or the value is null or empty.
        return selectedVehicle?.make.isNullOrEmpty().not() &&
            selectedVehicle?.model.isNullOrEmpty().not() &&
            selectedVehicle?.year.isNullOrEmpty().not()
    }

    // True unless the selected vehicle is a car, the config allows the drop-off window
    // and vehicle selection is enabled
    private fun isVehicleInfoMissing(): Boolean {
        // When the config or its startingPoints is null, the contains check yields null, which is
        // not equal to false, so a missing config never counts as missing info. A car with
        // selection on therefore passes until a loaded config lacks dropOffWindow.
        return !VehicleType.CAR.name.equals(selectedVehicle?.vehicleTypeName, ignoreCase = true) ||
            dasherVehicleConfig?.startingPoints?.contains(dropOffWindow) == false ||
            !vehicleSelectionEnabled
    }

    /**
     * Internal rather than private so ExperimentsCombiner can build it.
     */
    internal data class ExperimentsData(val isSFMandateChecklistEnabled: Boolean, val isVehicleSelectionEnabled: Boolean)

    // Results of the shift, dasher and experiment requests taken together
    private data class CheckinViewData(val dasher: Dasher?, val shift: ScheduledDelivery, val experimentData: ExperimentsData, val error: Throwable)

    fun vehicleRegistrationClick() {
        vehicleRegistrationTelemetry.trackCheckInRegisterTap()
    }

    fun vehicleRegistrationSkip() {
        vehicleRegistrationTelemetry.trackOnboardingSkipTap()
    }

    fun observeDropoffWindow() {
        // Disposing the previous subscription first keeps repeated calls from stacking up
        // observers.
        dropoffWindowDisposable?.dispose()
        dropoffWindowDisposable = experimentHelper.getBooleanExperiment("android_dx_drive_target_dropoff_window_10")
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    val dropoffWindowEnabled = outcome.value == true
                    dropoffWindowOpen.postValue(dropoffWindowEnabled)
                }
    }

    fun getCheckInSuccess(): LiveData<OneTimeEvent<Boolean>> = checkInSuccess

    fun getUpcomingDash(): LiveData<Delivery> = upcomingDash

    fun getCheckInState(): LiveData<OneTimeEvent<DasherCheckinViewState>> = checkInState

    fun getDismissEvent(): LiveData<OneTimeEvent<Any?>> = dismissEvent

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        dropoffWindowDisposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Drops any requests from the last onResume that are still in flight, so their results
        // never arrive after pause; the next resume starts them again.
        disposables.clear()
    }

    fun getNavigateDashId(): LiveData<OneTimeEvent<String>> = navigateDashId

    fun getDropoffWindowOpen(): LiveData<Boolean> = dropoffWindowOpen

    fun trackDashNowScreenView() {
        dashNowPerformanceTracing.startTrace()
    }

    fun checkInToDash() {
        // delivery is set only by fetchDashData when the shift has deliveries, so a call before
        // that result arrives posts a generic error.
        val id = delivery?.id
        if (id == null) {
            getErrorMessage().postValue(resourceProvider.getString(R.string.error_generic))
            return
        }
        // assignDelivery completes without a value. toSingleDefault supplies a success status, and
        // onErrorReturn turns a failure into an error status, so both cases reach one consumer
        // instead of an error callback.
        disposables.add(preAssignManager.assignDelivery(id).toSingleDefault(OutcomeStatus.success()).onErrorReturn { OutcomeStatus.error(it) }.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(io.reactivex.functions.Consumer<OutcomeStatus> { status ->
            if (status.isSuccess) {
                AnalyticsEvents.sendDeliveryEvent("m_dash_checked_in", id)
                checkInSuccess.postValue(OneTimeEvent<Boolean>(true))
            } else {
                getErrorMessage().postValue(retrofitErrorHelper.getErrorMessage(status.error))
            }
        }))
    }

    fun onNavigateToDash() {
        val id = delivery?.id
        if (id == null) {
            getErrorMessage().postValue(resourceProvider.getString(R.string.error_generic))
            return
        }
        navigateDashId.postValue(OneTimeEvent<String>(id))
    }

    fun loadDash(dashId: String) {
        // onResume passes this id to getDashById, so it must be set before the resume it should
        // load.
        this.dashId = dashId
    }

    fun trackDashNowScreenOpen() {
        dashNowPerformanceTracing.startTrace()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        locationTracker.requestCacheRefresh()
        // All three sources must succeed for the combiner to run. The combiner writes the flags
        // and currentDash before flatMap and the later refreshCheckInState read them.
        disposables.add(Single.zip(
                dashManager.getDashById(dashId),
                dasherStateManager.getDasherStateOrError(),
                fetchExperimentData(),
                Function3<ScheduledDelivery, Outcome<Dasher>, ExperimentsData, CheckinViewData> { shift, dasherOutcome, experimentData ->
                    currentDash = if (dasherOutcome.isSuccess) {
                        dasherOutcome.value
                    } else {
                        null
                    }
                    // The shift's tipCount is stored as dropOffWindow, which the checklist flag
                    // below and isVehicleInfoMissing both compare against.
                    dropOffWindow = shift.tipCount
                    vehicleSelectionEnabled = experimentData.isVehicleSelectionEnabled
                    // The checklist experiment alone is not enough: it applies only when
                    // dropOffWindow is exactly 453. For example, experiment on with a tipCount of
                    // 12 gives false.
                    sfMandateChecklistEnabled = experimentData.isSFMandateChecklistEnabled && dropOffWindow == 453
                    CheckinViewData(currentDash, shift, experimentData, dasherOutcome.error)
                })
                .flatMap(
                        io.reactivex.functions.Function<CheckinViewData, Single<Outcome<ScheduledDelivery>>> { checkinViewData ->
                            if (checkinViewData.experimentData.isVehicleSelectionEnabled) {
                                vehiclesManager.getPrimaryVehicle().map(
                                        io.reactivex.functions.Function<Outcome<Vehicle>, Outcome<ScheduledDelivery>> { vehiclesList ->
                                            vehiclesList.value?.also { selectedVehicle = it }
                                            Outcome.success(checkinViewData.shift)
                                        })
                            } else {
                                Single.just<Outcome<ScheduledDelivery>>(Outcome.success(checkinViewData.shift))
                            }
                        })
                .observeOn(mainScheduler)
                .subscribe(
                        io.reactivex.functions.Consumer<Outcome<ScheduledDelivery>> {
                            if (it != null) {
                                // A result without a shift value is dropped without a message;
                                // otherwise fetchDashData starts with this shift's id.
                                it.value?.let { shift -> setDelivery(shift) }
                            }
                        },
                        io.reactivex.functions.Consumer<Throwable> { throwable ->
                            val errorMessage = resourceProvider.getString(R.string.error_generic_onfailure)
                            // Errors from the shift, dasher, experiment or vehicle requests all
                            // land here, with the generic failure string as fallback.
                            getErrorMessage().postValue(retrofitErrorHelper.getErrorMessage(throwable) ?: errorMessage)
                        }))
    }
}
