/*
 * Pairs an integer quantity with its unit string, both read by Gson.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DiscreteQuantityResponse(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("unit") val unit: String,
)
