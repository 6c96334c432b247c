package com.brarilio.driverapp.ui.onDash.payBreakdown

/**
 * Pay Breakdown Extreme Lateness Info View state
 */
data class ExtremeLatenessViewState(
    val doShowWarningOnly: Boolean = false,
    val warning: String = "",
    val expectedText: String = "",
    val expectedTimeText: String = "",
    val arrivalText: String = "",
    val arrivalTimeText: String = ""
)
