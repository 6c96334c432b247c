/*
 * Runs the arrive-at-store step of a delivery. setDelivery stores the delivery, posts the one-off
 * screen events and starts a 20-second proximity poll whose result feeds showLoading. An arrival
 * tap runs a route check together with a bypass status fetch, then either warns about the geofence
 * or calls confirmDxArrival; a successful shop-and-deliver confirmation goes on to prefetch pick
 * items. The delivery field is shared by every handler, so setDelivery must run before any click
 * callback. Each asynchronous flow keeps its own disposable container.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.models.network.response.DeliveryGeofenceCheckResponse
import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry
import com.brarilio.driverapp.core.telemetry.GoingToStoreTelemetry
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.ui.onDash.DashStatusResolver
import com.brarilio.driverapp.util.LocationRadiusChecker
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing
import com.brarilio.driverapp.injection.navigation.PickUpTrace
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class GoingToStoreActionViewModelDelegate internal constructor(
    private val taskManager: TaskManager,
    private val bypassManager: BypassManager,
    private val locationTracker: LocationTracker,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val contextWrapper: ContextHelper,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val goingToStoreTelemetry: GoingToStoreTelemetry,
    private val pickUpToOrderReadyPerformanceTracing: PickUpTrace,
    private val curbsideTelemetry: CurbsideTelemetry,
    private val dasherPreferencesManager: DasherPreferences,
    resourceProvider: ResourceProvider,
    private val locationChecker: LocationRadiusChecker,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val d2RPerformanceTracing: D2RPerformanceTracing
) : BypassViewModel(resourceProvider), GoingToStoreActionViewModel {

    /**
     * The value is sent as the fixed failure category of every support request, while the user's
     * reason and detail travel as separate arguments.
     */
    private enum class PickedUpFailureReason(val value: String) {
        UNABLE_MARK_AS_PICKED_UP("unable_mark_picked_up")
    }

    override val actionState: LiveData<GoingToStoreActionUiModel>
        get() = _actionLiveData

    override val errorMessage: LiveData<Event<String>>
        get() = _errorMessageLiveData

    override val arrivalDialogEvent: LiveData<Event<Unit>>
        get() = _arrivalDialogLiveData

    override val navigateNextEvent: LiveData<Event<Unit>>
        get() = _navigateNextLiveData

    override val geofenceEvent: LiveData<Event<Unit>>
        get() = _geofenceLiveData

    /**
     * Backed by _loadingLiveData, which the route check and the arrival confirmation toggle around
     * their requests.
     */
    override val showProgress: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * Backed by _submittingLiveData, which only the geofence poll writes, with the latest
     * in-geofence flag.
     */
    override val showLoading: LiveData<Boolean>
        get() = _submittingLiveData

    override val detailText: LiveData<String>
        get() = _detailTextLiveData

    override val deliveryIdEvent: LiveData<Event<String>>
        get() = _deliveryIdLiveData

    override val curbsideEvent: LiveData<Event<String>>
        get() = _curbsideEventLiveData

    override val pickupInstructionsEvent: LiveData<Event<String>>
        get() = _pickupInstructionsLiveData

    override val completedEvent: LiveData<Unit>
        get() = _completedLiveData

    companion object {
        private const val TAG = "GoingToStoreActionViewModelDelegate"
        /**
         * Used when a failed route check is overridden by an enabled bypass.
         */
        private val geofenceType: BypassType = BypassType.MX_GEOFENCE
    }

    /**
     * Assigned only in setDelivery. Every click handler reads it, so a call made before
     * setDelivery throws UninitializedPropertyAccessException; startGeofencePolling checks
     * isInitialized instead.
     */
    private lateinit var delivery: Delivery

    /**
     * The arrival check, the arrival confirmation, support requests and item prefetch each add to
     * their own container, so the subscriptions of one flow stay separate from the others.
     */
    private var arrivalDisposables = CompositeDisposable()
    private var confirmArrivalDisposables = CompositeDisposable()
    private var supportDisposables = CompositeDisposable()
    private var prefetchDisposables = CompositeDisposable()

    /**
     * Holds the single running poll, so a restart can dispose the previous one first.
     */
    private var geofenceDisposable: Disposable? = null

    private val _actionLiveData = MutableLiveData<GoingToStoreActionUiModel>()
    private val _errorMessageLiveData = MutableLiveData<Event<String>>()
    private val _arrivalDialogLiveData = MutableLiveData<Event<Unit>>()
    private val _navigateNextLiveData = MutableLiveData<Event<Unit>>()
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _submittingLiveData = MutableLiveData<Boolean>()
    private val _detailTextLiveData = MutableLiveData<String>()
    private val _deliveryIdLiveData = MutableLiveData<Event<String>>()
    private val _geofenceLiveData = MutableLiveData<Event<Unit>>()
    private val _curbsideEventLiveData = MutableLiveData<Event<String>>()
    private val _pickupInstructionsLiveData = MutableLiveData<Event<String>>()
    private val _completedLiveData = MutableLiveData<Unit>()

    /**
     * Does nothing until setDelivery has run, because of the isInitialized guard in
     * startGeofencePolling.
     */
    fun startPolling() {
        startGeofencePolling()
    }

    fun setDelivery(delivery: Delivery, isForced: Boolean) {
        // The field must be assigned before updateUi, because helpers such as
        // postDeliveryIdIfHipaa and postPickupInstructions read this.delivery rather than their
        // argument.
        this.delivery = delivery

        updateUi(delivery, isForced)

        // A second setDelivery restarts the poll with a fresh cached state, so the new delivery's
        // proximity is posted on its first tick.
        startGeofencePolling()
    }

    fun stopPolling() {
        stopGeofencePolling()
    }

    override fun onStoreCallClicked() {
        goingToStoreTelemetry.reportHardGeofenceDismissed(delivery.id)
    }

    override fun submitSupportRequest(reason: String, otherDetail: String) {
        supportDisposables.add(
            taskManager.postDasherSupportRequest(
                delivery.id,
                PickedUpFailureReason.UNABLE_MARK_AS_PICKED_UP.value,
                reason,
                otherDetail
            )
                .observeOn(mainScheduler)
                .subscribe { result ->
                    val text = if (result.isSuccess) {
                        goingToStoreTelemetry.reportSubmissionSucceeded(delivery.id, reason, otherDetail)

                        resourceProvider.getString(R.string.troubleshoot_delivered_dlg_submission_success)
                    } else {
                        goingToStoreTelemetry.reportSubmissionFailed(delivery.id)
                        Logger.logError(result.error, "$TAG - postDasherSupportRequest error occurred")
                        resourceProvider.getString(R.string.go_to_restaurant_failed_support_request)
                    }
                    // Both outcomes end in detailText, so the screen shows either the success text
                    // or the failure text in the same place.
                    _detailTextLiveData.postValue(text)
                }
        )
    }

    override fun onArrivedAtStore(isForced: Boolean) {
        // This local check is computed before any network call and is used only as the fallback
        // when both the route check and the bypass fetch fail.
        val isInGeofence = locationChecker.isNear(delivery.pickupAddress)
        goingToStoreTelemetry.reportArrivedAtStoreWithGeofence(delivery.id, isInGeofence, isForced)

        // The tracker's last known location is passed as the origin of the route check.
        confirmInsideGeofence(locationTracker.lastLocation, isInGeofence)
    }

    override fun onDismissed() {
        // Marking the education as viewed makes postGeofenceEvent's final condition false, so the
        // education event is not posted again.
        dasherPreferencesManager.setHourlyPayEducationViewed()

        goingToStoreTelemetry.reportFifoEducationDismissed()

        _completedLiveData.postValue(Unit)
    }

    override fun onArrivedAtStoreConfirmed() {
        goingToStoreTelemetry.reportGeofenceWarningYes(delivery.id)

        // The user accepted the geofence warning dialog, so arrival is confirmed without repeating
        // the route check.
        confirmDxArrival()
    }

    override fun onSkipClicked() {
        goingToStoreTelemetry.reportHardGeofenceNeedHelpClicked(delivery.id)

        // Skipping moves straight on through navigateNextEvent without confirming arrival.
        _navigateNextLiveData.postValue(Event(Unit))
    }

    override fun onNavigateClicked() {
        goingToStoreTelemetry.reportGeofenceWarningBack(delivery.id)
    }

    /**
     * Called only after a successful shop-and-deliver arrival confirmation. A failure is logged
     * and reported to telemetry and the pickup trace, but nothing is posted to the screen.
     */
    private fun prefetchItems(deliveryId: String) {
        prefetchDisposables.add(
            shopDeliveryManager.syncPickedItems(deliveryId, contextWrapper)
                .observeOn(mainScheduler)
                .subscribe { result ->
                    if (result.isSuccess) {
                        Logger.warn(TAG, "Finished fetching shop and deliver items.")
                    } else {
                        shopDeliveryTelemetry.logPrefetchItemPickListError(deliveryId, result.error)

                        Logger.warn(TAG, "Unable to prefetch pick items. ${result.error}")
                        pickUpToOrderReadyPerformanceTracing.reportFailure("Unable to prefetch pick items.")
                    }
                }
        )
    }

    private fun updateUi(delivery: Delivery, isForced: Boolean) {
        DashStatusResolver.resolveStatusCode(delivery)

        // Ad-shadow deliveries get the receive-order-details label; every other delivery gets the
        // arrived-at-store label.
        val actionButtonText = when {
            delivery.isAdShadow() -> {
                resourceProvider.getString(R.string.go_to_store_receive_order_details)
            }
            else -> {
                resourceProvider.getString(R.string.go_to_store_arrived_at_store_action_text)
            }
        }

        _actionLiveData.postValue(
            GoingToStoreActionUiModel(
                actionButtonText = actionButtonText
            )
        )

        // The following four helpers post to four separate LiveData fields, so the screen may
        // receive any combination of these events for one delivery.
        postGeofenceEvent(delivery)
        postDeliveryIdIfHipaa(delivery.requiredAgreements, isForced)
        postPickupInstructions(delivery.isPreassigned)
        postCurbsideEvent(delivery)
    }

    private fun postDeliveryIdIfHipaa(agreements: List<DeliveryAgreementType>?, isForced: Boolean) {
        // The check is true when the list is null or contains HIPAA. With null, null != false is
        // true, so the id is posted. With an empty list, false != false is false, so the id is
        // posted only when isForced is true.
        if (agreements?.contains(DeliveryAgreementType.HIPAA) != false || isForced) {
            _deliveryIdLiveData.postValue(Event(delivery.id))
        }
    }

    private fun postPickupInstructions(isPreassigned: Boolean) {
        // Only preassigned deliveries get the instructions event, and the event carries the
        // delivery id.
        if (!isPreassigned) {
            return
        }
        _pickupInstructionsLiveData.postValue(Event(delivery.id))
    }

    private fun postCurbsideEvent(delivery: Delivery) {
        val showFirstTimeModal = dasherPreferencesManager.getFirstTimeCurbsideInstructions()
        // The flag falls back to false when no cached value exists, which keeps the curbside event
        // off.
        val isIntroductionEnabled = dasherExperimentHelper.getCachedBoolean("android_dx_curbside_pickup_instructions", false)
        val arrivalModalSettings = delivery.arrivalForPickupModalSettings

        // The event is posted only when the experiment flag is on, the stored preference reads
        // false and the delivery's modal settings request curbside instructions on arrival. The
        // event carries the restaurant name, not the delivery id.
        if (isIntroductionEnabled && !showFirstTimeModal && arrivalModalSettings.showCurbsidePickupOnArrival) {
            dasherPreferencesManager.setFirstTimeCurbsideInstructions()

            curbsideTelemetry.reportWaitingForOrder(delivery.id)

            _curbsideEventLiveData.postValue(Event(delivery.restaurantName))
        }
    }

    /**
     * Reached only when the route check succeeded but reported arrival as not allowed.
     */
    private fun handleGeofenceResult(response: DeliveryGeofenceCheckResponse) {
        val locationName = DeliveryLabels.getLocationName(delivery)
        // An empty string is used if formatting returns null. The message is built on both
        // branches but is only posted on the soft one.
        val message = resourceProvider.getFormattedString(R.string.go_to_restaurant_arrive_confirmation_message_format, locationName) ?: ""

        // A null enforceGeofence counts as not enforced. An enforced geofence opens the arrival
        // dialog, and the false telemetry flag marks it as the hard warning. Otherwise only the
        // formatted message is shown.
        if (response.enforceGeofence == true) {
            goingToStoreTelemetry.reportGeofenceWarningShown(delivery.id, false)
            _arrivalDialogLiveData.postValue(Event(Unit))
        } else {
            goingToStoreTelemetry.reportGeofenceWarningShown(delivery.id, true)
            _errorMessageLiveData.postValue(Event(message))
        }
    }

    private fun postGeofenceEvent(delivery: Delivery) {
        // Despite the method name, this posts the hourly-pay education event. All three conditions
        // must hold: an ad-shadow delivery, modal settings that ask for the
        // order-offered-at-arrival content, and an education not yet marked viewed by onDismissed.
        if (delivery.isAdShadow() &&
            delivery.arrivalForPickupModalSettings.shouldShowOrderOfferedAtArrival &&
            !dasherPreferencesManager.isHourlyPayEducationViewed()
        ) {
            goingToStoreTelemetry.reportFifoEducationShown()
            _geofenceLiveData.postValue(Event(Unit))
        }
    }

    private fun startGeofencePolling() {
        if (!this::delivery.isInitialized) {
            return
        }

        // This is local to each poll, so every restart begins with null and its first tick always
        // posts. For example, ticks reading false, false, true post false once and then true.
        var cachedState: Boolean? = null

        geofenceDisposable?.dispose()
        // The interval has an initial delay of 0, so the first proximity check runs immediately,
        // and then every 20 seconds until it is disposed.
        geofenceDisposable = Observable.interval(0, 20, TimeUnit.SECONDS)
            .subscribeOn(ioScheduler)
            .subscribeBy(
                onError = {
                    Logger.verbose(TAG, "Error during startDxGeofenceProximityPolling - ${it.message}")
                },
                onNext = {
                    val isInGeofence = locationChecker.isNear(delivery.pickupAddress)
                    if (cachedState == isInGeofence) {
                        // An unchanged state is skipped, so observers only see transitions.
                        return@subscribeBy
                    }
                    cachedState = isInGeofence

                    Logger.info(TAG, "Is Dx in Geofence: $isInGeofence")
                    _submittingLiveData.postValue(isInGeofence)
                }
            )
    }

    /**
     * The reference is kept after disposal, and startGeofencePolling disposes it again before
     * replacing it.
     */
    private fun stopGeofencePolling() {
        geofenceDisposable?.dispose()
    }

    /**
     * Confirms arrival for every delivery at the restaurant, keyed by restaurantId, not only the
     * current delivery. Progress is set true on subscribe and false in doFinally, whatever the
     * outcome.
     */
    private fun confirmDxArrival() {
        confirmArrivalDisposables.add(
            taskManager.confirmAllDeliveries(delivery.restaurantId)
                .observeOn(mainScheduler)
                .doOnSubscribe { _loadingLiveData.postValue(true) }
                .doFinally { _loadingLiveData.postValue(false) }
                .subscribe { result ->
                    when {
                        // This branch is checked first so that shop-and-deliver orders also
                        // prefetch pick items. A plain success falls through to the next branch,
                        // which only closes the trace.
                        result.isSuccess && delivery.isShopAndDeliver -> {
                            goingToStoreTelemetry.reportArrivedAtStore(delivery.id, true)

                            prefetchItems(delivery.id)
                            d2RPerformanceTracing.stopWithSuccess()
                        }
                        result.isSuccess -> {
                            d2RPerformanceTracing.stopWithSuccess()
                        }
                        !result.isSuccess -> {
                            Logger.logError(result.error, "$TAG Unable to confirm Dx arrival at store")
                            // The helper's message goes only to telemetry. The user sees the
                            // generic try-again text instead.
                            val errorMessage = retrofitErrorHelper.getErrorMessage(result.error)

                            goingToStoreTelemetry.reportArrivedAtStore(delivery.id, false, errorMessage)

                            _detailTextLiveData.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                            pickUpToOrderReadyPerformanceTracing.reportFailure("Unable to confirm Dx arrival at store")
                            d2RPerformanceTracing.stopWithError("Unable to confirm Dx arrival at store")
                        }
                    }
                }
        )
    }

    private fun confirmInsideGeofence(location: Location, isInGeofence: Boolean) {
        // The zip waits for both the route check and the bypass status before deciding, so the
        // bypass result is fetched even when the route check alone would settle the outcome.
        arrivalDisposables.add(
            Singles.zip(
                taskManager.getRouteTo(delivery.id, location),
                bypassManager.fetchBypassStatus()
            )
                .doOnSubscribe { _loadingLiveData.postValue(true) }
                .doFinally { _loadingLiveData.postValue(false) }
                .observeOn(mainScheduler)
                .subscribe { (geofenceStatus, bypassStatus) ->
                    when {
                        // A successful route check decides the outcome on its own. A null payload
                        // counts as allowed and confirms arrival.
                        geofenceStatus.isSuccess -> {
                            // If arriving isn't allowed by the geofence, handle the geofence result;
                            // otherwise confirm dx arrival
                            val data = geofenceStatus.value
                            if (data != null && !data.allowed) {
                                handleGeofenceResult(data)
                            } else {
                                confirmDxArrival()
                            }
                        }
                        // Reached only when the route check failed. The bypass is enabled for this
                        // geofence type, tracked for the delivery, and arrival is then confirmed.
                        bypassStatus.value == true -> {
                            // Allow bypass geofence if API returned an error
                            setBypassEnabled(geofenceType, true)
                            trackBypassState(geofenceType, delivery.id)
                            confirmDxArrival()
                        }
                        else -> {
                            // The message is derived from the bypass fetch's error, with the
                            // generic could-not-process text as the default.
                            val message = retrofitErrorHelper.getErrorMessageOrDefault(
                                bypassStatus.error,
                                resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)
                            )
                            // With both calls failed, the local proximity check from
                            // onArrivedAtStore decides. Inside the geofence, arrival is confirmed
                            // anyway; outside it, only the message is shown.
                            if (isInGeofence) {
                                confirmDxArrival()
                            } else {
                                _detailTextLiveData.postValue(message)
                            }
                            // Both traces record the failure in either case, including when
                            // arrival is still confirmed.
                            pickUpToOrderReadyPerformanceTracing.reportFailure(message)
                            d2RPerformanceTracing.stopWithError(message)
                        }
                    }
                }
        )
    }
}
