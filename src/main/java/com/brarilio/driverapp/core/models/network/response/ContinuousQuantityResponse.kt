/*
 * Holds a Double quantity together with its unit string, both read from JSON by Gson.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class ContinuousQuantityResponse(
    @SerializedName("quantity")
    val quantity: Double,

    @SerializedName("unit")
    val unit: String
)
