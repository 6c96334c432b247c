/*
 * Holds a shift string and the dasher_assigned_time Date parsed by Gson, both null when absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryAssignResponse(
    @SerializedName("shift") val shift: String? = null,
    @SerializedName("dasher_assigned_time") val dasherAssignedTime: Date? = null,
)
