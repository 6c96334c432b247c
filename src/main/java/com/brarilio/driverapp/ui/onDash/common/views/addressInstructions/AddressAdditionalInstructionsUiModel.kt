package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

/**
 * Lightweight object to encapsulate any info needed to display address instructions
 */
data class AddressAdditionalInstructionsUiModel(
    val shortNameOverride: String = "",
    val doShowPinMessage: Boolean = false,
    val doShowAddressImages: Boolean = false,
    val images: List<ImageItemState> = listOf(),
    val doShowAddressInstructions: Boolean = false,
    val instructions: List<InstructionItemState> = listOf()
)
