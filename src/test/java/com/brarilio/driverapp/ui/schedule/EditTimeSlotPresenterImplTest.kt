package com.brarilio.driverapp.ui.schedule

import android.os.Bundle
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import com.brarilio.driverapp.util.DayKey
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditTimeSlotPresenterImplTest {

    private class RecordingView : EditTimeSlotView {
        var name: String? = null
        var intervals: List<DayKey> = emptyList()
        var shown: TimeSlotAtSp? = null
        var noSlotError = false
        override fun showStartingPointName(startingPointName: String) { name = startingPointName }
        override fun showNoTimeSlotError() { noSlotError = true }
        override fun showTimeSlot(timeSlotUpdated: TimeSlotAtSp) { shown = timeSlotUpdated }
        override fun showTimeIntervals(timeIntervals: List<DayKey>, timeSlotUpdated: TimeSlotAtSp) { intervals = timeIntervals }
    }

    private val start = DateTime(2026, 12, 15, 10, 0)

    private fun args(slot: TimeSlotAtSp?, name: String?) = Bundle().apply {
        putParcelable("EXTRA_TIME_SLOT", slot)
        putString("EXTRA_START_POINT_NAME", name)
    }

    @Test
    fun `a booked slot offers half-hour times within it and takes the chosen start and end`() {
        val view = RecordingView()
        val presenter = EditTimeSlotPresenterImpl()
        presenter.bindView(view, args(TimeSlotAtSp(21, start, start.plusHours(2)), "Downtown"))

        assertEquals("Downtown", view.name)
        assertEquals((0..4).map { start.plusMinutes(30 * it).millis }, view.intervals.map { it.day.millis })

        presenter.setNewStartTime(start.plusMinutes(30).toDate())
        presenter.setNewEndTime(start.plusMinutes(90).toDate())
        presenter.applyTimeSelection()
        assertEquals(start.plusMinutes(30).millis, view.shown!!.startDateTime.millis)
        assertEquals(start.plusMinutes(90).millis, view.shown!!.endDateTime.millis)

        // The saved state binds the same slot again, with the chosen times.
        val saved = Bundle().also { presenter.saveState(it) }
        val restored = RecordingView()
        EditTimeSlotPresenterImpl().bindView(restored, saved)
        assertEquals("Downtown", restored.name)
        assertEquals(start.plusMinutes(30).millis, restored.intervals.first().day.millis)
    }

    @Test
    fun `without a slot the screen shows the error, without a name an empty one`() {
        val view = RecordingView()
        EditTimeSlotPresenterImpl().bindView(view, args(null, "Downtown"))
        assertTrue(view.noSlotError)

        val unnamed = RecordingView()
        EditTimeSlotPresenterImpl().bindView(unnamed, args(TimeSlotAtSp(21, start, start.plusHours(1)), null))
        assertEquals("", unnamed.name)
    }
}
