/*
 * Draws weekly earnings as stacked bars with money-formatted value axes, a tap marker and a touch
 * handler that turns off zoom and drag. A WeeklyEarningsChartViewState goes into setData, which
 * turns each data point into a two-segment BarEntry tagged with its month and week-days text. The
 * x-axis formatter and the marker read those tags back. setData also stores the last currency code
 * it sees, which the axis formatter and the marker use for their amounts. When there are no bars,
 * the library shows the no-data text that setData, showLoading and showLoadingError set.
 */
package com.brarilio.driverapp.ui.earnings.common.view.chart.weekly

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.brarilio.android.i18n.localizers.currency.CurrencyFormatter
import com.brarilio.driverapp.R
import com.brarilio.driverapp.models.domain.Pay
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.BarLineChartTouchListener

class WeeklyEarningsBarChart(context: Context, attributeSet: AttributeSet) : BarChart(context, attributeSet) {
    private val barColor: Int
    private val secondaryBarColor: Int
    /**
     * Stacked segments take colors by position: the lower segment uses barColor and the upper one
     * uses secondaryBarColor.
     */
    private val barColors: IntArray

    /**
     * Stays null until setData finds a monetary field; amounts are then formatted with
     * Pay.convertPayToString.
     */
    private var currencyCode: String? = null

    init {
        barColor = ContextCompat.getColor(context, R.color.earnings_trend_chart_bar_color)
        secondaryBarColor = ContextCompat.getColor(context, R.color.dls_system_green_30)
        barColors = intArrayOf(barColor, secondaryBarColor)
    }

