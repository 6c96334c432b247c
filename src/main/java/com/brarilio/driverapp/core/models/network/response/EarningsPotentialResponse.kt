/*
 * Gson model of a week's minimum earning potential. It carries the week's start and end dates and
 * three amounts: the minimum potential, the earning adjustment and the amount over the minimum.
 * Each amount is a plain Int paired with a nullable MonetaryFieldsResponse. A display text comes
 * last.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Int amounts are non-nullable with no defaults, so Gson fills the fields directly without
 * running the Kotlin constructor, and a missing key reads as 0 rather than failing.
 */
data class EarningsPotentialResponse(
    @SerializedName("week_start_date")
    val weekStartDate: Date?,
    @SerializedName("week_end_date")
    val weekEndDate: Date?,
    @SerializedName("week_minimum_earning_potential_amount")
    val weekMinPotentialEarningAmt: Int,
    @SerializedName("week_minimum_earning_potential_monetary_fields")
    val weekMinPotentialEarningAmtMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("week_earning_adjustment_amount")
    val weekEarningAdjustmentAmt: Int,
    @SerializedName("week_earning_adjustment_amount_monetary_fields")
    val weekEarningAdjustmentAmtMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("week_over_min_earning_potential_amount")
    val weekOverMinPotentialEarningAmt: Int,
    @SerializedName("week_over_min_earning_potential_amount_monetary_fields")
    val weekOverMinPotentialEarningAmtMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("min_earning_potential_text")
    val minEarningPotentialText: String?
)
