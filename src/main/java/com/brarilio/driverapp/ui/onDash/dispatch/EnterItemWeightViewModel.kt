/*
 * Fetches the items of a delivery that still need a weight, maps them to list rows and publishes
 * them through items. Subscriptions are collected and disposed in onCleared. A failed call or an
 * empty result is only logged, so items keeps its previous value.
 */
package com.brarilio.driverapp.ui.onDash.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class EnterItemWeightViewModel @Inject constructor(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val pickItemUIMapper: PickItemMapper,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Private mutable backing; callers only get the read-only items view.
     */
    private val itemsLiveData: MutableLiveData<List<ItemListRow>> = MutableLiveData()
    val items: LiveData<List<ItemListRow>>
        get() = itemsLiveData

    private val disposables = CompositeDisposable()

    fun loadItemsRequiringWeight(deliveryId: String) {
        // Each call adds a new subscription and leaves earlier ones running until onCleared.
        disposables += shopDeliveryManager.getWeightPendingItems(deliveryId)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val items = outcome.value
                // An outcome that succeeds with an empty list also takes the else branch and is
                // logged as an error, with nothing posted.
                if (outcome.isSuccess && !items.isNullOrEmpty()) {
                    val uiItemList = pickItemUIMapper.buildItemList(items)
                    // postValue delivers the rows on the main thread asynchronously.
                    itemsLiveData.postValue(uiItemList)
                } else {
                    Logger.logError(outcome.error, "Unable to get list of items that require a weight.")
                }
            }
    }

    override fun onCleared() {
        // Disposing stops any pending result from posting after the view model is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
