package com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.extensions.display.getBrandIconRes
import com.brarilio.driverapp.core.models.enums.OrderSource
import com.brarilio.driverapp.core.telemetry.AtStoreTelemetry
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AtStoreContactViewModelImpl(
    private val atStoreTelemetry: AtStoreTelemetry,
    private val fulfillmentComponentTelemetry: FulfillmentComponentTelemetry,
    private val resourceProvider: ResourceProvider,
    private val deliveryChatChannelViewModelDelegate: DeliveryChatController,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : AtStoreContactViewModel {
    /**
     * Null until bindDelivery runs; the click handlers do nothing while it is null.
     */
    private var deliveryId: String? = null
    private var chatDisposable: Disposable? = null
    private val messageDisposables = CompositeDisposable()
    private val experimentDisposables = CompositeDisposable()

    private val _callEvent = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    override val callEvent: LiveData<OneTimeEvent<CallTextEvent>> = _callEvent
    private val _textEvent = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    override val textEvent: LiveData<OneTimeEvent<CallTextEvent>> = _textEvent

    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
    override val unreadCount: LiveData<Int>

    private val _viewState = MutableLiveData<AtStoreContactViewState>()
    override val viewState: LiveData<AtStoreContactViewState> = _viewState

    private val _showOrderVisible = MutableLiveData<Boolean>()
    override val showOrderButtonVisible: LiveData<Boolean> = _showOrderVisible

    private val _showOrderEvent = MutableLiveData<OneTimeEvent<String>>()
    /**
     * Not part of AtStoreContactViewModel, so only code holding this implementation type can
     * observe it.
     */
    val showOrderEvent: LiveData<OneTimeEvent<String>> = _showOrderEvent

    /**
     * Chat state and unread count are the delegate's own LiveData objects and are not copied here.
     */
    init {
        channelState = deliveryChatChannelViewModelDelegate.channelState
        unreadCount = deliveryChatChannelViewModelDelegate.unreadCount
    }

    private fun bindCustomerName(delivery: Delivery) {
        val customerNameLabel = resourceProvider.getString(R.string.pickup_customer_name_label)
        val deliveryDisplayName = DeliveryLabels.getDisplayName(delivery)
        val bagItems = DeliveryLabels.getBagItems(delivery)

        // An empty bag list gives false for both buttons.
        val doShowTextButton: Boolean = bagItems.firstOrNull { it.isTextable } != null
        val doShowCallButton: Boolean = bagItems.firstOrNull { it.isCallable } != null
        val orderSourceIcon: Int = getBrandIconRes(OrderSource.lookup(delivery.deliverySourceName))

        // The delegate is bound to this delivery before chat availability is checked against it.
        deliveryChatChannelViewModelDelegate.bindDelivery(delivery)

        fulfillmentComponentTelemetry.trackViewImpression("at_store_header", "at_store", delivery.id)

        // A rebind cancels the previous check, so an older delivery's result cannot overwrite the
        // view state.
        chatDisposable?.dispose()
        chatDisposable = deliveryChatChannelViewModelDelegate.checkChatAvailable(doShowTextButton)
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                _viewState.postValue(
                    AtStoreContactViewState(
                        customerNameLabel,
                        orderSourceIcon,
                        deliveryDisplayName,
                        outcome.value == true, // chat available
                        doShowCallButton
                    )
                )
            }
    }

    private fun subscribeShowOrderVisibility() {
        // Each bindDelivery adds another subscription, and all of them are kept until detach. A
        // null outcome hides the button.
        experimentDisposables.add(
            dasherExperimentHelper.getBooleanExperiment("android_dx_unified_pickup_show_order_to_mx")
                .subscribe { outcome ->
                    _showOrderVisible.postValue(outcome.value == true)
                }
        )
    }

    override fun onCallClicked() {
        deliveryId?.let { safeDeliveryId ->
            AnalyticsEvents.dasherInstructionsCallTappedWithStep(safeDeliveryId, "pickup")
            _callEvent.postValue(OneTimeEvent(CallTextEvent(safeDeliveryId, "customer")))
        }
    }

    override fun onMessageClicked() {
        deliveryId?.let { safeDeliveryId ->
            AnalyticsEvents.dasherInstructionsMessageTappedWithStep(
                safeDeliveryId,
                "pickup",
                deliveryChatChannelViewModelDelegate.currentUnreadCount
            )
            messageDisposables.add(
                deliveryChatChannelViewModelDelegate.openChannel().subscribe { outcome ->
                    val channelOpened = outcome.value == true
                    // The text dialog is only a fallback for when the in-app chat channel does not
                    // open.
                    if (!channelOpened) {
                        _textEvent.postValue(OneTimeEvent(CallTextEvent(safeDeliveryId, "customer")))
                    }
                }
            )
        }
    }

    override fun onShowOrderClicked() {
        deliveryId?.let { safeDeliveryId ->
            atStoreTelemetry.trackShowOrderTapped(safeDeliveryId)
            _showOrderEvent.postValue(OneTimeEvent(safeDeliveryId))
        }
    }

    fun bindDelivery(delivery: Delivery) {
        deliveryId = delivery.id
        bindCustomerName(delivery)
        subscribeShowOrderVisibility()
    }

    fun refreshUnreadCount() {
        deliveryChatChannelViewModelDelegate.refreshUnreadCount()
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once. After detach, message
     * and experiment subscriptions end immediately.
     */
    fun detach() {
        messageDisposables.dispose()
        experimentDisposables.dispose()
        chatDisposable?.dispose()
        deliveryChatChannelViewModelDelegate.detach()
    }

    /**
     * Only the delegate is released here. Local subscriptions are ended by detach.
     */
    fun dispose() {
        deliveryChatChannelViewModelDelegate.dispose()
    }
}
