/*
 * Gson model summarizing one week of earnings. It holds the week's start and end dates and the
 * total pay as an Int with its monetary fields. It also records total shift time in seconds. The
 * minimum-earning-potential, adjustment and over-minimum amounts each come paired with monetary
 * fields.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * These JSON keys match EarningsPotentialResponse, but here the three potential amounts are Int?
 * and may be null. Total pay and shift seconds stay non-null and read 0 when their keys are
 * missing.
 */
data class WeekEarningsResponse(
    @SerializedName("week_start_date")
    val weekStart: Date?,
    @SerializedName("week_end_date")
    val weekEnd: Date?,
    @SerializedName("week_total_pay")
    val totalEarningsAmount: Int,
    @SerializedName("week_total_pay_monetary_fields")
    val totalEarningsAmountMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("week_shift_seconds")
    val totalTimeOnShiftsSeconds: Long,
    @SerializedName("week_minimum_earning_potential_amount")
    val weekMinPotentialEarningAmt: Int?,
    @SerializedName("week_minimum_earning_potential_monetary_fields")
    val weekMinPotentialEarningAmtMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("week_earning_adjustment_amount")
    val weekEarningAdjustment: Int?,
    @SerializedName("week_earning_adjustment_amount_monetary_fields")
    val weekEarningAdjustmentAmountMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("week_over_min_earning_potential_amount")
    val weekOverMinPotentialEarningAmt: Int?,
    @SerializedName("week_over_min_earning_potential_amount_monetary_fields")
    val weekOverMinPotentialEarningAmtMonetaryField: MonetaryFieldsResponse?
)
