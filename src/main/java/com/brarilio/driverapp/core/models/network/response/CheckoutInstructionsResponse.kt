/*
 * Holds checkout instructions parsed by Gson, where the JSON key variant fills the type property.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class CheckoutInstructionsResponse(
    @SerializedName("variant") val type: String? = null,
    @SerializedName("loyalty_number") val loyaltyNumber: String? = null,
)
