/*
 * Holds the address lines and the subpremise display flag for the check-in screen.
 */
package com.brarilio.driverapp.ui.onDash.queue

data class AddressInfoViewState(
    val line1: String,
    val line2: String,
    val subpremise: String?,
    val doShowSubpremise: Boolean
)
