/*
 * Holds a boost parsed by Gson from the JSON keys named in each SerializedName annotation.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * amount is a non-null Int, so Gson leaves it 0 when its key is missing, while the nullable fields
 * stay null.
 */
data class BoostResponse(
    @SerializedName("activation_time")
    val activationTime: Date?,
    @SerializedName("active_until_time")
    val activeUntilTime: Date?,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("amount_monetary_fields")
    val amountMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("pay_campaigns")
    val payCampaigns: List<PayCampaignLiteResponse>?
)
