/*
 * Holds a payout period's start and end dates; both default to null, so missing keys leave null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PayoutPeriodResponse(
    @SerializedName("start")
    val start: Date? = null,
    @SerializedName("end")
    val end: Date? = null
)
