/*
 * Drives one day cell of a schedule strip, whose date is today plus position days. A cell starts
 * unselected. While unselected, a tap gives it the selected look and reports its position to the
 * OnDayClickListener; while selected, it ignores taps.
 */
package com.brarilio.driverapp.ui.schedule

import android.view.View
import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import org.joda.time.DateTime

class DayViewHolder(
    private val itemView: View,
    val position: Int,
    private val onclickDayListener: OnDayClickListener
) {
    /**
     * Fixed once from the current time. For example, position 2 created on a Monday gives
     * Wednesday.
     */
    val date: DateTime = DateTime.now().plusDays(position)
    private val dateTextView: TextView = itemView.findViewById(R.id.date_text_view)
    private val dayTextView: TextView = itemView.findViewById(R.id.day_text_view)
    private val scheduledDotView: View = itemView.findViewById(R.id.date_scheduled_dot)

    init {
        dateTextView.text = date.dayOfMonth().asShortText
        dayTextView.text = date.dayOfWeek().asShortText

        setUnselectedState()
    }

    fun setSelectedState() {
        dateTextView.setTextColor(itemView.context.getColorFromAttr(R.attr.colorControlActivated))
        dayTextView.setTextColor(itemView.context.getColorFromAttr(R.attr.colorControlActivated))
        scheduledDotView.setBackgroundResource(R.drawable.circle_red)
        // Removing the listener stops repeat taps on an already selected day from calling
        // onDayClick again.
        itemView.setOnClickListener(null)
    }

    fun setUnselectedState() {
        dateTextView.setTextColor(itemView.context.getColorFromAttr(R.attr.colorControlNormal))
        dayTextView.setTextColor(itemView.context.getColorFromAttr(R.attr.colorControlNormal))
        scheduledDotView.setBackgroundResource(R.drawable.circle_gray)
        itemView.setOnClickListener {
            setSelectedState()
            onclickDayListener.onDayClick(position)
        }
    }

    fun setScheduledDotVisible(visible: Boolean) {
        scheduledDotView.visibility = if (visible) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the dot's space, so the labels do not shift.
            View.INVISIBLE
        }
    }

    interface OnDayClickListener {
        fun onDayClick(position: Int)
    }
}
