/*
 * Holds the JSON reply with a status and four money amounts: balance, fee, transfer total and
 * in-transit total. Gson fills each property from the key in its @SerializedName, so renaming a
 * property is harmless, but editing a key string stops that value from parsing.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Each amount is an Int paired with a MonetaryFieldsResponse from a sibling key ending in
 * _monetary_fields. Any key missing from the JSON leaves its property null.
 */
data class FastPayStatusResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("balance")
    val availableBalance: Int? = null,
    @SerializedName("balance_monetary_fields")
    val availableBalanceMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("instant_pay_fee")
    val fastPayFee: Int? = null,
    @SerializedName("instant_pay_fee_monetary_fields")
    val fastPayFeeMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("transfer_total")
    val transferTotal: Int? = null,
    @SerializedName("transfer_total_monetary_fields")
    val transferTotalMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("in_transit_total")
    val inTransitTotal: Int? = null,
    @SerializedName("in_transit_total_monetary_fields")
    val inTransitTotalMonetaryFields: MonetaryFieldsResponse? = null
)
