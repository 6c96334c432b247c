/*
 * Immutable snapshot the view renders: block visibility, texts, and button visibilities.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions

data class GiftInstructionsViewState(
    val doShow: Boolean,
    val name: String?,
    val label: String?,
    val showCallButton: Boolean,
    val showTextButton: Boolean)
