package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.ui.onDash.DashStatusResolver
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.injection.navigation.AtStorePerformanceTracing
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Backs PickupActionView. It tracks the current delivery and bypass flags, and turns clicks into a
 * toast, a refresh or a pickup event. The pickup request itself is sent only from pickUp().
 */
class PickupActionViewModelDelegate(
        private val taskManager: TaskManager,
        private val atStoreTelemetry: AtStoreTelemetry,
        private val retrofitErrorHelper: ErrorMessageProvider,
        resourceProvider: ResourceProvider,
        private val mainScheduler: Scheduler,
        private val atStorePerformanceTracing: AtStorePerformanceTracing
) : BypassViewModel(resourceProvider), PickupActionViewModel {

    private val disposables = CompositeDisposable()
    /**
     * Order-placed reloads are held apart from pickup requests. Both containers are disposed
     * together in disposeSubscriptions.
     */
    private val completionDisposables = CompositeDisposable()

    private var delivery: Delivery? = null
    /**
     * Set only by handleIntent. Until then, a delivery that requires barcode scanning counts as
     * unscanned and blocks pickup unless that step is bypassed.
     */
    private var barcodeItemsScanningComplete: Boolean = false

    /**
     * Holds the result of DashStatusResolver.resolveStatusCode. Value 3 is the status for which
     * the button shows the order-placed text. Before setDelivery runs, delivery is null, so clicks
     * never read this initial value.
     */
    private var statusCode: Int = 1

    private val mutableViewState = MutableLiveData<PickupActionViewState>()
    override val viewState: LiveData<PickupActionViewState>
        get() = mutableViewState

    private val mutableShowProgress = MutableLiveData<Boolean>()
    override val showProgress: LiveData<Boolean>
        get() = mutableShowProgress

    private val mutableToastMessage = MutableLiveData<String>()
    override val toastMessage: LiveData<String>
        get() = mutableToastMessage

    private val mutablePickupSuccessEvent = MutableLiveData<OneTimeEvent<String>>()
    override val pickupSuccessEvent: LiveData<OneTimeEvent<String>>
        get() = mutablePickupSuccessEvent

    fun setDelivery(delivery: Delivery) {
        this.delivery = delivery
        updateActionButton(delivery)
    }

    override fun onActionClick() {
        // With no delivery set, clicks are ignored.
        delivery?.also { delivery ->
            val deliveryId = delivery.id

            // if the button reads "Order Placed", clicking on it will refresh
            // the Delivery and set the correct button text
            if (statusCode == 3) {
                confirmOrderPlaced(deliveryId)

                // otherwise, check for pending actions before the pickup
            } else {
                // if there are pending actions, show a message
                if (shouldShowPendingActions(delivery)) {
                    // LiveData keeps the last value, so an observer that attaches later shows this
                    // message again.
                    mutableToastMessage.postValue(resourceProvider.getString(R.string.pickup_pending_actions_message))

                    // if there are no errors (parking and barcode items), proceed with pickup
                } else {
                    // This click never submits the pickup. The event opens PickupMAndIFragment
                    // through ViewStateObserver, and the request is sent by pickUp().
                    mutablePickupSuccessEvent.postValue(OneTimeEvent(deliveryId))
                }
            }
        }
    }

    /**
     * Submits the pickup of the current delivery
     */
    private fun submitPickup() {
        delivery?.also { delivery ->
            atStoreTelemetry.trackSlideCompleted(delivery.id)
            // doOnSubscribe and doOnSuccess sit before observeOn, so they run off the main
            // scheduler; that is why they post rather than set.
            disposables.add(
                    taskManager.pickUpDelivery(delivery.id)
                            .doOnSubscribe { mutableShowProgress.postValue(true) }
                            .doOnSuccess { mutableShowProgress.postValue(false) }
                            .observeOn(mainScheduler)
                            .subscribe(Consumer { deliveryOutcome ->
                                if (deliveryOutcome.isSuccess) {
                                    atStoreTelemetry.trackPickupCompleted(delivery.id)
                                    Logger.info("PickUpActionViewModelDelegate", "Delivery with ${delivery.id} pickup successful")
                                    atStorePerformanceTracing.stopWithSuccess()
                                } else {
                                    // A failed pickup arrives as a normal emission carrying an
                                    // error. It is shown as a toast, and the trace is closed with
                                    // the same message.
                                    val pickupErrorMessage = retrofitErrorHelper.getErrorMessage(deliveryOutcome.error)
                                    mutableToastMessage.postValue(pickupErrorMessage)
                                    atStoreTelemetry.trackPickupFailed(delivery.id)
                                    atStorePerformanceTracing.stopWithError(pickupErrorMessage)
                                }
                            })
            )

        }
    }

    fun pickUp() {
        submitPickup()
    }

    /**
     * Confirm that the order is placed and update the view accordingly
     */
    private fun confirmOrderPlaced(deliveryId: String) {
        atStoreTelemetry.trackOrderPlaced(deliveryId)
        // The reload refreshes the status code and button text through updateActionButton.
        completionDisposables.add(taskManager.loadDelivery(deliveryId)
                .observeOn(mainScheduler)
                .doOnSubscribe { mutableShowProgress.postValue(true) }
                .subscribe(Consumer { deliveryOutcome ->
                    mutableShowProgress.postValue(false)
                    // A null value leaves the old text and status code 3 in place, so the next
                    // click retries the reload.
                    deliveryOutcome.value?.also { delivery ->
                        updateActionButton(delivery)
                        atStorePerformanceTracing.stopWithSuccess()
                    } ?: run {
                        val errorSomethingWentWrong = resourceProvider.getString(R.string.error_generic_try_again)
                        mutableToastMessage.postValue(errorSomethingWentWrong)
                        atStorePerformanceTracing.stopWithError(errorSomethingWentWrong)
                    }
                })
        )
    }

    /**
     * Returns true if the parking details or the barcode scanning
     * are still required, otherwise false
     */
    private fun shouldShowPendingActions(delivery: Delivery): Boolean =
            shouldBlockForParking(delivery.pickupAddress) || shouldBlockForBarcodeScan(delivery.isBarcodeScanningRequired, barcodeItemsScanningComplete)

    /**
     * Returns true if the user has not confirmed the scan of all the items
     * for barcode scanning, and needs to, otherwise false
     *
     * @param barcodeScanRequired is the barcode scanning required for this delivery
     * @return true if the user has not scanned all the items and barcode scanning is required otherwise false
     */
    private fun shouldBlockForBarcodeScan(barcodeScanRequired: Boolean, allItemsScanned: Boolean): Boolean =
            !isBypassEnabled(BypassType.BARCODE_SCAN) && barcodeScanRequired && !allItemsScanned

    /**
     * Returns true if the user has not confirmed the parking
     * details and is required to, otherwise false
     */
    private fun shouldBlockForParking(pickupAddress: DeliveryAddress): Boolean =
            !isBypassEnabled(BypassType.PARKING_DETAILS) && pickupAddress.showParkingPrompt && pickupAddress.parkingPromptInputText.isEmpty()

    /**
     * Update the action button text for the status of the delivery
     */
    private fun updateActionButton(delivery: Delivery) {
        // Updated before the text so the next click routes by the same status that the button
        // shows.
        statusCode = DashStatusResolver.resolveStatusCode(delivery)

        val buttonText: String = if (statusCode == 3) {
            resourceProvider.getString(R.string.pickup_confirm_order_placed)
        } else {
            resourceProvider.getString(R.string.pickup_confirm_pick_up)
        }

        // Telemetry records the exact text shown, so editing these strings changes the tracked
        // values.
        atStoreTelemetry.trackFooterActions(delivery.id, buttonText)

        mutableViewState.postValue(
                PickupActionViewState(buttonText)
        )
    }

    fun handleIntent(parkingDetails: Intent?, allItemsScanned: Boolean) {
        // Scan completion is stored even when parkingDetails is null.
        barcodeItemsScanningComplete = allItemsScanned

        // A missing intent and a missing extra both mean no bypass; only an explicit true bypasses
        // the barcode check.
        val shouldEnableCommando = parkingDetails?.getBooleanExtra("enable_commando", false) == true
        setBypassEnabled(BypassType.BARCODE_SCAN, shouldEnableCommando)
    }

    fun handleBundle(bundle: Bundle?) {
        // Same rule as handleIntent, but it reads a Bundle and controls the parking prompt check.
        val shouldEnableCommando = bundle?.getBoolean("enable_commando", false) == true
        setBypassEnabled(BypassType.PARKING_DETAILS, shouldEnableCommando)
    }

    /**
     * After dispose, any later request added to either container is disposed at once.
     */
    fun disposeSubscriptions() {
        disposables.dispose()
        completionDisposables.dispose()
    }
}
