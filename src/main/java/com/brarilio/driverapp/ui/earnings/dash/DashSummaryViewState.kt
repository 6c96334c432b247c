/*
 * Carries a dash summary's date, earnings, times, durations and delivery count, all as strings.
 */
package com.brarilio.driverapp.ui.earnings.dash

data class DashSummaryViewState(
    val date: String,
    val earningsTotal: String,
    val startTime: String,
    val endTime: String,
    val activeTimeDuration: String,
    val dashTimeDuration: String,
    val deliveriesNumber: String
)
