/*
 * Holds one offer for the activity and its fragments. start loads the delivery, fills the store,
 * pay and detail states, and emits a Screen event that the activity turns into a fragment or a
 * finish. accept, decline and the decline-warning loaders call the task, dasher-state, dash and
 * global-variable managers and post their results to LiveData. A separate subscription on the task
 * manager's completion stream, started on the activity's ON_CREATE, emits DONE when the held
 * delivery completes. Errors become one-time toast messages, and load failures close the screen.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.UnassignReason
import com.brarilio.driverapp.core.telemetry.AcceptDeclineTelemetry
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.delivery.DirectionsManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.delivery.NavigationTransactionManager
import com.brarilio.driverapp.delivery.SpoofingDetector
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.navigation.AcceptDeclineOrderTrace
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace
import com.brarilio.driverapp.injection.navigation.InAppNavPickUpDropOffTrace
import com.brarilio.driverapp.injection.tracing.AcceptDeclineTrace
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.notification.NotificationAction
import com.brarilio.driverapp.ui.onDash.acceptDecline.alcoholWarning.AcceptDeclineAlcoholWarningViewState
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.NotificationHelper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * The offer of one delivery, shared by the accept/decline screen and its fragments (keyed by this
 * class's name on the activity): accepting confirms the dasher on the delivery, declining goes
 * through the decline warning and a reason and unassigns it. The screen closes once the offer is
 * answered or the delivery leaves the dasher.
 */
