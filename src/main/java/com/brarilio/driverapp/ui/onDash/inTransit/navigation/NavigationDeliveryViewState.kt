/*
 * Display text for a delivery task; call and text buttons default to hidden, while subpremise
 * visibility has no default.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

data class NavigationDeliveryViewState(
    val arriveBy: String,
    val taskTitle: String,
    val printableAddress: String,
    val subpremiseLine: String?,
    val instructionsTitle: String,
    val instructions: String,
    val doShowCallButton: Boolean = false,
    val doShowTextButton: Boolean = false,
    val doShowSubpremiseLine: Boolean
)
