/*
 * Wraps the actual delivery time of a drop-off confirmation, which Gson parses into a nullable
 * Date.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeliveryDropOffConfirmationResponse(

    @SerializedName("actual_delivery_time")
    val actualDeliveryTime: Date? = null

)
