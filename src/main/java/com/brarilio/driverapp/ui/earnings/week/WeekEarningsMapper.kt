/*
 * Turns WeekEarningDetails into BallotPayWeekSummaryUiModel for the weekly summary. Most fields
 * are copied unchanged. The two durations are formatted, the other-pay flag is computed, and each
 * info block is copied into a new InfoPayLoad.
 */
package com.brarilio.driverapp.ui.earnings.week

import com.brarilio.driverapp.analytics.DurationFormatter
import com.brarilio.driverapp.core.models.domain.InfoPayLoad
import com.brarilio.driverapp.core.models.domain.WeekEarningDetails
import java.util.concurrent.TimeUnit

fun toUiModel(
    weekEarningDetails: WeekEarningDetails,
    startEndDate: String,
    durationUtils: DurationFormatter
): BallotPayWeekSummaryUiModel {
    // Seconds are converted to milliseconds before formatting, so 5400 s is passed as 5,400,000
    // ms; a null duration stays null.
    val activeTimeDuration = weekEarningDetails.activeTimeInSec?.let {
        durationUtils.formatHoursMinutes(TimeUnit.SECONDS.toMillis(it.toLong()))
    }
    val dashTimeDuration = weekEarningDetails.dashTimeInSec?.let {
        durationUtils.formatHoursMinutes(TimeUnit.SECONDS.toMillis(it.toLong()))
    }

    // A null amount counts as 0, so other pay is shown only for a strictly positive amount; zero
    // or negative amounts hide it.
    val otherPayAmountOrZero = weekEarningDetails.otherPayAmount ?: 0
    val shouldShowOtherPay = otherPayAmountOrZero > 0

    // Each info field always gets a new, non-null InfoPayLoad. When the source info is null, its
    // title, body and link are all null, which EarningInfoBottomSheet would show as empty text and
    // an inert learn-more button.
    return BallotPayWeekSummaryUiModel(
        weekDates = startEndDate,
        weekTotalPayDisplay = weekEarningDetails.weekTotalPayDisplay,
        weekTotalPayAmount = weekEarningDetails.weekTotalPayAmount,
        doorDashPayDisplay = weekEarningDetails.doorDashPayDisplay,
        doorDashPayAmount = weekEarningDetails.doorDashPayAmount,
        doorDashPayInfo = InfoPayLoad(
            weekEarningDetails.doorDashPayInfo?.title,
            weekEarningDetails.doorDashPayInfo?.body,
            weekEarningDetails.doorDashPayInfo?.learnMoreLink
        ),
        earningsAdjustmentDisplay = weekEarningDetails.earningsAdjustmentDisplay,
        earningsAdjustmentAmount = weekEarningDetails.earningsAdjustmentAmount,
        earningAdjustmentInfo = InfoPayLoad(
            weekEarningDetails.earningAdjustmentInfo?.title,
            weekEarningDetails.earningAdjustmentInfo?.body,
            weekEarningDetails.earningAdjustmentInfo?.learnMoreLink
        ),
        earningsAdjustmentCtaResponse = weekEarningDetails.earningsAdjustmentCtaResponse,
        customerTipDisplay = weekEarningDetails.customerTipDisplay,
        customerTipAmount = weekEarningDetails.customerTipAmount,
        shouldShowOtherPay = shouldShowOtherPay,
        otherPayDisplay = weekEarningDetails.otherPayDisplay,
        otherPayInfo = InfoPayLoad(
            weekEarningDetails.otherPayInfo?.title,
            weekEarningDetails.otherPayInfo?.body,
            weekEarningDetails.otherPayInfo?.learnMoreLink
        ),
        activeTimeDuration = activeTimeDuration,
        dashTimeDuration = dashTimeDuration,
        deliveriesNumber = weekEarningDetails.deliveriesNumber
    )
}
