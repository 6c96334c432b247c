/*
 * Decides whether a pickup shows a parking-stall prompt and what it contains, and turns the
 * prompt's taps into stall-edit events. bindDelivery stores the delivery id and then builds the
 * prompt; both click handlers read that id, so they need a prior bind. Both handlers log a parking
 * action and post the same event, which the view answers by opening the handoff dialog.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.parking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview.DeliveryStepInstructionsActionUiModel
import com.brarilio.driverapp.util.ResourceProvider

class ParkingViewModelImpl(
    private val telemetry: FulfillmentComponentTelemetry,
    private val resourceProvider: ResourceProvider
) : ParkingViewModel {

    lateinit var deliveryId: String
    /**
     * Null when no stall number has been entered; updatePrompt sets it only when the prompt is
     * shown, and the edit action's telemetry sends it.
     */
    private var stallId: String? = null

    private val mutableStallEditEvent = MutableLiveData<OneTimeEvent<String>>()
    override val stallEditEvent: LiveData<OneTimeEvent<String>> = mutableStallEditEvent

    private val mutablePromptState = MutableLiveData<ParkingPromptViewState>()
    override val parkingPromptState: LiveData<ParkingPromptViewState> = mutablePromptState

    private fun updatePrompt(delivery: Delivery, deliveryStateType: DeliveryStateType) {
        // No parking prompt for this pickup: post an empty state and stop
        if (!delivery.pickupAddress.showParkingPrompt) {
            mutablePromptState.postValue(ParkingPromptViewState(actionViewState = null))
            return
        }
        val actionViewState = DeliveryStepInstructionsActionUiModel(
            R.drawable.ic_parking_stall,
            title = resourceProvider.getString(R.string.parking_details_stall_number_title),
            actionText = resourceProvider.getString(R.string.parking_details_enter_button),
            onActionButtonClick = ::onEnterParkingStallIdClick
        )

        // An empty input becomes null, so "" gives null and "12" gives "12", and the view hides
        // the edit group when nothing has been entered.
        stallId = delivery.pickupAddress.parkingPromptInputText.ifEmpty { null }

        // The impression is logged only while no stall number has been entered.
        if (stallId.isNullOrEmpty()) {
            val deliveryState = DeliveryLabels.getStateCode(deliveryStateType)
            telemetry.trackViewImpression(
                "parking_details",
                deliveryState,
                deliveryId
            )
        }

        mutablePromptState.postValue(
            ParkingPromptViewState(
                actionViewState = actionViewState,
                stallNumber = stallId
            )
        )
    }

    override fun onEditStallClick() {
        telemetry.trackParkingAction(
            deliveryId,
            "edit_stall_id",
            stallId
        )
        mutableStallEditEvent.postValue(OneTimeEvent(deliveryId))
    }

    fun onEnterParkingStallIdClick() {
        telemetry.trackParkingAction(
            deliveryId,
            "enter_stall_id"
        )
        mutableStallEditEvent.postValue(OneTimeEvent(deliveryId))
    }

    fun bindDelivery(delivery: Delivery, deliveryStateType: DeliveryStateType) {
        // Set before updatePrompt because the impression it may log reads deliveryId; the other
        // order would throw on the first bind.
        deliveryId = delivery.id
        updatePrompt(delivery, deliveryStateType)
    }
}
