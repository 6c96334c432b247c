/*
 * Groups one week's earnings breakdown, where each pay component pairs a display string with an
 * Int amount, and some also carry an info payload.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.network.response.EarningAdjustmentCtaResponse

/**
 * Every field is nullable, so any component may be absent; active and dash times are Long seconds,
 * and the per-dash pay list itself may be null.
 */
data class WeekEarningDetails(
    val weekTotalPayDisplay: String?,
    val weekTotalPayAmount: Int?,
    val doorDashPayDisplay: String?,
    val doorDashPayAmount: Int?,
    val doorDashPayInfo: InfoPayLoad?,
    val earningsAdjustmentDisplay: String?,
    val earningsAdjustmentAmount: Int?,
    val earningAdjustmentInfo: InfoPayLoad?,
    val earningsAdjustmentCtaResponse: EarningAdjustmentCtaResponse?,
    val customerTipDisplay: String?,
    val customerTipAmount: Int?,
    val otherPayDisplay: String?,
    val otherPayAmount: Int?,
    val otherPayInfo: InfoPayLoad?,
    val activeTimeInSec: Long?,
    val dashTimeInSec: Long?,
    val deliveriesNumber: Int?,
    val dashPayDataList: List<PayData>?
)
