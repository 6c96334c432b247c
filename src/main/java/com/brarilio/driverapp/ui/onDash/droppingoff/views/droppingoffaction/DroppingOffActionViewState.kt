/*
 * Button action, plus label text set only for the delivery-steps action.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

data class DroppingOffActionViewState(
    val actionType: DroppingOffActionType,
    val completeDeliveryStepsButtonText: String? = null
)
