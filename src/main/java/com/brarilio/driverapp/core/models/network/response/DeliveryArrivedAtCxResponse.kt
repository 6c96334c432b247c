/*
 * Gson maps a delivery response's single optional timestamp key into this class.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A missing key leaves the time null.
 */
data class DeliveryArrivedAtCxResponse(
    @SerializedName("dasher_confirmed_at_consumer_time") val dasherConfirmedAtConsumerTime: Date? = null
)
