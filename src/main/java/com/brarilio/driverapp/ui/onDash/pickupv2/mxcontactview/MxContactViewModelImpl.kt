/*
 * Builds the merchant-contact row for a delivery and turns a tap on its phone button into a
 * call-dialog event. bindDelivery must run first: it posts the row state, logs an impression and
 * stores the delivery id that the click handler later puts into the event.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.deliverystepinstructionsview.DeliveryStepInstructionsUiModel
import com.brarilio.driverapp.ui.common.deliverystepinstructionsview.DeliveryStepInstructionsViewStateHolder
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent

class MxContactViewModelImpl(
    private val telemetry: FulfillmentComponentTelemetry
) : DeliveryStepInstructionsViewStateHolder(), MxContactViewModel {
    private val mutableContactDialogState = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    override val contactDialogState: LiveData<OneTimeEvent<CallTextEvent>> =
        mutableContactDialogState

    /**
     * Reading this before bindDelivery has run throws UninitializedPropertyAccessException, so
     * onMxContactClick depends on a prior bind.
     */
    private lateinit var deliveryId: String

    private fun updateViewState(delivery: Delivery) {
        val viewState = DeliveryStepInstructionsUiModel(
            icon = R.drawable.ic_mx_store,
            title = delivery.restaurantName,
            accessoryButtonIcon = R.drawable.ic_phone_black_24,
            onAccessoryButtonClick = ::onMxContactClick
        )
        // Logged on every call, so each bindDelivery records one contact impression for the
        // delivery.
        telemetry.trackViewImpression(
            type = "contact",
            context = "at_store",
            deliveryUuid = delivery.id,
            state = linkedMapOf("contact_type" to "mx")
        )
        postViewState(viewState)
    }

    fun onMxContactClick() {
        // Posted rather than set, so this may be called off the main thread; the event carries the
        // bound delivery id and the fixed masking code "merchant".
        mutableContactDialogState.postValue(
                OneTimeEvent(
                    CallTextEvent(
                        deliveryId = deliveryId,
                        maskingCode = "merchant"
                    )
                )
        )
    }

    fun bindDelivery(delivery: Delivery) {
        updateViewState(delivery)
        deliveryId = delivery.id
    }
}
