package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The dasher's customer ratings: star counts and average, feedback categories, compliments, how
 * many ratings were waived and when the figures were last updated.
 */
data class RatingDetailResponse(
    @SerializedName("dasher_rating")
    val dasherRating: DasherRatingForRatingDetail? = null,
    @SerializedName("dasher_rating_category")
    val dasherRatingCategory: List<RatingCategoryDetail>? = null,
    @SerializedName("customer_compliments")
    val customerCompliments: List<CustomerCompliment>? = null,
    @SerializedName("num_waived")
    val numWaived: Int = 0,
    @SerializedName("num_above_and_beyond")
    val numAboveAndBeyond: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: Date? = null
)
