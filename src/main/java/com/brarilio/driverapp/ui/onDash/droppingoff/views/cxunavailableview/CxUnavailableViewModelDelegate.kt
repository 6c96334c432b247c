/*
 * Implements the customer-unavailable view model with RxJava. updateDelivery stores the current
 * delivery, posts whether the view should show, and subscribes again to the task manager's
 * delivery stream. escalate runs a dropoff check for that delivery and asks the task manager to
 * escalate only if the check passes. Loading, success, check failure or error are reported through
 * the MutableLiveData behind each exposed LiveData. escalate does nothing until updateDelivery has
 * set a delivery, and disposeSubscriptions stops both subscriptions.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Event
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.DropoffCheckException
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedType
import com.brarilio.driverapp.ui.onDash.droppingoff.events.DropoffCheckFailedEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.loaders.DropoffCheckLoader
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class CxUnavailableViewModelDelegate(
    private val locationTracker: LocationTracker,
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : CxUnavailableViewModel {

    override val viewState: LiveData<CxUnavailableViewState>
        get() = _viewState
    override val successMessage: LiveData<Event<String>>
        get() = _successMessage
    override val loading: LiveData<Event<Boolean>>
        get() = _loading

    override val error: LiveData<Event<String>>
        get() = _error
    override val navigation: LiveData<Event<DropoffCheckFailedEvent>>
        get() = _navigation

    private val _viewState = MutableLiveData<CxUnavailableViewState>()
    private val _successMessage = MutableLiveData<Event<String>>()
    private val _loading = MutableLiveData<Event<Boolean>>()
    private val _error = MutableLiveData<Event<String>>()
    private val _navigation = MutableLiveData<Event<DropoffCheckFailedEvent>>()

    /**
     * These are kept so that a new escalation or delivery subscription can dispose of the previous
     * one, and so disposeSubscriptions can stop both.
     */
    private var escalateDisposable: Disposable? = null
    private var deliveryDisposable: Disposable? = null

    private var delivery: Delivery? = null

    /**
     * Returns the dropoff-check Single for the current delivery. If no delivery has been set, it
     * returns a failed outcome holding an IllegalStateException.
     */
    private fun escalateDelivery(): Single<OutcomeEmpty> {
        delivery?.let {
            return DropoffCheckLoader.getDropoffCheck(
                it,
                resourceProvider,
                locationTracker,
                taskManager,
                experimentHelper
            )
        }

        return Single.just(OutcomeEmpty.failure(IllegalStateException("Unexpected state")))
    }

    /**
     * Does nothing until a delivery is set, and each call replaces the previous stream
     * subscription.
     */
    private fun observeDelivery() {
        delivery?.let {
            deliveryDisposable?.dispose()
            deliveryDisposable = taskManager.deliveryStream()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    val deliveryId = outcome.value?.id
                    // An emission counts as success only if it carries the stored delivery's id.
                    // For example, if the stored id is "42" and the emitted id is "42", it posts
                    // Event("42"). A null value or a different id is logged and posted as an
                    // error.
                    if (deliveryId != null && deliveryId == it.id) {
                        _successMessage.postValue(Event(deliveryId))
                    } else {
                        val errorMsg = ErrorMessages.getMessageOr(
                            outcome.error,
                            resourceProvider.getString(R.string.dropping_off_customer_unavailable_escalate_failed)
                        )
                        Logger.logError(outcome.error, "Failed to escalate delivery %s %s", deliveryId, errorMsg)
                        _error.postValue(Event(errorMsg))
                    }
                }
        }
    }

    /**
     * Does nothing without a delivery. The tap is logged to analytics before any other work.
     */
    override fun escalate() {
        delivery?.let {
            val deliveryId = it.id
            AnalyticsEvents.tapCustomerUnavailable(deliveryId)
            // A delivery that already has an escalation time skips both the check and the
            // escalation call, and reports success right away.
            if (it.customerUnavailableEscalationTime != null) {
                _successMessage.postValue(Event(deliveryId))
            } else {
                escalateDisposable?.dispose()
                // Loading is set to true on subscribe and to false in doFinally, so the progress
                // bar clears after success, failure or disposal. Any escalation still in flight is
                // disposed first.
                escalateDisposable = escalateDelivery()
                    // Escalate only after the dropoff check succeeded
                    .flatMap { outcome ->
                        if (outcome.isSuccess) {
                            taskManager.escalateCustomerUnavailable(deliveryId)
                        } else {
                            // A failed check outcome is passed through unchanged, so the
                            // subscriber can detect a DropoffCheckException.
                            Single.just(outcome)
                        }
                    }
                    .doOnSubscribe { _loading.postValue(Event(true)) }
                    .doFinally { _loading.postValue(Event(false)) }
                    .observeOn(mainScheduler)
                    .subscribe { outcome ->
                        when {
                            outcome.isSuccess -> _successMessage.postValue(Event(deliveryId))
                            // A failed dropoff check becomes a navigation event. Its type is
                            // GOING_TO_STORE for a return delivery and GOING_TO_CUSTOMER
                            // otherwise.
                            outcome.error is DropoffCheckException -> {
                                val type = if (it.isReturnDelivery) DropoffCheckFailedType.GOING_TO_STORE
                                else DropoffCheckFailedType.GOING_TO_CUSTOMER

                                val argument = DropoffCheckFailedEvent(deliveryId, type)
                                _navigation.postValue(Event(argument))
                            }
                            else -> {
                                // Other failures go to the error stream, as in observeDelivery,
                                // but here they are logged only at verbose level.
                                val errorMsg = ErrorMessages.getMessageOr(
                                    outcome.error,
                                    resourceProvider.getString(R.string.dropping_off_customer_unavailable_escalate_failed)
                                )
                                Logger.verbose("CxUnavailableViewModelDelegate", "Failed to escalate delivery %s %s", deliveryId, errorMsg)
                                _error.postValue(Event(errorMsg))
                            }
                        }
                    }
            }
        }
    }

    /**
     * Stops both subscriptions. Values already posted to the LiveData stay in place.
     */
    fun disposeSubscriptions() {
        escalateDisposable?.dispose()
        deliveryDisposable?.dispose()
    }

    fun updateDelivery(delivery: Delivery) {
        this.delivery = delivery
        // The view shows only for deliveries that are neither contactless nor returns. For
        // example, a contactless delivery gives doShow false, so the view is GONE.
        _viewState.postValue(CxUnavailableViewState(!delivery.isContactlessDelivery && !delivery.isReturnDelivery))

        observeDelivery()
    }
}
