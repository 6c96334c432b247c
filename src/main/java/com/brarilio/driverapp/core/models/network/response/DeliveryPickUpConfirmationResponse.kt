/*
 * Holds the actual pickup time; its null default gives a no-argument constructor, so missing keys
 * leave null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryPickUpConfirmationResponse(
    @SerializedName("actual_pickup_time")
    val actualPickUpTime: Date? = null
)
