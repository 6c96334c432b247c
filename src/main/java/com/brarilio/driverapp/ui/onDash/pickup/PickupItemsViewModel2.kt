/*
 * Drives the pickup checklist screen for one delivery: it loads the delivery together with a
 * boolean experiment, turns it into list rows and a PickupItemsViewState, and publishes them
 * through LiveData fields the screen observes. The caller must call setDeliveryId and then
 * initTapAndPay before onResume runs, because refreshing reads that id and initVirtualRedCard
 * reads the lateinit TapAndPayClient. The barcode scan, parking details and pizza bag gates, plus
 * bypass flags kept by BypassViewModel, decide whether a slide confirm picks up the order, places
 * it, or posts a blocking event. Survey, chat and bypass work goes to delegate objects, and Rx
 * subscriptions are released in onCleared.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.application.TooltipReminder
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DeliveryAddress
import com.brarilio.driverapp.core.models.domain.SurveyQuestionChoiceData
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState as VirtualRedCardStatus
import com.brarilio.driverapp.core.models.enums.DasherEquipmentType
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.WalletTokenProvisioner
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.ui.common.survey.item.SurveyItem
import com.brarilio.driverapp.ui.onDash.DashStatusResolver
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.inTransit.DeliveryContactViewState
import com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentState
import com.brarilio.driverapp.ui.onDash.pickup.survey.DxWaitSurveyViewModelDelegate
import com.brarilio.driverapp.util.ErrorMessages
import com.google.android.gms.tapandpay.TapAndPayClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Satisfies DeliveryChatSource by forwarding channelState and unreadCount to chatChannelDelegate,
 * so chat state lives in that delegate rather than here.
 */
