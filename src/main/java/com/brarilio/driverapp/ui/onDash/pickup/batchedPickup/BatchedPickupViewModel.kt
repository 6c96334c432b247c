/*
 * Loads the current task and the active deliveries when the screen resumes, keeps the deliveries
 * picked up at the task's store, and publishes them with the store's name as LiveData. onPause and
 * onCleared stop that subscription. requestPickup works only on the last list published, so it
 * finds nothing until onResume has delivered a result. The navigation values are wrapped in
 * LiveEvent objects, each holding a delivery id or Unit.
 */
package com.brarilio.driverapp.ui.onDash.pickup.batchedPickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.DashStatusResolver
import com.brarilio.driverapp.util.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The deliveries of the current task's store that the dasher picks up together. A tap on one not
 * yet picked up opens its pickup screen; on one picked up, its item list. Once every delivery of
 * the batch is picked up, the dash status follows.
 */
class BatchedPickupViewModel(app: Application) : AndroidViewModel(app) {
    private val taskManager = DoorDashApp.getInstance().appComponent.getTaskManager()
    private val deliveries = MutableLiveData<List<Delivery>>()
    private val title = MutableLiveData<String?>()
    private val dashStatusNavigation = MutableLiveData<LiveEvent<Unit>>()
    private val itemListNavigation = MutableLiveData<LiveEvent<String>>()
    private val pickupNavigation = MutableLiveData<LiveEvent<String>>()
    private val errors = MutableLiveData<Throwable>()
    /**
     * The running load, which is kept so it can be disposed when the screen pauses, resumes again
     * or is cleared.
     */
    private var loading: Disposable? = null

    fun getDeliveries(): LiveData<List<Delivery>> = deliveries
    fun getTitle(): LiveData<String?> = title
    fun getDashStatusNavigation(): LiveData<LiveEvent<Unit>> = dashStatusNavigation
    fun getItemListNavigation(): LiveData<LiveEvent<String>> = itemListNavigation
    fun getPickupNavigation(): LiveData<LiveEvent<String>> = pickupNavigation
    fun getErrors(): LiveData<Throwable> = errors

    fun onResume() {
        // The previous load is dropped first, so two subscriptions never write to the same
        // LiveData.
        loading?.dispose()
        loading = taskManager.getCurrentTask()
            .flatMap { task -> taskManager.getActiveDeliveries().map { all -> Pair(task, all) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (task, all) ->
                val store = task.value?.store
                // When the task has no store, only the error is posted and the previous title and
                // list stay as they were.
                if (store == null) {
                    errors.value = task.error
                    return@subscribe
                }
                // A delivery belongs to the batch when its pickup address equals the store's,
                // compared with the address type's equals.
                val batch = all.filter { it.pickupAddress == store.pickupAddress }
                title.value = DeliveryLabels.getLocationName(store)
                deliveries.value = batch
                // An empty batch also passes this check, because all() returns true for an empty
                // list, so the dash status event fires then too.
                if (batch.all { DashStatusResolver.resolveStatusCode(it) == PICKED_UP }) {
                    dashStatusNavigation.value = LiveEvent(Unit)
                }
            }, { errors.value = it })
    }

    fun onPause() {
        loading?.dispose()
    }

    fun requestPickup(deliveryId: String) {
        // An unknown id, or no list loaded yet, leaves all navigation untouched.
        val delivery = deliveries.value?.firstOrNull { it.id == deliveryId } ?: return
        if (DashStatusResolver.resolveStatusCode(delivery) == PICKED_UP) {
            itemListNavigation.value = LiveEvent(deliveryId)
        } else {
            pickupNavigation.value = LiveEvent(deliveryId)
        }
    }

    override fun onCleared() {
        loading?.dispose()
    }

    private companion object {
        /** The status code of a picked-up delivery (DashStatusResolver). */
        const val PICKED_UP = 8
    }
}
