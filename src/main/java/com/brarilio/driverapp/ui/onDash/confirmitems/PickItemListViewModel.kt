/*
 * Backs the pick-item list screen of a shop delivery, turning Rx results from the delivery use
 * cases into LiveData the screen observes. startDelivery stores the delivery id and starts three
 * independent loads: the item list, the cached delivery for the contact delegate, and the move of
 * the shop to its item-list state. Most outputs are one-shot OneTimeEvent values sent with
 * postValue, so they can be posted from the background schedulers the subscriptions observe on.
 * Checkout runs finishDelivery, then the shop state, then the checkout instructions, and ends in
 * navigation or a message. onResume reads and then watches the shop state for dialog prompts,
 * onPause stops watching, and onCleared disposes every subscription.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.checkout.error.ChainedRuntimeFailure
import com.brarilio.driverapp.checkout.error.NoSpecialInstructionsException
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.models.domain.datamodel.ShopDeliverPickList
import com.brarilio.driverapp.core.models.enums.CheckoutInstructionsVariant
import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.errors.MissingWeightException
import com.brarilio.driverapp.delivery.errors.OutOfStockException
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.selfhelp.v1.OrderAlreadyCompletedException
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverCallTextEvent
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewState
import com.brarilio.driverapp.ui.onDash.pickItemDetails.DeliveryItemRef
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles

/**
 * DeliveryChatSource is met by forwarding channelState and unreadCount to the contact delegate.
 * The io and main schedulers are injected, so the caller decides which thread each result is
 * observed on.
 */
class PickItemListViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val pickItemUIMapper: PickItemMapper,
    private val taskManager: TaskManager,
    private val contactCustomerDelegate: ShopDeliverContactViewModel,
    private val resourceProvider: ResourceProvider,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry) : ViewModel(), DeliveryChatSource {
    /**
     * Null until startDelivery runs. Methods that need it either return early (onItemSelected,
     * finishDelivery, showFetchError, markShopShown) or fall back to an empty string (onItemError,
     * onProgressStarted, onItemEdit).
     */
    private var deliveryId: String? = null
    /**
     * Kept apart from compositeDisposable so that observeShopState can replace it and onPause can
     * drop it without cancelling other loads.
     */
    private var shopStateDisposable: Disposable? = null
    /**
     * Rewritten on every item-list load. It decides which checkout button text updatePickItemList
     * uses.
     */
    private var allItemsRefunded = false

    /**
     * Holds the ongoing view state rather than a OneTimeEvent, so it is replayed to new observers
     * and updateCategoryFilter can read the last value back.
     */
    private val _pickItemListView = MutableLiveData<PickUIViewState>()
    private val itemDetailsLiveData = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    /**
     * Like most event fields below, this one carries the delivery id as its payload, not display
     * text. Observers build their own message or navigation from the id.
     */
    private val checkoutNavigationLive = MutableLiveData<OneTimeEvent<String>>()
    private val snackbarMessage = MutableLiveData<OneTimeEvent<String>>()
    private val checkoutErrorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val fetchErrorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val networkErrorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val genericErrorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val shopShowSignal = MutableLiveData<OneTimeEvent<Unit>>()

    private val substitutionLiveData = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    private val weightPendingLiveData = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    private val pendingItemNavigation = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()

    private val resetSignal = MutableLiveData<OneTimeEvent<Any>>()
    private val refreshSignal = MutableLiveData<OneTimeEvent<Any>>()

    private val loadingState = MutableLiveData<OneTimeEvent<Boolean>>()

    private val cartUnavailableMessage = MutableLiveData<OneTimeEvent<String>>()

    /**
     * Holds the item, delivery, shop-state and telemetry loads. It is cleared only in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept separate so that finishDelivery can cancel an earlier checkout chain without touching
     * the item-list loads.
     */
    private val checkoutDisposable = CompositeDisposable()

    private val reloadSignal = MutableLiveData<OneTimeEvent<Unit>>()
    private val shopPromptSignal = MutableLiveData<OneTimeEvent<Unit>>()

    fun requestRefresh() {
        // The empty-string payload is not read by any code here. Only the arrival of the event
        // matters.
        refreshSignal.postValue(OneTimeEvent(""))
    }

    fun getRefreshSignal(): LiveData<OneTimeEvent<Any>> = refreshSignal
    fun getReloadSignal(): LiveData<OneTimeEvent<Unit>> = reloadSignal
    fun getShopPromptSignal(): LiveData<OneTimeEvent<Unit>> = shopPromptSignal
    fun getFetchErrorMessage(): LiveData<OneTimeEvent<String>> = fetchErrorMessage

    fun getCheckoutErrorMessage(): LiveData<OneTimeEvent<String>> = checkoutErrorMessage
    fun getSnackbarMessage(): LiveData<OneTimeEvent<String>> = snackbarMessage
    fun getPendingItemNavigation(): LiveData<OneTimeEvent<DeliveryItemRef>> =
        pendingItemNavigation
    fun getWeightPendingLiveData(): LiveData<OneTimeEvent<DeliveryItemRef>> =
        weightPendingLiveData
    fun getItemDetailsLiveData(): LiveData<OneTimeEvent<DeliveryItemRef>> = itemDetailsLiveData
    fun getSubstitutionLiveData(): LiveData<OneTimeEvent<DeliveryItemRef>> =
        substitutionLiveData
    fun getCheckoutNavigationLive(): LiveData<OneTimeEvent<String>> = checkoutNavigationLive
    fun getDeliveryInfo(): LiveData<ShopDeliverContactViewState> =
        contactCustomerDelegate.viewState

    fun getNetworkErrorMessage(): LiveData<OneTimeEvent<String>> = networkErrorMessage
    fun getResetSignal(): LiveData<OneTimeEvent<Any>> = resetSignal

    fun getGenericErrorMessage(): LiveData<OneTimeEvent<String>> = genericErrorMessage
    fun getCartUnavailableMessage(): LiveData<OneTimeEvent<String>> = cartUnavailableMessage
    fun getLoadingStateLive(): LiveData<OneTimeEvent<Boolean>> = loadingState

    fun getShopShowSignal(): LiveData<OneTimeEvent<Unit>> = shopShowSignal

    fun getPickItemListView(): LiveData<PickUIViewState> {
        return _pickItemListView
    }

    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = contactCustomerDelegate.channelState

    override val unreadCount: LiveData<Int>
        get() = contactCustomerDelegate.unreadCount

    val dialogEvents: LiveData<OneTimeEvent<ShopDeliverCallTextEvent>>
        get() = contactCustomerDelegate.textEvent

    val bannerEvents: LiveData<OneTimeEvent<ShopDeliverCallTextEvent>>
        get() = contactCustomerDelegate.callEvent


    /**
     * Runs only after finishDelivery has got a shop state. A failed or empty result and every
     * variant except one fall back to showCheckoutMessage. Only the
     * loyalty-number-and-tax-exemption variant navigates to checkout. The subscription goes into
     * checkoutDisposable, so a new finishDelivery call cancels it.
     */
    private fun loadCheckoutInstructions(
        shopState: ShopState,
        deliveryId: String
    ) {
        val disposable = shopDeliveryManager.getShopInfo(deliveryId)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val instructions = outcome.value
                when {
                    !outcome.isSuccess || instructions == null -> {
                        // NoSpecialInstructionsException is treated as an expected outcome and is
                        // not logged. It still reaches showCheckoutMessage like any other failure.
                        if (outcome.error !is NoSpecialInstructionsException) {
                            Logger.logError(
                                outcome.error,
                                "Unexpected failure getting checkout instructions"
                            )
                        }
                        showCheckoutMessage(shopState, deliveryId)
                    }

                    instructions.type == CheckoutInstructionsVariant.VARIANT_LOYALTY_NUMBER_AND_TAX_EXEMPTION -> {
                        // Observers receive the delivery id and use it to open checkout.
                        checkoutNavigationLive.postValue(OneTimeEvent(deliveryId))
                    }

                    else -> showCheckoutMessage(shopState, deliveryId)
                }
            }
        checkoutDisposable.add(disposable)
    }

    /**
     * Maps a failed shop-state read during checkout to one signal per error type. The first
     * matching branch wins, so a type that extends another listed type is handled by whichever
     * branch comes first.
     */
    private fun handleShopStateError(
        outcome: Outcome<ShopState>,
        deliveryId: String
    ) {
        val error = outcome.error
        when (error) {
            is ItemsNotOutOfStockException -> networkErrorMessage.postValue(
                OneTimeEvent(deliveryId)
            )

            is ChainedRuntimeFailure -> {
                // The reset event carries an empty payload. Only its arrival is used.
                resetSignal.postValue(OneTimeEvent(""))
                shopDeliveryTelemetry.trackCheckoutClick(deliveryId)
            }

            is OutOfStockException -> showFetchError()

            is OrderAlreadyCompletedException -> {
                snackbarMessage.postValue(OneTimeEvent(deliveryId))
                shopDeliveryTelemetry.logCheckoutPickItemsError(deliveryId, error)
            }

            is MissingWeightException -> {
                cartUnavailableMessage.postValue(OneTimeEvent(deliveryId))
            }

            else -> {
                // Any error type not listed above falls here. It is shown as the generic message,
                // logged, and reported to telemetry.
                showGenericError()
                Logger.logException(error)
                shopDeliveryTelemetry.logCheckoutPickItemsError(deliveryId, error)
            }
        }
    }

    private fun showCheckoutMessage(
        shopState: ShopState,
        deliveryId: String
    ) {
        // A shop state with a barcode URL sends the checkoutErrorMessage event, and one without it
        // sends the snackbar event. Both carry only the delivery id.
        if (shopState.barcodeUrl != null) {
            checkoutErrorMessage.postValue(OneTimeEvent(deliveryId))
        } else {
            snackbarMessage.postValue(OneTimeEvent(deliveryId))
        }
    }

    private fun observeShopState(deliveryId: String) {
        // Disposes the previous subscription first, so repeated onResume calls never leave two
        // observers running.
        shopStateDisposable?.dispose()
        shopStateDisposable = shopDeliveryManager.observeShopState()
            .observeOn(ioScheduler)
            .subscribe { outcome ->
                val value = outcome.value
                if (outcome.isSuccess && value != null) {
                    // The stream can emit shop states of other deliveries, so only the one
                    // matching this id can trigger prompts.
                    if (value.deliveryId == deliveryId) {
                        showShopPromptIfNeeded(value)
                    }
                } else {
                    Logger.logError(outcome.error, "Unable to observer shop state updates.")
                }
            }
    }

    /**
     * At most one prompt fires per call. The pending-substitution dialog is checked first, so when
     * both are NEEDS_TO_BE_SHOWN, the funding prompt waits for a later state. The substitution
     * dialog is written back as ALREADY_SHOWN before its signal is posted, so later reads of the
     * stored state do not raise it again. The funding prompt is not marked here; markShopShown
     * does that.
     */
    private fun showShopPromptIfNeeded(shopState: ShopState) {
        when {
            shopState.pendingSubDialogShownState == PendingSubDialogShownState.NEEDS_TO_BE_SHOWN -> {
                val updatedShopState =
                    shopState.copy(pendingSubDialogShownState = PendingSubDialogShownState.ALREADY_SHOWN)
                updateShopState(updatedShopState)
                shopShowSignal.postValue(OneTimeEvent(Unit))
            }

            shopState.pendingJitFundingDialogShownState == PendingSubDialogShownState.NEEDS_TO_BE_SHOWN -> {
                shopPromptSignal.postValue(OneTimeEvent(Unit))
            }
        }
    }


    private fun contactCustomer(delivery: Delivery) {
        contactCustomerDelegate.setDelivery(delivery)
    }

    /**
     * The loaded delivery is handed to the contact delegate, which drives the contact and chat
     * LiveData exposed above. If it fails, the user sees only the generic error.
     */
    private fun loadCachedDelivery(deliveryId: String) {
        val disposable = taskManager.getDeliveryOnce(deliveryId)
            .observeOn(ioScheduler)
            .subscribe { outcome ->
                val value = outcome.value
                if (outcome.isSuccess && value != null) {
                    contactCustomer(value)
                } else {
                    showGenericError()
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Used both by startDelivery and by refreshOrderDetails. A successful result rebuilds the list
     * view state. A completed order posts the snackbar event with the id. Any other failure shows
     * the generic error.
     */
    private fun loadOrderDetails(deliveryId: String) {
        val disposable =
            shopDeliveryManager.getItemsWithGroups(deliveryId)
                .observeOn(ioScheduler)
                .subscribe { outcome ->
                    val value = outcome.value
                    val error = outcome.error
                    when {
                        outcome.isSuccess && value != null -> {
                            updatePickItemList(value)
                            shopDeliveryTelemetry.logRefreshItemListFailure(deliveryId)
                        }
                        error is OrderAlreadyCompletedException -> {
                            Logger.info(
                                "PickItemListViewModel",
                                "Order has already been completed, navigating to checkout view."
                            )
                            snackbarMessage.postValue(OneTimeEvent(deliveryId))
                            shopDeliveryTelemetry.logRefreshItemListError(deliveryId, error)
                        }
                        else -> {
                            showGenericError()
                            shopDeliveryTelemetry.logRefreshItemListError(deliveryId, error)
                        }
                    }
                }
        compositeDisposable.add(disposable)
    }

    /**
     * A one-time read that complements observeShopState. It checks the prompts against the current
     * stored state even if no update ever arrives.
     */
    private fun fetchShopState(deliveryId: String) {
        val disposable = shopDeliveryManager.getShopStateOrDefault(deliveryId)
            .observeOn(ioScheduler)
            .subscribe { outcome ->
                val shopState = outcome.value
                if (outcome.isSuccess && shopState != null) {
                    showShopPromptIfNeeded(shopState)
                } else {
                    Logger.logError(outcome.error, "Unable to fetch shop state.")
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Unlike most other events, this one carries the resolved text rather than the delivery id.
     */
    private fun showGenericError() {
        val errorMessage = resourceProvider.getString(R.string.error_generic)
        genericErrorMessage.postValue(OneTimeEvent(errorMessage))
    }

    /**
     * The result is only logged. The screen is not told whether the state change worked.
     */
    private fun moveShopToItemList(deliveryId: String) {
        val disposable =
            shopDeliveryManager.finishItemList(deliveryId)
                .observeOn(mainScheduler)
                .subscribe { result ->
                    if (result.isSuccess) {
                        Logger.info("PickItemListViewModel", "$deliveryId updated to state ITEMLIST")
                    } else {
                        Logger.logError(result.error, "failed to update state to ITEMLIST for $deliveryId")
                    }
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Fire-and-forget: a failed write is only logged. The dialog-shown flags then stay as they
     * were in storage.
     */
    private fun updateShopState(shopState: ShopState) {
        val disposable = shopDeliveryManager.updateShopState(shopState)
            .observeOn(ioScheduler)
            .subscribe { result ->
                if (!result.isSuccess) {
                    Logger.logError(result.error, "Unable to update shop state")
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Example: with 5 items, 2 of them PENDING_SUBSTITUTION and none REFUNDED, the banner shows,
     * the proceed text is used, and the plural text gets 2 both as the quantity and as its format
     * argument. An empty item list makes all() true, so the all-out-of-stock text is chosen.
     */
    private fun updatePickItemList(pickList: ShopDeliverPickList) {
        val newItems = pickItemUIMapper.buildPickList(pickList)

        // Detect if all items were refunded
        allItemsRefunded = pickList.items.all { it.state == PickState.REFUNDED }

        val buttonText = if (allItemsRefunded) {
            resourceProvider.getString(R.string.pick_item_all_items_out_of_stock)
        } else {
            resourceProvider.getString(R.string.pick_item_proceed_checkout)
        }

        val pendingCount =
            pickList.items.count { it.state == PickState.PENDING_SUBSTITUTION }
        val title = if (pendingCount > 0) {
            resourceProvider.getQuantityText(
                R.plurals.pick_item_list_banner_text,
                pendingCount, pendingCount
            )
        } else {
            ""
        }

        _pickItemListView.postValue(
            PickUIViewState(
                showPendingItemsBanner = pendingCount > 0,
                pendingItemsText = title,
                pickUIModels = newItems,
                checkoutButtonText = buttonText
            )
        )
    }

    fun onItemSelected(itemId: Long) {
        // A tap before startDelivery is ignored.
        val currentDeliveryId = deliveryId ?: return
        val navData = DeliveryItemRef(
            deliveryId = currentDeliveryId,
            itemId = itemId,
            null
        )
        val navigationEvent = OneTimeEvent(navData)

        // Loads the tapped item and the list from getItemsByOrderId together. Zip waits for both
        // before routing the tap. The same navigation event is posted whichever branch is taken.
        val disposable =
            Singles.zip(
                shopDeliveryManager.getItemOutcome(itemId),
                shopDeliveryManager.getItemsByOrderId(itemId)
            )
                .observeOn(ioScheduler)
                .subscribe { (itemOutcome, itemsOutcome) ->
                    val item = itemOutcome.value
                    val items = itemsOutcome.value
                    if (itemOutcome.isSuccess && item != null && itemsOutcome.isSuccess && items != null) {
                        shopDeliveryTelemetry.trackItemShoppingListClick(
                            currentDeliveryId,
                            item.uuid
                        )
                        when {
                            // A pending substitution goes to the substitution screen only when the
                            // second list is empty. When it is not empty, the weight check below
                            // is false for that state, so the tap falls to item details.
                            item.state == PickState.PENDING_SUBSTITUTION && items.isEmpty() -> {
                                shopDeliveryTelemetry.trackPendingSubstitutionClick(
                                    item.uuid,
                                    currentDeliveryId
                                )
                                substitutionLiveData.postValue(navigationEvent)
                            }

                            item.state == PickState.WEIGHT_PENDING -> {
                                weightPendingLiveData.postValue(navigationEvent)
                            }

                            else -> {
                                itemDetailsLiveData.postValue(navigationEvent)
                            }
                        }
                    } else {
                        // If either load fails, the tap still opens item details, so it always
                        // navigates somewhere.
                        itemDetailsLiveData.postValue(navigationEvent)
                    }
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Used only for telemetry. The item is loaded just to get its uuid for the image-error report.
     * A failed load is logged and nothing reaches the UI.
     */
    fun onItemError(throwable: Throwable, itemId: Long) {
        val dId = deliveryId ?: ""
        val disposable = shopDeliveryManager.getItemOutcome(itemId)
            .observeOn(ioScheduler)
            .subscribe { outcome ->
                val item = outcome.value
                if (outcome.isSuccess && item != null) {
                    shopDeliveryTelemetry.logPickListImageError(throwable, item.uuid, dId)
                } else {
                    Logger.logError(outcome.error, "Unable to fetch item details")
                }
            }
        compositeDisposable.add(disposable)
    }


    fun showFetchError() {
        // Also reached from handleShopStateError. It posts nothing before startDelivery.
        deliveryId?.let {
            fetchErrorMessage.postValue(OneTimeEvent(it))
        }
    }

    private val dismissSignal = MutableLiveData<OneTimeEvent<Unit>>()
    private val progressSignal = MutableLiveData<OneTimeEvent<Unit>>()
    fun requestDismiss() {
        dismissSignal.postValue(OneTimeEvent(Unit))
    }

    fun getDismissSignal(): LiveData<OneTimeEvent<Unit>> = dismissSignal
    fun getProgressSignal(): LiveData<OneTimeEvent<Unit>> = progressSignal
    /**
     * In this class it is only ever posted true, from onProgressStarted.
     */
    private val progressVisible = MutableLiveData<OneTimeEvent<Boolean>>()
    fun getProgressVisible(): LiveData<OneTimeEvent<Boolean>> = progressVisible

    /**
     * Reads the current stored shop state, copies it with the funding prompt marked ALREADY_SHOWN,
     * and writes it back through updateShopState. The view telemetry uses the delivery id from the
     * stored state, not the field.
     */
    fun markShopShown() {
        deliveryId?.let { dId ->
            val disposable = shopDeliveryManager.getShopStateOrDefault(dId)
                .observeOn(ioScheduler).subscribe { outcome ->
                    val shopState = outcome.value
                    if (outcome.isSuccess && shopState != null) {
                        val updatedShopState =
                            shopState.copy(pendingJitFundingDialogShownState = PendingSubDialogShownState.ALREADY_SHOWN)
                        updateShopState(updatedShopState)

                        shopDeliveryTelemetry.trackJitFundingInAppErrorStateView(shopState.deliveryId)
                    } else {
                        Logger.logError(outcome.error, "Unable to fetch shop state.")
                    }
                }
            compositeDisposable.add(disposable)
        }
    }

    /**
     * All three effects happen at once, with no async work. Telemetry gets an empty id if
     * startDelivery has not run.
     */
    fun onProgressStarted() {
        val dId = deliveryId ?: ""
        progressSignal.postValue(OneTimeEvent(Unit))
        progressVisible.postValue(OneTimeEvent(true))
        shopDeliveryTelemetry.trackJitFundingInAppErrorStateClick(deliveryId = dId)
    }

    /**
     * Loads the item only to report its uuid to telemetry. A failed load is logged, and the UI is
     * not affected.
     */
    fun onItemEdit(itemId: Long) {
        val dId = deliveryId ?: ""
        val disposable = shopDeliveryManager.getItemOutcome(itemId)
            .observeOn(ioScheduler)
            .subscribe { outcome ->
                val item = outcome.value
                if (outcome.isSuccess && item != null) {
                    shopDeliveryTelemetry.trackPickListImageLoaded(item.uuid, dId)
                } else {
                    Logger.logError(outcome.error, "Unable to fetch item details")
                }
            }
        compositeDisposable.add(disposable)
    }

    fun refreshOrderDetails(deliveryId: String) {
        // Uses the id passed in, not the stored deliveryId field.
        loadOrderDetails(deliveryId)
    }

    fun finishDelivery() {
        val currentDeliveryId = deliveryId ?: return
        // Cancels any earlier checkout chain, including a pending loadCheckoutInstructions, before
        // starting a new one. This stops two attempts from posting conflicting navigation.
        checkoutDisposable.clear()
        val disposable = shopDeliveryManager.getShopStateOutcome(currentDeliveryId, true)
            .observeOn(ioScheduler)
            .doOnSubscribe { loadingState.postValue(OneTimeEvent(true)) }
            .doFinally { loadingState.postValue(OneTimeEvent(false)) }
            .subscribe { outcome ->
                val shop = outcome.value
                if (outcome.isSuccess && shop != null) {
                    shopDeliveryTelemetry.logCheckoutPickItemsFailure(currentDeliveryId)
                    // Only a successful shop state goes on to the instructions step. Failures are
                    // routed by error type in handleShopStateError.
                    loadCheckoutInstructions(shop, currentDeliveryId)
                } else {
                    handleShopStateError(outcome, currentDeliveryId)
                }
            }
        checkoutDisposable.add(disposable)
    }

    override fun onCleared() {
        // All three holders are disposed, so no callback posts to LiveData after the ViewModel is
        // gone.
        compositeDisposable.clear()
        checkoutDisposable.clear()
        shopStateDisposable?.dispose()
        shopStateDisposable = null
    }

    fun onPause() {
        contactCustomerDelegate.onPause()
        // Stops shop-state updates while the screen is paused. onResume fetches and subscribes
        // again, so prompt checks restart from the current stored state.
        shopStateDisposable?.apply {
            dispose()
        }
        shopStateDisposable = null
    }

    fun onResume() {
        contactCustomerDelegate.onResume()
        // Does nothing before startDelivery has set the id. The contact delegate is still resumed.
        deliveryId?.let {
            fetchShopState(it)
            observeShopState(it)
        }
    }

    fun startDelivery(deliveryId: String) {
        // The field is set before the loads start because other public methods read it. The three
        // loads run concurrently, with no order between them.
        this@PickItemListViewModel.deliveryId = deliveryId
        loadOrderDetails(deliveryId)
        loadCachedDelivery(deliveryId)
        moveShopToItemList(deliveryId)
    }

    fun requestReload() {
        reloadSignal.postValue(OneTimeEvent(Unit))
    }

    fun updateCategoryFilter(categoryId: String, isExpanded: Boolean) {
        // Returns without change until an item list has been posted. It rebuilds only the UI
        // models and keeps the banner and button text.
        val currentViewState = _pickItemListView.value ?: return
        val updatedItems = pickItemUIMapper.setCategoryExpanded(
            currentViewState.pickUIModels,
            categoryId,
            isExpanded
        )
        val updatedViewState = currentViewState.copy(pickUIModels = updatedItems)
        _pickItemListView.postValue(updatedViewState)
    }

    fun onStart() {
        // onStart only forwards to the contact delegate's sendText.
        contactCustomerDelegate.sendText()
    }

    fun onStop() {
        // onStop only forwards to the contact delegate's requestCall.
        contactCustomerDelegate.requestCall()
    }
}
