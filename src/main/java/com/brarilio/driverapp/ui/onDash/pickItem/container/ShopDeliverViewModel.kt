/*
 * Routes a shop delivery to the screen that matches its current shop state. loadDelivery fetches
 * the state through the shop delivery use cases, and routeAction maps it onto one of several
 * LiveData streams. Each stream carries a one-time event holding either the delivery id or a
 * DeliveryItemRef. A failed outcome, a null state or an unlisted state all end on the instructions
 * stream, while stream errors are only logged. The public post methods let other callers push the
 * same events directly, and every subscription is held in one CompositeDisposable that is cleared
 * with the ViewModel.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.models.enums.ShopState as SHOP_STATE
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.ui.onDash.pickItemDetails.DeliveryItemRef
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ShopDeliverViewModel(private val shopDeliveryManager: ShopDeliveryUseCases) : ViewModel() {

    /**
     * Each stream pairs a private MutableLiveData with a read-only LiveData view, so only this
     * class can post to it.
     */
    private val mutableInstructions = MutableLiveData<OneTimeEvent<String?>>()
    val instructions: LiveData<OneTimeEvent<String?>> = mutableInstructions

    private val mutableBarcode = MutableLiveData<OneTimeEvent<String?>>()
    val barcode: LiveData<OneTimeEvent<String?>> = mutableBarcode

    private val mutableItemList = MutableLiveData<OneTimeEvent<String?>>()
    val itemList: LiveData<OneTimeEvent<String?>> = mutableItemList

    private val mutableItem = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    val item: LiveData<OneTimeEvent<DeliveryItemRef>> = mutableItem

    private val mutableCheckout = MutableLiveData<OneTimeEvent<String?>>()
    val checkout: LiveData<OneTimeEvent<String?>> = mutableCheckout

    private val mutableAllItemsOos = MutableLiveData<OneTimeEvent<String?>>()
    val allItemsOos: LiveData<OneTimeEvent<String?>>
        get() = mutableAllItemsOos

    private val mutableDelivery = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    val delivery: LiveData<OneTimeEvent<DeliveryItemRef>>
        get() = mutableDelivery

    private val mutableCxSub = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    val cxSub: LiveData<OneTimeEvent<DeliveryItemRef>>
        get() = mutableCxSub

    private val mutableDeliveryState = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    val deliveryState: LiveData<OneTimeEvent<DeliveryItemRef>>
        get() = mutableDeliveryState

    private val mutableRewards = MutableLiveData<OneTimeEvent<String?>>()
    val rewards: LiveData<OneTimeEvent<String?>> = mutableRewards

    private val mutableWaitForCancel = MutableLiveData<OneTimeEvent<String>>()
    val waitForCancel: LiveData<OneTimeEvent<String>>
        get() = mutableWaitForCancel

    private val compositeDisposable = CompositeDisposable()

    // Posts the event for the screen that matches the delivery's current shop state.
    private fun routeAction(deliveredId: String, shopState: ShopState) {
        // For example, ITEM with a null itemId posts DeliveryItemRef(id, 0, null) on item.
        // WAIT_FOR_CX_SUB and CONTACT_CX_FOR_SUB both post on cxSub.
        when (shopState.currentState) {
            SHOP_STATE.INSTRUCTIONS -> postInstructions(deliveredId)
            SHOP_STATE.ITEMLIST -> postItemList(deliveredId)
            // The reference id is always null on this path; only direct postItem callers can set
            // it.
            SHOP_STATE.ITEM -> postItem(deliveredId, shopState.itemId ?: 0L, null)
            SHOP_STATE.BARCODE -> postBarcode(deliveredId)
            SHOP_STATE.CHECKOUT -> postCheckout(deliveredId)
            SHOP_STATE.ALL_ITEMS_OOS -> postAllItemsOos(deliveredId)
            SHOP_STATE.WAIT_FOR_CANCEL -> postWaitForCancel(deliveredId)
            SHOP_STATE.WAIT_FOR_CX_SUB,
            SHOP_STATE.CONTACT_CX_FOR_SUB -> postCxSub(deliveredId, shopState.itemId ?: 0L)
            SHOP_STATE.REWARDS_AND_LOYALTY -> postRewards(deliveredId)
            else -> postInstructions(deliveredId)
        }
    }

    /**
     * showBarcode posts to this same stream, so both calls reach the same observer.
     */
    private fun postBarcode(deliveredId: String) {
        mutableBarcode.postValue(OneTimeEvent(deliveredId))
    }

    private fun postInstructions(deliveredId: String) {
        mutableInstructions.postValue(OneTimeEvent(deliveredId))
    }

    fun postAllItemsOos(deliveryId: String) {
        mutableAllItemsOos.postValue(OneTimeEvent(deliveryId))
    }

    fun showBarcode(deliveryId: String) {
        mutableBarcode.postValue(OneTimeEvent(deliveryId))
    }

    fun postCheckout(deliveryId: String) {
        mutableCheckout.postValue(OneTimeEvent(deliveryId))
    }

    /**
     * The delivery, cxSub and deliveryState streams all carry a DeliveryItemRef with a null
     * reference id and differ only in which stream observers receive it.
     */
    fun postDelivery(deliveryId: String, itemId: Long) {
        mutableDelivery.postValue(OneTimeEvent(DeliveryItemRef(deliveryId, itemId, null)))
    }

    /**
     * This is the only post method that passes a caller-supplied reference id into
     * DeliveryItemRef.
     */
    fun postItem(deliveryId: String, itemId: Long, orderCartItemReferenceId: Long?) {
        mutableItem.postValue(OneTimeEvent(DeliveryItemRef(deliveryId, itemId, orderCartItemReferenceId)))
    }

    fun postItemList(deliveryId: String) {
        mutableItemList.postValue(OneTimeEvent(deliveryId))
    }

    fun postCxSub(deliveryId: String, itemId: Long) {
        mutableCxSub.postValue(OneTimeEvent(DeliveryItemRef(deliveryId, itemId, null)))
    }

    fun postRewards(deliveryId: String) {
        mutableRewards.postValue(OneTimeEvent(deliveryId))
    }

    fun postDeliveryState(deliveryId: String, itemId: Long) {
        mutableDeliveryState.postValue(OneTimeEvent(DeliveryItemRef(deliveryId, itemId, null)))
    }

    fun postWaitForCancel(deliveryId: String) {
        mutableWaitForCancel.postValue(OneTimeEvent(deliveryId))
    }

    // Loads the shop state and falls back to the instructions screen when it is unavailable.
    fun loadDelivery(deliveryId: String) {
        // The first lambda handles a stream error by logging and posts nothing. The trailing
        // lambda handles each emitted outcome.
        compositeDisposable += shopDeliveryManager.getShopStateOrDefault(deliveryId)
            .subscribeBy({ Logger.logError(it) }
            ) { outcome: Outcome<ShopState> ->
                val shopState = outcome.value

                // Both checks are needed because a successful outcome can still hold a null value,
                // and that case also falls back to instructions.
                if (outcome.isSuccess && shopState != null) {
                    routeAction(deliveryId, shopState)
                } else {
                    postInstructions(deliveryId)
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending loadDelivery subscriptions, so no events are posted after the
        // ViewModel is cleared.
        compositeDisposable.clear()
    }
}
