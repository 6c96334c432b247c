/*
 * Models an earnings trend reply with an update time, an insight, monthly data points and a
 * status.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * updatedAt parses only if the Gson date format matches the server string; months is read from
 * monthly_data_points.
 */
data class WeeklyEarningsTrendResponse(
    @SerializedName("updated_at")
    var updatedAt: Date? = null,
    @SerializedName("insight")
    var insight: WeeklyEarningsInsightResponse? = null,
    @SerializedName("monthly_data_points")
    var months: List<WeeklyEarningsOfMonthResponse>? = null,
    @SerializedName("status")
    var status: WeeklyEarningsTrendStatusResponse? = null
)
