/*
 * Summarizes a shift read from JSON with its pay, delivery count, check-in and check-out times and
 * a lateness flag.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Here the starting_point key is read as a nullable Int id. ShiftResponse reads the same key as a
 * StartingPointResponse object.
 */
data class ShiftSummaryResponse(

    @SerializedName("id")
    val id: String?,

    @SerializedName("total_pay")
    val totalPay: Int,

    @SerializedName("total_pay_monetary_fields")
    val totalPayMonetaryFieldsResponse: MonetaryFieldsResponse?,

    @SerializedName("num_deliveries")
    val numDeliveries: Int,

    @SerializedName("check_in_time")
    val checkInTime: Date?,

    @SerializedName("check_out_time")
    val checkOutTime: Date?,

    @SerializedName("has_extreme_lateness_issues")
    val hasExtremeLatenessIssues: Boolean?,

    @SerializedName("starting_point")
    val startingPointId: Int?
)
