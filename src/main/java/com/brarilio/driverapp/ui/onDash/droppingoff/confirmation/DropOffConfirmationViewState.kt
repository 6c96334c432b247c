package com.brarilio.driverapp.ui.onDash.droppingoff.confirmation

/**
 * Holds the same three inputs as showConfirmation, with a non-null id and type.
 */
data class DropOffConfirmationViewState(
    val deliveryId: String,
    val dropOffType: DropOffType,
    val orderVerificationCheck: Boolean
)
