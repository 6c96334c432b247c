/*
 * Time-slot helpers that find the first overlap of at least 30 minutes between an input slot and a
 * list of slots, test whether a Date falls off a half-hour mark, and round a Date up to the next
 * half hour.
 */
@file:JvmName("TimeSlotUtils")

package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.core.models.domain.DateTimeInterval
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import org.joda.time.DateTime
import org.joda.time.Minutes
import java.util.Calendar
import java.util.Date

/**
 * Returns the first slot overlap of 30 minutes or more, or null for an empty list or no match.
 */
@Throws(IllegalArgumentException::class)
fun findAvailableInterval(
    timeSlots: List<TimeSlotAtSp>,
    inputTimeSlot: TimeSlotAtSp
): DateTimeInterval? {
    val startTime = inputTimeSlot.startDateTime
    val endTime = inputTimeSlot.endDateTime
    for (timeSlotAtSp in timeSlots) {
        val localStartTime = timeSlotAtSp.startDateTime
        val localEndTime = timeSlotAtSp.endDateTime
        // Skips slots that do not strictly overlap, so slots that only touch at an endpoint are
        // excluded.
        if (!startTime.isBefore(localEndTime) || !endTime.isAfter(localStartTime)) {
            continue
        }
        // This time slot intersects the input time slot
        val formattedStartTime = maxOf(localStartTime, startTime) as DateTime
        val formattedEndTime = minOf(localEndTime, endTime) as DateTime
        // For example, input 10:00–11:00 and slot 10:45–12:00 overlap from 10:45 to 11:00, which
        // is 15 minutes, so the loop moves on.
        if (Minutes.minutesBetween(formattedStartTime, formattedEndTime).minutes >= 30) {
            return DateTimeInterval(
                formattedStartTime,
                formattedEndTime
            )
        }
    }
    return null
}

fun isOffHalfHour(startDateTime: Date): Boolean {
    val calendar = Calendar.getInstance().also {
        it.time = startDateTime
    }
    return calendar[Calendar.MINUTE] % 30 != 0
}

fun roundUpToHalfHour(originalDateTime: Date): DateTime {
    val hostSiteTimeSlot = DateTime(originalDateTime)
    val dayStartDateTime = hostSiteTimeSlot.withTimeAtStartOfDay()
    val minutes = Minutes.minutesBetween(dayStartDateTime, hostSiteTimeSlot).minutes
    // Ceiling division on minutes since midnight: 10:07 is 607 minutes, and (607+29)/30*30 = 630
    // gives 10:30. Seconds are dropped first, so 10:00:30 becomes 10:00.
    return dayStartDateTime.plusMinutes((minutes + 29) / 30 * 30)
}
