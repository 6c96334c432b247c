/*
 * Gson model of one week's earnings breakdown. It holds monetary fields for total pay, each pay
 * component, customer tips and other pay. It adds a call-to-action for the adjustment and info
 * payloads for three of the components. Activity figures follow: active time, dash time, delivery
 * count and total estimated miles.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any section the server leaves out comes back as null. Callers must
 * handle each part of the breakdown being absent independently of the others.
 */
data class EarningsWeekOverviewResponse(
    @SerializedName("week_total_pay_monetary_fields")
    val weekTotalPay: MonetaryFieldsResponse?,
    @SerializedName("doordash_pay_monetary_fields")
    val doorDashPay: MonetaryFieldsResponse?,
    @SerializedName("earnings_adjustment_monetary_fields")
    val earningsAdjustment: MonetaryFieldsResponse?,
    @SerializedName("customer_tip_monetary_fields")
    val customerTip: MonetaryFieldsResponse?,
    @SerializedName("other_pay_monetary_fields")
    val otherPay: MonetaryFieldsResponse?,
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
