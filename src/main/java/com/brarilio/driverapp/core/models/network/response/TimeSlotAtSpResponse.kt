/*
 * Holds a slot's start and end Date plus an Int read from the "starting_point" key, all null when
 * absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TimeSlotAtSpResponse(
    @SerializedName(value = "starting_point")
    val startingPointId: Int? = null,

    @SerializedName(value = "start_time")
    val startTime: Date? = null,

    @SerializedName(value = "end_time")
    val endTime: Date? = null
)
