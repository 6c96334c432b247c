/*
 * Shows a tooltip with a bar's week days and total earnings, joined to the bar by a short vertical
 * line. refreshContent fills the text from the entry's WeeklyEarningsBarEntryData and hides the
 * container for entries without it. draw then skips hidden markers. Otherwise draw places the
 * tooltip above the point, pinned at the top, or below the point, depending on vertical room.
 * WeeklyEarningsBarChart sets currencyCode.
 */
package com.brarilio.driverapp.ui.earnings.common.view.chart.weekly

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarilio.android.i18n.localizers.currency.CurrencyFormatter
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.models.domain.Pay
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class WeeklyEarningsBarMarkerView(context: Context) : MarkerView(context, R.layout.bar_chart_item_marker) {

    private val pointerPaint: Paint
    private val markerContainer: ViewGroup
    private val weekDaysView: TextView
    private val earningsView: TextView

    /**
     * Null makes amounts fall back to Pay.convertPayToString.
     */
    var currencyCode: String? = null

    init {
        pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointerPaint.style = Paint.Style.FILL_AND_STROKE
        val pointerColor = context.getColorFromAttr(R.attr.colorTooltipInformationalBackground)
        // The tooltip background color from the theme, with its alpha replaced by a resource
        // value.
        pointerPaint.color = androidx.core.graphics.ColorUtils.setAlphaComponent(pointerColor, resources.getInteger(R.integer.earnings_chart_bar_marker_pointer_alpha))
        pointerPaint.isAntiAlias = true
        pointerPaint.strokeWidth = FragmentUtils.dpToPx(resources.getInteger(R.integer.earnings_chart_bar_marker_pointer_line_width_dp))

        markerContainer = findViewById(R.id.marker_container)
        weekDaysView = findViewById(R.id.week_days)
        earningsView = findViewById(R.id.week_earnings)
    }

    /**
     * Save and restore leave the canvas state unchanged for later drawing.
     */
    private fun drawLine(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
        val saved = canvas.save()
        try {
            canvas.drawLine(startX, startY, endX, endY, pointerPaint)
        } finally {
            canvas.restoreToCount(saved)
        }
    }

    /**
     * Draws this view with its origin moved to (translateX, translateY). Restoring afterwards
     * keeps the pointer line in chart coordinates.
     */
    private fun drawTranslated(canvas: Canvas, translateX: Float, translateY: Float) {
        val saved = canvas.save()
        canvas.translate(translateX, translateY)
        try {
            draw(canvas)
        } finally {
            canvas.restoreToCount(saved)
        }
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        // Set by refreshContent when the entry carries no WeeklyEarningsBarEntryData.
        if (markerContainer.visibility != View.VISIBLE) return
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        canvas?.apply {
            val lineHeight = FragmentUtils.dpToPx(resources.getInteger(R.integer.earnings_chart_bar_marker_pointer_height))
            if (posY + offset.y - lineHeight >= 0) {
                val arrowPointY = posY - lineHeight

                // Rendering upwards
                drawTranslated(canvas, posX + offset.x, arrowPointY + offset.y)
                drawLine(canvas, posX, arrowPointY, posX, arrowPointY + lineHeight)
            } else {
                // Rendering downwards
                val maxViewPortHeight = markerContainer.measuredHeight.toFloat()
                // If the tooltip is shorter than posY, it sits at the top edge and the line fills
                // the gap down to the point. Otherwise it is drawn below the point without the
                // vertical offset.
                if (maxViewPortHeight < posY) {
                    // Pin the marker to the top and draw the line down to the point
                    drawTranslated(canvas, posX + offset.x, 0f)
                    drawLine(canvas, posX, maxViewPortHeight, posX, posY)
                } else {
                    // Draw the marker below the point
                    val arrowPointY = posY + lineHeight
                    drawTranslated(canvas, posX + offset.x, arrowPointY)
                    drawLine(canvas, posX, posY, posX, arrowPointY)
                }
            }
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        (e.data as? WeeklyEarningsBarEntryData)?.let { entryData ->

            weekDaysView.text = entryData.preFormattedWeekDays

            // For a stacked BarEntry, y is the sum of its segments, so [7500, 2500] shows 10000.
            val earningsAmount = e.y.toInt()
            val currencyValue = currencyCode?.let { currencyCode ->
                CurrencyFormatter.format(earningsAmount, currencyCode)
            } ?: Pay.convertPayToString(earningsAmount)

            earningsView.text = currencyValue

            markerContainer.visibility = View.VISIBLE
            // Called after the text is set, because the base class measures and lays out the view
            // here; the size used by getOffset then fits the new text.
            super.refreshContent(e, highlight)
        } ?: run {
            markerContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Centers the tooltip on the point horizontally, with its bottom edge at the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-width.toFloat() / 2, -height.toFloat())
    }
}
