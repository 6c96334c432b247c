/*
 * Holds the in-app tipping URL for a delivery as read from JSON; it is null when the key is
 * missing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryInAppTippingUrlResponse(
    @SerializedName("url")
    var url: String? = null
) {
    override fun toString(): String = "DeliveryInAppTippingUrlResponse(url=$url)"
}
