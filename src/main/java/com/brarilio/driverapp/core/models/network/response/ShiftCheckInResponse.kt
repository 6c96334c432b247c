/*
 * Holds the check_in_time Date parsed by Gson, which is null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ShiftCheckInResponse(
    @SerializedName("check_in_time") val checkInTime: Date? = null,
)
