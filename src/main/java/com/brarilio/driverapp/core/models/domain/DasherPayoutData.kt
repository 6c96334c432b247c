package com.brarilio.driverapp.core.models.domain

import java.util.Date

/**
 * A payout as the earnings screens list it; amount is the display string of the paid amount.
 */
data class DasherPayoutData(
    val payoutId: String,
    val initiatedOn: Date?,
    val amount: String,
    val payoutType: String,
    val isFailedPayout: Boolean,
    val status: String,
    val payoutPeriodStartTime: Date?,
    val payoutPeriodEndTime: Date?
)
