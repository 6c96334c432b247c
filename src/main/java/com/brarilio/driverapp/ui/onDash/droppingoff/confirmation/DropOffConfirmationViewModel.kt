package com.brarilio.driverapp.ui.onDash.droppingoff.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.tracking.error.correlationId
import com.brarilio.android.tracking.ui.CorrelationIdModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.injection.navigation.DropOffTrace
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModel
import com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewModelDelegate
import com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackViewState
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException

/**
 * Drives the drop-off confirmation dialog. showConfirmation must run first to store the delivery
 * id and type. After that, confirmDelivery drops the delivery off through TaskManager and then
 * submits feedback, while finishDelivery closes the dialog without dropping off. Every result
 * except the dialog state reaches the UI as a OneTimeEvent on LiveData. The feedback members
 * required by DeliveryFeedbackViewModel are forwarded to the delegate.
 */
class DropOffConfirmationViewModel(
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val deliveryFeedbackDelegate: DeliveryFeedbackViewModelDelegate,
    private val dropOffConfirmationPerformanceTracing: DropOffTrace,
    private val experimentHelper: DasherExperimentHelper,
    private val retrofitErrorHelper: ErrorMessageProvider
) : ViewModel(), DeliveryFeedbackViewModel {

    /**
     * Set by showConfirmation; while it is null, confirmDelivery and finishDelivery do nothing.
     */
    private var deliveryId: String? = null
    private var dropOffType: DropOffType? = null

    /**
     * Holds the drop-off subscription so that a repeat confirmDelivery call or onCleared can
     * dispose it.
     */
    private var disposable: Disposable? = null

    private val dialogViewState = MutableLiveData<DropOffConfirmationDialogViewState>()
    val dialogViewStateLiveData: LiveData<DropOffConfirmationDialogViewState> get() = dialogViewState

    /**
     * Emits Unit when the dialog should close, either after a successful drop-off or after a
     * dismiss.
     */
    private val completionEvent = MutableLiveData<OneTimeEvent<Any>>()
    val completionLiveData: LiveData<OneTimeEvent<Any>> get() = completionEvent

    private val errorMessage = MutableLiveData<OneTimeEvent<String>>()
    val errorMessageLiveData: LiveData<OneTimeEvent<String>> get() = errorMessage

    private val trackingError = MutableLiveData<OneTimeEvent<CorrelationIdModel>>()
    val trackingErrorLiveData: LiveData<OneTimeEvent<CorrelationIdModel>> get() = trackingError

    /**
     * Carries true when the drop-off subscription starts and false when it ends, whatever the
     * outcome.
     */
    private val loading = MutableLiveData<OneTimeEvent<Boolean>>()
    val loadingLiveData: LiveData<OneTimeEvent<Boolean>> get() = loading

    /**
     * A null deliveryId posts a generic error and leaves the stored id and type unchanged, so a
     * previous call's values stay in effect. Values are posted rather than set, so callers need
     * not be on the main thread.
     */
    fun showConfirmation(deliveryId: String?, dropOffType: DropOffType?, orderVerificationCheck: Boolean) {
        if (deliveryId == null) {
            val message = resourceProvider.getString(R.string.error_generic)
            errorMessage.postValue(OneTimeEvent(message))
            return
        }

        this.deliveryId = deliveryId
        this.dropOffType = dropOffType

        // Any other type, including null, gets the standard title and confirm button text.
        if (dropOffType == DropOffType.HANDED_TO_CX) {
            // With the verification check on, the contactless dialog adds a body message;
            // otherwise it has the same title and button but a null message.
            if (orderVerificationCheck) {
                dialogViewState.postValue(
                    DropOffConfirmationDialogViewState(
                        title = resourceProvider.getString(R.string.dropoff_confirmation_dialog_contactless_title),
                        message = resourceProvider.getString(R.string.dropoff_confirmation_dialog_contactless_message),
                        actionButtonText = resourceProvider.getString(R.string.button_confirm_for_contactless_delivery)
                    )
                )
            } else {
                dialogViewState.postValue(
                    DropOffConfirmationDialogViewState(
                        title = resourceProvider.getString(R.string.dropoff_confirmation_dialog_contactless_title),
                        message = null,
                        actionButtonText = resourceProvider.getString(R.string.button_confirm_for_contactless_delivery)
                    )
                )
            }

            AnalyticsEvents.confirmDropOffView(deliveryId)
        } else {
            dialogViewState.postValue(
                DropOffConfirmationDialogViewState(
                    title = resourceProvider.getString(R.string.dropoff_confirmation_dialog_title),
                    message = null,
                    actionButtonText = resourceProvider.getString(R.string.button_confirm)
                )
            )

            AnalyticsEvents.confirmDropOffView(deliveryId)
        }
    }

    /**
     * Dismiss path: logs the dismissal and closes the dialog without calling TaskManager. It does
     * nothing if no id was stored.
     */
    fun finishDelivery() {
        this.deliveryId?.let {
            AnalyticsEvents.tapConfirmDropOffDismiss(it)
            completionEvent.postValue(OneTimeEvent(Unit))
        }
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    /**
     * The feedback arguments are sent only after a successful drop-off. If the drop-off fails, the
     * error is posted, the trace stops with an error and no completion fires. If the drop-off
     * succeeds but feedback fails, the feedback error is posted yet completion still fires.
     */
    fun confirmDelivery(feedbackSelection: Set<Int>, feedbackComments: String) {
        this.deliveryId?.let { deliveryId ->
            if (dropOffType == DropOffType.HANDED_TO_CX) {
                AnalyticsEvents.contactlessHandedOrderToCustomerComplete(
                    deliveryId,
                    true
                )
            } else {
                AnalyticsEvents.tapConfirmDropOffConfirm(deliveryId)
            }

            // A second call disposes the earlier request, so only the latest one posts results.
            disposable?.dispose()
            // The chain is observed on the main thread, so the subscribe block and doFinally run
            // there.
            disposable = taskManager.dropOffDelivery(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.postValue(OneTimeEvent(true)) }
                .doFinally { loading.postValue(OneTimeEvent(false)) }
                .flatMap { deliveryResult ->
                    // Feedback is only submitted once the drop-off itself succeeded
                    if (deliveryResult.isSuccess) {
                        // zip pairs the unchanged drop-off result with the feedback outcome so
                        // that the subscriber sees both.
                        Single.zip(
                            Single.just(deliveryResult),
                            submitFeedback(deliveryId, feedbackSelection, feedbackComments)
                        ) { deliveryComplete, feedbackComplete ->
                            return@zip Pair(
                                deliveryComplete,
                                feedbackComplete
                            )
                        }
                    } else {
                        // When the drop-off failed, feedback is skipped and a success value fills
                        // the pair, so only the drop-off error is reported.
                        Single.just(Pair(deliveryResult, OutcomeStatus.success()))
                    }
                }.subscribe { resultPair: Pair<OutcomeStatus, OutcomeStatus> ->
                    val (deliveryResult, feedbackResult) = resultPair

                    // A failed drop-off reports its error and stops the trace but posts no
                    // completion, so the dialog is not closed.
                    if (!deliveryResult.isSuccess) {
                        val deliveryMessage = handleError(deliveryResult.error)
                        dropOffConfirmationPerformanceTracing.stopWithError(deliveryMessage)
                    } else {
                        // A feedback failure only changes how the trace ends and posts a message;
                        // the delivery still counts as done.
                        if (!feedbackResult.isSuccess) {
                            val feedbackMessage = handleError(feedbackResult.error)
                            dropOffConfirmationPerformanceTracing.stopWithError(feedbackMessage)
                        } else {
                            dropOffConfirmationPerformanceTracing.stopWithSuccess()
                        }

                        // Reached for every successful drop-off, whatever the feedback outcome.
                        completionEvent.postValue(OneTimeEvent(Unit))
                    }
                }
        }
    }

    /**
     * Feedback button taps go straight to the delegate; this class keeps no feedback state of its
     * own.
     */
    override fun onPositiveClicked() {
        this.deliveryFeedbackDelegate.onPositiveClicked()
    }

    override fun onNegativeClicked() {
        this.deliveryFeedbackDelegate.onNegativeClicked()
    }

    /**
     * confirmDelivery subscribes to this only inside the drop-off chain, after a successful
     * drop-off.
     */
    fun submitFeedback(
        deliveryId: String,
        feedbackItems: Set<Int>,
        comments: String
    ): Single<OutcomeStatus> {
        return deliveryFeedbackDelegate.submitFeedback(deliveryId, feedbackItems, comments)
    }

    /**
     * Returns the delegate's LiveData directly, so observers watch the delegate's own instances.
     */
    override val viewState: LiveData<DeliveryFeedbackViewState>
        get() = this.deliveryFeedbackDelegate.viewState

    override val toastMessage: LiveData<OneTimeEvent<String>>
        get() = this.deliveryFeedbackDelegate.toastMessage

    override val progressVisibility: LiveData<OneTimeEvent<Boolean>>
        get() = this.deliveryFeedbackDelegate.progressVisibility

    /**
     * Posts the error to one of two channels and returns the message text for the performance
     * trace. An HttpException with a correlation id, with the experiment flag on, goes to
     * trackingError as a CorrelationIdModel. A non-HTTP error, a blank id or the flag being off
     * sends it to errorMessage instead.
     */
    private fun handleError(error: Throwable): String {
        val errorMessage = this.retrofitErrorHelper.getErrorMessage(error)
        // Non-HTTP errors get an empty id, which fails the isNotBlank check below and takes the
        // plain message path.
        val correlationId: String = when (error) {
            is HttpException -> error.correlationId()
            else -> ""
        }

        // false is passed as the default for this cached experiment flag.
        val isV2CorrelationIdEnabled = experimentHelper.getCachedBoolean(
            "android_dx_correlation_id_bottom_sheet",
            false
        )

        if (isV2CorrelationIdEnabled && correlationId.isNotBlank()) {
            val title = resourceProvider.getString(R.string.error_title)
            trackingError.postValue(
                OneTimeEvent(
                    CorrelationIdModel(
                        correlationId,
                        title,
                        errorMessage
                    )
                )
            )
        } else {
            this.errorMessage.postValue(OneTimeEvent(errorMessage))
        }

        // Returned whichever channel was used, so the trace records the same text that was posted
        // to the user.
        return errorMessage
    }
}
