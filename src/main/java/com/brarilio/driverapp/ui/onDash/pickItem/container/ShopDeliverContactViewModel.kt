/*
 * Backs the customer contact panel for one delivery. setDelivery stores the delivery id and
 * optional SMS text, then posts a view state whose text and call flags come from the delivery's
 * bag items, and binds the delivery to the chat controller. requestCall and sendText post one-time
 * events built from the stored id with the masking code "customer". Neither does anything until
 * setDelivery has run. Channel state and unread count are passed straight through from the chat
 * controller, and onResume and onPause forward to it.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatController
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.disposables.SerialDisposable

class ShopDeliverContactViewModel(
    private val resourceProvider: ResourceProvider,
    deliveryChatChannelViewModelDelegate: DeliveryChatController
) : DeliveryChatSource {

    private var deliveryId: String? = null
    private var optionalSmsMessage: String? = null

    private val deliveryChatDelegate = deliveryChatChannelViewModelDelegate

    private val mutableViewState = MutableLiveData<ShopDeliverContactViewState>()

    private val mutableCallEvent = MutableLiveData<OneTimeEvent<ShopDeliverCallTextEvent>>()

    private val mutableTextEvent = MutableLiveData<OneTimeEvent<ShopDeliverCallTextEvent>>()

    private val channelStateEvents = deliveryChatDelegate.channelState

    override val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
        get() = channelStateEvents
    override val unreadCount: LiveData<Int> = deliveryChatDelegate.unreadCount

    private val compositeDisposable = SerialDisposable()

    init {
        SerialDisposable()
    }

    private fun publishViewState(delivery: Delivery) {
        // The label comes from string resources, while the name and bag items come from the
        // DeliveryLabels helpers applied to this delivery.
        val cxNameLabel = resourceProvider.getString(R.string.pickup_customer_name_label)
        val customerName = DeliveryLabels.getDisplayName(delivery)
        val mcItems = DeliveryLabels.getBagItems(delivery)
        // any is false on an empty list, so no bag items hides both buttons. With one item that is
        // textable but not callable, the text button shows and the call button is hidden.
        val chatSmsCriteria = mcItems.any { it.isTextable }
        val callCriteria = mcItems.any { it.isCallable }
        mutableViewState.postValue(
            ShopDeliverContactViewState(cxNameLabel, customerName, chatSmsCriteria, callCriteria)
        )
        // Runs on every setDelivery call, so switching to another delivery rebinds the controller.
        deliveryChatDelegate.bindDelivery(delivery)
    }

    fun sendText() {
        // SerialDisposable.set disposes any earlier openChannel subscription before storing the
        // new one, so repeated taps keep only the latest request alive.
        deliveryId?.let { deliveryId ->
            compositeDisposable.set(
                deliveryChatDelegate.openChannel().subscribe { outcome ->
                    if (outcome.value != true) {
                        // Posted only when outcome.value is false or null. A true value posts no
                        // text event, and the stored SMS text rides along for the receiver.
                        mutableTextEvent.postValue(
                            OneTimeEvent(ShopDeliverCallTextEvent(deliveryId, "customer", optionalSmsMessage))
                        )
                    }
                }
            )
        }
    }

    val callEvent: LiveData<OneTimeEvent<ShopDeliverCallTextEvent>>
        get() = mutableCallEvent
    val viewState: LiveData<ShopDeliverContactViewState>
        get() = mutableViewState

    fun requestCall() {
        deliveryId?.let {
            // The call event leaves optionalSmsMessage at its default null.
            mutableCallEvent.postValue(OneTimeEvent(ShopDeliverCallTextEvent(it, "customer")))
        }
    }

    val textEvent: LiveData<OneTimeEvent<ShopDeliverCallTextEvent>>
        get() = mutableTextEvent

    fun onResume() {
        deliveryChatDelegate.refreshUnreadCount()
    }

    fun onPause() {
        deliveryChatDelegate.dispose()
    }

    fun setDelivery(
        delivery: Delivery,
        optionalSmsMessage: String? = null
    ) {
        // The id and message are stored before the view state is published, so later requestCall
        // or sendText calls use this delivery.
        deliveryId = delivery.id
        this.optionalSmsMessage = optionalSmsMessage
        publishViewState(delivery)
    }
}
