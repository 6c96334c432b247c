/*
 * Gson model listing starting points with their pay campaigns, plus the next update time kept as a
 * raw string.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ProactivePayCampaignResponse(
    @SerializedName("starting_points")
    val startingPoints: List<StartingPointLiteResponse>?,
    @SerializedName("next_update_time")
    val nextUpdateTime: String?
)
