package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Amounts come only as MonetaryFields2, with no raw Int. Each pay line's amount, info payload and
 * adjustment CTA arrive as separate fields, and any of them, like the counts and miles, may be
 * null.
 */
data class EarningsWeekOverviewResponse(
    @SerializedName("week_total_pay_monetary_fields")
    val weekTotalPay: MonetaryFields2?,
    @SerializedName("doordash_pay_monetary_fields")
    val doorDashPay: MonetaryFields2?,
    @SerializedName("earnings_adjustment_monetary_fields")
    val earningsAdjustment: MonetaryFields2?,
    @SerializedName("customer_tip_monetary_fields")
    val customerTip: MonetaryFields2?,
    @SerializedName("other_pay_monetary_fields")
    val otherPay: MonetaryFields2?,
    @SerializedName("earnings_adjustment_cta")
    val earningsAdjustmentCtaResponse: EarningAdjustmentCtaResponse?,
    @SerializedName("doordash_pay_info")
    val doorDashPayInfoResponse: InfoPayLoadResponse?,
    @SerializedName("earnings_adjustment_info")
    val earningAdjustmentInfoResponse: InfoPayLoadResponse?,
    @SerializedName("other_pay_info")
    val otherPayInfoResponse: InfoPayLoadResponse?,
    @SerializedName("active_time")
    val activeTime: Int?,
    @SerializedName("dash_time")
    val dashTime: Int?,
    @SerializedName("deliveries")
    val deliveriesNumber: Int?,
    @SerializedName("total_estimated_miles")
    val estimatedTotalMiles: Float?
)
