/*
 * Gson model with a text, a name, a lifetime delivery count and a Float rating; boxed numeric
 * types keep missing keys null.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherTip(
    @SerializedName(value = "text")
    val text: String? = null,

    @SerializedName(value = "dasher_name")
    val dasherName: String? = null,

    @SerializedName(value = "lifetime_deliveries")
    val lifetimeDeliveries: Int? = null,

    @SerializedName(value = "rating")
    val rating: Float? = null
)