class AcceptDeclineViewModel(
    application: Application,
    private val taskManager: TaskManager,
    dasherExperimentHelper: DasherExperimentHelper,
    locationTracker: LocationTracker,
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val globalVariableManager: GlobalVariableManager,
    notificationHelper: NotificationHelper,
    directionsManager: DirectionsManager,
    spoofingDetector: SpoofingDetector,
    mapProviderController: MapProviderController,
    private val resourceProvider: ResourceProvider,
    navigationEventPublisher: NavigationEventPublisher,
    acceptDeclinePerformanceTrace: AcceptDeclineTrace,
    acceptDeclineOrderTrace: AcceptDeclineOrderTrace,
    pickUpDropOffTrace: InAppNavPickUpDropOffTrace,
    acceptOrderPerformanceTrace: AcceptOrderPerformanceTrace,
    acceptDeclineTelemetry: AcceptDeclineTelemetry,
    deliveryChatManager: DeliveryChatManager,
    navigationTransactionManager: NavigationTransactionManager
) : AndroidViewModel(application), LifecycleObserver {

    /** The screens of the offer that the activity shows. */
    enum class Screen { OFFER, DETAILS, DECLINE_WARNING, DECLINE_REASONS, ALCOHOL_WARNING, DONE }

    /**
     * completionDisposables is kept apart so observeDeliveryCompletedEvents can reset its one
     * subscription without cancelling the requests in disposables.
     */
    private val disposables = CompositeDisposable()
    private var completionDisposables = CompositeDisposable()

    /**
     * Set by start and read by every action; actions return early while it is null, and it also
     * keeps start from reloading the same offer.
     */
    var deliveryId: String? = null
        private set
    private var delivery: Delivery? = null

    /**
     * Screens are one-time events, so re-observing after re-creation does not repeat a navigation
     * or a finish.
     */
    private val screenData = MutableLiveData<OneTimeEvent<Screen>>()
    val screen: LiveData<OneTimeEvent<Screen>> = screenData

    private val storeInfoData = MutableLiveData<List<AcceptDeclineStoreInfo>>()
    val storeInfos: LiveData<List<AcceptDeclineStoreInfo>> = storeInfoData

    private val payDetailsData = MutableLiveData<PayDetailsViewState>()
    val payDetails: LiveData<PayDetailsViewState> = payDetailsData

    private val additionalDetailsData = MutableLiveData<AcceptDeclineAdditionalDetailsViewState>()
    val additionalDetails: LiveData<AcceptDeclineAdditionalDetailsViewState> = additionalDetailsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val errorMessageData = MutableLiveData<OneTimeEvent<String>>()
    val errorMessage: LiveData<OneTimeEvent<String>> = errorMessageData

    /**
     * These plain MutableLiveData fields feed the decline and alcohol warning screens;
     * declineWithReason also posts unassignReasons again.
     */
    val unassignReasons = MutableLiveData<List<UnassignReason>>()
    val dasherRatings = MutableLiveData<Float>()
    val warningTitle = MutableLiveData<String>()
    val warningMessage = MutableLiveData<String>()
    val checkoutButtonText = MutableLiveData<String>()
    val alcoholWarningLiveData = MutableLiveData<AcceptDeclineAlcoholWarningViewState>()

    /**
     * Loads the offered delivery: from the server when the offer's push names the dash and the
     * dasher, else from the deliveries already known. The notification's button then answers it
     * at once (accept, or the decline steps); otherwise the offer is shown.
     */
    fun start(deliveryId: String, shiftId: String?, dasherId: String?, action: NotificationAction) {
        // A second call for the same id is ignored, even while the first load is still running or
        // after it failed.
        if (this.deliveryId == deliveryId) return
        this.deliveryId = deliveryId
        // The delivery is handled as a new assignment only when both the shift and dasher ids are
        // present. If either is missing, it falls back to getDeliveryOnce, which is the path the
        // activity's companion start gives.
        val load = if (shiftId != null && dasherId != null) {
            taskManager.handleNewAssignment(dasherId, shiftId, deliveryId)
        } else {
            taskManager.getDeliveryOnce(deliveryId)
        }
        // Loading is raised before the subscription, and both callbacks lower it.
        loadingData.postValue(true)
        disposables += load
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ outcome ->
                loadingData.postValue(false)
                val loaded = outcome.value
                // An outcome that failed or carried no delivery shows the error text and closes
                // the screen. A thrown error, in the second callback, also closes the screen but
                // only logs, without a toast.
                if (!outcome.isSuccess || loaded == null) {
                    errorMessageData.postValue(OneTimeEvent(ErrorMessages.getMessage(outcome.error)))
                    screenData.postValue(OneTimeEvent(Screen.DONE))
                    return@subscribe
                }
                showDelivery(loaded)
                // Any action other than accept or decline, including a plain tap on the
                // notification, shows the offer.
                when (action) {
                    NotificationAction.ACCEPT_DELIVERY -> accept()
                    NotificationAction.DECLINE_DELIVERY -> decline()
                    else -> emitDeliveryView()
                }
            }, { error ->
                loadingData.postValue(false)
                Logger.logError(error, "failed to load the offered delivery")
                screenData.postValue(OneTimeEvent(Screen.DONE))
            })
    }

    /**
     * Keeps the delivery for accept's alcohol check and for updateAlcoholWarning, then posts one
     * store row and the pay and detail states.
     */
    private fun showDelivery(delivery: Delivery) {
        this.delivery = delivery
        storeInfoData.postValue(listOf(AcceptDeclineStoreInfo(delivery.restaurantName, 1, StoreInfoIcon.STORE, false)))
        // Each extra pay line shows only when its unit amount is above zero, so an on-time bonus
        // of 0 stays hidden.
        val onTimeBonus = delivery.dasherConfirmAtConsumerOnTimeBonusMonetaryFields
        val setupPay = delivery.eligibleCateringSetupPayMonetaryFields
        payDetailsData.postValue(
            PayDetailsViewState(
                payDetailsTitle = delivery.dasherOfferedPayMonetaryFields.getDisplayString(),
                payDescription = delivery.pickupAddress.printableAddress,
                doShowPostTipPendingText = false,
                onTimeBonusPay = onTimeBonus.getDisplayString(),
                doShowOnTimeBonusPay = onTimeBonus.unitAmount > 0,
                setupPay = setupPay.getDisplayString(),
                doShowSetupPay = setupPay.unitAmount > 0,
                doShowActualPayMayChange = delivery.actualPayMayChange,
                posTipRemainingDays = 0,
                doShowPostTipInformation = false,
                shouldHidePayInfoForShadowDeliveries = delivery.isAdShadow(),
                shadowPayInfoTitle = "",
                shadowPayInfoDescription = ""
            )
        )
        // Posts two fixed steps, "1" the pickup address and "2" the delivery address, with no
        // secondary text.
        additionalDetailsData.postValue(
            AcceptDeclineAdditionalDetailsViewState(
                primaryInstructions = listOf(
                    AcceptDeclineInstructionsData("1", delivery.pickupAddress.printableAddress),
                    AcceptDeclineInstructionsData("2", delivery.deliveryAddress.printableAddress)
                ),
                secondaryInstructions = null,
                doShowCashDetailsImage = false,
                doShowDetailedStepsSection = true,
                doShowFooterNotes = false
            )
        )
    }

    fun onActionClicked(action: AcceptDeclineAction) {
        when (action) {
            AcceptDeclineAction.SEE_DETAILS -> screenData.postValue(OneTimeEvent(Screen.DETAILS))
            else -> accept()
        }
    }

    /** Confirms the dasher on the delivery; an order with alcohol warns before the dash goes on. */
    fun accept() {
        val id = deliveryId ?: return
        loadingData.postValue(true)
        // The call made is taskManager.markPickedUp for this id. A failed status keeps the offer
        // on screen with a toast; a cart with alcohol shows the warning screen; otherwise the
        // screen closes through emitNavigation.
        disposables += taskManager.markPickedUp(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                loadingData.postValue(false)
                if (!status.isSuccess) {
                    errorMessageData.postValue(OneTimeEvent(ErrorMessages.getMessage(status.error)))
                } else if (delivery?.orderCartContainsAlcohol == true) {
                    screenData.postValue(OneTimeEvent(Screen.ALCOHOL_WARNING))
                } else {
                    emitNavigation()
                }
            }, { error ->
                loadingData.postValue(false)
                errorMessageData.postValue(OneTimeEvent(ErrorMessages.getMessage(error)))
            })
    }

    /**
     * Only moves to the warning screen; the unassign happens later, in declineWithReason.
     */
    fun decline() {
        screenData.postValue(OneTimeEvent(Screen.DECLINE_WARNING))
    }

    fun emitDeliveryView() {
        screenData.postValue(OneTimeEvent(Screen.OFFER))
    }

    /** The offer is answered: the dash goes on. */
    fun emitNavigation() {
        screenData.postValue(OneTimeEvent(Screen.DONE))
    }

    /**
     * Moves on from the warning to the reasons screen.
     */
    fun onCheckOutClicked() {
        screenData.postValue(OneTimeEvent(Screen.DECLINE_REASONS))
    }

    fun trackAcceptDeclineShown() {
        Logger.breadcrumbs.log("accept/decline warning shown for $deliveryId")
    }

    fun updateAlcoholWarning() {
        // Nothing is posted until a delivery with a minimum age is loaded, and both texts are
        // formatted with that age.
        val minimumAge = delivery?.orderCartMinimumAgeRequirement ?: return
        alcoholWarningLiveData.postValue(
            AcceptDeclineAlcoholWarningViewState(
                resourceProvider.getFormattedString(R.string.alcohol_warning_dialog_title, minimumAge),
                resourceProvider.getFormattedString(R.string.alcohol_warning_dialog_text, minimumAge)
            )
        )
    }

    fun loadUnassignReasons() {
        // Load errors are only logged, so the reasons list keeps its last value.
        disposables += globalVariableManager.fetchUnassignReasons()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ unassignReasons.postValue(it) }, { Logger.logError(it, "failed to load unassign reasons") })
    }

    /**
     * The decline warning: the acceptance rate the dasher would have after declining, and, from the
     * declines this dash already had, the second or the last warning (whose button ends the dash).
     */
    fun loadDashState() {
        val id = deliveryId ?: return
        disposables += dasherStateManager.getProjectedRatingDetails(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ outcome ->
                outcome.value?.let { rating ->
                    dasherRatings.postValue(rating.projectedRating / 100f)
                    // An empty warning text falls back to the rating's description.
                    warningMessage.postValue(rating.warningText.ifEmpty { rating.description })
                }
            }, ThrowableLogger)
        disposables += dashManager.requireCurrentDash()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dash ->
                when (dash.pickupCount) {
                    1 -> {
                        warningTitle.postValue(resourceProvider.getString(R.string.accept_decline_warning_second_title))
                        checkoutButtonText.postValue(resourceProvider.getString(R.string.button_decline))
                    }
                    2 -> {
                        warningTitle.postValue(resourceProvider.getString(R.string.accept_decline_warning_last_title))
                        checkoutButtonText.postValue(resourceProvider.getString(R.string.accept_decline_button_check_out))
                    }
                    else -> {
                        warningTitle.postValue(resourceProvider.getString(R.string.unassign_title))
                        checkoutButtonText.postValue(resourceProvider.getString(R.string.button_decline))
                    }
                }
            }, ThrowableLogger)
    }

    /** Declines the offer with the reason the dasher chose; a failure returns to the reasons. */
    fun declineWithReason(reason: String) {
        val id = deliveryId ?: return
        disposables += taskManager.unassignDelivery(id, reason)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                if (status.isSuccess) {
                    screenData.postValue(OneTimeEvent(Screen.DONE))
                } else {
                    errorMessageData.postValue(OneTimeEvent(ErrorMessages.getMessage(status.error)))
                    // Posting the same list again wakes the reasons observers so the list is shown
                    // once more; nothing is posted if no reasons were loaded.
                    unassignReasons.value?.let { unassignReasons.postValue(it) }
                }
            }, ThrowableLogger)
    }

    /** The offer closes when its delivery completes elsewhere (taken back, reassigned, timed out). */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeDeliveryCompletedEvents() {
        // Clearing first keeps a single subscription if ON_CREATE comes again, for example when
        // the activity is re-created and observes the retained view model anew.
        completionDisposables.clear()
        completionDisposables += taskManager.completionStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                if (event.isSuccess && event.value?.deliveryId == deliveryId) {
                    screenData.postValue(OneTimeEvent(Screen.DONE))
                }
            }, DeliveryCompletedErrorHandler)
    }

    override fun onCleared() {
        // Both sets are cleared so that no callback posts to the screen's LiveData after the view
        // model is gone.
        disposables.clear()
        completionDisposables.clear()
    }
}
