/*
 * Holds an optional start and end time for a suggested shift, compared and hashed by value.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import java.util.Date

class SuggestedShiftDataModel(
    val startTime: Date?,
    val endTime: Date?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SuggestedShiftDataModel) return false

        // Either end may be null, and a null only matches another null.
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        // A null time adds 0, so a model with both times null hashes to 0.
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuggestedShiftDataModel(startTime=$startTime, endTime=$endTime)"
    }
}
