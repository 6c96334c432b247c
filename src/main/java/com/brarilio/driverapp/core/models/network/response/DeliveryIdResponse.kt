/*
 * Wraps the single delivery UUID that a response returns; it defaults to null when the key is
 * absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryIdResponse(
        @SerializedName("delivery_uuid")
        var deliveryUuid: String? = null
) {
    override fun toString(): String =
            "DeliveryIdResponse(" +
                    "deliveryUuid=$deliveryUuid)"
}
