/*
 * Drives a parking-details dialog for one end of a delivery, chosen by setDeliveryInfo, which must
 * run first because it fills two lateinit fields. fetchDelivery loads the delivery once, and
 * showDelivery picks the pickup or drop-off address, keeps its address id and posts a view state
 * for the dialog. sendParkingDetails pairs the address update with a bypass status check, then
 * posts success, an error, or hands off to the bypass delegate, and finally posts a finished
 * event. Rx results are observed on the injected main scheduler, and each subscription goes into
 * one disposable set that is cleared with the view model.
 */
package com.brarilio.driverapp.ui.common.handoff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith

class ParkingDialogViewModel(
    private val taskManager: TaskManager,
    private val bypassManager: BypassManager,
    private val viewModelDelegate: BypassViewModel,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Set only through setDeliveryInfo; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String
    private lateinit var locationType: LocationType

    /**
     * Address id of the shown address, filled by showDelivery; while it is empty,
     * sendParkingDetails posts an input error instead of sending.
     */
    private var parkingInputText = ""
    private val disposables = CompositeDisposable()
    /**
     * The error and success streams carry no data: null is posted as a bare signal.
     */
    private val _deliveryFetchError = MutableLiveData<Any>()
    private val _inputError = MutableLiveData<Any>()
    /**
     * Wrapped in OneTimeEvent so each can be marked handled once; the empty string payload carries
     * no meaning.
     */
    private val _sendingState = MutableLiveData<OneTimeEvent<Any>>()
    private val _parkingSuccess = MutableLiveData<Any>()
    private val _parkingDialogState = MutableLiveData<ParkingDialogViewState>()
    private val parkingInputReset = MutableLiveData<OneTimeEvent<Any>>()
    private val finishedState = MutableLiveData<OneTimeEvent<Any>>()

    val deliveryFetchError: LiveData<Any>
        get() = _deliveryFetchError
    val inputError: LiveData<Any>
        get() = _inputError
    val sendingState: LiveData<OneTimeEvent<Any>>
        get() = _sendingState
    val parkingSuccess: LiveData<Any>
        get() = _parkingSuccess
    val parkingDialogState: LiveData<ParkingDialogViewState>
        get() = _parkingDialogState
    val inputReset: LiveData<OneTimeEvent<Any>>
        get() = parkingInputReset
    val finishedStateLive: LiveData<OneTimeEvent<Any>>
        get() = finishedState
    /**
     * Comes straight from the delegate on each read.
     */
    val bypassState: LiveData<OneTimeEvent<String>>
        get() = viewModelDelegate.getResult()

    /**
     * Must be called before fetchDelivery, showDelivery, sendParkingDetails or
     * fetchParkingDetails, which all read these fields.
     */
    fun setDeliveryInfo(deliveryId: String, locationType: LocationType) {
        this.deliveryId = deliveryId
        this.locationType = locationType
    }

    /* Fetches the delivery object, then updates the UI */
    fun fetchDelivery() {
        // Kept in disposables so onCleared stops it; the result is switched to the main scheduler
        // before any state is posted.
        disposables.add(
            taskManager
                .getDeliveryOnce(deliveryId)
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    val d = outcome.value
                    // A success with a null value is handled as a failure, so showDelivery never
                    // receives null.
                    if (outcome.isSuccess && d != null) {
                        showDelivery(d)
                    } else {
                        // The outcome's error is logged, then a null signal tells the UI the fetch
                        // failed.
                        Logger.logError(outcome.error, "Error while fetching a delivery from cache")
                        _deliveryFetchError.postValue(null)
                    }
                })
    }

    /**
     * Starts fetchParkingDetails, then posts the reset event for the input field.
     */
    fun resetParkingInput() {
        fetchParkingDetails()
        parkingInputReset.postValue(OneTimeEvent(""))
    }

    fun fetchParkingDetails() {
        when (locationType) {
            LocationType.DROPOFF -> {
                disposables.add(taskManager.cancelDelivery(deliveryId).subscribe())
            }

            LocationType.PICKUP -> {
                disposables.add(taskManager.cancelDelivery(deliveryId).subscribe())
            }
        }
    }

    /* Sends the entered parking details */
    fun sendParkingDetails(parkingDetails: String?) {
        // Blank input, or no address id from showDelivery, posts an input error and sends nothing;
        // for example "   " counts as blank.
        if (parkingDetails.isNullOrBlank() || parkingInputText.isEmpty()) {
            _inputError.postValue(null)
        } else {
            // The last argument is true for pickup and false for drop-off.
            val parkingDetailsRequest = taskManager.updateDeliveryAddress(
                deliveryId,
                parkingInputText,
                parkingDetails,
                locationType == LocationType.PICKUP
            )

            // zipWith waits for both the update and the bypass status and emits them as one Pair;
            // the sending event fires at subscription, before either result arrives.
            disposables.add(
                parkingDetailsRequest
                    .zipWith(bypassManager.fetchBypassStatus())
                    .observeOn(mainScheduler)
                    .doOnSubscribe { _sendingState.postValue(OneTimeEvent("")) }
                    .subscribe { result ->
                        fetchParkingDetails()

                        // first holds the update outcome, second the bypass status outcome.
                        val updateDeliveryResponse = result.first

                        if (updateDeliveryResponse.isSuccess) {
                            _parkingSuccess.postValue(null)
                            AnalyticsEvents.parkingDetailsSubmitSuccess(deliveryId, locationType)
                        } else {
                            val error: Throwable = updateDeliveryResponse.error

                            Logger.logError(error, "Error sending parking details")
                            AnalyticsEvents.parkingDetailsSubmitFailure(deliveryId, error.message, locationType)

                            // A missing bypass status value counts as not bypassed.
                            val isBypassed: Boolean = result.second.value ?: false
                            // When bypassed, the delegate first records the bypass state for this
                            // delivery, then posts its message; otherwise the fetch error signal
                            // is reused to report the failure.
                            if (isBypassed) {
                                startBypass(defaultBypassType, deliveryId)
                                endBypass(defaultBypassType)
                            } else {
                                _deliveryFetchError.postValue(null)
                            }
                        }

                        // Posted after both success and failure, once a result pair has arrived.
                        finishedState.postValue(OneTimeEvent(""))
                    })
        }
    }

    /* Actually displays the delivery info to the user */
    fun showDelivery(delivery: Delivery) {
        // The when is an expression over both constants, so it must stay exhaustive; a new
        // LocationType needs a branch here.
        val deliveryAddress: DeliveryAddress = when (locationType) {
            LocationType.PICKUP -> delivery.pickupAddress
            LocationType.DROPOFF -> delivery.deliveryAddress
        }

        // Kept for sendParkingDetails, which sends it as the address to update and refuses to send
        // while it is empty.
        parkingInputText = deliveryAddress.addressId
        val title: String = deliveryAddress.parkingTitle
        val message: String = deliveryAddress.parkingPromptMessage
        val hint: String = deliveryAddress.parkingInputHint
        val inputText: String = deliveryAddress.parkingPromptInputText

        // An empty title or message hides that part; for example message "" gives doShowMessage
        // false.
        val doShowMessage = message.isNotEmpty()
        val doShowTitle = title.isNotEmpty()

        _parkingDialogState.postValue(ParkingDialogViewState(title, message, hint, inputText, doShowTitle, doShowMessage))
        AnalyticsEvents.parkingPromptShown(delivery.id, locationType)
    }

    override fun onCleared() {
        // Disposes every held subscription, so no pending result posts after the view model is
        // cleared.
        disposables.clear()
    }

    // Bypass fallback
    fun startBypass(bypassType: BypassType, deliveryId: String) {
        viewModelDelegate.trackBypassState(bypassType, deliveryId)
    }

    fun endBypass(bypassType: BypassType) {
        viewModelDelegate.postBypassMessage(bypassType)
    }

    companion object {
        /**
         * Every bypass started from this class uses this one type.
         */
        private val defaultBypassType: BypassType = BypassType.PARKING_DETAILS
    }
}
