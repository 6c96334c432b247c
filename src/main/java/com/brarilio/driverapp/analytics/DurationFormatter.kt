package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.R
import com.brarilio.driverapp.util.ResourceProvider
import java.util.concurrent.TimeUnit

/** Durations as the earnings screens show them: "2 hr 5 min", "45 min". */
class DurationFormatter(private val resourceProvider: ResourceProvider) {

    /** [millis] in whole hours and minutes; under an hour only the minutes. */
    fun formatHoursMinutes(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        return if (hours > 0) {
            resourceProvider.getFormattedString(R.string.duration_hours_minutes, hours, minutes)
        } else {
            resourceProvider.getFormattedString(R.string.duration_minutes, minutes)
        }
    }
}
