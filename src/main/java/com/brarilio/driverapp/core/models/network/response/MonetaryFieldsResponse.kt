/*
 * Describes a money amount read from JSON: a currency code, a ready-made display string, an
 * integer unit amount with its decimal place count, and an optional symbol.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class MonetaryFieldsResponse(
    @SerializedName("currency")
    val currencyCode: String,

    @SerializedName("display_string")
    val displayString: String,

    @SerializedName("unit_amount")
    val unitAmount: Int,

    @SerializedName("decimal_places")
    val decimalPlaces: Int,

    @SerializedName("symbol")
    val symbol: String?
)
