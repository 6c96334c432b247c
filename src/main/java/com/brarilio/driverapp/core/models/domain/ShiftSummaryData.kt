/*
 * Summarizes one shift's deliveries, pay, check-in and check-out times and lateness flag, with
 * most fields nullable.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class ShiftSummaryData(
    val id: String,
    val numDeliveries: Int,
    val totalPay: Int,
    val totalPayMonetaryFields: MonetaryFields?,
    val checkInTime: Date?,
    val checkOutTime: Date?,
    val startingPointId: Int?,
    val hasExtremeLatenessIssues: Boolean?
)
