/*
 * Groups a month label with its weekly data points, each a WeekEarningsResponse, as parsed from
 * JSON.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class WeeklyEarningsOfMonthResponse(
        @SerializedName("month")
        var month: String? = null,
        @SerializedName("weekly_data_points")
        var weeklyDataPoints: List<WeekEarningsResponse>? = null
) {
    /**
     * The list prints under the label weeks, not weeklyDataPoints.
     */
    override fun toString(): String =
            "WeeklyEarningsOfMonthResponse(" +
                    "month=$month, weeks=$weeklyDataPoints)"
}
