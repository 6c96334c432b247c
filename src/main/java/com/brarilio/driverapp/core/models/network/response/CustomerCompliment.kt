/*
 * Carries a customer compliment for one order, as parsed from a JSON response.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Both properties have defaults, so a missing key leaves orderId at 0 and compliment null.
 */
data class CustomerCompliment(
        @SerializedName("order_id")
        var orderId: Int = 0,
        @SerializedName("compliment")
        var compliment: String? = null
) {
    override fun toString(): String {
        return "CustomerCompliment(orderId=$orderId, compliment=$compliment)"
    }
}
