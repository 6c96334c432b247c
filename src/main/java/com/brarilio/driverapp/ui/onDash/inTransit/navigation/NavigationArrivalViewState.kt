/*
 * Arrival header, arrival text and button label, plus a useV2 flag.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

data class NavigationArrivalViewState(
    val arrivedHeader: String,
    val arrivedAt: String,
    val actionButton: String,
    val useV2: Boolean
)