    /**
     * The chart base constructor calls init(), so this runs before the Kotlin init block above and
     * before field initializers. Code added here must not read barColor, secondaryBarColor or
     * barColors.
     */
    override fun init() {
        super.init()

        setDrawBarShadow(false)
        setDrawValueAboveBar(true)

        description.isEnabled = false
        setDrawGridBackground(false)

        val formatter = WeeklyEarningsAxisFormatter(this)

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Bars are placed at x = weekNumber, so a week number above 5 falls outside the visible
        // axis.
        xAxis.setAxisMaximum(5f)
        xAxis.valueFormatter = formatter
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.light_medium_gray))
        val labelTextColor = ContextCompat.getColor(context, R.color.earnings_trend_chart_axis_labels_color)
        xAxis.textColor = labelTextColor

        val xAxisValue = xAxis.mAxisMaximum

        // Disabling left axis labels
        axisLeft.textColor = ContextCompat.getColor(context, android.R.color.transparent)

        // currencyCode is read each time a label is drawn, not when the formatter is built, so a
        // code set later by setData still applies. Amounts are truncated to Int before formatting.
        val valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val currencyCode = currencyCode
                return if (currencyCode != null) {
                    CurrencyFormatter.format(value.toInt(), currencyCode)
                } else {
                    Pay.convertPayToString(value.toInt())
                }
            }
        }

        axisLeft.valueFormatter = valueFormatter
        axisLeft.setAxisMinimum(0f)
        axisLeft.setDrawZeroLine(false)
        axisLeft.setGridColor(ContextCompat.getColor(context, R.color.light_medium_gray))

        axisRight.setDrawGridLines(false)
        // Forces exactly three labels on the right axis, spread from 0 to the maximum set in
        // setData.
        axisRight.setLabelCount(3, true)
        axisRight.valueFormatter = valueFormatter
        axisRight.setAxisMinimum(0f)
        axisRight.textColor = labelTextColor
        axisRight.setDrawZeroLine(false)
        axisRight.setDrawGridLines(true)
        axisRight.setDrawAxisLine(true)
        axisRight.setGridColor(ContextCompat.getColor(context, R.color.light_medium_gray))

        setPinchZoom(false)
        isDoubleTapToZoomEnabled = false
        isDragEnabled = false
        setScaleEnabled(false)

        val touchMatrix = viewPortHandler.matrixTouch
        // Replaces the library's default touch listener; 3f is passed as the drag trigger
        // distance.
        setOnTouchListener(TouchListener(this, touchMatrix, 3f))

        // setData pushes the currency code into this marker, so its amounts match the axis labels.
        val markerView = WeeklyEarningsBarMarkerView(context)
        setMarker(markerView)
        setNoDataTextColor(ContextCompat.getColor(context, R.color.matterhorn))
    }

    /**
     * Rebuilds the bars from viewState and resets both axis maxima. The existing data set is
     * reused when there is one, so colors and settings made on the first call stay in place.
     */
    fun setData(viewState: WeeklyEarningsChartViewState) {
        val data = viewState.dataPoints
        setNoDataText(viewState.noDataText)

        // Compares monetary unitAmount when present and cents otherwise. On an empty list maxBy
        // gives null, so maxValue becomes 0.
        val maxDataPoint = data.maxBy { it.earningsAmountMonetaryField?.unitAmount ?: it.earningsAmountCents }
        val maxValue = maxDataPoint?.let { it.earningsAmountMonetaryField?.unitAmount ?: it.earningsAmountCents } ?: 0
        // Adds 50% headroom above the tallest bar: a maximum of 20000 sets both axes to 30000.
        val leftMax = maxValue * 1.5f
        axisRight.setAxisMaximum(leftMax)
        axisLeft.setAxisMaximum(leftMax)

        val values = ArrayList<BarEntry>()
        // Each item with a monetary field overwrites currencyCode, so the last such item decides
        // the currency for every label and for the marker.
        data.forEach { item ->
            val currentEarnings = item.earningsAmountMonetaryField?.let { monetaryField ->
                currencyCode = monetaryField.currencyCode
                (marker as? WeeklyEarningsBarMarkerView)?.currencyCode = currencyCode

                val weekOverMinPotential = item.weekOverMinPotentialEarningMonetaryField
                // Splits the bar so its total stays the earnings amount: 10000 with 2500 over the
                // minimum gives segments [7500, 2500]. A null, zero or negative value gives
                // [10000, 0].
                if (weekOverMinPotential != null && weekOverMinPotential.unitAmount > 0) {
                    floatArrayOf(
                        monetaryField.unitAmount.toFloat() - weekOverMinPotential.unitAmount,
                        weekOverMinPotential.unitAmount.toFloat()
                    )
                } else {
                    floatArrayOf(monetaryField.unitAmount.toFloat(), 0f)
                }
            } ?: run {
                // Without a monetary field, the same split is done on the plain cents fields.
                val weekOverMinPotential = item.weekOverMinPotentialEarningAmt
                if (weekOverMinPotential != null && weekOverMinPotential > 0) {
                    floatArrayOf(item.earningsAmountCents.toFloat() - weekOverMinPotential, weekOverMinPotential.toFloat())
                } else {
                    floatArrayOf(item.earningsAmountCents.toFloat(), 0f)
                }
            }
            // The entry data feeds the x-axis month label and the marker's week-days text.
            values.add(
                BarEntry(
                    item.weekNumber.toFloat(),
                    currentEarnings,
                    WeeklyEarningsBarEntryData(item.month, item.preFormattedWeekDays)
                )
            )
        }

        val chartData: BarData? = this.data
        if (values.isEmpty()) {
            // Clearing the data makes the chart show the no-data text set above.
            setData(null)
        } else if (chartData != null && chartData.dataSetCount > 0) {
            // Update chart data
            (chartData.getDataSetByIndex(0) as BarDataSet).setValues(values)
            chartData.notifyDataChanged()
            notifyDataSetChanged()
        } else {
            val earningsSet = BarDataSet(values.toMutableList(), "weeks_earnings")
            earningsSet.setColors(*barColors)
            // Values are not drawn on the bars; a tapped bar's amount appears in the marker
            // instead.
            earningsSet.setDrawValues(false)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(0, earningsSet)

            setData(BarData(dataSets))
            setFitBars(true)
            legend.isEnabled = false
        }
        invalidate()
    }

    /**
     * Only changes the no-data text, so it is visible only while the chart has no bars.
     */
    fun showLoading() {
        setNoDataText(context.getString(R.string.progress_loading))
        invalidate()
    }

    fun showLoadingError() {
        setNoDataText(context.getString(R.string.earnings_trend_loading_error_message))
        invalidate()
    }

    // Resets mTouchMode on move and multi-pointer events and ignores double taps
    private class TouchListener(
        chart: BarLineChartBase<*>,
        touchMatrix: Matrix,
        dragTriggerDist: Float
    ) : BarLineChartTouchListener(chart, touchMatrix, dragTriggerDist) {

        init {
            // 0 is the library's NONE touch mode; starting there keeps the listener out of drag or
            // zoom.
            mTouchMode = 0
        }

        /**
         * The base listener runs first so taps still highlight a bar. A second pointer or any
         * movement then resets the mode to NONE, which undoes any drag or pinch the base class
         * started.
         */
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            val result = super.onTouch(view, event)
            event?.let {
                val action = it.action and MotionEvent.ACTION_MASK
                if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_UP) {
                    mTouchMode = 0
                }
            }
            return result
        }

        /**
         * Returning false here and in onDoubleTapEvent keeps the base double-tap zoom from
         * running.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            return false
        }
    }
}
