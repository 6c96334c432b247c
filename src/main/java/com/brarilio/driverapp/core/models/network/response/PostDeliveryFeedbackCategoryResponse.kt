/*
 * Describes a feedback category with an integer id defaulting to 0 plus group, name and
 * friendly_name strings, where friendly_name fills nameToShow.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PostDeliveryFeedbackCategoryResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("group") val group: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("friendly_name") val nameToShow: String? = null
)
