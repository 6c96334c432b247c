/*
 * Remaining time, distance and ETA text, a colour, and an estimates visibility flag.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

data class NavigationEstimatesViewState(
    val remainingTime: String,
    val remainingDistance: String,
    val color: Int,
    val eta: String,
    val doShowEstimates: Boolean
)
