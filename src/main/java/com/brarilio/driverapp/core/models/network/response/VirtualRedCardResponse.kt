/*
 * Holds virtual card details read from JSON. cardToken is read from the token key, and all three
 * fields are nullable strings.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class VirtualRedCardResponse(
    @SerializedName("token")
    var cardToken: String? = null,

    @SerializedName("last4")
    var last4: String? = null,

    @SerializedName("delight_number")
    var delightNumber: String? = null
)
