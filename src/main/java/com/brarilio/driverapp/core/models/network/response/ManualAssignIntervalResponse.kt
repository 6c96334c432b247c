/*
 * Holds a reason string and a start_time Date; when the reason key is absent, it defaults to an
 * empty string rather than null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ManualAssignIntervalResponse(
    @SerializedName("reason") val reason: String? = "",
    @SerializedName("start_time") val startTime: Date? = null
)
