/*
 * Edits one time slot at a starting point. bindView reads the slot and name from the bundle and
 * shows intervals built from the slot's start and end. The setters only store choices, and
 * applyTimeSelection writes both into the slot and shows it. The calls must come in this order:
 * bindView with a slot, both setters, then applyTimeSelection.
 */
package com.brarilio.driverapp.ui.schedule

import android.os.Bundle
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.theme.toDateTime
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.DayKey
import com.brarilio.driverapp.util.TimeSlotBuilder
import java.util.Date

class EditTimeSlotPresenterImpl : BasePresenter(), EditTimeSlotPresenter {

    private lateinit var timeSlot: TimeSlotAtSp
    private lateinit var newStartTimeSelection: Date
    private lateinit var newEndTimeSelection: Date
    private lateinit var startingPointName: String
    private lateinit var view: EditTimeSlotView

    override fun bindView(view: EditTimeSlotView, bundle: Bundle) {
        this.view = view

        val timeSlotAtSp = bundle.getParcelable<TimeSlotAtSp>("EXTRA_TIME_SLOT")
        val startingPointName = bundle.getString("EXTRA_START_POINT_NAME")
        if (startingPointName == null) {
            Logger.logError(Throwable(), "startingPointName is null")
        }

        // If this branch is skipped, timeSlot and startingPointName stay uninitialized, and
        // applyTimeSelection then throws.
        if (timeSlotAtSp != null) {
            timeSlot = timeSlotAtSp
            // A missing name is logged above and replaced by an empty string, so the view always
            // gets a non-null name.
            this.startingPointName = startingPointName ?: ""
            view.showStartingPointName(this.startingPointName)

            view.showTimeIntervals(buildTimeIntervals(), timeSlot)
        } else {
            Logger.logError(Throwable(), "timeSlot is null")
            view.showNoTimeSlotError()
        }
    }

    private fun buildTimeIntervals(): List<DayKey> {
        val builder = TimeSlotBuilder()
        return builder.buildSlots(timeSlot.startDateTime.toDate(), timeSlot.endDateTime.toDate())
    }

    override fun setNewEndTime(endTime: Date) {
        this.newEndTimeSelection = endTime
    }

    override fun setNewStartTime(startTime: Date) {
        this.newStartTimeSelection = startTime
    }

    override fun saveState(outState: Bundle) {
        // Without a bound slot, nothing is saved. The keys match those bindView reads, so a saved
        // bundle can be passed back to it. The pending start and end choices are not saved.
        if (!::timeSlot.isInitialized) return
        outState.putParcelable("EXTRA_TIME_SLOT", timeSlot)
        outState.putString("EXTRA_START_POINT_NAME", startingPointName)
    }

    override fun applyTimeSelection() {
        // Changes the bound slot object in place, so a later saveState stores the applied times.
        timeSlot.startDateTime = newStartTimeSelection.toDateTime()
        timeSlot.endDateTime = newEndTimeSelection.toDateTime()

        view.showTimeSlot(timeSlot)
    }
}
