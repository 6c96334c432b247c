/*
 * Immutable values for an end-dash dialog: its title, body and a flag for resuming on cancel.
 */
package com.brarilio.driverapp.ui.onDash.timeline

data class ShiftBusynessAndPeakPayUiModel(
    val shouldResumeOnCancel: Boolean,
    val endDashDialogTitle: String,
    val endDashDialogBody: String,
)
