/*
 * Snapshot posted by buildViewState; subpremise is empty whenever doShowSubpremise is false.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

data class AddressInstructionsViewState(
    val addressLine1: String,
    val addressLine2: String,
    val subpremise: String,
    val doShowSubpremise: Boolean,
    val doShowExpandButton: Boolean,
    val addressAdditionalInstructionsUiModel: AddressAdditionalInstructionsUiModel?
)
