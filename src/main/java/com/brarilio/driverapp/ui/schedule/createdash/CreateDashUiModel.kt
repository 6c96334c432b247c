/*
 * Carries the outcome of a create-dash request to the fragment: a success flag, a message shown as
 * a toast, and optional start and end times used to build the result interval. equals, hashCode
 * and toString are written by hand and cover all four fields.
 */
package com.brarilio.driverapp.ui.schedule.createdash

import org.joda.time.DateTime

class CreateDashUiModel(
    val isSuccess: Boolean,
    val message: String,
    val startTime: DateTime? = null,
    val endTime: DateTime? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as CreateDashUiModel

        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with 1 for success and 0 otherwise; null times add 0 at their step.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + message.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateDashUiModel(isSuccess=$isSuccess, message=$message, startTime=$startTime, endTime=$endTime)"
    }
}
