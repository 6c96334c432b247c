/*
 * Builds the customer contact UI model for a delivery and turns button taps into analytics plus
 * one-shot dialog or chat events. bindDelivery is the entry point: it stores the delivery id and
 * state, subscribes to the meal gifting experiment and hands the delivery to the chat controller.
 * Each experiment emission decides whose name and contact flags to show, then asks the controller
 * whether chat is available before posting the model. Chat state and unread counts come straight
 * from the controller, and the lifecycle hooks forward refresh, dispose and detach calls to it.
 */
package com.brarilio.driverapp.ui.onDash.common.views.customeractions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.common.o.UserActionsUiModel
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CustomerActionsViewModel(
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val deliveryChatChannelViewModelDelegate: DeliveryChatController,
    private val mainScheduler: Scheduler
) : CustomerActions {

    private val mutableViewState = MutableLiveData<UserActionsUiModel>()
    /**
     * Exposed as read-only LiveData so the view can only observe.
     */
    override val viewState = mutableViewState as LiveData<UserActionsUiModel>

    /**
     * Null until bindDelivery runs; both tap handlers do nothing while it is null.
     */
    private var deliveryId: String? = null

    private val mutableCallDialogLiveData = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    override val callDialogLiveData = mutableCallDialogLiveData as LiveData<OneTimeEvent<CallTextEvent>>

    private val mutableTextDialogLiveData = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    override val textDialogLiveData = mutableTextDialogLiveData as LiveData<OneTimeEvent<CallTextEvent>>

    private var deliveryStateType : DeliveryStateType? = null
    /**
     * Null when gifting is inactive, false when the recipient has no contact info, true when they
     * do; it feeds analytics and the recipient label.
     */
    private var isGiftRecipient: Boolean? = null

    /**
     * Each disposable holds at most one live subscription and is disposed before it is replaced,
     * so results from an older delivery or tap are not delivered.
     */
    private var giftingDisposable: Disposable? = null
    private var chatDisposable: Disposable? = null
    private var nameLabelDisposable: Disposable? = null

    /**
     * Passed through unchanged from the controller to satisfy DeliveryChatSource.
     */
    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>> = deliveryChatChannelViewModelDelegate.channelState
    override val unreadCount: LiveData<Int> = deliveryChatChannelViewModelDelegate.unreadCount

    /**
     * Binding again disposes the previous experiment stream, so only the latest delivery drives
     * the view state. Gifting counts as active only when the flag's value is true and the delivery
     * has an actual pickup time; a null or false value means inactive.
     */
    private fun observeGiftingExperiment(delivery: Delivery, hideView: Boolean) {
        giftingDisposable?.dispose()
        giftingDisposable = experimentHelper.getBooleanExperiment("android_dx_enable_meal_gifting_v1")
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                updateViewStateFrom(delivery, outcome.value == true && delivery.hasActualPickupTime, hideView)
            }
    }

    /**
     * Chooses the name, label and contact flags in one of three cases, then waits for chat
     * availability before posting. Example: gifting active, recipient has contact info,
     * giftRecipient null gives the customer's display name, the "gift delivery to" label, and both
     * contact flags true.
     */
    private fun updateViewStateFrom(
        delivery: Delivery,
        isGiftingActive: Boolean,
        hideView: Boolean
    ) {
        if (hideView) {
            nameLabelDisposable?.dispose()
            // Cancelling the pending availability check keeps a late result from overwriting this
            // hidden state.
            mutableViewState.postValue(UserActionsUiModel(doShowTopDivider = false))
        } else {
            val giftMetadata = delivery.giftMetadata
            val userName: String
            val nameLabelRes: Int
            val userHasTextableNumber: Boolean
            val userHasCallableNumber: Boolean

            // The customer's own data is used when gifting is off.
            if (!isGiftingActive) {
                // feature is not in use
                isGiftRecipient = null
                userName = DeliveryLabels.getDisplayName(delivery)
                val bagItems = DeliveryLabels.getBagItems(delivery)
                nameLabelRes = R.string.dropping_off_customer_name_label
                // A contact counts as textable or callable if any bag item says so; an empty bag
                // gives false for both.
                userHasTextableNumber = bagItems.firstOrNull { it.isTextable } != null
                userHasCallableNumber = bagItems.firstOrNull { it.isCallable } != null
            } else {
                if (!giftMetadata.giftRecipientHasContactInfo) {
                    isGiftRecipient = false
                    // display curator's info on recipient's name label
                    userName = DeliveryLabels.getDisplayName(delivery)
                    val bagItems = DeliveryLabels.getBagItems(delivery)
                    nameLabelRes = R.string.dropping_off_gift_delivery_from
                    userHasTextableNumber = bagItems.firstOrNull { it.isTextable } != null
                    userHasCallableNumber = bagItems.firstOrNull { it.isCallable } != null
                } else {
                    // Both buttons are offered without checking bag items. The name falls back to
                    // the customer's display name when giftRecipient is null.
                    isGiftRecipient = true
                    // recipient has some contact info
                    userName = giftMetadata.giftRecipient ?: DeliveryLabels.getDisplayName(delivery)
                    nameLabelRes = R.string.dropping_off_gift_delivery_to
                    userHasTextableNumber = true
                    userHasCallableNumber = true
                }
            }

            nameLabelDisposable?.dispose()
            // The text button follows the chat availability result, which is checked with the
            // textable flag, while the call button follows userHasCallableNumber directly.
            nameLabelDisposable = deliveryChatChannelViewModelDelegate.checkChatAvailable(userHasTextableNumber)
                .observeOn(mainScheduler)
                .subscribe {
                    // A null or false outcome value hides the text button.
                    val canCommunicateViaChat = it.value == true
                    mutableViewState.postValue(
                        UserActionsUiModel(
                            doShowUserActionsUi = !delivery.hasActualPickupTime,
                            nameLabel = resourceProvider.getString(nameLabelRes),
                            userName = userName,
                            doShowTextButton = canCommunicateViaChat,
                            doShowCallButton = userHasCallableNumber
                        )
                    )
                }
        }
    }

    /**
     * Status string sent with tap analytics. Example: GOING_TO_CX gives "dropping_off"; null or
     * any other type gives an empty string.
     */
    private fun getStatusForType(deliveryStateType: DeliveryStateType?): String {
        return when (deliveryStateType) {
            DeliveryStateType.GOING_TO_MX -> {
                "pre_pickup"
            }
            DeliveryStateType.GOING_TO_CX -> {
                "dropping_off"
            }
            else -> ""
        }
    }

    private fun buildRecipientLabel(): String {
        // Null and false both give "customer".
        return if (isGiftRecipient == true) "gift_recipient" else "customer"
    }

    override fun onCallClicked() {
        // Logs the tap and posts a call event for the view's dialog.
        deliveryId?.let { id ->
            AnalyticsEvents.dasherInstructionsCallTapped(id, isGiftRecipient, getStatusForType(deliveryStateType))
            mutableCallDialogLiveData.postValue(OneTimeEvent(CallTextEvent(id, buildRecipientLabel())))
        }
    }

    override fun onTextClicked() {
        deliveryId?.let { id ->
           AnalyticsEvents.dasherInstructionsMessageTapped(id, isGiftRecipient, getStatusForType(deliveryStateType), deliveryChatChannelViewModelDelegate.getCurrentUnreadCount())
            // Disposing the previous open attempt means only the latest tap's result can post the
            // text fallback.
            chatDisposable?.dispose()
            chatDisposable = deliveryChatChannelViewModelDelegate.openChannel()
                .observeOn(mainScheduler)
                .subscribe(ContactStateSubscriber(id, this))
        }
    }

    /**
     * hideView defaults to delivery.isAdShadow(). The id and state are stored first, so taps and
     * later experiment callbacks see this delivery.
     */
    fun bindDelivery(delivery: Delivery, deliveryStateType: DeliveryStateType, hideView: Boolean = delivery.isAdShadow()) {
        deliveryId = delivery.id
        this.deliveryStateType = deliveryStateType
        observeGiftingExperiment(delivery, hideView)
        deliveryChatChannelViewModelDelegate.bindDelivery(delivery)
    }

    fun onViewVisible() {
        // Called when the view becomes visible so the badge reflects the latest unread count.
        deliveryChatChannelViewModelDelegate.refreshUnreadCount()
    }

    fun onViewHidden() {
        deliveryChatChannelViewModelDelegate.dispose()
    }

    /**
     * Detaches the controller and cancels the pending availability check; the gifting subscription
     * stays active until the next bindDelivery.
     */
    fun onStop() {
        deliveryChatChannelViewModelDelegate.detach()
        nameLabelDisposable?.dispose()
    }

    private class ContactStateSubscriber(val deliveryId: String, val viewModel: CustomerActionsViewModel) : Consumer<Outcome<Boolean>> {
        override fun accept(outcome: Outcome<Boolean>) {
            // When opening the channel gives a false or null value, a text dialog event is posted
            // instead. On true, nothing is posted here.
            if (outcome.value != true) {
                    viewModel.mutableTextDialogLiveData.postValue(OneTimeEvent(CallTextEvent(deliveryId, viewModel.buildRecipientLabel())))
            }
        }
    }
}
