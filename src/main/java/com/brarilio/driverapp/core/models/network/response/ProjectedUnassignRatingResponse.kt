/*
 * Gson model of projected-unassign rating content: title, description and warning text, plus the
 * projected rating as a nullable Int.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ProjectedUnassignRatingResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("projected_rating")
    val projectedRating: Int?,
    @SerializedName("warning_text")
    val warningText: String?
)
