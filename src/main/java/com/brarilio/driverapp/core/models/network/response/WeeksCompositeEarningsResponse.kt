/*
 * Combines the parts of a week's earnings that Gson reads from the shifts, jobs,
 * earnings_potential_data and weekly_trend_data keys, and each part may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class WeeksCompositeEarningsResponse(
    @SerializedName("shifts") val shiftPayments: List<DashPayResponse>?,
    @SerializedName("jobs") val jobPayments: List<JobPayResponse>?,
    @SerializedName("earnings_potential_data") val earningsPotentialResponse: List<EarningsPotentialResponse>?,
    @SerializedName("weekly_trend_data") val trend: WeeklyEarningsTrendResponse?
)
