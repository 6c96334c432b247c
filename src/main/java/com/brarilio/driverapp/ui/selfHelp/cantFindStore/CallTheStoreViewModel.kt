/*
 * Holds the state behind the call-the-store sheet. loadDelivery records the delivery id and
 * fetches the delivery once, then publishes its restaurant name or a generic error toast; it also
 * logs that the screen was shown. Each click handler logs a telemetry action and posts the
 * delivery id as a one-time event for the sheet to act on. loadDelivery must run before either
 * click handler, since both read deliveryId.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.CantFindTheStoreTelemetry
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class CallTheStoreViewModel(
    private val taskManager: TaskManager,
    private val resourceProvider: ResourceProvider,
    private val cantFindTheStoreTelemetry: CantFindTheStoreTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private lateinit var deliveryId: String
    private val compositeDisposable = CompositeDisposable()

    private val storeNameData = MutableLiveData<String>()
    val storeName: LiveData<String> = storeNameData

    private val toastEvents = MutableLiveData<OneTimeEvent<String>>()
    val toastEvent: LiveData<OneTimeEvent<String>> = toastEvents

    private val contactMerchantEvents = MutableLiveData<OneTimeEvent<String>>()
    val contactMerchantEvent: LiveData<OneTimeEvent<String>> = contactMerchantEvents

    private val unassignEvents = MutableLiveData<OneTimeEvent<String>>()
    val unassignEvent: LiveData<OneTimeEvent<String>> = unassignEvents

    /**
     * Disposes the delivery fetch if it has not finished, so nothing is posted after the view
     * model is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun onCallStoreClicked() {
        cantFindTheStoreTelemetry.trackCantFindStoreAction(
            "CallTheStore",
            "call",
            deliveryId
        )
        // postValue delivers on the main thread later; if two posts happen before delivery, only
        // the last one reaches observers.
        contactMerchantEvents.postValue(OneTimeEvent(deliveryId))
    }

    fun onUnassignClicked() {
        cantFindTheStoreTelemetry.trackCantFindStoreAction(
            "CallTheStore",
            "unassign",
            deliveryId
        )
        unassignEvents.postValue(OneTimeEvent(deliveryId))
    }

    fun loadDelivery(deliveryId: String) {
        this.deliveryId = deliveryId

        // Results are observed on mainScheduler. A successful outcome with a non-null value posts
        // its restaurantName, while a failure or a null value posts the generic error string
        // instead.
        compositeDisposable += taskManager.getDeliveryOnce(deliveryId)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                outcome.value?.takeIf { outcome.isSuccess }?.run {
                    storeNameData.postValue(this.restaurantName)
                } ?: run {
                    toastEvents.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
                }
            }
        // Logged right after subscribing, so it fires whatever the fetch later returns.
        cantFindTheStoreTelemetry.trackCantFindStoreUxShown("CallTheStore", deliveryId)
    }
}
