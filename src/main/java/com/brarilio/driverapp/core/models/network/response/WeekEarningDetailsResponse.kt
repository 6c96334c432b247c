/*
 * Gson model pairing a week's overview with its per-shift payments, each a DashPayResponse; both
 * may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class WeekEarningDetailsResponse(
    @SerializedName("week_overview")
    val weekOverviewResponse: EarningsWeekOverviewResponse?,
    @SerializedName("shifts")
    val shiftPayments: List<DashPayResponse>?
)
