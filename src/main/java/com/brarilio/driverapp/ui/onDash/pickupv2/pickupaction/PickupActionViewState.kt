package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

/**
 * The composite view state for the Pick Up UI
 */
data class PickupActionViewState(
        // The title text for the button
        val actionButtonText: String
)
