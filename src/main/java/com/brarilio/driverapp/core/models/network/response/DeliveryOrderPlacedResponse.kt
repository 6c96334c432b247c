/*
 * Holds when the order was actually placed and when pickup is estimated; either time may be null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryOrderPlacedResponse(
    @SerializedName("actual_order_place_time") val actualOrderPlaceTime: Date? = null,
    @SerializedName("estimated_pickup_time") val estimatedPickUpTime: Date? = null
)
