/*
 * Starts the wait-for-cancel state update through ShopDeliveryUseCases for one delivery and logs
 * whether it succeeded. Each subscription is collected in a CompositeDisposable that onCleared
 * disposes, so pending work ends with the owning fragment's scope.
 */
package com.brarilio.driverapp.ui.onDash.cancel

import androidx.lifecycle.ViewModel
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class WaitingForCancelViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val ioScheduler: Scheduler
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun waitForCancel(deliveryId: String) {
        // observeOn moves only the result callback onto ioScheduler. Without subscribeOn, the
        // upstream is subscribed on the calling thread.
        disposables.add(
            shopDeliveryManager.waitForCancel(deliveryId)
                .observeOn(ioScheduler)
                .subscribe(CancelStateConsumer(deliveryId))
        )
    }

    /**
     * A nested class without inner holds no reference to the view model, only the delivery id used
     * in both log messages.
     */
    private class CancelStateConsumer(val deliveryId: String) :
        Consumer<OutcomeStatus> {
        override fun accept(outcome: OutcomeStatus?) {
            // A success outcome is logged at info level. Anything else is logged as an error with
            // outcome.error attached.
            if (outcome!!.isSuccess) {
                Logger.info("WaitingForCancelViewModel", "$deliveryId updated to state WAIT_FOR_CANCEL")
            } else {
                Logger.logError(
                    outcome.error,
                    "failed to update state to WAIT_FOR_CANCEL for $deliveryId"
                )
            }
        }
    }
}
