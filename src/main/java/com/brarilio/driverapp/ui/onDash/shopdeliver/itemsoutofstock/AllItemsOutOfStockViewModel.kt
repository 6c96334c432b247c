/*
 * Marks every item of a delivery as out of stock, then walks the driver through a checklist before
 * confirming the result. start stores the delivery id, sends the out-of-stock request, fetches the
 * half-pay amount in the background, and publishes two unchecked requirement rows with continue
 * disabled. Row toggles rebuild the list and recompute continue. loadHalfPay shows the cached
 * amount or, if none is cached, reloads shop state, as dismissAndReload also does. A reload turns
 * the outcome into an unavailable, success or error event. Results are observed on mainScheduler,
 * and all subscriptions are disposed in onCleared.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.errors.OutOfStockCancellationException
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AllItemsOutOfStockViewModel(
        private val shopDeliveryManager: ShopDeliveryUseCases,
        private val mainScheduler: Scheduler,
        private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
        private val resourceProvider: ResourceProvider
) : ViewModel(), OutOfStockCallbacks {

    /**
     * One-shot signals are wrapped in OneTimeEvent so observers can check consumeHandledState and
     * skip ones already handled.
     */
    private val _errorMessages = MutableLiveData<OneTimeEvent<String>>()
    private val _primarySuccessEvents = MutableLiveData<OneTimeEvent<String>>()
    private val _secondarySuccessEvents = MutableLiveData<OneTimeEvent<String>>()
    private val _unavailableEvents = MutableLiveData<OneTimeEvent<String>>()
    private val _loadingEvents = MutableLiveData<OneTimeEvent<Boolean>>()
    private val _continueEnabled = MutableLiveData<Boolean>()
    private val _items = MutableLiveData<List<OutOfStockItem>>()
    private val _halfPayEvents = MutableLiveData<OneTimeEvent<MonetaryFields>>()
    private val _dismissEvents = MutableLiveData<OneTimeEvent<Unit>>()

    val dismissEvents: LiveData<OneTimeEvent<Unit>> = _dismissEvents
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the monetary-fields fetch succeeds and stays null if it fails, so
     * loadHalfPay then falls back to a reload.
     */
    private var halfPay: MonetaryFields? = null
    /**
     * Kept apart from compositeDisposable so each reload can dispose the previous in-flight fetch.
     */
    private var fetchDisposable: Disposable? = null
    /**
     * Null until start runs, and loadOutOfStockStatus does nothing while it is null.
     */
    private var deliveryId: String? = null

    val continueEnabled: LiveData<Boolean> = _continueEnabled
    val primarySuccessEvents: LiveData<OneTimeEvent<String>> = _secondarySuccessEvents
    val secondarySuccessEvents: LiveData<OneTimeEvent<String>> = _primarySuccessEvents
    val unavailableEvents: LiveData<OneTimeEvent<String>> = _unavailableEvents
    val errorMessages: LiveData<OneTimeEvent<String>> = _errorMessages
    val halfPayEvents: LiveData<OneTimeEvent<MonetaryFields>> = _halfPayEvents
    val loadingEvents: LiveData<OneTimeEvent<Boolean>> = _loadingEvents
    val items: LiveData<List<OutOfStockItem>> = _items

    /**
     * The dismiss event is observed by ConfirmItemsOutOfStockDialog, which closes itself before
     * the fresh shop state arrives.
     */
    fun dismissAndReload() {
        _dismissEvents.postValue(OneTimeEvent(Unit))
        loadOutOfStockStatus()
    }

    /**
     * A null halfPay means the fetch is pending or failed, so shop state is reloaded instead of
     * showing the amount.
     */
    fun loadHalfPay() {
        halfPay?.let {
            _halfPayEvents.postValue(OneTimeEvent(it))
        } ?: loadOutOfStockStatus()

    }

    /**
     * The id is stored first so that later reloads can use it, and both requests are
     * fire-and-forget.
     */
    fun start(deliveryId: String) {
        this.deliveryId = deliveryId
        markAllItemsOutOfStock(deliveryId)
        fetchDasherHalfPay(deliveryId)
        // The ids 1 and 2 are what onItemCheckedChanged matches toggled rows against.
        _items.postValue(listOf(
                OutOfStockItem.Requirement(
                        id = 1,
                        message = resourceProvider.getString(R.string.all_items_out_of_stock_req_1),
                        isChecked = false
                ),
                OutOfStockItem.Requirement(
                        id = 2,
                        message = resourceProvider.getString(R.string.all_items_out_of_stock_req_2),
                        isChecked = false
                )
        ))
        _continueEnabled.postValue(false)
    }

    /**
     * clear disposes the mark and half-pay subscriptions, and the reload subscription is disposed
     * separately.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        fetchDisposable?.dispose()
        super.onCleared()
    }

    override fun onItemCheckedChanged(
            uiModel: OutOfStockItem,
            checked: Boolean
    ) {
        // Only the Requirement with the matching id is copied with the new state. If _items has no
        // value yet, the result is an empty list.
        val newList = _items.value?.map {
            if (it is OutOfStockItem.Requirement && it.id == uiModel.id) {
                it.copy(isChecked = checked)
            } else {
                it
            }
        } ?: listOf()
        _items.postValue(newList)

        // button is enabled if list is all checked
        val enabled = newList
                .all { it is OutOfStockItem.Requirement && it.isChecked }
        _continueEnabled.postValue(enabled)
    }

    private fun markAllItemsOutOfStock(deliveryId: String) {
        // The outcome is only logged by StateUpdateObserver and changes no UI state.
        compositeDisposable.add(
                shopDeliveryManager
                        .markAllItemsOutOfStock(deliveryId)
                        .observeOn(mainScheduler)
                        .subscribe(StateUpdateObserver(deliveryId))
        )
    }

    private fun loadOutOfStockStatus() {
        deliveryId?.let { deliveryId ->
            fetchDisposable?.dispose()
            // doOnSubscribe and doFinally post a loading pair around every fetch, and doFinally
            // also fires when the fetch is disposed by a newer reload.
            fetchDisposable = shopDeliveryManager
                    .getShopStateOutcome(deliveryId, false)
                    .observeOn(mainScheduler)
                    .doOnSubscribe { _loadingEvents.postValue(OneTimeEvent(true)) }
                    .doFinally { _loadingEvents.postValue(OneTimeEvent(false)) }
                    .subscribe { outcome ->
                        val shopState = outcome.value
                        // A failed outcome and a successful one without a value are both handled
                        // as failures.
                        if (!outcome.isSuccess || shopState == null) {
                            // This exception type sends the screen to the unavailable path, and
                            // any other error shows the generic message.
                            if (outcome.error is OutOfStockCancellationException) {
                                _unavailableEvents.postValue(OneTimeEvent(deliveryId))
                                shopDeliveryTelemetry.trackMarkAllItemsOutOfStock(deliveryId)
                            } else {
                                showGenericError()
                                Logger.logException(outcome.error)
                                shopDeliveryTelemetry.logCheckoutPickItemsError(
                                        deliveryId,
                                        outcome.error
                                )
                            }
                        } else {
                            // A non-null barcodeUrl selects the secondary success event, and
                            // otherwise the primary one is posted.
                            if (shopState.barcodeUrl != null) {
                                _secondarySuccessEvents.postValue(OneTimeEvent(deliveryId))
                            } else {
                                _primarySuccessEvents.postValue(OneTimeEvent(deliveryId))
                            }
                            shopDeliveryTelemetry.logCheckoutPickItemsFailure(deliveryId)
                        }
                    }
        }
    }

    /**
     * On failure only an info log is written, and halfPay keeps its previous value.
     */
    private fun fetchDasherHalfPay(deliveryId: String) {
        compositeDisposable.add(
                shopDeliveryManager
                        .getMonetaryFields(deliveryId)
                        .observeOn(mainScheduler)
                        .subscribe { outcome ->
                            val monetaryFields = outcome.value
                            if (!outcome.isSuccess || monetaryFields == null) {
                                Logger.info("AllItemsOutOfStockViewModel",
                                        "Unable to get dasher half pay.")
                            } else {
                                halfPay = monetaryFields
                            }
                        }
        )
    }

    private fun showGenericError() {
        _errorMessages.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
    }

    /**
     * Static so it holds no reference to the ViewModel, and it only logs success or failure.
     */
    private class StateUpdateObserver(private val deliveryId: String) : Consumer<OutcomeStatus> {
        override fun accept(status: OutcomeStatus) {
            if (status.isSuccess) {
                Logger.info("AllItemsOutOfStockViewModel", "$deliveryId updated to state ALL_ITEMS_OOS")
            } else {
                Logger.logError(status.error, "failed to update state to ALL_ITEMS_OOS for $deliveryId")
            }
        }
    }
}
