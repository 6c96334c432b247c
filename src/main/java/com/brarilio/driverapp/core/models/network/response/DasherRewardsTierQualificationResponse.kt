/*
 * Describes one qualification entry, the element type of
 * DasherRewardsStatusResponse.tierQualifications, with type, title, and required and obtained
 * description texts.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherRewardsTierQualificationResponse(
    @SerializedName(value = "type")
    val type: String? = null,

    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "required_description")
    val requiredDescription: String? = null,

    @SerializedName(value = "obtained_description")
    val obtainedDescription: String? = null
)
