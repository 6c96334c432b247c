/*
 * Pairs the instruction rows with a flag that decides whether the instructions view appears.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview

import com.brarilio.driverapp.ui.common.deliveryinstructionsview.DeliveryInstructionsUiModel

data class InstructionsUiModel(
    val instructionsList: List<DeliveryInstructionsUiModel>,
    val doShowInstructions: Boolean
)
