/*
 * Labels each x-axis position with the month carried by the bar entry nearest that x value, or
 * with an empty string when no WeeklyEarningsBarEntryData is attached.
 */
package com.brarilio.driverapp.ui.earnings.common.view.chart.weekly

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.formatter.ValueFormatter

class WeeklyEarningsAxisFormatter(
    private val chart: BarLineChartBase<*>
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Only the first data set is searched, so the labels follow the bars that
        // WeeklyEarningsBarChart.setData builds there.
        return chart.data.dataSets[0].getEntryForXValue(value, 0f).data?.let { data ->
            (data as? WeeklyEarningsBarEntryData)?.month
        } ?: ""
    }
}
