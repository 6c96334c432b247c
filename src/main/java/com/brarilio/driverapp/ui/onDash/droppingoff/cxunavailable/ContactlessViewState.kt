/*
 * Read-only snapshot of header texts, step texts, step numbers and show flags for a
 * contact-the-customer screen, compared by value and changed through copy.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable

/**
 * Step numbers are held as strings; the leave-order texts, contact-step texts and tick default to
 * empty or false when omitted.
 */
data class ContactlessViewState(
    val headerTitle: String,
    val headerDescription: String,
    val showHeaderDescription: Boolean,
    val shouldEnforceCommunication: Boolean,
    val showLeaveOrderSection: Boolean,
    val leaveOrderTitle: String = "",
    val leaveOrderDescription: String = "",
    val showContactCxStep: Boolean,
    val doShowChatContactCxStep: Boolean,
    val doShowSmsContactCxStep: Boolean,
    val contactCxStepTitle: String = "",
    val contactCxStepDescription: String = "",
    val showContactStepTick: Boolean = false,
    val doShowTakePhotoAction: Boolean,
    val takePhotoStepNumber: String,
    val addDescriptionStepNumber: String,
    val footerActionText: String
)
