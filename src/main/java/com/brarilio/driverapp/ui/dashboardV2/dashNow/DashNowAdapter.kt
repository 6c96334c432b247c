/*
 * Shows a RecyclerView list of Dash Now end times: setData fills one flat list with
 * newData.endTime first and the view state's timeSlots after it. Each row becomes a header or a
 * time slot, depending on whether its item is a TimeSlotsExplanation. Time slot rows show a
 * 12-hour time as either a plain label or a radio button, chosen by selectionEnabled. A tap on a
 * row, or a direct press on its radio button, logs an analytics event and hands the listener the
 * row's position and a TimeSlotAtSp built from startingPointId, the current time and the slot's
 * DateTime.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.DashNowViewState
import com.brarilio.driverapp.core.models.domain.TimeSlotsExplanation
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.util.DateUtils
import org.joda.time.DateTime

class DashNowAdapter(
    private val startingPointId: Int,
    private val selectionEnabled: Boolean,
    private val listener: TimeSlotSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows in display order; setData replaces all of them at once.
     */
    private val items: MutableList<Any> = mutableListOf()
    /**
     * An index into items, header included: newData.endTime sits at index 0, so the first entry of
     * timeSlots is position 1, and checking it means passing 1.
     */
    private var selectedPosition = 0
    /**
     * Kept from the last setData only to pass to the analytics event when a slot is tapped.
     */
    private var startingPointBusyness: String = ""

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a TimeSlotsExplanation is cast to DateTime in bindTimeSlot; any
        // other type throws ClassCastException.
        return when (items[position]) {
            is TimeSlotsExplanation -> TIME_SLOT_EXPLANATION
            else -> TIME_SLOT
        }
    }

    override fun getItemCount() = items.size

    /**
     * Clears and rebuilds the whole list; notifyDataSetChanged then rebinds every row, which is
     * also how the checked radio button moves to the new selectedPosition.
     */
    fun setData(newData: DashNowViewState, selectedPosition: Int) {
        items.clear()
        this.selectedPosition = selectedPosition
        startingPointBusyness = newData.busyness
        items.add(newData.endTime)
        items.addAll(newData.timeSlots)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is TimeSlotsExplanation -> {
                bindExplanationView(holder as HeaderViewHolder, position)
            }
            else -> {
                bindTimeSlot(holder as TimeSlotViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TIME_SLOT_EXPLANATION -> HeaderViewHolder(
                inflater.inflate(R.layout.view_dash_now_header, parent, false)
            )
            else -> TimeSlotViewHolder(
                inflater.inflate(R.layout.view_dash_now_time_slot, parent, false)
            )
        }
    }

    private fun bindExplanationView(holder: HeaderViewHolder, position: Int) {
        val timeSlotsExplanation = items[position] as TimeSlotsExplanation
        holder.descriptionView.apply {
            val context = this.context
            // When slots are available, the header names the end time in 12-hour form; otherwise
            // it shows the no-slots message.
            text = when (timeSlotsExplanation.hasAvailableTimeslots) {
                true -> context.getString(R.string.dash_now_end_time_description, DateUtils.formatTime12(timeSlotsExplanation.endTime))
                false -> context.getString(R.string.dash_now_error_no_time_slots_available)
            }
        }
    }

    private fun bindTimeSlot(holder: TimeSlotViewHolder, position: Int) {
        val timeSlot = items[position] as DateTime
        holder.textView.text = DateUtils.formatTime12(timeSlot.toDate())
        holder.radioButton.text = DateUtils.formatTime12(timeSlot.toDate())
        if (selectionEnabled) {
            holder.textView.visibility = View.GONE
            holder.radioButton.visibility = View.VISIBLE
            // isChecked is set before the new listener is attached, so a recycled holder's
            // previous listener can see this change; the isPressed check below keeps such changes
            // made in code from reporting.
            holder.radioButton.isChecked = position == selectedPosition
            holder.radioButton.setOnCheckedChangeListener { buttonView, _ ->
                if (buttonView.isPressed) {
                    reportTimeSlotSelected(startingPointId, timeSlot, position)
                }
            }
        } else {
            holder.textView.visibility = View.VISIBLE
            holder.radioButton.visibility = View.GONE
        }
        // Runs whether or not selection is enabled, so a tap on a plain label row still reports
        // its slot.
        holder.container.setOnClickListener {
            if (selectionEnabled) {
                holder.radioButton.isChecked = true
            }
            reportTimeSlotSelected(startingPointId, timeSlot, position)
        }
    }

    private fun reportTimeSlotSelected(startingPointId: Int, endDateTime: DateTime, position: Int) {
        AnalyticsEvents.homeDashNowPromptTapDashUntil(startingPointBusyness)
        // The start value comes from DateTime.now() at tap time, not at bind time.
        val start = DateTime.now()
        // For example, tapping the 3:00 PM slot at 2:10 PM yields a TimeSlotAtSp from 2:10 PM to
        // 3:00 PM for this starting point.
        val timeSlotAtSp = TimeSlotAtSp(startingPointId, start, endDateTime)
        listener.onTimeSlotSelected(timeSlotAtSp, position)
    }

    class TimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ViewGroup = itemView.findViewById<LinearLayout>(R.id.end_time_container)
        val textView: TextView = itemView.findViewById(R.id.end_time_text)
        val radioButton: RadioButton = itemView.findViewById(R.id.end_time_radio_button)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descriptionView: TextView = itemView.findViewById(R.id.end_time_description)
    }

    companion object {

        /**
         * View type codes returned by getItemViewType; onCreateViewHolder inflates a time slot row
         * for any code other than TIME_SLOT_EXPLANATION.
         */
        private const val TIME_SLOT = 1
        private const val TIME_SLOT_EXPLANATION = 4
    }

}
