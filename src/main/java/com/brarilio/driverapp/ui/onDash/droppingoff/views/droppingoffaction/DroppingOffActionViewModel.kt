/*
 * Drives the dropping-off action button for one delivery at a time. loadDelivery zips four
 * experiment flags, chooses an action type in buildActionState and posts it as view state. When
 * enforced contact applies, it also fetches the communication log into dropOffFlags. Each tap
 * handler sends analytics, then executeOutcome runs the dropoff check for currentDelivery, shows
 * loading around it and routes the result to one of the one-shot events or to handleError.
 * loadDelivery must run first: the flags it sets (isContactlessEnabled, isEnforceEnabled) are read
 * by later taps, and most handlers do nothing while currentDelivery is null.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.theme.nonNullMessage
import com.brarilio.driverapp.analytics.theme.toSingleLine
import com.brarilio.driverapp.core.models.domain.CommunicationLog
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.DropoffCheckException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedType
import com.brarilio.driverapp.ui.onDash.droppingoff.events.DropoffCheckFailedEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.loaders.DropoffCheckLoader
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.navigation.D2RPerformanceTracing
import com.brarilio.driverapp.injection.navigation.DropOffTrace
import com.brarilio.driverapp.injection.navigation.R2CPerformanceTrace
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4

/**
 * Backs the dropping-off action button. Delivery loads are kept in disposable and taps in
 * outcomeDisposable, so each cancels only an earlier subscription of its own kind.
 */
