/*
 * Reports whether time slots are available, with an optional end time.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class TimeSlotsExplanation(
    val hasAvailableTimeslots: Boolean,
    val endTime: Date?
)
