package com.brarilio.driverapp.core.models.domain

/**
 * The challenge the home's challenge summary opens: its id and the event name its progress sheet
 * logs when shown.
 */
data class UpcomingDashState(
    val startingPointId: Int,
    val flipperViewId: String
)
