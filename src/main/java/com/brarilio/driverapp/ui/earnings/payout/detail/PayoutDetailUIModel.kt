package com.brarilio.driverapp.ui.earnings.payout.detail

import androidx.annotation.DrawableRes
import com.brarilio.driverapp.core.models.enums.PayoutStatus

/**
 * Display state for a single payout on the payout detail screen.
 */
data class PayoutDetailUIModel(
    val payoutId: String,
    val isFailed: Boolean,
    val status: PayoutStatus,
    val initiatedOn: String,
    val amount: String?,
    val depositType: String,
    val periodStart: String,
    val periodEnd: String,
    @DrawableRes val statusRes: Int
)
