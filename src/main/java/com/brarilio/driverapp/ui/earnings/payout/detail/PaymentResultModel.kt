/*
 * Bundles a nullable dasher, two boolean flags, an optional payout configuration and an optional
 * payout list into one value; only the last two default to null.
 */
package com.brarilio.driverapp.ui.earnings.payout.detail

import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse

data class PaymentResultModel(
    val dasher: Dasher?,
    val enableBallotPayUpdates: Boolean,
    val enableDxDebit: Boolean,
    val payoutConfig: PayoutConfigResponse? = null,
    val payoutList: List<DasherPayoutData>? = null
)
