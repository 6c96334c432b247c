package com.brarilio.driverapp.ui.onDash.pauseLimit

/**
 * Represents the state of the limit pause fragment
 */
data class LimitPauseViewState(val allowedMASeconds: Int = 0, val remainingMASeconds: Int = 0)
