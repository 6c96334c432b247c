/*
 * Binds the presenter to a recording fake view and checks, in one test, the start and end choices
 * offered for an open slot, the booked slot built from the chosen times, a rebind from saved
 * state, and the error for a missing slot. Every step needs bindView first. The saved bundle is
 * taken after the new times are set, and it is later bound to a fresh presenter as that
 * presenter's only arguments.
 */
package com.brarilio.driverapp.ui.schedule

import android.os.Bundle
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.util.DayKey
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The create-dash dialog's rules: the start and end choices are the half hours of the open slot,
 * the booked slot takes the chosen times, the state survives a restart, and a missing slot is an
 * error.
 */
@RunWith(RobolectricTestRunner::class)
class EditTimeSlotPresenterImplTest {

    /**
     * Keeps only the last value each callback delivered, so assertions read what the presenter
     * pushed; showTimeIntervals stores the list and drops the slot it is given.
     */
    private class View : EditTimeSlotView {
        var name: String? = null
        var intervals: List<DayKey> = emptyList()
        var booked: TimeSlotAtSp? = null
        var noSlot = false
        override fun showStartingPointName(startingPointName: String) { name = startingPointName }
        override fun showNoTimeSlotError() { noSlot = true }
        override fun showTimeSlot(timeSlotUpdated: TimeSlotAtSp) { booked = timeSlotUpdated }
        override fun showTimeIntervals(timeIntervals: List<DayKey>, timeSlotUpdated: TimeSlotAtSp) { intervals = timeIntervals }
    }

    /**
     * A fixed UTC start, so the expected interval millis do not depend on the host's zone.
     */
    private val start = DateTime(2030, 1, 1, 17, 0, DateTimeZone.UTC)

    private fun args(slot: TimeSlotAtSp?) = Bundle().apply {
        putParcelable("EXTRA_TIME_SLOT", slot)
        putString("EXTRA_START_POINT_NAME", "Downtown")
    }

    @Test
    fun choicesAreTheSlotsHalfHoursAndTheBookedSlotTakesTheChosenTimes() {
        val view = View()
        val presenter = EditTimeSlotPresenterImpl()
        presenter.bindView(view, args(TimeSlotAtSp(21, start, start.plusHours(2))))
        assertEquals("Downtown", view.name)
        // A two-hour slot from 17:00 gives five half-hour marks with both ends included: 17:00,
        // 17:30, 18:00, 18:30 and 19:00. These are what (0..4) times 30 minutes yields.
        assertEquals((0..4).map { start.plusMinutes(30 * it).millis }, view.intervals.map { it.day.millis })

        presenter.setNewStartTime(start.plusMinutes(30).toDate())
        presenter.setNewEndTime(start.plusMinutes(90).toDate())
        val saved = Bundle().also { presenter.saveState(it) }
        presenter.applyTimeSelection()
        assertEquals(start.plusMinutes(30).millis, view.booked!!.startDateTime.millis)
        assertEquals(start.plusMinutes(90).millis, view.booked!!.endDateTime.millis)

        val restarted = View()
        // A fresh presenter given only the saved bundle must still show the name and a non-empty
        // list, so saveState has to carry both.
        EditTimeSlotPresenterImpl().bindView(restarted, saved)
        assertEquals("Downtown", restarted.name)
        assertTrue(restarted.intervals.isNotEmpty())

        val missing = View()
        EditTimeSlotPresenterImpl().bindView(missing, args(null))
        assertTrue(missing.noSlot)
    }
}
