/*
 * Builds a single time slot at the given starting point, running from now until shiftDuration
 * hours later.
 */
@file:JvmName("TimeSlotUtils")

package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import org.joda.time.DateTime

fun createTimeSlots(startingPointId: Int, shiftDuration: Int): List<TimeSlotAtSp> {
    val startDateTime = DateTime.now()
    val endDateTime = startDateTime.plusHours(shiftDuration)

    return listOf(TimeSlotAtSp(startingPointId, startDateTime, endDateTime))
}
