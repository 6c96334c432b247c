/*
 * Shows the items of a delivery that are waiting on a customer substitution decision, then
 * resolves them. loadDelivery stores the delivery id and publishes the pending items as rows
 * through items. proceedToCheckout reuses that id to fetch every item, report telemetry for the
 * pending ones and refresh the delivery, which ends in either dismissEvent or checkoutEvent.
 * loadDelivery must run first, because both later steps do nothing while deliveryId is null.
 * Results are observed on ioScheduler, so LiveData is updated with postValue rather than setValue.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ConfirmItemsOOSViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val pickItemUIMapper: PickItemMapper,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val ioScheduler: Scheduler
) : ViewModel() {

    /**
     * Set by loadDelivery and read by proceedToCheckout, refundItems and the telemetry; it stays
     * null until the first load.
     */
    private var deliveryId: String? = null

    private val loadDisposables = CompositeDisposable()
    /**
     * Holds both the item fetch and the refresh started from inside it, so clearing it cancels a
     * whole checkout attempt.
     */
    private var checkoutDisposables = CompositeDisposable()

    private val _items = MutableLiveData<List<ItemListRow>>()
    val items: LiveData<List<ItemListRow>>
        get() = _items

    private val _checkoutEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val checkoutEvent: LiveData<OneTimeEvent<Unit>>
        get() = _checkoutEvent

    private val _dismissEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val dismissEvent: LiveData<OneTimeEvent<Unit>>
        get() = _dismissEvent

    fun loadDelivery(deliveryId: String) {
        this.deliveryId = deliveryId
        loadDisposables += shopDeliveryManager.getPendingSubstitutionItems(deliveryId)
            .observeOn(ioScheduler)
            .subscribe { outcome ->
                val pickItems = outcome.value
                // A successful outcome whose value is null counts as a failure here: it is only
                // logged and items keeps its previous rows.
                if (outcome.isSuccess && pickItems != null) {
                    _items.postValue(pickItemUIMapper.buildItemList(pickItems))
                } else {
                    Logger.verbose("ConfirmItemsOOSViewModel", "Unable to get list of pending items. " + outcome.error)
                }
            }
    }

    fun proceedToCheckout() {
        deliveryId?.let { id ->
            checkoutDisposables.clear()
            checkoutDisposables += shopDeliveryManager.getItemsWithGroups(id).observeOn(ioScheduler).subscribe { outcome ->
                val pickList = outcome.value
                if (outcome.isSuccess && pickList != null) {
                    val items = pickList.items
                    // True only if every item is pending substitution or already refunded. For
                    // example, states [PENDING_SUBSTITUTION, REFUNDED] give true and lead to a
                    // dismiss, while one item in any other state gives false and leads to
                    // checkout. An empty list also gives true.
                    val refundAll = items.all {
                        it.state == PickState.PENDING_SUBSTITUTION || it.state == PickState.REFUNDED
                    }
                    reportPendingSubstitutions(items)
                    refundItems(refundAll)
                } else {
                    // still want to refund the pending items
                    Logger.logError(outcome.error, "Unable to check if all items are pending substitution, proceeding to checkout.")
                    // A failed lookup takes the checkout path, so the delivery is still refreshed.
                    refundItems(false)
                }
            }
        }
    }

    override fun onCleared() {
        loadDisposables.clear()
        checkoutDisposables.clear()
        super.onCleared()
    }

    /**
     * Refreshes the delivery and, only on success, posts dismissEvent when dismiss is true or
     * checkoutEvent otherwise. On failure neither event fires and the caller gets no signal.
     */
    private fun refundItems(dismiss: Boolean) {
        deliveryId?.let {
            checkoutDisposables += shopDeliveryManager.refreshDelivery(it).observeOn(ioScheduler)
                .subscribe { outcome ->
                    if (outcome.isSuccess) {
                        if (dismiss) {
                            _dismissEvent.postValue(OneTimeEvent(Unit))
                        } else {
                            _checkoutEvent.postValue(OneTimeEvent(Unit))
                        }
                    } else {
                        Logger.logError(outcome.error, "Unable to refund items with a pending customer substitution.")
                    }
                }
        }
    }

    /**
     * Sends two telemetry events for each item in PENDING_SUBSTITUTION, keyed by the item uuid and
     * the delivery id, or an empty string when no id is set.
     */
    private fun reportPendingSubstitutions(items: List<PickItemData>) {
        val id = deliveryId ?: ""
        items.filter { it.state == PickState.PENDING_SUBSTITUTION }.forEach { pickItem ->
            shopDeliveryTelemetry.trackSubstitutionConfirmItemUnavailableClick(pickItem.uuid, id)
            shopDeliveryTelemetry.trackPendingConfirmationCloseout(pickItem.uuid, id)
        }
    }
}
