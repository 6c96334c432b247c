package com.brarilio.driverapp.ui.onDash.inTransit.navigation

/**
 * Title and subtitle for the navigation arrival header.
 */
data class NavigationArrivalHeaderViewState(
    val title: String,
    val subtitle: String
)
