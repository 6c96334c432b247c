/*
 * Fills a Spinner with time slots built between a start and an end date, and reports the chosen
 * slot's date through a ResultCallback. bindTimeSlots builds the DayKey list, then setupSpinner
 * creates the adapter and puts it on the spinner, attaches the selection listener, and only then
 * selects the initial position. Because the listener is attached before setSelection, the initial
 * selection can also reach the callback.
 */
package com.brarilio.driverapp.ui.common

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.ResultCallback
import com.brarilio.driverapp.ui.dashboardV2.DateTimeSpinnerAdapter
import com.brarilio.driverapp.util.DayKey
import com.brarilio.driverapp.util.TimeSlotBuilder
import java.util.Date

object TimeSlotSpinnerBinder {
    private class TimeSlotItemSelectedListener(
        private val adapter: DateTimeSpinnerAdapter,
        private val listener: ResultCallback<Date>
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>,
            view: View?,
            i: Int,
            l: Long
        ) {
            // Looks the item up by position. A null item reports nothing, and any other item's day
            // is converted to a Date for the callback.
            adapter.getItem(i)?.apply {
                listener.onResult(day.toDate())
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) = Unit
    }

    private fun attachListener(
        spinner: Spinner,
        adapter: DateTimeSpinnerAdapter,
        listener: ResultCallback<Date>) {

        spinner.onItemSelectedListener = TimeSlotItemSelectedListener(
            adapter,
            listener
        )
    }

    private fun setupSpinner(
        context: Context,
        list: List<DayKey>,
        spinner: Spinner,
        date: Date,
        selectLastIfNotFound: Boolean,
        listener: ResultCallback<Date>) {

        val adapter = createAdapter(context, list, spinner)

        attachListener(spinner, adapter, listener)

        selectPosition(date, spinner, selectLastIfNotFound, adapter)
    }

    private fun createAdapter(
        context: Context,
        list: List<DayKey>,
        spinner: Spinner): DateTimeSpinnerAdapter {

        val adapter = DateTimeSpinnerAdapter(
            context,
            list,
            DateTimeSpinnerAdapter.DisplayMode.DATE_AND_TIME
        )
        // Drop-down rows use view_spinner_item. The adapter is set on the spinner here, so later
        // steps can rely on it being in place.
        adapter.setDropDownViewResource(R.layout.view_spinner_item)
        spinner.adapter = adapter
        return adapter
    }

    private fun selectPosition(
        date: Date,
        spinner: Spinner,
        selectLastIfNotFound: Boolean,
        adapter: DateTimeSpinnerAdapter) {

        // The initial date is wrapped in a DayKey and matched by the adapter, and a negative
        // position means no match. Example: with 8 slots, no match and the flag set, the position
        // becomes 7. With the flag unset, the negative position is passed on unchanged.
        var position = adapter.getPosition(DayKey(date))

        if (position < 0 && selectLastIfNotFound) {
            position = adapter.count - 1
        }

        spinner.setSelection(position)
    }

    fun bindTimeSlots(
        context: Context,
        spinner: Spinner,
        spinnerStartTime: Date,
        spinnerEndTime: Date,
        initialSelection: Date,
        selectLastIfNotFound: Boolean,
        onTimeSlotSelectionListener: ResultCallback<Date>) {

        val list = TimeSlotBuilder().buildSlots(spinnerStartTime, spinnerEndTime)

        setupSpinner(
            context,
            list,
            spinner,
            initialSelection,
            selectLastIfNotFound,
            onTimeSlotSelectionListener)
    }
}
