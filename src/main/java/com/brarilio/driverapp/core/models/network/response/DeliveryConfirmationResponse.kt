/*
 * Holds two nullable timestamps read from JSON. How each Date is parsed depends on the
 * configuration of the Gson instance that reads it.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryConfirmationResponse constructor(
    @SerializedName("dasher_confirmed_time")
    val dasherConfirmedTime: Date? = null,
    @SerializedName("dasher_confirmed_at_store_time")
    val dasherConfirmedAtStoreTime: Date? = null
)
