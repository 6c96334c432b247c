package com.brarilio.driverapp.ui.onDash.payBreakdown

/**
 * Pay Breakdown View state
 */
data class PayBreakdownViewState(
    val payBreakdownList: List<PayBreakdownItem>,
    val totalPayAmount: String = "",
    val doShowTipCapView: Boolean = false,
    val tipCapText: String = "",
    val doShowPostTipRemainingDays: Boolean = false,
    val doShowHighAcceptanceRateIncentiveView: Boolean = false,
    val highAcceptanceRateIncentiveText: String = "",
    val dismissButtonText: String = "",
    val doShowPackageCompletedView: Boolean = false,
    val packageCompletedText: String = "",
    val doShowHigherPayView: Boolean = false,
    val higherPayText: CharSequence = ""
)
