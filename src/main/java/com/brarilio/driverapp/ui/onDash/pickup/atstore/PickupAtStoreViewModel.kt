/*
 * Drives the at-store pickup step for a delivery. After onResume it follows the task manager's
 * delivery stream, posts the location label and loads that restaurant's shift deliveries into
 * LiveData. checkPickupEligibility fetches one delivery together with an experiment flag and takes
 * exactly one of four branches: a toast, an arrival confirmation call, a completion event or a
 * pickup event. Every subscription goes into one CompositeDisposable that onPause and onCleared
 * clear. Observation therefore restarts only through onResume or a finished arrival confirmation.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class PickupAtStoreViewModel(
    private val dasherExperimentHelper: DasherExperimentHelper
) : ViewModel() {
    @Inject
    lateinit var taskManager: TaskManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    val deliveriesLiveData = MutableLiveData<List<Delivery>>()
    val deliveryLabel = MutableLiveData<String>()
    val addressLabel = MutableLiveData<String>()
    val pickupEventsLiveData: LiveData<Event<Pair<String, Boolean>>>
        get() = pickupEvents
    val completionEventsLiveData: LiveData<Event<String>>
        get() = completionEvents
    val toastMessagesLiveData: LiveData<String>
        get() = toastMessages
    private val pickupEvents = MutableLiveData<Event<Pair<String, Boolean>>>()
    private val completionEvents = MutableLiveData<Event<String>>()
    private val toastMessages = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    /**
     * Fills the two lateinit fields from the app component before any method can use them; only
     * dasherExperimentHelper arrives through the constructor.
     */
    init {
        DoorDashApp
            .getInstance()
            .appComponent
            .inject(this)
    }

    private fun observeDelivery() {
        disposables.add(
            taskManager.deliveryStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ task ->
                    val delivery = task.value
                    // Items without a delivery are skipped, so the label and list keep their last
                    // values.
                    if (delivery != null) {
                        deliveryLabel.postValue(DeliveryLabels.getLocationName(delivery))
                        // Each delivery item adds another restaurant subscription to disposables,
                        // and earlier ones stay until the next clear.
                        loadStoreItems(delivery)
                    }
                }, { throwable ->
                    Logger.logException(throwable)
                    // An error ends the stream subscription, so after the address label and list
                    // are cleared nothing updates until observeDelivery runs again.
                    addressLabel.postValue(null)
                    deliveriesLiveData.postValue(listOf()) // Set empty list
                })
        )
    }

    private fun loadStoreItems(delivery: Delivery?) {
        if (delivery == null) {
            toastMessages.postValue(resourceProvider.getString(R.string.error_generic))
            return
        }
        disposables.add(
            taskManager.getDeliveriesForShift(delivery.restaurantId)
                .toObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deliveries ->
                    deliveriesLiveData.postValue(deliveries)
                }, { throwable ->
                    Logger.logException(throwable)
                })
        )
    }

    private fun confirmPickupAtStore(deliveryId: String) {
        disposables.add(
            taskManager.confirmDashArrival(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.postValue(true) }
                .subscribe { outcome ->
                    loading.postValue(false)
                    // Success and failure both post a toast and then restart delivery observation
                    // below.
                    val message = if (outcome.isSuccess) {
                        resourceProvider.getString(R.string.pickup_button_confirm_at_store_successful)
                    } else {
                        resourceProvider.getString(R.string.error_generic_try_again)
                    }
                    toastMessages.postValue(message)
                    // This subscription is added next to any already started by onResume, so both
                    // feed the same LiveData until the next clear.
                    observeDelivery() // reload the current delivery after the at-store confirmation
                }
        )
    }

    /**
     * Verify conditions for progressing to pickup-items page
     */
    fun checkPickupEligibility(deliveryId: String) {
        val deliveryOutcome = taskManager.getDeliveryOnce(deliveryId)
        val pizzaBagEnabledExperiment = dasherExperimentHelper.getBooleanExperiment("android_dx_unified_pickup_at_store")

        // Zip waits for both Singles, so the branches below run once with the delivery and the
        // flag together.
        disposables.add(Singles.zip(deliveryOutcome, pizzaBagEnabledExperiment)
            .subscribe { (deliveryOutcome, pizzaBagEnabledOutcome) ->
                val delivery = deliveryOutcome.value
                // A missing or false flag counts as disabled.
                val pizzaBagEnabled = pizzaBagEnabledOutcome.value == true
                // Branch order matters, and an unconfirmed arrival is checked first. Example: with
                // the confirmed time set, no actual pickup time, the flag true and no pizza bag
                // label, the result is Pair(id, true); with the label present it is Pair(id,
                // false).
                if (delivery == null) {
                    toastMessages.postValue(resourceProvider.getString(R.string.error_generic_try_again))
                    Logger.logException(deliveryOutcome.error)
                } else if (delivery.dasherConfirmedAtStoreTime == null) {
                    confirmPickupAtStore(deliveryId = delivery.id)
                } else if (delivery.hasActualPickupTime) {
                    completionEvents.postValue(Event(delivery.id))
                } else {
                    pickupEvents.postValue(
                        Event(
                            Pair(
                                delivery.id,
                                pizzaBagEnabled && !DeliveryLabels.hasPizzaBag(delivery)
                            )
                        )
                    )
                }
            })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun onPause() {
        // Unlike dispose, clear leaves the container usable, so onResume can add to it again.
        disposables.clear()
    }

    fun onResume() {
        observeDelivery()
    }
}