class DroppingOffActionViewModel(
    private val taskManager: TaskManager,
    private val locationTracker: LocationTracker,
    private val resourceProvider: ResourceProvider,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler,
    private val dropOffConfirmationPerformanceTracing: DropOffTrace,
    private val d2RPerformanceTracing: D2RPerformanceTracing,
    private val r2CPerformanceTracing: R2CPerformanceTrace
) : DroppingOffActionContract {

    private val viewStateEvent = MutableLiveData<DroppingOffActionViewState>()
    private val actionEvent = MutableLiveData<Event<DropoffCheckFailedEvent>>()
    private val completedEvent = MutableLiveData<Event<String>>()
    private val deliveryEvent = MutableLiveData<Event<String>>()
    private val navigationEvent = MutableLiveData<Event<ContactlessStepsViewState>>()
    private val customerCallEvent = MutableLiveData<Event<CallTextEvent>>()
    private val verificationEvent = MutableLiveData<Event<String>>()
    private val loadingEvent = MutableLiveData<Event<Boolean>>()
    private val errorMessageEvent = MutableLiveData<Event<String>>()
    private val arrivalButtonEvent = MutableLiveData<Event<Unit>>()

    /**
     * Used by loadDelivery only. Taps are held separately in outcomeDisposable.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the running dropoff check; executeOutcome disposes it before starting another, so only
     * the latest tap's action ever runs.
     */
    private var outcomeDisposable: Disposable? = null
    /**
     * Last delivery given to loadDelivery; while null, every tap handler except onCallCustomer and
     * onDeliveryVerificationRequested does nothing at all, and those two only send analytics.
     */
    private var currentDelivery: Delivery? = null
    /**
     * False until the first experiment zip emits, then kept from the most recent load;
     * buildActionState and completeDeliverySteps both read it.
     */
    private var isContactlessEnabled = false
    /**
     * Gates both the communication-log fetch in loadDelivery and the enforced-contact branch in
     * completeDeliverySteps.
     */
    private var isEnforceEnabled = false
    /**
     * Blocks the enforced-contact branch once set, and is passed on to the contactless steps
     * screen.
     */
    private var isCustomerCalled = false

    /**
     * Starts all false and is replaced only when a non-null communication log arrives, so the call
     * and verification analytics send whatever the last such log set.
     */
    private var dropOffFlags = DxCommunicationState(
        hasDxCalledCx = false,
        hasDxTextedCx = false,
        shouldEnforceDxContactCx = false,
        hasCxInstructions = false
    )

    /**
     * Each private source is exposed read-only under the contract's name, and the names do not
     * match (arrivalButtonEvent backs contactCxEvents), so follow the assignment, not the name.
     */
    override val viewState: LiveData<DroppingOffActionViewState> = viewStateEvent
    override val dropoffCheckFailedEvents: LiveData<Event<DropoffCheckFailedEvent>> = actionEvent
    override val confirmationEvents: LiveData<Event<String>> = completedEvent
    override val tasksEvents: LiveData<Event<String>> = deliveryEvent
    override val contactlessStepsEvents: LiveData<Event<ContactlessStepsViewState>> = navigationEvent
    override val contactDialogEvents: LiveData<Event<CallTextEvent>> = customerCallEvent
    override val contactlessEvents: LiveData<Event<String>> = verificationEvent
    override val loadingEvents: LiveData<Event<Boolean>> = loadingEvent
    override val toastMessages: LiveData<Event<String>> = errorMessageEvent
    override val contactCxEvents: LiveData<Event<Unit>> = arrivalButtonEvent

    /**
     * Alcohol and compliance both true with type NONE gives the enter-ID-details text. Both true
     * with any other type gives start-customer-verification. If either flag is false, the
     * complete-delivery-steps text is returned whatever the type.
     */
    fun getStepsButtonText(
        hasAlcohol: Boolean,
        isAlcoholComplianceEnabled: Boolean,
        cxAgeVerificationType: CxAgeVerificationType
    ): String {
        return if (hasAlcohol && isAlcoholComplianceEnabled) {
            if (cxAgeVerificationType != CxAgeVerificationType.NONE) {
                resourceProvider.getString(R.string.dropping_off_start_customer_verification)
            } else {
                resourceProvider.getString(R.string.dropping_off_enter_id_details_button)
            }
        } else {
            resourceProvider.getString(R.string.dropping_off_complete_delivery_steps)
        }
    }

    fun loadDelivery(delivery: Delivery) {
        // A null currentDelivery also counts as a different id, so the first load resets the flag;
        // reloading the same delivery keeps a recorded call.
        if (currentDelivery?.id != delivery.id) isCustomerCalled = false
        currentDelivery = delivery
        // Cancels an earlier load so its late result cannot overwrite state for this delivery.
        disposable?.dispose()
        // Waits for all four experiment results; the combiner counts a flag as on only when its
        // value is exactly true, so failed or empty outcomes read as false.
        disposable = Single.zip(
            dasherExperimentHelper.getBooleanExperiment("android_dx_contactless_v4"),
            dasherExperimentHelper.getBooleanExperiment("android_dx_dropoff_show_arrival_button"),
            dasherExperimentHelper.getBooleanExperiment("android_dx_enforce_dx_cx_communication"),
            dasherExperimentHelper.getBooleanExperiment("android_alcohol_compliance"),
            ExperimentResultCombiner
        )
            .observeOn(mainScheduler)
            .flatMap {
                // Assigned before buildActionState because that method reads this field.
                isContactlessEnabled = it.dropoffContactlessV4
                val state = buildActionState(
                    delivery = delivery,
                    showDxMarkArrived = it.dropoffShowArrivalButton,
                    isAlcoholComplianceEnabled = it.shouldShowAlcoholCompliance
                )
                viewStateEvent.postValue(state)
                isEnforceEnabled = it.enforceCxAndDxCommunication
                // Only enforced, drive, contactless deliveries fetch the log; the others get a
                // success with a null value, which leaves dropOffFlags untouched.
                if (isEnforceEnabled && delivery.isDriveOrder && delivery.isContactlessDelivery) {
                    taskManager.getDeliveryDetails(delivery.id)
                } else {
                    Single.just(Outcome.success<CommunicationLog?>(null))
                }
            }
            .subscribe(Consumer {
                // hasCxInstructions is true when the dasher instructions are non-empty after
                // toSingleLine(" ").
                val communicationLog: CommunicationLog? = it.value
                communicationLog?.apply {
                    val hasCxInstructions =
                        delivery.deliveryAddress.dasherInstructions.toSingleLine(" ").isNotEmpty()
                    dropOffFlags = DxCommunicationState(
                        dasherCalledConsumer,
                        dasherTextedConsumer,
                        shouldEnforceDxContactCx,
                        hasCxInstructions
                    )
                }
            })
    }

    private fun buildActionState(
        delivery: Delivery,
        showDxMarkArrived: Boolean,
        isAlcoholComplianceEnabled: Boolean
    ): DroppingOffActionViewState {
        // For example, a 50-cent on-time bonus with no confirmation time yields true even with the
        // experiment off; any confirmation time yields false.
        val cxArrivedConditions = (
                delivery.dasherConfirmAtConsumerOnTimeBonusCents > 0 || showDxMarkArrived
                ) && delivery.dasherConfirmedAtConsumerTime == null
        // Branches are checked in order, so the arrived states win; a return delivery arrives at
        // the store, any other at the customer.
        return when {
            cxArrivedConditions && delivery.isReturnDelivery -> {
                DroppingOffActionViewState(DroppingOffActionType.ARRIVED_AT_STORE)
            }
            cxArrivedConditions -> {
                DroppingOffActionViewState(DroppingOffActionType.ARRIVED_AT_CUSTOMER)
            }
            ((!delivery.isDriveOrder && !delivery.isDriveSof()) ||
                    !delivery.isContactlessDelivery) &&
                    (!DeliveryLabels.isFlaggedForReview(delivery)) &&
                    (!isContactlessEnabled || !delivery.isContactlessDelivery ||
                            !delivery.isMarketplace()) -> {
                // Reached when the order is neither drive nor drive SOF, or is not contactless,
                // and is not flagged for review. It must also not be the V4 contactless
                // marketplace case; a contactless marketplace non-drive order with V4 on fails
                // that last clause and falls to steps.
                DroppingOffActionViewState(DroppingOffActionType.COMPLETE_DELIVERY)
            }
            else -> {
                // Only this branch carries button text; the other states leave it null.
                val stepsText = getStepsButtonText(
                    delivery.orderCartContainsAlcohol,
                    isAlcoholComplianceEnabled,
                    delivery.cxAgeVerification
                )
                DroppingOffActionViewState(DroppingOffActionType.COMPLETE_DELIVERY_STEPS, stepsText)
            }
        }
    }

    /**
     * Without a delivery this yields a failure, which callers would route to the generic toast.
     */
    private fun loadOutcome(): Single<OutcomeStatus> {
        return currentDelivery?.let {
            DropoffCheckLoader.getDropoffCheck(
                it,
                resourceProvider,
                locationTracker,
                taskManager,
                dasherExperimentHelper
            )
        } ?: Single.just(OutcomeStatus.failure(IllegalStateException("Unexpected state")))
    }

    private fun executeOutcome(action: (OutcomeStatus) -> Unit) {
        // Disposing the earlier check makes a second tap replace the first tap's result.
        outcomeDisposable?.dispose()
        // Loading turns on at subscribe and off in doFinally, which also runs when the check is
        // disposed. Results are delivered on the Android main thread rather than the injected
        // mainScheduler.
        outcomeDisposable = loadOutcome()
            .doOnSubscribe { loadingEvent.postValue(Event(true)) }
            .doFinally { loadingEvent.postValue(Event(false)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action(it) }
    }

    /**
     * A DropoffCheckException opens the failed-check screen, typed by whether the delivery returns
     * to the store. Any other error becomes a toast through ErrorMessages.
     */
    private fun handleError(delivery: Delivery, error: Throwable) {
        if (error is DropoffCheckException) {
            val failedType = if (delivery.isReturnDelivery) {
                DropoffCheckFailedType.GOING_TO_STORE
            } else {
                DropoffCheckFailedType.GOING_TO_CUSTOMER
            }
            actionEvent.postValue(Event(DropoffCheckFailedEvent(delivery.id, failedType)))
        } else {
            errorMessageEvent.postValue(Event(ErrorMessages.getMessage(error)))
        }
    }

    /**
     * Starts the drop-off trace; on success the delivery id goes to confirmation, and on failure
     * the trace is left running.
     */
    override fun completeDelivery() {
        currentDelivery?.also { delivery ->
            dropOffConfirmationPerformanceTracing.startTrace()
            AnalyticsEvents.sendEventForDelivery(
                    delivery.id,
                    DroppingOffActionType.COMPLETE_DELIVERY.tapEventName
            )
            executeOutcome {
                if (it.isSuccess) {
                    completedEvent.postValue(Event(delivery.id))
                } else {
                    handleError(delivery, it.error)
                }
            }
        }
    }

    override fun completeDeliverySteps() {
        currentDelivery?.also { delivery ->
            dropOffConfirmationPerformanceTracing.startTrace()
            // Any age verification other than NONE is logged through the alcohol signature event,
            // which receives the whole delivery.
            if (delivery.cxAgeVerification != CxAgeVerificationType.NONE) {
                AnalyticsEvents.orderSignatureAlcoholEvent(
                    DroppingOffActionType.COMPLETE_DELIVERY_STEPS.tapEventName, delivery
                )
            } else {
                AnalyticsEvents.sendEventForDelivery(
                    delivery.id, DroppingOffActionType.COMPLETE_DELIVERY_STEPS.tapEventName
                )
            }
            executeOutcome {
                if (it.isSuccess) {
                    // Review flagging gates only the survey branch, and plain flagging gates only
                    // the enforced-contact branch.
                    val isFlaggedForReview = DeliveryLabels.isFlaggedForReview(delivery)
                    val isFlagged = DeliveryLabels.isFlagged(delivery)
                    val isContactless = delivery.isContactlessDelivery
                    // Only the first matching branch fires. For example, a contactless marketplace
                    // order with V4 on goes to verification even if enforced contact would also
                    // apply.
                    when {
                        // 1) Contactless verification take precedence
                        isContactless && delivery.isMarketplace() && isContactlessEnabled -> {
                            verificationEvent.postValue(Event(delivery.id))
                        }
                        // 2) Enforced customer contact comes second in order of precedence
                        isEnforceEnabled && delivery.isDriveOrder && delivery.isContactlessDelivery &&
                                !isCustomerCalled && !isFlagged -> {
                            arrivalButtonEvent.postValue(Event(Unit))
                        }
                        // 3) Survey happens third in order of precedence
                        delivery.isContactlessDelivery && !isFlaggedForReview -> {
                            // Passes whether the customer was called, so the steps screen knows
                            // contact already happened.
                            navigationEvent.postValue(Event(ContactlessStepsViewState(delivery.id, isCustomerCalled)))
                        }
                        // 4) Otherwise, just complete delivery
                        else -> {
                            deliveryEvent.postValue(Event(delivery.id))
                        }
                    }
                } else {
                    // Only this handler closes the drop-off trace on failure, using a fixed name
                    // when the error has no message.
                    dropOffConfirmationPerformanceTracing.stopWithError(
                        it.error.message ?: "DropoffCheckFailedException"
                    )
                    handleError(delivery, it.error)
                }
            }
        }
    }

    override fun onCallCustomer() {
        // Reports the flags from the last communication log, whatever delivery is loaded.
        AnalyticsEvents.callCustomerForDriveOrder(dropOffFlags)
        // Recorded even when no delivery is loaded, and it stays true until a different
        // delivery is loaded.
        isCustomerCalled = true
        currentDelivery?.also { delivery ->
            customerCallEvent.postValue(Event(CallTextEvent(delivery.id, PHONE_ACTION_CUSTOMER)))
        }
    }

    /**
     * Opens the steps screen with shouldOverrideContacting true; onSurveyRequested opens the same
     * screen with it false.
     */
    override fun onDeliveryVerificationRequested() {
        AnalyticsEvents.receivedInformationForDriveOrder(dropOffFlags)
        currentDelivery?.also { delivery ->
            navigationEvent.postValue(Event(ContactlessStepsViewState(delivery.id, shouldOverrideContacting = true)))
        }
    }

    fun onSurveyRequested() {
        currentDelivery?.also { delivery ->
            navigationEvent.postValue(
                Event(
                    ContactlessStepsViewState(delivery.id, shouldOverrideContacting = false)
                )
            )
        }
    }

    /**
     * Success only stops the D2R trace and posts no event; the button changes only through a later
     * loadDelivery.
     */
    override fun arrivedAtStoreTapped() {
        currentDelivery?.also { delivery ->
            AnalyticsEvents.sendEventForDelivery(delivery.id, DroppingOffActionType.ARRIVED_AT_STORE.tapEventName)
            executeOutcome {
                if (it.isSuccess) {
                    d2RPerformanceTracing.stopWithSuccess()
                } else {
                    d2RPerformanceTracing.stopWithError(it.error.nonNullMessage())
                    handleError(delivery, it.error)
                }
            }
        }
    }

    /**
     * Mirrors arrivedAtStoreTapped, but reports to the R2C trace instead.
     */
    override fun arrivedAtCustomerTapped() {
        currentDelivery?.also { delivery ->
            AnalyticsEvents.sendEventForDelivery(delivery.id, DroppingOffActionType.ARRIVED_AT_CUSTOMER.tapEventName)
            executeOutcome {
                if (it.isSuccess) {
                    r2CPerformanceTracing.reportSuccess()
                } else {
                    r2CPerformanceTracing.reportFailure(it.error.nonNullMessage())
                    handleError(delivery, it.error)
                }
            }
        }
    }

    /**
     * Cancels both the delivery load and any running check; a cancelled check still posts loading
     * false through doFinally.
     */
    fun disposeOutcome() {
        disposable?.dispose()
        outcomeDisposable?.dispose()
    }

    /**
     * Collapses the four experiment outcomes into one result, in the order they are zipped in
     * loadDelivery.
     */
    private object ExperimentResultCombiner : Function4<Outcome<Boolean>,
            Outcome<Boolean>, Outcome<Boolean>, Outcome<Boolean>, DroppingOffActionExperimentResult> {
        override fun apply(
            enableV4: Outcome<Boolean>,
            dxMarkArrived: Outcome<Boolean>,
            enforceCxComm: Outcome<Boolean>,
            isAlcoholComplianceEnabled: Outcome<Boolean>
        ): DroppingOffActionExperimentResult {
            return DroppingOffActionExperimentResult(
                dropoffContactlessV4 = enableV4.value == true,
                dropoffShowArrivalButton = dxMarkArrived.value == true,
                enforceCxAndDxCommunication = enforceCxComm.value == true,
                shouldShowAlcoholCompliance = isAlcoholComplianceEnabled.value == true
            )
        }
    }

    companion object {
        /**
         * Sent as the phone action in the call event so the dialog targets the customer.
         */
        private const val PHONE_ACTION_CUSTOMER = "customer"
    }
}
