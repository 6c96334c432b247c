/*
 * Screen callbacks the presenter drives: the starting point name, a missing-slot error, the
 * updated slot, and the selectable intervals with the slot.
 */
package com.brarilio.driverapp.ui.schedule

import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.util.DayKey

interface EditTimeSlotView {
    fun showStartingPointName(startingPointName: String)
    fun showNoTimeSlotError()
    fun showTimeSlot(timeSlotUpdated: TimeSlotAtSp)
    fun showTimeIntervals(timeIntervals: List<DayKey>, timeSlotUpdated: TimeSlotAtSp)
}
