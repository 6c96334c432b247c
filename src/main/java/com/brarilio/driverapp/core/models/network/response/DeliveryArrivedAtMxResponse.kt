/*
 * Carries two nullable Date timestamps read by Gson from dasher_confirmed_at_store_time and
 * order_placer_claimed_time, each staying null when its key is absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryArrivedAtMxResponse(
    @SerializedName("dasher_confirmed_at_store_time") val dasherConfirmedAtStoreTime: Date? = null,
    @SerializedName("order_placer_claimed_time") val orderPlacerClaimedTime: Date? = null
)
