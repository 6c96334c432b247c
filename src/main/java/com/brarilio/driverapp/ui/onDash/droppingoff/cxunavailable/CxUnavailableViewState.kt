/*
 * Read-only screen state split into contact, photo, second-step, description and footer sections,
 * each with its own show flag.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable

/**
 * Six properties have no default and must always be passed; by default the contact step is the
 * only section shown, while every other group and action stays hidden.
 */
data class CxUnavailableViewState(
    val headerTitle: String,
    val headerDescription: String,
    val doShowContactCxStep: Boolean = true,
    val doShowChatContactCxStep: Boolean = false,
    val doShowSmsContactCxStep: Boolean = false,
    val contactCxStepTitle: String,
    val contactCxStepDescription: String,
    val doShowContactStepTick: Boolean = false,
    val waitTimerText: Int,

    val doShowTakePhotoGroup: Boolean = false,
    val doShowTakePhotoAction: Boolean = false,
    val takePhotoStepNumber: String = "",
    val addDescriptionStepNumber: String = "",

    val doShowStep2Group: Boolean = false,
    val step2Title: String = "",
    val step2Description: String = "",
    val step2ActionText: String = "",

    val doShowAddDescriptionGroup: Boolean = false,

    val footerActionText: String = "",
    val doShowFooterAction: Boolean = false,

    val doShowHandOrderAction: Boolean
)
