/*
 * Runs the barcode step of one shop delivery. It tells the delivery use cases that the state moved
 * to BARCODE, loads an authenticated barcode image URL, and turns button clicks into telemetry
 * calls and one-time LiveData events. setDeliveryId must come before every other call, because all
 * of them read the lateinit deliveryId. Rx subscriptions are gathered in disposables and cleared
 * in onCleared. Results are handled on ioScheduler, so events are published with postValue.
 */
package com.brarilio.driverapp.ui.onDash.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.load.model.GlideUrl
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AuthenticatedImageLoader
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ShopBarCodeViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val ioScheduler: Scheduler,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val glideUrlFactory: AuthenticatedImageLoader
) : ViewModel() {

    companion object {
        private const val TAG = "ShopBarCodeViewModel"
    }

    private val mutableBarcodeUrl = MutableLiveData<OneTimeEvent<GlideUrl>>()
    val barcodeUrl: LiveData<OneTimeEvent<GlideUrl>> = mutableBarcodeUrl

    private val mutableCheckout = MutableLiveData<OneTimeEvent<String>>()
    val checkout: LiveData<OneTimeEvent<String>> = mutableCheckout

    private val mutableShowConfirm = MutableLiveData<OneTimeEvent<String>>()
    val showConfirm: LiveData<OneTimeEvent<String>> = mutableShowConfirm

    /**
     * Reading this before setDeliveryId throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String

    private val disposables = CompositeDisposable()

    private fun updateStateToBarcode() {
        // The result is only logged: success writes an info line and failure logs status.error; no
        // LiveData changes.
        disposables += shopDeliveryManager.startBarcodeScan(deliveryId)
            .observeOn(ioScheduler)
            .subscribe { status ->
                if (status.isSuccess) {
                    Logger.info(TAG, "$deliveryId updated to state BARCODE")
                } else {
                    Logger.logError(status.error, "failed to update state to BARCODE for $deliveryId")
                }
            }
    }

    fun onProceedClick() {
        shopDeliveryTelemetry.trackBarcodeScanEvent(deliveryId)
        // The payload is unused; the fragment only needs the event to open the confirm sheet.
        mutableShowConfirm.postValue(OneTimeEvent(""))
    }

    fun onConfirmClick() {
        shopDeliveryTelemetry.trackBarcodeScanConfirm(deliveryId)
        // Carries the id to the fragment, which passes it on to the parent view model's
        // postCheckout.
        mutableCheckout.postValue(OneTimeEvent(deliveryId))
    }

    fun onCancelClick() {
        // Only records telemetry; the sheet dismisses itself after calling this.
        shopDeliveryTelemetry.trackBarcodeScanAgain(deliveryId)
    }

    fun setDeliveryId(deliveryId: String) {
        this.deliveryId = deliveryId
        updateStateToBarcode()
    }

    fun loadBarcode() {
        // Works in two stages: the shop state supplies barcodeUrl, which fetchImage turns into an
        // outcome holding a GlideUrl. A failed state outcome, or a successful one with a null
        // barcodeUrl, becomes Single.error and ends in onError, where it is only logged verbosely.
        disposables += shopDeliveryManager.getShopStateOrDefault(deliveryId)
            .observeOn(ioScheduler)
            .flatMap { outcome ->
                val shopState: ShopState? = outcome.value
                val barCodeUrl = shopState?.barcodeUrl
                if (outcome.isSuccess && barCodeUrl != null) {
                    glideUrlFactory.fetchImage(barCodeUrl)
                } else {
                    Single.error(outcome.error)
                }
            }
            .subscribeBy(
                onSuccess = { outcome ->
                    val barcodeUrl = outcome.value
                    if (outcome.isSuccess && barcodeUrl != null) {
                        // postValue is used because this callback runs on ioScheduler rather than
                        // the main thread.
                        mutableBarcodeUrl.postValue(OneTimeEvent(barcodeUrl))
                    } else {
                        val message = outcome.error.message
                            ?: "Error encountered while fetching shop state"
                        Logger.verbose(TAG, message)
                    }
                },
                onError = { error ->
                    Logger.verbose(TAG, error.message ?: "Error encountered while fetching shop state")
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending subscription so no callback runs after the view model is gone.
        disposables.clear()
    }
}
