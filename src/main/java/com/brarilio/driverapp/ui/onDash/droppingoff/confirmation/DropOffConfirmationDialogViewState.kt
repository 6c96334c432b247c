package com.brarilio.driverapp.ui.onDash.droppingoff.confirmation

/**
 * Dialog content; message is null when the dialog shows no body text.
 */
data class DropOffConfirmationDialogViewState(
    val title: String,
    val message: String?,
    val actionButtonText: String
)
