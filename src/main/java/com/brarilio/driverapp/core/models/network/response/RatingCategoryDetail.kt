/*
 * Gson reads one rating category: its order id, type and name, plus counts of good and bad
 * ratings.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class RatingCategoryDetail(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("good_count") val goodCount: Int,
    @SerializedName("bad_count") val badCount: Int
)
