/*
 * Turns a Delivery into the merchant contact row's UI state and emits one-shot call and message
 * events for it. setDelivery must run first, because it stores the id that the click handlers send
 * and posts the state; clicks before it do nothing. All updates use postValue, so they may come
 * from any thread and reach observers on the main thread.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.common.o.UserActionsUiModel
import com.brarilio.driverapp.util.ResourceProvider
import java.util.LinkedHashMap

/**
 * Default model to provide data and handle actions for the [MxActionsView]
 */
class DefaultMxActionsModel(
    private val resourceProvider: ResourceProvider,
    private val telemetry: FulfillmentComponentTelemetry
) : MxActionsModel {

    private val _viewState = MutableLiveData<UserActionsUiModel>()
    override val viewState: LiveData<UserActionsUiModel> = _viewState

    private val _callEvent = MutableLiveData<Event<CallTextEvent>>()
    override val callEvent: LiveData<Event<CallTextEvent>> = _callEvent

    private val _messageEvent = MutableLiveData<Event<CallTextEvent>>()
    override val messageEvent: LiveData<Event<CallTextEvent>> = _messageEvent

    /**
     * Holds the delivery id, not a merchant id. The dialog pairs it with the "merchant" masking
     * code.
     */
    private var contactId: String? = null

    override fun onCallClicked() {
        contactId?.let {
            _callEvent.postValue(Event(CallTextEvent(it, "merchant")))
        }
    }

    override fun onMessageClicked() {
        contactId?.let {
            _messageEvent.postValue(Event(CallTextEvent(it, "merchant")))
        }
    }

    private fun postViewState(delivery: Delivery) {
        val bagItems = DeliveryLabels.getBagItems(delivery)
        // If no bag item is masked "merchant", the == true checks below turn null into false and
        // both buttons stay hidden.
        val bagItem = bagItems.firstOrNull { it.maskingCode == "merchant" }

        // Logged on every setDelivery call, so repeated calls record repeated impressions.
        telemetry.trackViewImpression(
            "contact",
            "going_to_store",
            delivery.id,
            LinkedHashMap<String, String>().apply { put("contact_type", "mx") }
        )

        _viewState.postValue(
            UserActionsUiModel(
                nameLabel = resourceProvider.getString(R.string.go_to_store_mx_name_label),
                userName = delivery.restaurantName,
                doShowTextButton = bagItem?.isTextable == true,
                doShowCallButton = bagItem?.isCallable == true
            )
        )
    }

    /**
     * Not part of MxActionsModel, so callers need this concrete type to feed it deliveries.
     */
    fun setDelivery(delivery: Delivery) {
        contactId = delivery.id
        postViewState(delivery)
    }
}
