/*
 * Display strings for other pay and total pay, plus the delivery id.
 */
package com.brarilio.driverapp.ui.selfHelp.storeclosed

data class StoreClosedPaySummary(
    val otherPay: String,
    val totalPay: String,
    val deliveryId: String
)
