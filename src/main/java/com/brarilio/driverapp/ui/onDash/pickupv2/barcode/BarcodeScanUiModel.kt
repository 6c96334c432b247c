/*
 * Immutable state for the barcode scan step: instruction content, or null to clear it, plus a
 * completion flag.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.barcode

import com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview.DeliveryStepInstructionsActionUiModel

data class BarcodeScanUiModel(
    val barcodeScanInstructionViewState: DeliveryStepInstructionsActionUiModel?,
    val isBarcodeScanningComplete: Boolean = false
)
