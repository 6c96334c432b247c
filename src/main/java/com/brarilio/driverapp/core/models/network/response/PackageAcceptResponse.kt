/*
 * Parses the reply to accepting a package: its id plus one mapping per delivery, each pairing a
 * delivery UUID with its confirmation time.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PackageAcceptResponse(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("delivery_mappings")
        var deliveryMappings: List<DeliveryMappingResponse>? = null
) {
    /**
     * Every field is nullable with a default, so a partly filled mapping still parses.
     */
    data class DeliveryMappingResponse(
            @SerializedName("delivery_uuid")
            var deliveryUuid: String? = null,
            @SerializedName("dasher_confirmed_time")
            var dasherConfirmedTime: Date? = null
    ) {
        override fun toString(): String = "DeliveryMappingResponse(deliveryUuid=$deliveryUuid, dasherConfirmedTime=$dasherConfirmedTime)"
    }

    /**
     * The list prints through each mapping's own toString.
     */
    override fun toString(): String = "PackageAcceptResponse(id=$id, deliveryMappings=$deliveryMappings)"
}
