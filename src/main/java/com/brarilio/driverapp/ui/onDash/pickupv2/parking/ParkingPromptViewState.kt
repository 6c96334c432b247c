/*
 * Holds what the parking row shows: an optional action row and the entered stall number, if any.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.parking

import com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview.DeliveryStepInstructionsActionUiModel

class ParkingPromptViewState(
    val actionViewState: DeliveryStepInstructionsActionUiModel?,
    val stallNumber: String? = null
)
