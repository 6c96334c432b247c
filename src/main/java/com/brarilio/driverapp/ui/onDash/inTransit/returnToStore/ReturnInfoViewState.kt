/*
 * Holds the texts, image resource and visibility flags for a return-info view: texts default to
 * empty, the image to the customer-unavailable drawable, and every flag to false.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore

import com.brarilio.driverapp.R

data class ReturnInfoViewState(
    val returnTitle: String = "",
    val instructionsTitle: String = "",
    val instructionsSummary: String = "",
    val instructionsDetailed: String = "",
    val returnPayTitle: String = "",
    val returnPayDisplay: String = "",
    val returnInfoImageRes: Int = R.drawable.ic_return_customer_unavailable,
    val doShowPayInfo: Boolean = false,
    val doShowInstructionsSummary: Boolean = false,
    val doShowInstructionsDetailed: Boolean = false
)
