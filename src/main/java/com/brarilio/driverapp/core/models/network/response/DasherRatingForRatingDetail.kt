/*
 * Maps a rating summary from JSON into an average star score, a count for each star level from
 * five down to one, and optional ratings info.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherRatingForRatingDetail(

    @SerializedName("star")
    val starAvg: Float,

    @SerializedName("five_star")
    val fiveStarCount: Int,

    @SerializedName("four_star")
    val fourStarCount: Int,

    @SerializedName("three_star")
    val threeStarCount: Int,

    @SerializedName("two_star")
    val twoStarCount: Int,

    @SerializedName("one_star")
    val oneStarCount: Int,

    @SerializedName("ratings_info")
    val ratingsInfo: RatingsInfo?
)
