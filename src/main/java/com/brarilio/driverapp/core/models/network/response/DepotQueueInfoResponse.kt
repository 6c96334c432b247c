/*
 * Carries depot queue status: wait time in seconds, queue position, check-in code and check-in
 * time.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter defaults to null, so any missing key stays null.
 */
data class DepotQueueInfoResponse (
    @SerializedName("queue_time_seconds")
    val queueTimeSeconds: Int? = null,
    @SerializedName("queue_position")
    val queuePosition: Int? = null,
    @SerializedName("check_in_code")
    val checkInCode: String? = null,
    @SerializedName("checked_in_at")
    val checkedInAt: Date? = null
)
