/*
 * Groups primary instruction data, optional secondary instruction text that may be null, and three
 * display flags.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

data class AcceptDeclineAdditionalDetailsViewState(
    val primaryInstructions: List<AcceptDeclineInstructionsData>,
    val secondaryInstructions: String?,
    val doShowCashDetailsImage: Boolean,
    val doShowDetailedStepsSection: Boolean,
    val doShowFooterNotes: Boolean
)
