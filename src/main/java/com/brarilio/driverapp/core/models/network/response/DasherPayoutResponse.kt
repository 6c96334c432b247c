package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One payout to the dasher: when it was started, its amount, its type and status, and the pay
 * period it covers. Any key may be missing.
 */
data class DasherPayoutResponse(
    @SerializedName("id")
    val payoutId: String? = null,
    @SerializedName("initiated_at")
    val initiated: Date? = null,
    @SerializedName("monetary_fields")
    val monetaryFields: MonetaryFieldsResponse? = null,
    @SerializedName("payout_type")
    val payoutType: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("payout_period")
    val payoutPeriod: PayoutPeriodResponse? = null
)
