package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp
import n.a.a.b

/**
 * Always returns exactly one slot for the given starting point.
 */
fun createTimeSlots(startingPointId: Int, shiftDuration: Int): List<TimeSlotAtSp> {
    val startDateTime = b.m0()
    val endDateTime = startDateTime.B0(shiftDuration)

    return listOf(TimeSlotAtSp(startingPointId, startDateTime, endDateTime))
}