class PickupItemsViewModel2(
    app: Application,
    private val taskManager: TaskManager,
    private val dasherStateManager: DasherStateManager,
    private val virtualRedCardManager: WalletTokenProvisioner,
    private val experimentHelper: DasherExperimentHelper,
    private val dasherPreferencesManager: DasherPreferences,
    private val tooltipTimer: TooltipReminder,
    private val bypassViewModel: BypassViewModel,
    private val waitSurveyDelegate: DxWaitSurveyViewModelDelegate,
    private val chatChannelDelegate: DeliveryChatController
) : AndroidViewModel(app), DeliveryChatSource {

    //region Exposed UI state
    val viewState = MutableLiveData<PickupItemsViewState>()
    val headerTitle = MutableLiveData<String>()
    val deliveryIdEvent = MutableLiveData<String>()
    /**
     * forcedPickupEvent, slideBlockedEvent, pickupDoubleCheckEvent, clearError and placeOrderError
     * are posted with null in this class, so observers react to the emission itself and not to a
     * payload.
     */
    val forcedPickupEvent = MutableLiveData<String>()
    val slideBlockedEvent = MutableLiveData<String>()
    val pickupDoubleCheckEvent = MutableLiveData<String>()
    val surveyDeliveryId = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val multiItemConfirm = MutableLiveData<MultiItemConfirmDialogState>()
    val itemClick = MutableLiveData<Int>()
    val multiItemSelect = MutableLiveData<Int>()
    val clearError = MutableLiveData<String>()
    val pickupProgress = MutableLiveData<String>()
    val placeOrderError = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Private mutable holders wrapped in OneTimeEvent; they are exposed read-only through the
     * getters below so only this class can post to them.
     */
    private val deliveryEvent = MutableLiveData<OneTimeEvent<String>>()
    private val waitSurveyEvent = MutableLiveData<OneTimeEvent<String>>()
    private val inTransitEvent = MutableLiveData<OneTimeEvent<DeliveryContactViewState>>()
    private val contactEvent = MutableLiveData<OneTimeEvent<DeliveryContactViewState>>()
    private val pizzaBagState = MutableLiveData<PizzaBagEquipmentState>()

    /**
     * Carries the delivery id for two uses: opening parking details from showDelivery or
     * onSlideConfirmed, and the drop-off tap in onDropOffTapped.
     */
    val pickupStateEvent: LiveData<OneTimeEvent<String>> get() = deliveryEvent
    val waitSurveyOpenEvent: LiveData<OneTimeEvent<String>> get() = waitSurveyEvent
    val customerContactEvent: LiveData<OneTimeEvent<DeliveryContactViewState>> get() = inTransitEvent
    val chatFallbackContactEvent: LiveData<OneTimeEvent<DeliveryContactViewState>> get() = contactEvent
    val pizzaBagEquipmentStateEvent: LiveData<PizzaBagEquipmentState> get() = pizzaBagState
    /**
     * Forwarded straight from bypassViewModel and waitSurveyDelegate; this class keeps no copy of
     * these values.
     */
    val bypassResult: LiveData<OneTimeEvent<String>> get() = bypassViewModel.getResult()
    val surveyItems: LiveData<List<SurveyItem>> get() = waitSurveyDelegate.getSurveyItems()
    val surveyErrorMessage: LiveData<String> get() = waitSurveyDelegate.getErrorMessage()
    val surveyLoading: LiveData<Boolean> get() = waitSurveyDelegate.getLoading()
    val surveyFinishEvent: LiveData<OneTimeEvent<Boolean>> get() = waitSurveyDelegate.getFinishEvent()

    /**
     * Read-only view of currentDeliveryId; it stays null until setDeliveryId is called with a
     * value.
     */
    val deliveryId: String? get() = currentDeliveryId
    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = chatChannelDelegate.channelState
    override val unreadCount: LiveData<Int>
        get() = chatChannelDelegate.unreadCount
    //endregion

    //region Dependencies / mutable state
    private var currentDeliveryId: String? = null
    /**
     * Set by showDelivery; findCustomerContact depends on it, so contact and chat-fallback actions
     * post an error until a delivery has been shown.
     */
    private var deliveryBeingPickedUp: Delivery? = null

    /**
     * Collects one-off subscriptions; the three single Disposables below are replaced on each new
     * request, and the old one is disposed first so only the newest load, survey reminder or chat
     * open can deliver.
     */
    private val disposables = CompositeDisposable()
    private var deliveryDisposable: Disposable? = null
    private var waitSurveyDisposable: Disposable? = null
    private var unreadCountDisposable: Disposable? = null

    /**
     * Starts false and is flipped by the experiment in observeAlcoholCompliance; it is read when
     * rows are built, so a change shows on the next refresh.
     */
    private var alcoholComplianceEnabled: Boolean = false
    /**
     * Feeds both the wait survey banner flag and the reminder flag of the detail row.
     */
    private var waitSurveyReminderShown: Boolean = false
    private var dropOffConfirmed: Boolean = false
    /**
     * Once set by onBarcodeScanned, nothing in this class resets it, so isBarcodeScanRequired
     * stays false and the barcode row shows finished.
     */
    private var barcodeScanned: Boolean = false

    /**
     * Null means the virtual red card check has not resolved yet; showDelivery treats null as
     * false, and a non-null value makes initVirtualRedCard return early.
     */
    private var virtualRedCardEnabled: Boolean? = null
    private lateinit var tapAndPayClient: TapAndPayClient
    /**
     * Null until initPizzaBagState or a dasher selection sets it, and cleared again by
     * updatePizzaBagStatus after a pickup attempt succeeds.
     */
    private var pizzaBagEquipmentState: PizzaBagEquipmentState? = null
    //endregion

    //region Lifecycle
    fun onResume() {
        // Refreshes with the current red card flag first; initVirtualRedCard refreshes again once
        // its result arrives.
        refreshPickupItems()
        initVirtualRedCard()
        chatChannelDelegate.refreshUnreadCount()
    }

    fun onPause() {
        // onResume asks the delegate to refresh the unread count again, so pausing and resuming
        // rebuilds that state.
        chatChannelDelegate.dispose()
    }

    /**
     * Stops the delegates and every held subscription so no callback posts to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        chatChannelDelegate.detach()
        waitSurveyDelegate.disposeSubscriptions()
        waitSurveyDisposable?.dispose()
        deliveryDisposable?.dispose()
        disposables.dispose()
        unreadCountDisposable?.dispose()
    }

    /**
     * Must run before the first onResume so initVirtualRedCard finds the client. Each call starts
     * another set of these three subscriptions in disposables.
     */
    fun initTapAndPay(tapAndPayClient: TapAndPayClient) {
        this.tapAndPayClient = tapAndPayClient
        observeDeliveryUpdates()
        checkWaitSurveyBanner()
        observeAlcoholCompliance()
    }
    //endregion

    //region Delivery data flow
    private fun refreshPickupItems() {
        // Copied into a local so the null check smart-casts; with no id, the load is skipped and a
        // generic error is posted.
        val deliveryId = currentDeliveryId
        if (deliveryId == null) {
            Logger.logError(IllegalStateException("PickupItemsViewModel, deliveryId cannot be null"))
            errorMessage.postValue(getStringRes(R.string.error_generic))
            return
        }

        // Disposing the previous load keeps a slower, older response from overwriting a newer
        // refresh.
        deliveryDisposable?.dispose()
        // Zip waits for both the delivery and the experiment and hands them on as one Pair through
        // CombineDeliveryAndStoreFunction.
        deliveryDisposable = Single.zip(
            taskManager.getDeliveryOnce(deliveryId),
            experimentHelper.getBooleanExperiment("m_dx_android_red_banner"),
            CombineDeliveryAndStoreFunction
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { outcomePair ->
                val deliveryOutcome = outcomePair.first
                // Only an experiment value of exactly true counts; a failed or null outcome is
                // treated as false.
                val switchingFromNoStorePayment = outcomePair.second.value == true

                val delivery = deliveryOutcome.value
                // The delivery is shown only when the outcome succeeded and carries a value;
                // either failing posts the mapped error message instead.
                if (deliveryOutcome.isSuccess && delivery != null) {
                    showDelivery(
                        delivery = delivery,
                        didChangeStoreFromRedCard = switchingFromNoStorePayment,
                        shouldShowPizzaBagEquipment = virtualRedCardEnabled
                    )

                    // Bound after showDelivery, so the chat delegate works on the same delivery
                    // that was just rendered.
                    chatChannelDelegate.bindDelivery(delivery)
                } else {
                    errorMessage.postValue(ErrorMessages.getMessage(deliveryOutcome.error))
                }
            }
    }

    /**
     * Public and also called by placeOrder; it stores the delivery, posts a fresh view state and
     * may fire the parking details event.
     */
    fun showDelivery(
        delivery: Delivery,
        didChangeStoreFromRedCard: Boolean,
        shouldShowPizzaBagEquipment: Boolean?
    ) {
        deliveryBeingPickedUp = delivery

        // A red card flag that is still unresolved (null) hides the pizza bag header flag.
        val showPizzaBagEquipment = shouldShowPizzaBagEquipment ?: false
        val hasPizzaBagEquipment = hasPizzaBagEquipment(delivery)
        val adapterItems = buildListItems(
            delivery,
            didChangeStoreFromRedCard,
            hasPizzaBagEquipment,
            showPizzaBagEquipment
        )
        val deliveryState = DashStatusResolver.resolveStatusCode(delivery)
        val isBarcodeRequired = isBarcodeScanRequired(delivery)
        val pickupAddress = delivery.pickupAddress
        val shouldOpenParkingDetails = isParkingDetailsRequired(pickupAddress)
        // Read before initPizzaBagState below, so on the first show of a pizza bag delivery the
        // completion flag is false.
        val isPizzaBagFlowActive = isPizzaBagFlowActive()

        // didCompleteActionItems is true only when neither gate is pending; for example, barcode
        // not required but parking required gives false.
        val viewState = PickupItemsViewState(
            deliveryId = delivery.id,
            adapterItems = adapterItems,
            subtitle = getStringRes(DeliveryLabels.getPickupButtonText(deliveryState)),
            title = DeliveryLabels.getLocationName(delivery).orEmpty(),
            sliderText = confirmSliderText(deliveryState),
            isWaitingOnBarcodeScanning = isBarcodeRequired,
            isWaitingOnParkingDetails = shouldOpenParkingDetails,
            arrivingInstructions = delivery.pickupAddress.arrivingAdditionalInstructions,
            deliveryState = DashStatusResolver.resolveStatusCode(delivery),
            isDeliveryErrorProne = delivery.isErrorProne,
            didCompleteActionItems = !isBarcodeRequired && !shouldOpenParkingDetails,
            isPizzaBagTrackingEnabled = hasPizzaBagEquipment,
            isPizzaBagTackingCompleted = isPizzaBagFlowActive
        )

        // postValue updates viewState.value asynchronously, so a read right after this call, such
        // as in onSlideConfirmed, may still see the previous state.
        this.viewState.postValue(viewState)

        // Opens parking details on its own only when the address has not marked the parking prompt
        // as already shown on startup.
        if (shouldOpenParkingDetails && !pickupAddress.isParkingPromptShownOnStartup) {
            deliveryEvent.postValue(OneTimeEvent(delivery.id))
        }

        // initPizzaBagState does nothing once a state exists, so a refresh keeps the dasher's
        // earlier choice.
        if (hasPizzaBagEquipment) {
            initPizzaBagState()
        }
    }

    private fun hasPizzaBagEquipment(delivery: Delivery): Boolean {
        // A null equipment list counts as having no pizza bag.
        return delivery.dasherEquipments?.contains(DasherEquipmentType.PIZZA_BAG) == true
    }

    private fun initPizzaBagState() {
        // The null check lets repeated refreshes set UNKNOWN_STATE just once per delivery, until
        // updatePizzaBagStatus clears it.
        if (pizzaBagEquipmentState == null) {
            pizzaBagEquipmentState = PizzaBagEquipmentState.UNKNOWN_STATE
            postPizzaBagState(PizzaBagEquipmentState.UNKNOWN_STATE)
        }
    }

    private fun postPizzaBagState(state: PizzaBagEquipmentState) {
        // Only UNKNOWN_STATE and CONTINUE_PICKUP reach observers; other states are stored in the
        // field but not posted.
        when (state) {
            PizzaBagEquipmentState.UNKNOWN_STATE,
            PizzaBagEquipmentState.CONTINUE_PICKUP -> pizzaBagState.postValue(state)

            else -> Unit
        }
    }

    /**
     * These four states count as having finished the pizza bag step; UNKNOWN_STATE, other states
     * and null do not.
     */
    private fun isPizzaBagFlowActive(): Boolean {
        return when (pizzaBagEquipmentState) {
            PizzaBagEquipmentState.DX_WITH_PIZZA_BAG,
            PizzaBagEquipmentState.DX_RECEIVED_PIZZA_BAG_FROM_MX,
            PizzaBagEquipmentState.DX_AND_MX_HAS_NO_PIZZA_BAGS,
            PizzaBagEquipmentState.CONTINUE_PICKUP -> true

            else -> false
        }
    }
    //endregion

    //region UI list construction
    private fun buildListItems(
        delivery: Delivery,
        didChangeStoreFromRedCard: Boolean,
        hasPizzaBagEquipment: Boolean,
        shouldShowPizzaBagEquipment: Boolean
    ): ArrayList<PickupListItem> {
        // Rows are added in a fixed order: status header, arriving then arrived instructions,
        // parking details, delivery detail, then the barcode row or item rows, and the pizza bag
        // row last.
        val items = ArrayList<PickupListItem>()
        items.add(statusItem(delivery, didChangeStoreFromRedCard, shouldShowPizzaBagEquipment))

        val arrivingAdditionalInstructions = delivery.pickupAddress.arrivingAdditionalInstructions
        val arrivedAdditionalInstructions = delivery.pickupAddress.arrivedAdditionalInstructions
        // Empty instruction strings add no row; each non-empty one gets its own titled row with a
        // different boolean flag.
        if (arrivingAdditionalInstructions.isNotEmpty()) {
            items.add(
                DeliveryInstructionsItem(
                    getStringRes(R.string.go_to_restaurant_status),
                    arrivingAdditionalInstructions,
                    true
                )
            )
        }
        if (arrivedAdditionalInstructions.isNotEmpty()) {
            items.add(
                DeliveryInstructionsItem(
                    getStringRes(R.string.pickup_upon_arrival_instructions),
                    arrivedAdditionalInstructions,
                    false
                )
            )
        }

        val deliveryAddress = delivery.pickupAddress
        // stallNumberEntered is true when the prompt input text is non-empty. For example, text
        // "12" with no bypass yields the flags true, false, true, false in constructor order.
        if (deliveryAddress.showParkingPrompt) {
            val stallNumberEntered = hasStallNumber(deliveryAddress)
            val isBypassed = isBypassEnabled(BypassType.PARKING_DETAILS)
            items.add(
                ParkingDetailsItem(
                    getStringRes(R.string.parking_details_stall_number_title),
                    deliveryAddress.parkingPromptInputText,
                    stallNumberEntered && !isBypassed,
                    isBypassed,
                    stallNumberEntered,
                    !stallNumberEntered
                )
            )
        }

        // Both wait survey flags come from waitSurveyReminderShown; the click lambdas call back
        // into this ViewModel.
        items.add(
            DeliveryDetailItem(
                delivery = delivery,
                showWaitSurveyBanner = waitSurveyReminderShown,
                showWaitSurveyReminder = waitSurveyReminderShown,
                onWaitSurveyBannerClick = { openWaitSurvey() },
                onWaitSurveyReminderDismissClick = { dismissWaitSurveyReminder() },
                shouldShowAlcoholComplianceExperience = alcoholComplianceEnabled
            )
        )

        // When a barcode scan is required, the single barcode row replaces the item rows, whatever
        // the scan or bypass state.
        if (delivery.isBarcodeScanningRequired) {
            items.add(barcodeItem(isBypassEnabled(BypassType.BARCODE_SCAN)))
        } else if (!hasMultipleBundleKeys(delivery.items)) {
            delivery.items.forEach {
                items.add(DeliveryItemListItem(it, true, alcoholComplianceEnabled))
            }
        } else {
            // Grouped mode adds one section header per group, with the group's total quantity,
            // followed by that group's item rows.
            val otherItemsLabel = getStringRes(R.string.delivery_details_other_items_label)
            groupByBundleKey(delivery.items, otherItemsLabel)
                .forEach { (key, group) ->
                    items.add(
                        GroupOrderSectionItem(
                            sectionName = key,
                            sectionItemCount = totalQuantity(group)
                        )
                    )
                    group.forEach {
                        items.add(DeliveryItemListItem(it, true))
                    }
                }
        }

        // addPizzaBagItem adds nothing while the state is null. Because showDelivery calls
        // initPizzaBagState after building rows, the pizza bag row first appears on the following
        // refresh.
        if (hasPizzaBagEquipment) {
            addPizzaBagItem(items)
        }

        // Fires on every rebuild of the rows, so each refresh of an alcohol-enabled delivery logs
        // a display event.
        if (alcoholComplianceEnabled) {
            AnalyticsEvents.alcoholOrderPickupDisplay(delivery)
        }

        return items
    }

    private fun addPizzaBagItem(items: ArrayList<PickupListItem>) {
        val state = pizzaBagEquipmentState ?: return
        items.add(PizzaBagEquipmentItem(state))
    }
    //endregion

    fun onBarcodeScanned(result: Boolean?) {
        // A null result counts as not bypassed, and barcodeScanned is set whatever the result. The
        // view is not refreshed here.
        setBypass(BypassType.BARCODE_SCAN, result == true)
        barcodeScanned = true
    }

    fun onCustomerContactClick() {
        // findCustomerContact posts its own error and returns null when no delivery is loaded, so
        // nothing is emitted in that case.
        findCustomerContact()?.let {
            if (it.maskingCode == "customer") {
                AnalyticsEvents.dasherSecondaryContactCall(it.deliveryId, "pickup")
            }
            inTransitEvent.postValue(OneTimeEvent(it))
        }
    }

    fun confirmPickup() = pickUpDelivery()

    fun onSurveyRequested() {
        // May post null when no delivery id has been set.
        surveyDeliveryId.postValue(currentDeliveryId)
    }

    fun onItemSelected(
        itemIndex: Int,
        itemName: String,
        itemQuantity: Int,
        confirmPickup: Boolean
    ) {
        // Checked in order: a confirm request selects the item directly; otherwise a quantity
        // above one opens a confirm dialog (for example, quantity 3 gives the dialog); otherwise a
        // plain click is posted. clearError is posted after every branch.
        if (confirmPickup) {
            multiItemSelect.postValue(itemIndex)
        } else if (itemQuantity > 1) {
            AnalyticsEvents.pickupOrderDoubleMultiplesModal(deliveryId)
            val fileState = MultiItemConfirmDialogState(itemIndex, itemName, itemQuantity)
            multiItemConfirm.postValue(fileState)
        } else {
            itemClick.postValue(itemIndex)
        }
        clearError.postValue(null)
    }

    fun onDropOffTapped() {
        // Does nothing when no delivery id is set.
        deliveryId?.let { deliveryEvent.postValue(OneTimeEvent(it)) }
    }

    fun onDeliveryIdRequested() {
        deliveryIdEvent.postValue(deliveryId)
    }

    fun updateSubtitle() {
        // A null or empty arriving instruction posts nothing, so the earlier subtitle stays on
        // screen.
        val header = viewState.value?.arrivingInstructions
        if (header.isNullOrEmpty()) {
            return
        }
        subtitle.postValue(header)
    }

    fun onItemClicked(itemPosition: Int) {
        itemClick.postValue(itemPosition)
        clearError.postValue(null)
    }

    fun onSlideConfirmed(fromSlidingDrawer: Boolean) {
        // Depends on the last posted view state; before the first showDelivery nothing happens.
        val state = viewState.value ?: return

        // Status code 3: the order still has to be placed before pickup.
        if (state.deliveryState == 3) {
            AnalyticsEvents.dasherPlaceSlideAfterOrderPlaced(fromSlidingDrawer)
        }

        // The gates are checked in order and the first match returns: parking details, barcode, a
        // slide that did not come from the sliding drawer, then an unfinished pizza bag step.
        if (state.isWaitingOnParkingDetails) {
            deliveryEvent.postValue(OneTimeEvent(state.deliveryId))
            return
        }

        if (state.isWaitingOnBarcodeScanning) {
            forcedPickupEvent.postValue(null)
            return
        }

        if (!fromSlidingDrawer) {
            AnalyticsEvents.pickupOrderCheckAllItemsModal(state.deliveryId)
            slideBlockedEvent.postValue(null)
            return
        }

        // Example: tracking enabled with state UNKNOWN_STATE gives a completion flag of false, so
        // the slide is blocked.
        if (state.isPizzaBagTrackingEnabled && !state.isPizzaBagTackingCompleted) {
            slideBlockedEvent.postValue(null)
            return
        }
        AnalyticsEvents.sendEventForDelivery(state.deliveryId, "m_pickup_order_slide_after_pickup")
        // Codes 2, 4, 5, 6 and 7 go to pickup, with error-prone deliveries asking for a double
        // check first; code 3 places the order; any other code does nothing.
        when (state.deliveryState) {
            2, 4, 5, 6, 7 -> if (state.isDeliveryErrorProne) {
                AnalyticsEvents.pickupOrderDoubleCheckAllItemsModal(state.deliveryId)
                pickupDoubleCheckEvent.postValue(null)
            } else {
                pickUpDelivery()
            }

            3 -> placeOrder()
            else -> Unit
        }
    }

    private fun pickUpDelivery() {
        // The progress text is posted when the request is subscribed. On success the pizza bag
        // choice is reported; on failure an error message and the placeOrderError signal are
        // posted.
        disposables += taskManager.pickUpDelivery(currentDeliveryId)
            .doOnSubscribe {
                pickupProgress.postValue(getStringRes(R.string.pickup_list_progress_confirming))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val delivery = result.value
                if (result.isSuccess && delivery != null) {
                    AnalyticsEvents.sendDeliveryEvent(
                        "m_pickup_order_slide_after_pickup_success",
                        deliveryId
                    )
                    updatePizzaBagStatus()
                } else {
                    AnalyticsEvents.sendDeliveryEvent(
                        "m_pickup_order_slide_after_pickup_failure",
                        deliveryId
                    )
                    errorMessage.postValue(ErrorMessages.getMessage(result.error))
                    placeOrderError.postValue(null)
                }
            }
    }

    private fun placeOrder() {
        // Reloads the delivery together with the same experiment used by refreshPickupItems and
        // re-renders it. placeOrderError is posted after both success and failure.
        disposables += Singles.zip(
            taskManager.loadDelivery(currentDeliveryId),
            experimentHelper.getBooleanExperiment("m_dx_android_red_banner")
        )
            .doOnSubscribe {
                pickupProgress.postValue(getStringRes(R.string.pickup_list_progress_placing_order))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val deliveryOutcome = result.first
                val switchingFromNoStorePayment = result.second.value == true
                val delivery = deliveryOutcome.value
                if (deliveryOutcome.isSuccess && delivery != null) {
                    showDelivery(delivery, switchingFromNoStorePayment, virtualRedCardEnabled)
                } else {
                    errorMessage.postValue(ErrorMessages.getMessage(deliveryOutcome.error))
                }
                placeOrderError.postValue(null)
            }
    }

    fun onParkingDetailsResult(result: Boolean?) {
        // A null result counts as not bypassed; the refresh recomputes the parking gate with the
        // new bypass flag.
        setBypass(BypassType.PARKING_DETAILS, result == true)
        refreshPickupItems()
    }

    fun setDropOffConfirmed(isDropoffConfirmed: Boolean) {
        // Stores the flag and rebuilds the view.
        dropOffConfirmed = isDropoffConfirmed
        refreshPickupItems()
    }

    fun onSurveyDismissed(wasSubmitted: Boolean) {
        waitSurveyDelegate.onSurveyDismissed(wasSubmitted)
    }

    fun onSurveyChoiceToggled(isChecked: Boolean, choiceData: SurveyQuestionChoiceData) {
        waitSurveyDelegate.onChoiceToggled(isChecked, choiceData)
    }

    fun onSurveySubmitted() {
        waitSurveyDelegate.onSubmitClicked()
    }

    fun onOtherInputChanged(text: String, choiceData: SurveyQuestionChoiceData) {
        waitSurveyDelegate.onOtherInputChanged(text, choiceData)
    }

    fun onChatClicked() {
        // With no id, an error is posted and no chat channel is opened.
        val deliveryId = currentDeliveryId
        if (deliveryId == null) {
            errorMessage.postValue(getStringRes(R.string.error_no_delivery_found))
            return
        }
        AnalyticsEvents.dasherSecondaryContactText(deliveryId, "pickup")
        // Replaces any pending channel-open request so only the latest result can trigger the
        // fallback.
        unreadCountDisposable?.dispose()
        unreadCountDisposable = chatChannelDelegate.openChannel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                // Falls back to contacting the customer when the chat channel could not be opened
                if (result.value != true) {
                    findCustomerContact()?.let {
                        contactEvent.postValue(OneTimeEvent(it))
                    }
                }
            }
    }

    fun loadSurvey(deliveryId: String) {
        waitSurveyDelegate.loadSurvey(deliveryId)
    }

    private fun checkWaitSurveyBanner() {
        disposables += taskManager.getDeliveryOnce(currentDeliveryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val delivery = result.value
                // A failed load still logs the impression, just with null instruction values, and
                // the reminder is scheduled either way.
                val pickupAddress = delivery?.pickupAddress
                AnalyticsEvents.waitSurveyBannerImpression(
                    deliveryId,
                    pickupAddress?.arrivingAdditionalInstructions,
                    pickupAddress?.arrivedAdditionalInstructions
                )
                scheduleWaitSurveyReminder()
            }
    }

    private fun observeAlcoholCompliance() {
        // A null experiment value turns alcohol compliance off.
        disposables += experimentHelper.getBooleanExperiment("android_alcohol_compliance")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                setAlcoholComplianceEnabled(result.value ?: false)
            }
    }

    fun setAlcoholComplianceEnabled(alcoholComplianceEnabled: Boolean) {
        this.alcoholComplianceEnabled = alcoholComplianceEnabled
    }

    private fun observeDeliveryUpdates() {
        // Refreshes only for updates whose value equals the current delivery id; updates for other
        // deliveries are ignored.
        disposables += taskManager.deliveryUpdateStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.value == deliveryId) {
                    refreshPickupItems()
                }
            }
    }

    private fun scheduleWaitSurveyReminder() {
        // Disposed before resubscribing so only one reminder timer runs. If the survey is
        // required, the delay from tooltipTimer decides the result; otherwise false is emitted at
        // once.
        waitSurveyDisposable?.dispose()
        waitSurveyDisposable = dasherPreferencesManager.observeWaitSurveyRequired()
            .flatMap { isRequired ->
                if (isRequired) {
                    tooltipTimer.triggerAfterDelay(300L)
                } else {
                    Single.just(false)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { showReminder ->
                    if (showReminder) {
                        setWaitSurveyReminderShown(showReminder)
                        refreshPickupItems()
                    }
                }
            )
    }

    fun setDeliveryId(deliveryId: String?) {
        currentDeliveryId = deliveryId
    }

    fun hasStallNumber(address: DeliveryAddress): Boolean {
        // Any non-empty input text counts as a stall number.
        return address.parkingPromptInputText.isNotEmpty()
    }

    fun isPickupActionBlocked(): Boolean {
        // Without pizza bag tracking nothing is blocked; with it, pickup stays blocked until the
        // state is one of those in isPizzaBagFlowActive. For example, tracking on with
        // UNKNOWN_STATE gives true.
        val isPizzaBagTrackingEnabled = viewState.value?.isPizzaBagTrackingEnabled ?: false
        if (!isPizzaBagTrackingEnabled) {
            return false
        }

        return isPizzaBagTrackingEnabled && !isPizzaBagFlowActive()
    }

    fun isBarcodeScanRequired(
        delivery: Delivery
    ): Boolean {
        // All three must hold: the delivery asks for a scan, no barcode bypass is set and no scan
        // result has been received.
        return (delivery.isBarcodeScanningRequired &&
            !isBypassEnabled(BypassType.BARCODE_SCAN) &&
            !barcodeScanned)
    }

    fun isParkingDetailsRequired(
        pickupAddress: DeliveryAddress
    ): Boolean {
        // Pending only when not bypassed, the address asks for parking and no stall text has been
        // entered; example: prompt shown with text "12" gives false.
        return !isBypassEnabled(BypassType.PARKING_DETAILS) &&
            pickupAddress.showParkingPrompt &&
            !hasStallNumber(pickupAddress)
    }

    private fun dismissWaitSurveyReminder() {
        clearWaitSurveyReminder()
    }

    private fun openWaitSurvey() {
        // Does nothing without a delivery id; otherwise it clears the reminder before emitting the
        // open event.
        val deliveryId = currentDeliveryId ?: return
        AnalyticsEvents.waitSurveyHalfSheetImpression(deliveryId)
        clearWaitSurveyReminder()
        waitSurveyEvent.postValue(OneTimeEvent(deliveryId))
    }

    private fun clearWaitSurveyReminder() {
        // Resets the flag, cancels a pending reminder timer and clears the stored preference; the
        // rows change on the next refresh.
        waitSurveyReminderShown = false
        waitSurveyDisposable?.dispose()
        dasherPreferencesManager.clearWaitSurveyRequired()
    }

    // region Analytics + helpers
    fun onAllItemsSelected() {
        // The size counts every adapter row, headers and instruction rows included; it is 0 before
        // any view state is posted.
        val size = viewState.value?.adapterItems?.size ?: 0
        AnalyticsEvents.pickupAllItemsSelected(deliveryId, size)
    }

    fun onFirstItemSelected() {
        val length = viewState.value?.adapterItems?.size ?: 0
        AnalyticsEvents.pickupFirstItemSelected(deliveryId, length)
    }

    private fun barcodeItem(isBypassed: Boolean): DeliveryRequestItem {
        // isFinished follows barcodeScanned, so the row shows finished once any scan result has
        // been received.
        return DeliveryRequestItem(
            title = getStringRes(R.string.dropoff_barcode_title),
            subtitle = getStringRes(R.string.pickup_barcode_description),
            isFinished = barcodeScanned,
            isBypassed = isBypassed,
            bypassType = BypassType.BARCODE_SCAN
        )
    }

    private fun pizzaBagTrackingName(): String? {
        val state = pizzaBagEquipmentState ?: return null

        // DX_RECEIVED_PIZZA_BAG_FROM_MX and CONTINUE_PICKUP share one name; other states map to
        // null and are not reported.
        return when (state) {
            PizzaBagEquipmentState.DX_WITH_PIZZA_BAG -> "has_own_pizza_bag"
            PizzaBagEquipmentState.DX_RECEIVED_PIZZA_BAG_FROM_MX,
            PizzaBagEquipmentState.CONTINUE_PICKUP -> "got_pizza_bag_from_mx"

            PizzaBagEquipmentState.DX_AND_MX_HAS_NO_PIZZA_BAGS -> "no_pizza_bag"
            else -> null
        }
    }

    private fun updatePizzaBagStatus() {
        val trackingName = pizzaBagTrackingName()
        // Reported only when a name exists, and the result is only logged. The state is cleared in
        // every case, so the next delivery starts again from UNKNOWN_STATE.
        if (trackingName != null) {
            disposables += dasherStateManager.updateDasherPickup(currentDeliveryId, trackingName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogStatusUpdateConsumer)
        }
        pizzaBagEquipmentState = null
    }

    private fun statusItem(
        delivery: Delivery,
        didChangeStoreFromRedCard: Boolean,
        shouldShowPizzaBagEquipment: Boolean
    ): HeaderListItem {
        val deliveryState = DashStatusResolver.resolveStatusCode(delivery)
        // The swap payment flag needs both the delivery flag and the experiment value; either one
        // false hides it.
        val orderSwapPaymentState = delivery.didRecentlySwitchFromRedCard && didChangeStoreFromRedCard
        val title: String
        var icon: Int? = null
        var showOrderSwapPaymentState = false
        // Only codes 3 (when a payment card is required) and 6 keep the caller's flag; every other
        // branch sets it to false.
        var showPaymentsTitle = shouldShowPizzaBagEquipment

        when (deliveryState) {
            3 -> {
                // Example: code 3 with a payment card required gives the red card icon, the
                // place-order title, no swap state and the caller's flag.
                if (delivery.isRequiresPaymentCard) {
                    icon = R.drawable.ic_red_card_icon
                    title = getStringRes(R.string.pickup_list_status_place_order)
                } else {
                    title = getStringRes(R.string.pickup_list_status_place_order_for_partner)
                    showOrderSwapPaymentState = orderSwapPaymentState
                    showPaymentsTitle = false
                }
            }
            4 -> {
                title = getStringRes(R.string.pickup_list_status_pick_up_when_ready)
                showOrderSwapPaymentState = orderSwapPaymentState
                showPaymentsTitle = false
            }
            5 -> {
                title = getStringRes(R.string.pickup_list_status_order_being_placed)
                showOrderSwapPaymentState = orderSwapPaymentState
                showPaymentsTitle = false
            }
            6 -> {
                icon = R.drawable.ic_red_card_icon
                title = getStringRes(R.string.pickup_list_status_pay_with_card)
            }
            else -> {
                // Codes not matched above get an empty title, except 7.
                title = if (deliveryState == 7) {
                    getStringRes(R.string.pickup_list_status_do_not_pay)
                } else {
                    ""
                }
                showOrderSwapPaymentState = orderSwapPaymentState
                showPaymentsTitle = false
            }
        }
        return HeaderListItem(title, icon, showOrderSwapPaymentState, showPaymentsTitle)
    }

    private fun confirmSliderText(deliveryState: Int): String {
        // Code 3 gets the order-placed wording; every other code gets the pickup wording.
        return if (deliveryState == 3) {
            getStringRes(R.string.slider_button_pickup_checklist_confirm_order_placed)
        } else {
            getStringRes(R.string.slider_button_pickup_checklist_confirm_pickup)
        }
    }

    private fun findCustomerContact(): DeliveryContactViewState? {
        // Posts the no-delivery error and returns null before any delivery has been shown.
        if (deliveryBeingPickedUp == null) {
            errorMessage.postValue(getStringRes(R.string.error_no_delivery_found))
            return null
        }
        // Returns a contact only when some bag item carries the masking code "customer"; otherwise
        // null, with no error posted.
        val contactType = DeliveryLabels.getBagItems(deliveryBeingPickedUp!!)
            .firstOrNull { it.maskingCode == "customer" }
        return if (contactType != null) {
            DeliveryContactViewState(deliveryBeingPickedUp!!.id, "customer")
        } else {
            null
        }
    }

    private fun getStringRes(stringId: Int): String {
        // Resolved through the application context, so it does not depend on any Activity.
        return getApplication<Application>()
            .applicationContext
            .getString(stringId)
    }
    // endregion

    fun initVirtualRedCard() {
        // Returns early once a result has been stored, so the check runs only until it first
        // resolves.
        if (virtualRedCardEnabled != null) {
            return
        }
        val dasherState = dasherStateManager.getDasherState()
        val virtualRedCardState = virtualRedCardManager.fetchProvisioningState(tapAndPayClient)
        // Combines the dasher state with the wallet provisioning state; an error in either is
        // turned into an error Outcome instead of ending the stream.
        val zipped = Single.zip(dasherState, virtualRedCardState, VirtualRedCardZipper)
            .onErrorReturn(VirtualRedCardErrorMapper)

        // When the experiment value is not true, the result is success(false) without the zipped
        // wallet check being used; any outcome whose value is not true stores false, and the rows
        // are rebuilt.
        disposables += experimentHelper.getBooleanExperiment("android_virtual_red_card")
            .flatMap(RedCardEnabledMapper(zipped))
            .subscribe { outcome ->
                virtualRedCardEnabled = outcome.value == true
                refreshPickupItems()
            }
    }

    private object LogStatusUpdateConsumer : Consumer<OutcomeStatus> {
        /**
         * Logs the same message whatever status arrives.
         */
        override fun accept(status: OutcomeStatus?) {
            Logger.warn("PickupItemsViewModel", "Updated status to BE")
        }
    }

    private object VirtualRedCardZipper :
        BiFunction<Dasher, Outcome<VirtualRedCardStatus>, Outcome<Boolean>> {
        override fun apply(
            dasher: Dasher,
            virtualRedCardStatusResult: Outcome<VirtualRedCardStatus>
        ): Outcome<Boolean> {
            // Returns true only when the dasher has virtual purchase cards enabled and the wallet
            // state loaded as Provisioned; every other case is success(false).
            return if (!dasher.isVirtualPurchaseCardEnabled) {
                Outcome.success(false)
            } else if (virtualRedCardStatusResult.isSuccess && virtualRedCardStatusResult.value != null) {
                Outcome.success(virtualRedCardStatusResult.value is VirtualRedCardStatus.Provisioned)
            } else {
                Outcome.success(false)
            }
        }
    }

    private object VirtualRedCardErrorMapper : Function<Throwable, Outcome<Boolean>> {
        /**
         * Turns an upstream throwable into an error Outcome so subscribers get a value rather than
         * an error signal.
         */
        override fun apply(it: Throwable): Outcome<Boolean> {
            return Outcome.error(it)
        }
    }

    private class RedCardEnabledMapper(
        private val zipped: Single<Outcome<Boolean>>
    ) : Function<Outcome<Boolean>, Single<Outcome<Boolean>>> {
        override fun apply(isRedCardEnabledOutcome: Outcome<Boolean>): Single<Outcome<Boolean>> {
            // Runs the wallet check only when the experiment value is exactly true; a null or
            // false value yields success(false).
            return if (isRedCardEnabledOutcome.value == true) {
                zipped
            } else {
                Single.just(Outcome.success(false))
            }
        }
    }

    private object CombineDeliveryAndStoreFunction :
        BiFunction<Outcome<Delivery>, Outcome<Boolean>, Pair<Outcome<Delivery>, Outcome<Boolean>>> {
        override fun apply(
            deliveryResult: Outcome<Delivery>,
            storeChangedProtocol: Outcome<Boolean>
        ): Pair<Outcome<Delivery>, Outcome<Boolean>> {
            // Only pairs the two outcomes; checking them is left to the subscriber in
            // refreshPickupItems.
            return deliveryResult to storeChangedProtocol
        }
    }

    fun setWaitSurveyReminderShown(wasSurveyReminderShown: Boolean) {
        // Only stores the flag; callers refresh the rows themselves, as scheduleWaitSurveyReminder
        // does.
        waitSurveyReminderShown = wasSurveyReminderShown
    }

    fun onPizzaBagStateSelected(state: PizzaBagEquipmentState) {
        // A changed state is stored and, for the two posted states, sent to observers. The rows
        // are rebuilt and clearError is posted even when the state did not change.
        if (pizzaBagEquipmentState != state) {
            pizzaBagEquipmentState = state
            postPizzaBagState(state)
        }
        refreshPickupItems()
        clearError.postValue(null)
    }

    fun onPizzaBagStateChanged(appState: PizzaBagEquipmentState) {
        // Same as onPizzaBagStateSelected except that no clearError signal is posted.
        if (pizzaBagEquipmentState != appState) {
            pizzaBagEquipmentState = appState
            postPizzaBagState(appState)
        }
        refreshPickupItems()
    }

    fun isBypassEnabled(bypassStatus: BypassType): Boolean {
        // Reads the flag from the shared bypassViewModel, so it reflects bypasses set through
        // setBypass and clearBypass.
        return bypassViewModel.isBypassEnabled(bypassStatus)
    }

    fun clearBypassStatus(bypassStatus: BypassType) {
        // Same effect as setBypass with false.
        clearBypass(bypassStatus)
    }

    /** The dasher asks how to go on without this step: the bypass message shows with support's number. */
    fun onCommandoModeSupport(bypassType: BypassType) {
        bypassViewModel.postBypassMessage(bypassType)
    }

    fun setBypass(bypassStatus: BypassType, isEnabled: Boolean) {
        // Writes to the shared bypassViewModel; the view only shows it after the next refresh.
        bypassViewModel.setBypassEnabled(bypassStatus, isEnabled)
    }

    fun clearBypass(bypassStatus: BypassType) {
        bypassViewModel.setBypassEnabled(bypassStatus, false)
    }
}
