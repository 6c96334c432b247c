/*
 * Holds a receipt's image URL, dasher id and tip; tipAmount is non-null, so a missing key parses
 * as 0.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DeliveryReceiptResponse(
    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("dasher_id")
    val dasherId: String?,

    @SerializedName("tip_amount")
    val tipAmount: Int
)
