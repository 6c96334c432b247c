/*
 * A suggested shift window in which either time may be null, and the start is not checked against
 * the end.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SuggestedShiftResponse(
    @SerializedName("start_time")
    val startTime: Date?,
    @SerializedName("end_time")
    val endTime: Date?
)
