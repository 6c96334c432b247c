/*
 * Gson model of a starting point in short form: name, id, location and its pay campaigns.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; with no defaults, a missing id key reads as 0.
 */
data class StartingPointLiteResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("location")
    val location: LocationResponse?,
    @SerializedName("pay_campaigns")
    val payCampaigns: List<PayCampaignLiteResponse>?
)
