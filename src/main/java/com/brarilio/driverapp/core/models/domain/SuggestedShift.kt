/*
 * Shift window whose start and end Date may each be null independently.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class SuggestedShift(
    val startTime: Date?,
    val endTime: Date?
)
