/*
 * An immutable holder that bundles week earnings, dasher, payout config and payout data with the
 * ballot-pay and DxDebit flags. Only the two flags are required beyond the nullable earnings and
 * dasher. The insights flag defaults to false and both payout fields default to null, so callers
 * can leave them out.
 */
package com.brarilio.driverapp.ui.earnings.fragments

import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.mapper.WeeksCompositeEarningsData

data class PaymentResultModel(
    val earnings: WeeksCompositeEarningsData?,
    val dasher: Dasher?,
    val enableBallotPayUpdates: Boolean,
    val enableDxDebit: Boolean,
    val shouldShowInsightsUpdate: Boolean = false,
    val payoutConfig: PayoutConfigResponse? = null,
    val payoutData: DasherPayoutData? = null
)
