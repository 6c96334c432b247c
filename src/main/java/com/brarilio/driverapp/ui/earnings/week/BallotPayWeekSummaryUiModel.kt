/*
 * Holds everything the weekly earnings summary shows, filled by toUiModel from WeekEarningDetails.
 * Most pay lines come as a display string plus an Int amount, and both may be null. The
 * InfoPayLoad fields are of the type EarningInfoBottomSheet shows.
 */
package com.brarilio.driverapp.ui.earnings.week

import com.brarilio.driverapp.core.models.domain.InfoPayLoad
import com.brarilio.driverapp.core.models.network.response.EarningAdjustmentCtaResponse

data class BallotPayWeekSummaryUiModel(
    val weekDates: String,
    val weekTotalPayDisplay: String?,
    val weekTotalPayAmount: Int?,
    val doorDashPayDisplay: String?,
    val doorDashPayAmount: Int?,
    val earningsAdjustmentDisplay: String?,
    val earningsAdjustmentAmount: Int?,
    val customerTipDisplay: String?,
    val customerTipAmount: Int?,
    val shouldShowOtherPay: Boolean,
    val otherPayDisplay: String?,
    val earningsAdjustmentCtaResponse: EarningAdjustmentCtaResponse?,
    val doorDashPayInfo: InfoPayLoad?,
    val earningAdjustmentInfo: InfoPayLoad?,
    val otherPayInfo: InfoPayLoad?,
    val activeTimeDuration: String?,
    val dashTimeDuration: String?,
    val deliveriesNumber: Int?
)
