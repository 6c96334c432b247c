/*
 * Holds a claim time and a protocol string read from JSON. Both are nullable and default to null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryClaimResponse constructor(
    @SerializedName("order_placer_claimed_time")
    val orderPlacerClaimedTime: Date? = null,
    @SerializedName("order_protocol")
    val orderProtocol: String? = null
)
