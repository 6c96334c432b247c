/*
 * Runs the confirm-store-closed request for one delivery and turns its outcome into LiveData that
 * the dialog observes: a loading flag, a one-shot pay summary or a one-shot error. Each request
 * first reports telemetry, then starts an upload through DasherStateManager held in a
 * SerialDisposable, so only the latest request stays live and onCleared cancels it. All values are
 * sent with postValue, which may be called from any thread.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedAction
import com.brarilio.driverapp.core.telemetry.DasherReportStoreClosedTelemetry.StoreClosedSource
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ConfirmStoreClosedViewModel(
    private val dasherStateManager: DasherStateManager,
    private val dasherReportStoreClosedTelemetry: DasherReportStoreClosedTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * SerialDisposable.set disposes the previous upload, so a second tap cancels the first request
     * instead of running both.
     */
    private val disposables = SerialDisposable()

    private val mutableLoading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading

    private val mutablePaySummary = MutableLiveData<Event<StoreClosedPaySummary>>()
    val paySummaryLiveData: LiveData<Event<StoreClosedPaySummary>> = mutablePaySummary

    private val mutableError = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = mutableError

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun confirmStoreClosed(deliveryId: String?) {
        // Reported before the null check, so a missing id is still logged, as null.
        dasherReportStoreClosedTelemetry.reportAction(
            StoreClosedSource.CONFIRM_STORE_CLOSED_DIALOG,
            StoreClosedAction.CONFIRM_STORE_CLOSED,
            deliveryId
        )

        val deliveryIdNotNull = deliveryId ?: run {
            mutableError.postValue(Event(Unit))
            return
        }
        disposables.set(
            dasherStateManager.uploadDocument(null, deliveryIdNotNull)
                .doOnSubscribe(
                    Consumer {
                        mutableLoading.postValue(true)
                    }
                )
                .observeOn(mainScheduler)
                .doFinally(
                    Action {
                        // doFinally clears the flag on success, error or dispose, so a cancelled
                        // upload does not leave the spinner showing.
                        mutableLoading.postValue(false)
                    }
                )
                .subscribe(Consumer { outcome ->
                    val storeClosedPay = outcome.value
                    val otherPay = storeClosedPay?.otherPayFields
                    val totalPay = storeClosedPay?.totalPayFields

                    // A summary needs all four conditions: a value, isShowPayToDasher true, and
                    // both pay field objects. For example, a value with isShowPayToDasher false
                    // falls through to the error event.
                    if (storeClosedPay != null && storeClosedPay.isShowPayToDasher && (otherPay != null && totalPay != null)) {
                        mutablePaySummary.postValue(
                            Event(
                                StoreClosedPaySummary(
                                    otherPay.getDisplayString(),
                                    totalPay.getDisplayString(),
                                    deliveryIdNotNull
                                )
                            )
                        )
                    } else {
                        mutableError.postValue(Event(Unit))
                    }
                })
        )
    }

    fun onDeliveryIdReceived(deliveryId: String?) {
        dasherReportStoreClosedTelemetry.reportScreenShown(StoreClosedSource.CONFIRM_STORE_CLOSED_DIALOG, deliveryId)

        // Only the null case acts here; a present id needs no state until confirmStoreClosed runs.
        deliveryId ?: run {
            mutableError.postValue(Event(Unit))
        }
    }
}
