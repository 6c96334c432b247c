/*
 * Runs the two delivery state changes behind the checkout screen. `startCheckout` stores the id
 * and asks `shopDeliveryManager` to move the delivery to checkout; that outcome is only logged.
 * `onProceedClicked` later uses the stored id to call `taskManager.pickUpDelivery`. It turns
 * `progress` on and off around that request and posts a generic error event when the outcome
 * fails. Results are observed on `ioScheduler`, so LiveData is updated with `postValue`.
 * `onCleared` releases every subscription.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class PickItemCheckoutViewModel(
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val ioScheduler: Scheduler,
    private val shopDeliveryManager: ShopDeliveryUseCases
) : ViewModel() {
    /**
     * Collects the checkout subscriptions; each call to `startCheckout` adds one.
     */
    private val disposables = CompositeDisposable()
    private val _progress: MutableLiveData<Boolean> = MutableLiveData()

    private var deliveryId: String? = null
    /**
     * Kept outside `disposables` so that only the latest pickup request stays alive.
     */
    private var moveDisposable: Disposable? = null

    val progress: LiveData<Boolean> = _progress

    private val _errorEvent = MutableLiveData<OneTimeEvent<String>>()

    val errorEvent: LiveData<OneTimeEvent<String>>
        get() = _errorEvent

    /**
     * Looks up the generic error text through `resourceProvider` and wraps it in a `OneTimeEvent`
     * for the fragment's toast.
     */
    private fun postGenericError() {
        val errorString = resourceProvider.getString(R.string.error_generic)
        _errorEvent.postValue(OneTimeEvent(errorString))
    }

    fun onProceedClicked() {
        // Does nothing until `startCheckout` has stored an id.
        deliveryId?.let {
            // Cancels any earlier pickup request. For example, with two quick taps, the first
            // request is disposed, its `doFinally` posts false, and the second request's
            // `doOnSubscribe` posts true.
            moveDisposable?.dispose()
            moveDisposable = taskManager.pickUpDelivery(it)
                .doOnSubscribe { _progress.postValue(true) }
                .doFinally { _progress.postValue(false) }
                .observeOn(ioScheduler)
                .subscribe { outcome ->
                    if (!outcome.isSuccess) {
                        postGenericError()
                    }
                }
        }
    }

    /**
     * Each call overwrites the stored id and starts another checkout request.
     */
    fun startCheckout(deliveryId: String) {
        this.deliveryId = deliveryId
        moveToCheckout(deliveryId)
    }

    /**
     * `clear` disposes everything in the composite. `moveDisposable` is not part of it, so it is
     * disposed separately.
     */
    override fun onCleared() {
        disposables.clear()
        moveDisposable?.dispose()
    }

    private fun moveToCheckout(deliveryId: String) {
        disposables += shopDeliveryManager.checkout(deliveryId)
            .observeOn(ioScheduler)
            .subscribe(CheckoutStateCallback<Any>(deliveryId))
    }

    // Logs whether the delivery could be moved to the CHECKOUT state
    private class CheckoutStateCallback<T>(private val deliveryId: String) :
        Consumer<OutcomeStatus> {

        /**
         * On success, logs an info line with the delivery id. Otherwise, logs `outcome.error` with
         * the id, and the screen shows nothing.
         */
        override fun accept(outcome: OutcomeStatus) {
            if (outcome.isSuccess) {
                Logger.info("PickItemCheckoutViewModel", "$deliveryId updated to state CHECKOUT")

            } else {
                Logger.logError(
                    outcome.error,
                    "failed to update state to CHECKOUT for $deliveryId"
                )
            }
        }
    }
}
