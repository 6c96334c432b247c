/*
 * Wraps the nullable monetary fields that Gson reads from the actual_pay_monetary_fields key.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class DasherHalfPayResponse(
    @SerializedName("actual_pay_monetary_fields") val actualPay: MonetaryFieldsResponse?
)
