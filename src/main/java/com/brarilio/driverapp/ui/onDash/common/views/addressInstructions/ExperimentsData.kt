/*
 * Groups three boolean experiment treatment flags for the address-instructions features.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

data class ExperimentsData(
    val isPinAdjustmentsTreatment: Boolean,
    val isAdditionalInstructionsTreatment: Boolean,
    val isAddressImagesTreatment: Boolean,
)
