/*
 * Checks TimeSlotBuilder on one fixed day. buildSlots makes half-hour DayKey slots from start to
 * end inclusive, and addSlot inserts a time in order unless a slot for that minute is already
 * present.
 */
package com.brarilio.driverapp.util

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeSlotBuilderTest {

    /**
     * Midnight of a fixed date; every time below is set on it with withTime.
     */
    private val day = DateTime(2024, 5, 6, 0, 0)

    @Test
    fun `slots run in half hours up to the end and a time is added once, in order`() {
        val builder = TimeSlotBuilder()

        val slots = builder.buildSlots(day.withTime(10, 0, 0, 0).toDate(), day.withTime(11, 0, 0, 0).toDate())
        assertEquals(listOf("10:00", "10:30", "11:00"), slots.map { it.day.toString("HH:mm") })

        // a time between two slots goes in between them
        builder.addSlot(day.withTime(10, 45, 0, 0).toDate(), slots)
        assertEquals(listOf("10:00", "10:30", "10:45", "11:00"), slots.map { it.day.toString("HH:mm") })

        // seconds do not make a new slot: 10:30:20 is the 10:30 slot
        builder.addSlot(day.withTime(10, 30, 20, 0).toDate(), slots)
        assertEquals(4, slots.size)
        // slots[1] still equals a DayKey at 10:30:59, so slots match by minute and ignore seconds.
        assertEquals(DayKey(day.withTime(10, 30, 59, 0)), slots[1])
    }
}
