/*
 * Tags each bar entry with its month axis label and marker week-days text.
 */
package com.brarilio.driverapp.ui.earnings.common.view.chart.weekly

data class WeeklyEarningsBarEntryData(
    val month: String,
    val preFormattedWeekDays: String
)
