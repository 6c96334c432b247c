package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a store-closed report: what to show next ("show_pay_to_dasher" or the
 * support chat) and the pay for the trip, when there is any.
 */
data class SelfHelpReportStoreClosedResponse(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("other")
    val other: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("other_monetary_fields")
    val otherMonetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("total_monetary_fields")
    val totalMonetaryFields: MonetaryFieldsResponse? = null
)
