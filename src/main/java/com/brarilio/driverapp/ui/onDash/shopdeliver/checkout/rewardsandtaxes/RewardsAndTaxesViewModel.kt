/*
 * Drives the rewards and taxes checklist. loadDelivery fetches shop info and publishes an
 * unchecked rewards-number row, a divider and an unchecked remove-taxes row with checkout
 * disabled, and it separately reports the delivery's rewards-and-loyalty step. Checkbox callbacks
 * rewrite the list and work out again whether checkout is allowed. onCheckoutClicked fetches the
 * shop state and emits one of two delivery-id events, depending on whether a barcode URL is
 * present. Failures post a generic error message and are logged, and subscriptions are released in
 * onCleared.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RewardsAndTaxesViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler,
) : ViewModel(), RewardsAndTaxesCallbacks {

    /**
     * Holds only the latest checkout request and is kept apart from disposables, so a new click
     * can cancel the previous one.
     */
    private var disposable: Disposable? = null
    /**
     * Set by loadDelivery; while it is null, checkout clicks do nothing.
     */
    private var deliveryId: String? = null

    private val _items: MutableLiveData<List<RewardsAndTaxesItem>> = MutableLiveData()
    val items: LiveData<List<RewardsAndTaxesItem>>
        get() = _items

    private val _checkoutEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val checkoutEnabled: LiveData<Boolean>
        get() = _checkoutEnabled

    private val _secondActionEvent: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val _firstActionEvent: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val _errorEvent: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    val firstActionEvent: LiveData<OneTimeEvent<String>>
        get() = _firstActionEvent
    val secondActionEvent: LiveData<OneTimeEvent<String>>
        get() = _secondActionEvent
    val errorEvent: LiveData<OneTimeEvent<String>>
        get() = _errorEvent

    private val disposables = CompositeDisposable()

    /**
     * Rebuilds the list, replacing the row whose id matches with a copy carrying the new checked
     * state; every other row keeps its instance. Starts from an empty list if nothing has been
     * loaded yet.
     */
    override fun onItemCheckedChanged(item: RewardsAndTaxesItem, checked: Boolean) {
        val old = _items.value ?: emptyList()
        val new = old.map {
            if (it.id == item.id) {
                when (it) {
                    is RewardsAndTaxesItem.RewardsNumberItem -> it.copy(isChecked = checked)
                    is RewardsAndTaxesItem.RemoveTaxesItem -> it.copy(isChecked = checked)
                    // keep items like divider as they are - but we should never reach this
                    is RewardsAndTaxesItem.DividerItem -> it
                }
            } else {
                it
            }
        }

        _items.postValue(new)

        // Checkout is enabled only when every checkbox row is checked. Example: ticking id 0 while
        // id 2 is unchecked gives false, and ticking id 2 afterwards gives true. On an empty list,
        // all returns true.
        val enabled = new.all {
            when (it) {
                is RewardsAndTaxesItem.RewardsNumberItem -> it.isChecked
                is RewardsAndTaxesItem.RemoveTaxesItem -> it.isChecked
                // divider item does not need to be checked and shouldn't disable the CTA
                is RewardsAndTaxesItem.DividerItem -> true
            }
        }
        _checkoutEnabled.postValue(enabled)
    }

    fun onCheckoutClicked() {
        val actualDeliveryId = deliveryId ?: return

        // Disposing first means only the most recent click's result reaches emitResult.
        disposable?.dispose()
        disposable = shopDeliveryManager
            .getShopStateOrDefault(actualDeliveryId)
            .observeOn(mainScheduler)
            .subscribe { result ->
                val res = result.value
                // A success that carries no value is handled as a failure.
                if (result.isSuccess && res != null) {
                    emitResult(res, actualDeliveryId)
                } else {
                    showGenericError()

                    Logger.logError(result.error)
                }
            }
    }

    private fun emitResult(res: ShopState, actualDeliveryId: String) {
        // A barcode URL routes to the first event, which the screen uses to show the barcode;
        // without one, the second event continues checkout.
        if (res.barcodeUrl != null) {
            _firstActionEvent.postValue(OneTimeEvent(actualDeliveryId))
        } else {
            _secondActionEvent.postValue(OneTimeEvent(actualDeliveryId))
        }
    }

    fun loadDelivery(deliveryId: String) {
        this.deliveryId = deliveryId

        // An empty id is stored, but no fetch starts and only the error event fires.
        if (deliveryId.isEmpty()) {
            showGenericError()
            return
        }

        shopDeliveryManager
            .getShopInfo(deliveryId)
            .observeOn(mainScheduler)
            .subscribe { it ->
                if (it.isSuccess && it.value != null) {
                    // onItemCheckedChanged matches rows by these ids 0, 1 and 2; the rewards row
                    // shows the shop's loyalty number.
                    _items.postValue(
                        listOf(
                            RewardsAndTaxesItem.RewardsNumberItem(
                                id = 0,
                                isChecked = false,
                                rewardsNumber = it.value.loyaltyNumber
                            ),
                            RewardsAndTaxesItem.DividerItem(id = 1),
                            RewardsAndTaxesItem.RemoveTaxesItem(id = 2, isChecked = false),
                        )
                    )
                } else {
                    showGenericError()

                    Logger.logError(it.error)
                }
            }.let {
                disposables.add(it)
            }

        // Posted right away, before the shop info arrives, so checkout stays off until both rows
        // are ticked.
        _checkoutEnabled.postValue(false)

        // Runs independently of the shop info request, so the state update is attempted even if
        // that request fails; its result is only logged.
        updateDeliveryState(deliveryId)
    }

    private fun updateDeliveryState(deliveryId: String) {
        shopDeliveryManager
            .getRewardsAndLoyalty(deliveryId)
            .observeOn(mainScheduler)
            .subscribe {
                if (it.isSuccess) {
                    Logger.info(TAG, "$deliveryId updated to state REWARDS_AND_LOYALTY")
                } else {
                    Logger.logError(it.error, "failed to update state to REWARDS_AND_LOYALTY for $deliveryId")
                }
            }.let {
                disposables.add(it)
            }
    }

    private fun showGenericError() {
        val message = resourceProvider.getString(R.string.error_generic)
        _errorEvent.postValue(OneTimeEvent(message))
    }

    /**
     * Clears both the load subscriptions and any pending checkout request so that no callbacks
     * post after the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()

        disposable?.dispose()
        disposable = null

        super.onCleared()
    }

    private companion object {
        private const val TAG = "RewardsAndTaxesCheckoutViewModel"
    }
}
