/*
 * Gson reads a weekly earnings trend status as a nullable message string and a nullable code
 * string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class WeeklyEarningsTrendStatusResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: String?
)
