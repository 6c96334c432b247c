/*
 * Immutable text and visibility flags for a post-delivery status display.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown

/**
 * Defaults give empty texts and all three flags false; copy() changes single fields.
 */
data class PostDeliveryStatusViewState(
    val statusTitle: String = "",
    val statusDescription: String = "",
    val statusFooter: String = "",
    val doShowStatusTitle: Boolean = false,
    val doShowStatusDescription: Boolean = false,
    val doShowStatusFooter: Boolean = false
)
