/*
 * Holds a week's summary as non-null, ready-to-show strings, with a flag for whether the customer
 * tip is shown.
 */
package com.brarilio.driverapp.ui.earnings.week

data class WeekSummary(
    val weekDates: String,
    val earningsTotal: String,
    val doorDashPay: String,
    val customerTip: String,
    val doShowCustomerTip: Boolean,
    val activeTimeDuration: String,
    val dashTimeDuration: String,
    val deliveriesNumber: String,
    val transferFailedMessage: String
)
