/*
 * Drives the substitution screen for one pick item. start records the delivery and item ids, then
 * loads the cached delivery into the contact-customer delegate, builds the fixed list of
 * SubstitutionState rows from the item, and marks the item as needing customer contact for a
 * substitution. User actions from the list and dialogs either update item or shop state through
 * ShopDeliveryUseCases, or only emit OneTimeEvent navigation, result and error signals through
 * LiveData. Contact state, call and text events, the chat channel and the unread count are read
 * straight from ShopDeliverContactViewModel. Actions wrapped in deliveryId?.let do nothing until
 * start has run, and onCleared disposes every subscription.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverCallTextEvent
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewState
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper
import com.brarilio.driverapp.ui.onDash.pickItemDetails.DeliveryItemRef
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemCallbacks
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class PickItemSubstitutionsViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val resourceProvider: ResourceProvider,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val pickItemUIMapper: PickItemMapper,
    private val taskManager: TaskManager,
    private val contactCustomerDelegate: ShopDeliverContactViewModel
) : ViewModel(), DeliveryChatSource,
    SubstitutionCallbacks,
    PickItemCallbacks {

    /**
     * Collects the subscriptions that are never replaced; onCleared clears it, which disposes each
     * one, while the three replaceable requests below are held separately.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set by start; deliveryId stays null and itemId stays 0 until then.
     */
    private var deliveryId: String? = null
    /**
     * Filled with the loaded item's uuid by loadSubstitutionOptions and passed as the item name to
     * telemetry; it is still empty if an action fires before that load succeeds.
     */
    private var itemName = ""
    private var itemId = 0L

    /**
     * Each of these holds only the latest request of its kind: a repeat click disposes the
     * previous subscription before starting a new one, so an earlier result is not delivered.
     */
    private var refundStatusDisposable: Disposable? = null
    private var shopStateDisposable: Disposable? = null
    private var refundItemDisposable: Disposable? = null

    /**
     * _picks holds the rows of the list; the other streams carry OneTimeEvent values for
     * navigation, results and errors.
     */
    private val _picks = MutableLiveData<List<SubstitutionState>>()
    private val _errorMessageData = MutableLiveData<OneTimeEvent<String>>()
    private val _deliveryIdData = MutableLiveData<OneTimeEvent<String>>()
    private val _substituteItemData = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    private val _dismissData = MutableLiveData<OneTimeEvent<Unit>>()
    private val _completeData = MutableLiveData<OneTimeEvent<Unit>>()
    private val _refundData = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    private val _successData = MutableLiveData<OneTimeEvent<Unit>>()
    private val _closeData = MutableLiveData<OneTimeEvent<Unit>>()

    val errorMessage: LiveData<OneTimeEvent<String>> = _errorMessageData

    val picks: LiveData<List<SubstitutionState>> = _picks
    val closeData: LiveData<OneTimeEvent<Unit>> = _closeData
    val successData: LiveData<OneTimeEvent<Unit>> = _successData
    val completeData: LiveData<OneTimeEvent<Unit>> = _completeData
    val substituteItemData: LiveData<OneTimeEvent<DeliveryItemRef>> = _substituteItemData
    val deliveryIdData: LiveData<OneTimeEvent<String>> = _deliveryIdData
    val dismissData: LiveData<OneTimeEvent<Unit>> = _dismissData
    val refundData: LiveData<OneTimeEvent<DeliveryItemRef>> = _refundData

    /**
     * Getters read through to the delegate on each access, so observers attach to the delegate's
     * own LiveData.
     */
    val contactCustomerState: LiveData<ShopDeliverContactViewState>
        get() = contactCustomerDelegate.viewState
    val contactDialogData: LiveData<OneTimeEvent<ShopDeliverCallTextEvent>>
        get() = contactCustomerDelegate.callEvent
    val contactErrorData: LiveData<OneTimeEvent<ShopDeliverCallTextEvent>>
        get() = contactCustomerDelegate.textEvent
    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = contactCustomerDelegate.channelState
    override val unreadCount: LiveData<Int>
        get() = contactCustomerDelegate.unreadCount

    /**
     * itemId must be stored before loadSubstitutionOptions and markContactCxForSubstitution run,
     * because both read the field rather than a parameter.
     */
    fun start(deliveryId: String, itemId: Long) {
        this.deliveryId = deliveryId
        this.itemId = itemId

        loadCachedDelivery(deliveryId)
        loadSubstitutionOptions()
        markContactCxForSubstitution(deliveryId)
    }

    /**
     * Uses setValue, so it must be called on the main thread; both events are set at once, close
     * before dismiss.
     */
    fun clearNavigation() {
        _closeData.value = OneTimeEvent(Unit)
        _dismissData.value = OneTimeEvent(Unit)
    }

    /**
     * success is set at once while complete is posted, so a main-thread observer receives success
     * before complete.
     */
    fun finishSubstitution() {
        _successData.value = OneTimeEvent(Unit)
        _completeData.postValue(OneTimeEvent(Unit))
    }

    /**
     * Emits success, then a refund navigation event for the current item, passing null as the
     * third DeliveryItemRef argument.
     */
    fun completeSubstitution() {
        deliveryId?.let { deliveryId ->
            shopDeliveryTelemetry.trackSubstitutionContinueShoppingClick(itemName, deliveryId)
            _successData.value = OneTimeEvent(Unit)
            _refundData.value = OneTimeEvent(DeliveryItemRef(deliveryId, itemId, null))
        }
    }

    /**
     * Marks the item REFUNDED. Results are observed on mainScheduler, which is why the success
     * branch may use setValue directly.
     */
    fun refundItem() {
        deliveryId?.let { deliveryId ->
            refundItemDisposable?.dispose()
            refundItemDisposable = shopDeliveryManager.updateItemState(itemId, PickState.REFUNDED)
                .observeOn(mainScheduler)
                .subscribe(Consumer { outcomeStatus: OutcomeStatus ->
                    if (outcomeStatus.isSuccess) {
                        shopDeliveryTelemetry.trackItemUnavailable(itemName, deliveryId)
                        shopDeliveryTelemetry.trackNoCamera(itemName, deliveryId)
                        _closeData.value = OneTimeEvent(Unit)
                        _deliveryIdData.value = OneTimeEvent(deliveryId)
                    } else {
                        shopDeliveryTelemetry.logItemUnavailableError(itemName, outcomeStatus.error)
                        Logger.logError(outcomeStatus.error, "Unable to refund item.")
                        showGenericError()
                    }
                })
        }
    }

    /**
     * Makes the same REFUNDED update as refundItem, but results arrive on ioScheduler, so the
     * event is posted. On success only deliveryIdData is emitted, not closeData.
     */
    override fun onCannotReachCxClicked() {
        deliveryId?.let { deliveryId ->
            refundStatusDisposable?.dispose()
            refundStatusDisposable = shopDeliveryManager.updateItemState(itemId, PickState.REFUNDED)
                .observeOn(ioScheduler)
                .subscribe(Consumer { outcomeStatus: OutcomeStatus ->
                    if (outcomeStatus.isSuccess) {
                        shopDeliveryTelemetry.trackItemUnavailable(itemName, deliveryId)
                        shopDeliveryTelemetry.trackCxInitiatedRefund(itemName, deliveryId)
                        _deliveryIdData.postValue(OneTimeEvent(deliveryId))
                    } else {
                        shopDeliveryTelemetry.logItemUnavailableError(itemName, outcomeStatus.error)
                        showGenericError()
                    }
                })
        }
    }

    /**
     * Loads the shop state. Only when pendingSubDialogShownState is NEVER_SHOWN does it save a
     * copy set to NEEDS_TO_BE_SHOWN; a state already at NEEDS_TO_BE_SHOWN is left as it is.
     */
    override fun onContinueClicked() {
        deliveryId?.let { deliveryId ->
            shopStateDisposable?.dispose()
            shopStateDisposable = shopDeliveryManager.getShopStateOrDefault(deliveryId)
                .observeOn(ioScheduler)
                .subscribe(Consumer { shopDeliveryOutcome: Outcome<ShopState> ->
                    val shopState = shopDeliveryOutcome.value
                    if (shopDeliveryOutcome.isSuccess && shopState != null) {
                        if (shopState.pendingSubDialogShownState == PendingSubDialogShownState.NEVER_SHOWN) {
                            updateShopState(shopState.copy(pendingSubDialogShownState = PendingSubDialogShownState.NEEDS_TO_BE_SHOWN))
                        }
                    } else {
                        Logger.logError(shopDeliveryOutcome.error, "Unable to fetch shop state.")
                    }
                    // Posted in every case, including a failed fetch, so navigation goes ahead
                    // whether or not the shop state was read or updated.
                    _deliveryIdData.postValue(OneTimeEvent(deliveryId))
                })
        }
    }

    override fun onAddSubstitutionClicked() {
        _dismissData.postValue(OneTimeEvent(Unit))
    }

    /**
     * Looks up the item by the id passed in, not the screen's itemId, and reports its uuid. Before
     * start, the delivery id is sent as an empty string.
     */
    override fun onItemDeselected(itemId: Long) {
        compositeDisposable.add(
            shopDeliveryManager.getItemOutcome(itemId)
                .observeOn(ioScheduler)
                .subscribe(Consumer { itemOutcome: Outcome<PickItemData> ->
                    val item = itemOutcome.value
                    if (itemOutcome.isSuccess && item != null) {
                        shopDeliveryTelemetry.trackShopDeliverImageLoaded(item.uuid, deliveryId ?: "")
                    } else {
                        Logger.logError(itemOutcome.error, "Unable to fetch item details")
                    }
                })
        )
    }

    /**
     * Posts, rather than sets, the event for the selected item's id; the telemetry call uses the
     * screen item's name, not the selected item's.
     */
    override fun onItemSelected(itemId: Long) {
        deliveryId?.let { deliveryId ->
            shopDeliveryTelemetry.trackPendingSubstitutionClick(itemName, deliveryId)
            _substituteItemData.postValue(OneTimeEvent(DeliveryItemRef(deliveryId, itemId, null)))
        }
    }

    /**
     * Reports the passed error together with the uuid of the item looked up by id; if that lookup
     * fails, only the lookup error is logged and the passed error is dropped.
     */
    override fun onItemUpdateFailed(error: Throwable, itemId: Long) {
        compositeDisposable.add(
            shopDeliveryManager.getItemOutcome(itemId)
                .observeOn(ioScheduler)
                .subscribe(Consumer { itemOutcome: Outcome<PickItemData> ->
                    val item = itemOutcome.value
                    if (itemOutcome.isSuccess && item != null) {
                        shopDeliveryTelemetry.logShopDeliverImageLoadError(error, item.uuid, deliveryId ?: "")
                    } else {
                        Logger.logError(itemOutcome.error, "Unable to fetch item details")
                    }
                })
        )
    }

    override fun onNoteChanged(categoryId: String, isChecked: Boolean) {
    }

    /**
     * The three replaceable subscriptions are not in compositeDisposable, so each must be disposed
     * here on its own before the rest are cleared.
     */
    override fun onCleared() {
        refundStatusDisposable?.dispose()
        refundItemDisposable?.dispose()
        shopStateDisposable?.dispose()
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * onPause and onResume only forward to the delegate; the screen is expected to call them from
     * its own lifecycle.
     */
    fun onPause() {
        contactCustomerDelegate.onPause()
    }

    fun onResume() {
        contactCustomerDelegate.onResume()
    }

    fun dismissContactDialog() {
        contactCustomerDelegate.sendText()
    }

    fun retryContactCustomer() {
        contactCustomerDelegate.requestCall()
    }

    /**
     * A successful, non-null cached delivery is handed to the contact delegate; a failure or null
     * value shows the generic error instead.
     */
    private fun loadCachedDelivery(deliveryId: String) {
        compositeDisposable += taskManager.getDeliveryOnce(deliveryId)
            .observeOn(mainScheduler)
            .subscribe(Consumer<Outcome<Delivery>> { outcome ->
                val cachedDelivery = outcome.value
                if (outcome.isSuccess && cachedDelivery != null) {
                    contactCustomer(cachedDelivery)
                } else {
                    showGenericError()
                }
            })
    }

    private fun contactCustomer(delivery: Delivery) {
        contactCustomerDelegate.setDelivery(delivery)
    }

    /**
     * Uses postValue, so it is safe to call from both the mainScheduler and the ioScheduler
     * callbacks in this class.
     */
    private fun showGenericError() {
        val error = resourceProvider.getString(R.string.error_generic)
        _errorMessageData.postValue(OneTimeEvent(error))
    }

    /**
     * The outcome is only logged; nothing on the screen waits for or reacts to it.
     */
    private fun markContactCxForSubstitution(deliveryId: String) {
        compositeDisposable.add(
            shopDeliveryManager.contactCustomerForSubstitution(deliveryId, itemId)
                .observeOn(ioScheduler)
                .subscribe(Consumer { outcomeStatus: OutcomeStatus ->
                    if (outcomeStatus.isSuccess) {
                        Logger.info(TAG, "$deliveryId updated to state CONTACT_CX_FOR_SUB")
                    } else {
                        Logger.logError(outcomeStatus.error, "failed to update state to CONTACT_CX_FOR_SUB for $deliveryId")
                    }
                })
        )
    }

    /**
     * Failures are only logged; the caller has already posted its navigation event and does not
     * wait for this result.
     */
    private fun updateShopState(shopState: ShopState) {
        compositeDisposable += shopDeliveryManager.updateShopState(shopState)
            .observeOn(ioScheduler)
            .subscribe(Consumer { outcome: OutcomeStatus ->
                if (!outcome.isSuccess) {
                    Logger.logError(outcome.error, "Unable to update shop state.")
                }
            })
    }

    /**
     * On success, records the item's uuid as itemName and posts six rows: header, original item,
     * separator, banner, separator, footer. On failure nothing is posted, so picks keeps no value.
     */
    private fun loadSubstitutionOptions() {
        compositeDisposable.add(
            shopDeliveryManager.getItemOutcome(itemId)
                .observeOn(ioScheduler)
                .subscribe(Consumer { itemOutcome: Outcome<PickItemData> ->
                    val item = itemOutcome.value
                    if (itemOutcome.isSuccess && item != null) {
                        itemName = item.uuid
                        val substitutions = mutableListOf<SubstitutionState>().apply {
                            add(SubstitutionState.Header2)
                            // The item's own category is passed as the second argument to the
                            // mapper.
                            add(SubstitutionState.OriginalItem(pickItemUIMapper.buildItemUiModel(item, item.category)))
                            // Separator is a singleton object, so both separator rows are the same
                            // instance.
                            add(SubstitutionState.Separator)
                            add(SubstitutionState.Banner)
                            add(SubstitutionState.Separator)
                            add(SubstitutionState.Footer)
                        }
                        _picks.postValue(substitutions)
                    }
                })
        )
    }

    companion object {
        /**
         * Tag used by Logger.info in markContactCxForSubstitution.
         */
        private const val TAG = "PickItemSubsContactCxViewModel"
    }
}
