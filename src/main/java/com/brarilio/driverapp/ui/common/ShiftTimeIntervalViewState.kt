/*
 * Holds the start and end Date of a shift interval as a value object, with equality, hash and
 * string form all based on both dates.
 */
package com.brarilio.driverapp.ui.common

import java.util.Date

class ShiftTimeIntervalViewState(
    val startTime: Date,
    val endTime: Date
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShiftTimeIntervalViewState) return false
        if (startTime != other.startTime) return false
        return endTime == other.endTime
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShiftTimeIntervalViewState(startTime=$startTime, endTime=$endTime)"
    }


}
