/*
 * Holds the three display strings posted when the post-dash experience is off.
 */
package com.brarilio.driverapp.ui.onDash.postDash

data class DashSummaryViewState(
    val totalPay: String,
    val numberOfDeliveries: String,
    val descriptionText: String
)
