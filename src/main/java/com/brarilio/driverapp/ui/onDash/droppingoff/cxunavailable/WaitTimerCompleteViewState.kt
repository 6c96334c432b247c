/*
 * Two flags, contact-step tick and take-photo enablement, both defaulting to false.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable

data class WaitTimerCompleteViewState(
    val showContactStepTick: Boolean = false,
    val enableTakePhotoAction: Boolean = false
)
