package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A pay campaign as listed under a boost or a starting point: its window, amount and rule texts.
 */
data class PayCampaignLiteResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("activation_time")
    val activationTime: Date,
    @SerializedName("active_until_time")
    val activeUntilTime: Date,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("amount_monetary_fields")
    val amountMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("rules")
    val rules: List<String>
)
