/*
 * Input for one weekly bar: earnings as cents or a monetary field, an amount shown as a second
 * stacked segment, an axis label and marker text.
 */
package com.brarilio.driverapp.ui.earnings.common.view.chart.weekly

import com.brarilio.driverapp.core.models.domain.MonetaryFields

data class WeekEarningsDataPoint(
    val weekNumber: Int,
    val month: String,
    val earningsAmountCents: Int,
    val earningsAmountMonetaryField: MonetaryFields?,
    val weekOverMinPotentialEarningAmt: Int? = 0,
    val weekOverMinPotentialEarningMonetaryField: MonetaryFields?,
    val preFormattedWeekDays: String
)
