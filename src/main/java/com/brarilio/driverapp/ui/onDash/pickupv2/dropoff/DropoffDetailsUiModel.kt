/*
 * Holds whether drop-off details are shown and their title, and defaults to hidden.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.dropoff

data class DropoffDetailsUiModel(
    val doShowDropOffDetails: Boolean = false,
    val dropOffInfoTitle: String = ""
)
