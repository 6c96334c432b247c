/*
 * Bundles the weekly bar data with the text shown when there are no bars.
 */
package com.brarilio.driverapp.ui.earnings.common.view.chart.weekly

data class WeeklyEarningsChartViewState(
    val noDataText: String,
    val dataPoints: List<WeekEarningsDataPoint>
)
