/*
 * Drives the detail screen for a single item being picked in a shop-and-deliver order, and reports
 * each result to the screen through LiveData. loadDelivery must be called first: it stores the
 * ids, then starts the item load, prepares a customer message on the contact delegate and marks
 * the item's state, all without waiting on each other. Most later actions need currentItem and
 * deliveryId, which exist only after that load; until then they silently do nothing. Quantity,
 * refund and substitution actions each send one backend request and, on success, post events that
 * tell the screen where to go next. Pending requests live in two CompositeDisposables and one
 * single Disposable, all released in onCleared.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.dls.controls.picker.QuantityPickerProperties
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.enums.FulfillmentUnitType
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.ShopState as ShopStatus
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverCallTextEvent
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewModel
import com.brarilio.driverapp.ui.onDash.pickitems.PickItemMapper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign

/**
 * Chat state for DeliveryChatSource is not kept here; both overridden members forward to
 * contactCustomerDelegate, which also performs the call and text actions.
 */
class PickItemDetailsViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val resourceProvider: ResourceProvider,
    private val pickItemUIMapper: PickItemMapper,
    private val mainScheduler: Scheduler,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    dasherExperimentHelper: DasherExperimentHelper,
    private val taskManager: TaskManager,
    private val dasherStateManager: DasherStateManager,
    private val contactCustomerDelegate: ShopDeliverContactViewModel,
) : ViewModel(), DeliveryChatSource {

    /**
     * Holds the itemId given to loadDelivery and stays 0 until then; state updates,
     * substitution-pending requests and the wait-substitution navigation all use it.
     */
    private var shopDeliveryId: Long = 0L

    /**
     * Null until loadDelivery runs; refund, acknowledge, dismiss, next-action and quantity updates
     * all return without effect while it is null.
     */
    private var deliveryId: String? = null
    /**
     * When non-null, the screen shows the substitute item and quantity updates go through
     * updateItemAmount instead of a price override.
     */
    private var substitutedDeliveryId: Long? = null
    /**
     * Set only by a successful detail load, and it holds the substitute item when one was given,
     * so item.id and item.uuid refer to the displayed item.
     */
    private var currentItem: PickItemData? = null
    /**
     * Stays empty until the original item's uuid arrives asynchronously, so telemetry sent before
     * then carries an empty uuid.
     */
    private var originalItemUuid: String = ""
    private var substitutedItemUuid: String? = null

    /**
     * Kept apart from the composite holders so each new wait-for-substitution request can dispose
     * only the previous one.
     */
    private var itemStateSubscription: Disposable? = null

    private val _uiState = MutableLiveData<ItemDetailsUIModel>()
    val uiState: LiveData<ItemDetailsUIModel> = _uiState

    private val _errorMessage = MutableLiveData<OneTimeEvent<String>>()
    val errorMessage: LiveData<OneTimeEvent<String>> = _errorMessage

    private val _navigation = MutableLiveData<OneTimeEvent<ItemUnavailableUIModel>>()
    val navigation: LiveData<OneTimeEvent<ItemUnavailableUIModel>> = _navigation

    private val _refundEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val refundEvent: LiveData<OneTimeEvent<Unit>> = _refundEvent

    private val _dismissEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val dismissEvent: LiveData<OneTimeEvent<Unit>> = _dismissEvent

    private val _quantityPickerEvent = MutableLiveData<OneTimeEvent<QuantityPickerProperties>>()
    val quantityPicker: LiveData<OneTimeEvent<QuantityPickerProperties>> = _quantityPickerEvent

    private val _proceedClickedEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val proceedEvent: LiveData<OneTimeEvent<Unit>> = _proceedClickedEvent

    /**
     * Posted on a successful non-weight quantity update, on a successful refund and on
     * onDeliveryIdSelected.
     */
    private val _deliveryIdEvent = MutableLiveData<OneTimeEvent<String>>()
    val deliveryIdEvent: LiveData<OneTimeEvent<String>>
        get() = _deliveryIdEvent

    /**
     * Posted only after a successful quantity update on an item whose isWeightRequired is true.
     */
    private val _waitSubNavEvent = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    val waitSubNav: LiveData<OneTimeEvent<DeliveryItemRef>>
        get() = _waitSubNavEvent

    /**
     * Posted only from onResume, when the shop state is WAIT_FOR_CX_SUB.
     */
    private val _preferredSubsNavEvent = MutableLiveData<OneTimeEvent<DeliveryItemRef>>()
    val preferredSubsNav: LiveData<OneTimeEvent<DeliveryItemRef>>
        get() = _preferredSubsNavEvent

    private fun getResourceProvider(): ResourceProvider {
        return resourceProvider
    }

    private fun getShopDeliveryId(): Long {
        return shopDeliveryId
    }

    private fun getDeliveryId(): String? {
        return deliveryId
    }

    private fun getOriginalItemUuid(): String {
        return originalItemUuid
    }

    private fun getSubstitutedItemUuid(): String? {
        return substitutedItemUuid
    }

    private fun getMutableDeliveryIdEvent(): MutableLiveData<OneTimeEvent<String>> {
        return _deliveryIdEvent
    }

    private fun getMutableRefundEvent(): MutableLiveData<OneTimeEvent<Unit>> {
        return _refundEvent
    }

    private fun getMutableNavigation(): MutableLiveData<OneTimeEvent<ItemUnavailableUIModel>> {
        return _navigation
    }

    private fun getMutablePreferredSubsNav(): MutableLiveData<OneTimeEvent<DeliveryItemRef>> {
        return _preferredSubsNavEvent
    }

    private fun getMutableWaitSubEvent(): MutableLiveData<OneTimeEvent<DeliveryItemRef>> {
        return _waitSubNavEvent
    }

    private fun getMutableProceedEvent(): MutableLiveData<OneTimeEvent<Unit>> {
        return _proceedClickedEvent
    }

    private fun getShopDeliveryTelemetry(): ShopDeliveryTelemetry {
        return shopDeliveryTelemetry
    }

    private fun setOriginalItemUuid(itemUuid: String) {
        this.originalItemUuid = itemUuid
    }

    private fun setSubstitutedItemUuid(itemUuid: String) {
        this.substitutedItemUuid = itemUuid
    }

    /**
     * Ordinary requests share disposables, while substitutionDisposables is cleared before each
     * pending-substitution update so at most one such update is in flight.
     */
    private val disposables = CompositeDisposable()
    private val substitutionDisposables = CompositeDisposable()

    fun onProceedClicked() {
        // Posts the same proceed event that a successful quantity update posts, but sends no
        // backend request.
        getMutableProceedEvent().postValue(OneTimeEvent(Unit))
    }

    fun onRefundClicked() {
        // Only signals the screen; the REFUNDED state change happens in onRefundRequested.
        getMutableRefundEvent().postValue(OneTimeEvent(Unit))
    }

    fun onCloseClicked() {
        _dismissEvent.postValue(OneTimeEvent(Unit))
    }

    fun onDeliveryIdSelected(deliveryId: String) {
        getMutableDeliveryIdEvent().postValue(OneTimeEvent(deliveryId))
    }

    /**
     * The three calls below only start asynchronous work, so currentItem is still null when this
     * returns and actions taken before the load finishes are ignored.
     */
    fun loadDelivery(deliveryId: String, itemId: Long, substitutedItemId: Long?) {
        this.deliveryId = deliveryId
        shopDeliveryId = itemId
        substitutedDeliveryId = substitutedItemId

        loadItemDetails(itemId, substitutedItemId)
        sendItemNotFoundSms(itemId, deliveryId)
        moveToItemDetails(itemId, deliveryId)
    }

    /**
     * Load Item Details based on information provided when [loadDelivery] is called.
     */
    private fun loadItemDetails(itemId: Long, substitutedItemId: Long?) {
        // Uuids are fetched on their own so telemetry can name both the original and the
        // substitute, even though the screen shows only one of them.
        observeItemUuids(itemId, substitutedItemId)

        // With substitutedItemId 42 and itemId 7, the screen loads item 42; with a null substitute
        // it loads item 7.
        val itemSingle = if (substitutedItemId != null) {
            shopDeliveryManager.getItemOutcome(substitutedItemId)
        } else {
            shopDeliveryManager.getItemOutcome(itemId)
        }
        disposables += itemSingle.observeOn(mainScheduler)
            .subscribe(
                {
                    // A successful outcome with a null value is treated like a failure and shows
                    // the generic error.
                    if (it.isSuccess && it.value != null) {
                        setItemDetails(it.value!!)

                        // The uuid logged here is that of the displayed item, which is the
                        // substitute when one was given.
                        getShopDeliveryTelemetry().trackShopItemLoad(
                            itemId = it.value!!.uuid, deliveryId = getDeliveryId() ?: "",
                            itemQuantity = it.value!!.quantityRequested
                        )
                    } else {
                        showGenericError()
                    }
                }
            )
    }

    /**
     * Fetches item uuid for the original pick item and any potential substitute items.
     */
    private fun observeItemUuids(itemId: Long, substitutedItemId: Long?) {
        disposables += shopDeliveryManager.getItemOutcome(itemId)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    if (it.isSuccess && it.value != null) {
                        setOriginalItemUuid(it.value!!.uuid)
                    } else {
                        // The failure is only logged; originalItemUuid keeps its previous value,
                        // which is empty on a first load.
                        Logger.verbose(TAG, "Unable to fetch originalItemUuid.")
                    }
                }
            )

        if (substitutedItemId != null) {
            disposables += shopDeliveryManager.getItemOutcome(substitutedItemId)
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        if (it.isSuccess && it.value != null) {
                            setSubstitutedItemUuid(it.value!!.uuid)
                        } else {
                            // substitutedItemUuid stays null here, so quantity telemetry for a
                            // substitute later falls back to an empty uuid.
                            Logger.verbose(TAG, "Unable to fetch substitutedItemUuid")
                        }
                    }
                )
        }
    }

    private fun sendCustomerMessage(delivery: Delivery, message: String?) {
        // Only hands the delivery and text to the delegate; the text goes out later when
        // onAcknowledged calls sendText.
        contactCustomerDelegate.setDelivery(delivery, message)
    }

    /**
     * Waits for the delivery, the dasher state and the item together, then prepares the customer
     * message from all three.
     */
    private fun sendItemNotFoundSms(itemId: Long, deliveryId: String) {
        disposables.add(
            Singles.zip(
                taskManager.getDeliveryOnce(deliveryId),
                dasherStateManager.getDasherStateOrError(),
                shopDeliveryManager.getItemOutcome(itemId)
            )
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        // Zip results follow the argument order, so first is the delivery, second
                        // the dasher and third the item.
                        val dasherOutcome = it.second
                        val deliveryOutcome = it.first
                        val itemOutcome = it.third

                        val dasher = dasherOutcome.value
                        val delivery = deliveryOutcome.value
                        val item = itemOutcome.value

                        // A formatted message needs all three results to succeed with non-null
                        // values.
                        if (dasherOutcome.isSuccess && dasher != null &&
                            deliveryOutcome.isSuccess && delivery != null &&
                            itemOutcome.isSuccess && item != null
                        ) {
                            val message = getResourceProvider().getFormattedString(
                                R.string.item_not_found_dasher_sms_message,
                                dasher.firstName,
                                item.name
                            )

                            sendCustomerMessage(delivery, message)
                        } else {
                            // If only the delivery is available, the delegate still gets it with a
                            // null message; if the delivery is missing too, the generic error is
                            // shown.
                            if (deliveryOutcome.isSuccess && deliveryOutcome.value != null) {
                                sendCustomerMessage(deliveryOutcome.value!!, null)
                            } else {
                                showGenericError()
                            }
                        }
                    }
                )
        )
    }

    private fun moveToItemDetails(itemId: Long, deliveryId: String) {
        // The result affects only logs through ItemDetailsStateCallback; neither success nor
        // failure changes the UI.
        disposables += shopDeliveryManager.pickItem(deliveryId, itemId)
            .observeOn(mainScheduler)
            .subscribe(ItemDetailsStateCallback<Any>(deliveryId))
    }

    private fun setItemDetails(item: PickItemData) {
        // currentItem is set before mapping, so quantity and substitution actions work from the
        // moment uiState is posted.
        currentItem = item
        val itemDetails = pickItemUIMapper.buildItemDetails(itemData = item)

        _uiState.postValue(itemDetails)
    }

    private fun showGenericError() {
        val message = resourceProvider.getString(R.string.error_generic)
        _errorMessage.postValue(OneTimeEvent(message))
    }

    fun submitItemDetails() {
        // The quantity is derived from the item's fulfillment units rather than chosen by the
        // user; onQuantitySelected is the path for a picked value.
        val newQuantity = calculateQuantity()

        performQuantityUpdate(newQuantity.toDouble()) {
            getShopDeliveryTelemetry().trackItemAddedToCart(
                itemId = getOriginalItemUuid(), itemQuantity = newQuantity.toDouble(),
                deliveryId = getDeliveryId() ?: "",
                substitutionItemId = getSubstitutedItemUuid(),
            )
        }
    }

    fun onQuantitySelected(quantity: Double) {
        // The picker's value is sent unchanged, and the different-quantity telemetry is recorded
        // only after the update succeeds.
        performQuantityUpdate(quantity) {
            trackQuantityUpdate(quantity)
        }
    }

    /**
     * Silently skipped when no item or delivery is loaded.
     */
    private fun trackQuantityUpdate(newQuantity: Double) {
        val item = currentItem ?: return
        val deliveryId = deliveryId ?: return

        shopDeliveryTelemetry.trackItemDifferentQuantity(originalItemUuid, newQuantity, deliveryId, substitutedItemUuid)

        val fulfillmentInfo = item.fulfillmentInfo
        // Only fulfilled units that count as measurements get the extra package telemetry; for
        // example, no discrete quantity and a new quantity of 2.7 log a package quantity of 1 and
        // a count of 2, since toInt truncates.
        if (fulfillmentInfo != null && FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled)) {
            // falls back to a single package when no discrete quantity is known
            val packageQuantity = fulfillmentInfo.discreteQuantityInfo?.quantity ?: 1
            shopDeliveryTelemetry.trackDifferentQuantityAdded(
                originalItemUuid,
                deliveryId,
                packageQuantity,
                newQuantity.toInt()
            )
        }
    }

    /**
     * Derives a default count from the requested and fulfilled units, or from quantityRequested
     * when there is no fulfillment info. For example, quantityRequested 2.5 with no fulfillment
     * info gives 2, and a missing item gives 0. Any requested FIXED_PACKAGE_EACH gives the
     * discrete quantity (3 if set to 3) or 1 when it is missing, whatever the fulfilled unit. Two
     * non-measurement units give 1, and every other combination gives 0.
     */
    private fun calculateQuantity(): Int {
        val fulfillmentInfo = currentItem?.fulfillmentInfo

        return when {
            fulfillmentInfo == null -> {
                currentItem?.quantityRequested?.toInt() ?: 0
            }
            fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                fulfillmentInfo.unitFulfilled == FulfillmentUnitType.FIXED_PACKAGE_EACH -> {
                fulfillmentInfo.discreteQuantityInfo?.quantity ?: 1 // Get discrete quantity if available
            }
            // Reached only when the fulfilled unit is neither FIXED_PACKAGE_EACH nor a
            // measurement.
            fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                !FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled) -> {
                fulfillmentInfo.discreteQuantityInfo?.quantity ?: 1 // Get discrete quantity if available
            }
            fulfillmentInfo.unitRequested == FulfillmentUnitType.FIXED_PACKAGE_EACH &&
                FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled) -> {
                fulfillmentInfo.discreteQuantityInfo?.quantity ?: 1
            }
            // Here unitRequested is no longer FIXED_PACKAGE_EACH, so two other non-measurement
            // units count as exactly one.
            !FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitRequested) &&
                !FulfillmentUnitType.isMeasurement(fulfillmentInfo.unitFulfilled) -> 1
            else -> 0
        }
    }

    /**
     * Chooses the backend call by whether a substitute is loaded, then on success posts proceed,
     * logs the quantity, runs onSuccess and picks the next screen, in that order.
     */
    private fun performQuantityUpdate(newQuantity: Double, onSuccess: () -> Unit) {
        val currentItem = currentItem ?: return
        val deliveryId = deliveryId ?: return
        // The var field is copied to a local so the null check below can smart-cast it.
        val substitutedDeliveryUuId = substitutedDeliveryId

        val stockUpdate = if (substitutedDeliveryUuId != null) {
            // A substitute update names both the original (shopDeliveryId) and the substitute id,
            // while the original-only path passes the item's weight flag along with the quantity.
            shopDeliveryManager.updateItemAmount(shopDeliveryId, substitutedDeliveryUuId, newQuantity)
        } else {
            shopDeliveryManager.updateItemPriceOverride(currentItem.id, newQuantity, currentItem.isWeightRequired)
        }

        val itemUuid = if (substitutedDeliveryUuId != null) {
            // The substitute uuid may not have arrived yet, in which case telemetry gets an empty
            // string.
            substitutedItemUuid ?: ""
        } else {
            originalItemUuid
        }

        disposables.add(
            stockUpdate
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        if (it.isSuccess) {
                            getMutableProceedEvent().postValue(OneTimeEvent(Unit))

                            getShopDeliveryTelemetry().logSubmitItemQuantityDetails(
                                itemUuid,
                                currentItem.quantityRequested,
                                newQuantity
                            )

                            // onSuccess runs only after the proceed event and the quantity log,
                            // and never runs on failure.
                            onSuccess()

                            // Weight-required items go to the wait-substitution screen using the
                            // original shopDeliveryId and a null third field; other items only
                            // post the delivery id.
                            if (currentItem.isWeightRequired) {
                                getMutableWaitSubEvent().postValue(
                                    OneTimeEvent(
                                        DeliveryItemRef(
                                            deliveryId,
                                            getShopDeliveryId(),
                                            null
                                        )
                                    )
                                )
                            } else {
                                getMutableDeliveryIdEvent().postValue(OneTimeEvent(deliveryId))
                            }
                        } else {
                            // The failure is logged against the same uuid chosen above, so a
                            // substitute with no uuid yet is logged as empty.
                            getShopDeliveryTelemetry().logPickItemQuantityError(itemUuid, it.error)
                            showGenericError()
                        }
                    }
                )
        )
    }

    /**
     * Marks the original item REFUNDED; only on success are the refund and delivery-id events
     * posted and the unavailable and refund telemetry recorded.
     */
    fun onRefundRequested() {
        deliveryId?.let { deliveryId ->
            disposables.add(
                shopDeliveryManager.updateItemState(shopDeliveryId, PickState.REFUNDED)
                    .observeOn(mainScheduler)
                    .subscribe(
                        {
                            if (it.isSuccess) {
                                getMutableRefundEvent().postValue(OneTimeEvent(Unit))
                                getMutableDeliveryIdEvent().postValue(OneTimeEvent(deliveryId))

                                shopDeliveryTelemetry.trackItemUnavailable(originalItemUuid, deliveryId)
                                shopDeliveryTelemetry.trackRefundAtOrder(originalItemUuid, deliveryId)
                            } else {
                                shopDeliveryTelemetry.logItemUnavailableError(originalItemUuid, it.error)
                                showGenericError()
                            }
                        }
                    )
            )
        }
    }

    /**
     * Texts the customer through the delegate, then starts waiting for their substitution choice;
     * if no item is loaded, the wait step does nothing.
     */
    fun onAcknowledged() {
        deliveryId?.let { deliveryId ->
            shopDeliveryTelemetry.trackSubstitutionTextCxClick(originalItemUuid, deliveryId)
            contactCustomerDelegate.sendText()
            updateStateToWaitForCxSub(deliveryId)
        }
    }

    /**
     * The substitute's uuid is preferred, and the original's is used when no substitute uuid is
     * known.
     */
    fun logSubstitutionError(e: Throwable?) {
        shopDeliveryTelemetry.logItemDetailsImageError(
            e, substitutedItemUuid ?: originalItemUuid, deliveryId
                ?: ""
        )
    }

    fun logScreenViewed() {
        shopDeliveryTelemetry.trackItemDetailsImageLoaded(
            substitutedItemUuid
                ?: originalItemUuid,
            deliveryId ?: ""
        )
    }

    /**
     * Exposes the delegate's call events, while getToastEvents exposes its text events.
     */
    fun getPickerEvents(): LiveData<OneTimeEvent<ShopDeliverCallTextEvent>> =
        contactCustomerDelegate.callEvent

    fun getToastEvents(): LiveData<OneTimeEvent<ShopDeliverCallTextEvent>> =
        contactCustomerDelegate.textEvent

    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = contactCustomerDelegate.channelState

    override val unreadCount: LiveData<Int> get() = contactCustomerDelegate.unreadCount

    /**
     * Does nothing until an item is loaded. maxQuantity equals the computed quantity, raised to 99
     * for potential substitutions; for example, a fixed quantity of 3 on a potential substitution
     * gives 3, 1 and 99.
     */
    fun showQuantityPicker() {
        currentItem?.let { item ->
            val fixedQuantity = calculateQuantity()

            var maxQuantity = fixedQuantity
            if (item.isPotentialSubstitution) {
                maxQuantity = 99
            }

            _quantityPickerEvent.postValue(
                OneTimeEvent(
                    QuantityPickerProperties(
                        fixedQuantity,
                        1,
                        maxQuantity
                    )
                )
            )
        }
    }

    /**
     * The unavailable telemetry is recorded before branching, even when the preference matches no
     * branch and nothing else happens.
     */
    fun handleNextAction() {
        currentItem?.let { item ->
            deliveryId?.let { deliveryId ->
                shopDeliveryTelemetry.trackItemUnavailable(item.uuid, deliveryId)

                when (item.substitutionPreference) {
                    SubstitutionPreference.SELECT_SUBSTITUTION -> showPreferredSubs()
                    // Unlike the other branches, contacting the customer first moves the item to
                    // PENDING_SUBSTITUTION and navigates only if that succeeds.
                    SubstitutionPreference.CONTACT_CUSTOMER -> requestContactCustomer()
                    // Refund and unspecified preferences lead to the same confirmation screen.
                    SubstitutionPreference.REFUND_CUSTOMER -> confirmUnavailable()
                    SubstitutionPreference.UNSPECIFIED -> confirmUnavailable()
                    else -> {
                        // no op
                    }
                }
            }
        }
    }

    private fun updateStateToPendingSubstitution(destination: ItemUnavailableUIModel) {
        // Clearing disposes any earlier pending-substitution request, so a repeated tap cannot
        // post two navigations.
        substitutionDisposables.clear()

        substitutionDisposables += shopDeliveryManager.updateItemState(
            shopDeliveryId,
            PickState.PENDING_SUBSTITUTION
        )
            .observeOn(mainScheduler)
            .subscribe(
                {
                    if (it.isSuccess) {
                        getMutableNavigation().postValue(OneTimeEvent(destination))
                    } else {
                        getShopDeliveryTelemetry().logItemUnavailableError(
                            getOriginalItemUuid(),
                            it.error
                        )

                        showGenericError()
                    }
                }
            )
    }

    /**
     * Navigates immediately with no state change, and only when a delivery is loaded.
     */
    private fun confirmUnavailable() {
        deliveryId?.let {
            val navigationUiModel = ItemUnavailableUIModel(
                deliveryId = it,
                itemId = shopDeliveryId,
                action = ItemUnavailableAction.CONFIRM_UNAVAILABLE
            )

            _navigation.postValue(OneTimeEvent(navigationUiModel))
        }
    }

    /**
     * Like confirmUnavailable, this only posts navigation; the screen it leads to handles the
     * substitute choice.
     */
    private fun showPreferredSubs() {
        deliveryId?.let {
            val navigationUiModel = ItemUnavailableUIModel(
                deliveryId = it,
                itemId = shopDeliveryId,
                action = ItemUnavailableAction.SHOW_CX_PREFERRED_SUBS
            )

            _navigation.postValue(OneTimeEvent(navigationUiModel))
        }
    }

    private fun requestContactCustomer() {
        deliveryId?.let {
            val navigationUiModel = ItemUnavailableUIModel(
                deliveryId = it,
                itemId = shopDeliveryId,
                action = ItemUnavailableAction.CONTACT_CX
            )

            updateStateToPendingSubstitution(navigationUiModel)
        }
    }

    /**
     * The call-based counterpart of onAcknowledged: it records the call telemetry, asks the
     * delegate to call and then waits for the substitution choice.
     */
    fun onDismissed() {
        deliveryId?.let { deliveryId ->
            shopDeliveryTelemetry.trackSubstitutionCallCx(originalItemUuid, deliveryId)
            contactCustomerDelegate.requestCall()
            updateStateToWaitForCxSub(deliveryId)
        }
    }

    /**
     * Needs a loaded item and disposes any previous wait first, so only one wait request is
     * active; the outcome is only logged.
     */
    private fun updateStateToWaitForCxSub(deliveryId: String) {
        currentItem?.let { item ->
            itemStateSubscription?.dispose()

            itemStateSubscription =
                shopDeliveryManager.waitForCustomerSubstitution(deliveryId, item.id)
                    .observeOn(mainScheduler)
                    .subscribe(WaitForCxSubCallback<Any>(deliveryId))
        }
    }

    /**
     * Logs the outcome of moving the delivery to the item-details state and touches no UI.
     */
    private class ItemDetailsStateCallback<T : Any>(private val deliveryId: String) : Consumer<OutcomeStatus> {
        override fun accept(complete: OutcomeStatus) {
            if (complete.isSuccess) {
                Logger.info(TAG, deliveryId + " updated to state ITEMDETAILS")
            } else {
                Logger.logError(
                    complete.error,
                    "failed to update state to ITEMDETAILS for $deliveryId"
                )
            }
        }
    }

    /**
     * Logs the outcome of the wait-for-substitution request, including the delivery id in the
     * message.
     */
    private class WaitForCxSubCallback<T : Any>(private val deliveryId: String) : Consumer<OutcomeStatus> {
        override fun accept(complete: OutcomeStatus) {
            if (complete.isSuccess) {
                Logger.info(TAG, deliveryId + " updated to state WAIT_FOR_CX_SUB")
            } else {
                Logger.logError(
                    complete.error,
                    "failed to update state to WAIT_FOR_CX_SUB for $deliveryId"
                )
            }
        }
    }

    /**
     * Releases all three subscription holders so no callback posts to LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
        substitutionDisposables.clear()
        itemStateSubscription?.dispose()
    }

    /**
     * Checks the current shop state and, if it is waiting for a customer substitution,
     * navigates to the preferred substitutions screen.
     */
    fun onResume() {
        // Uses item.id, which is the substitute's id when a substitute was loaded, and does
        // nothing before the first successful load.
        currentItem?.let { item ->
            deliveryId?.let { deliveryId ->
                disposables += shopDeliveryManager.getShopStateOrDefault(deliveryId)
                    .observeOn(mainScheduler)
                    .subscribe(
                        { outcome ->
                            val state = outcome.value
                            if (outcome.isSuccess && state != null) {
                                if (state.currentState == ShopStatus.WAIT_FOR_CX_SUB) {
                                    getMutablePreferredSubsNav().postValue(
                                        OneTimeEvent(
                                            DeliveryItemRef(
                                                deliveryId,
                                                item.id,
                                                null
                                            )
                                        )
                                    )
                                }
                            } else {
                                // A failed or empty state lookup is only logged, and no navigation
                                // happens.
                                Logger.verbose(
                                    TAG,
                                    "Unable to fetch shop state. ${outcome.error}"
                                )
                            }
                        }
                    )
            }
        }
    }

    companion object {
        /**
         * Tag used by the verbose and info logs in this class and its nested callbacks.
         */
        private const val TAG = "PickItemDetailsViewModel"
    }
}
