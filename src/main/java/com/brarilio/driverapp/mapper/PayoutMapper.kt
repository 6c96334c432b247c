/*
 * Turns payout responses into DasherPayoutData, dropping any response that has no payout id.
 * toPayouts runs each element through toPayout. toPayout fills the amount, payout type and failure
 * flag through the three small getters, which accept a null response and then return their
 * defaults.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.enums.PayoutStatus
import com.brarilio.driverapp.core.models.network.response.DasherPayoutResponse

object PayoutMapper {

    const val TAG = "DasherPayoutMapper"

    /**
     * Returns null and writes a verbose log line when payoutId is missing. Otherwise a missing
     * status becomes an empty string and the period bounds stay null.
     */
    fun toPayout(dasherPayoutResponse: DasherPayoutResponse): DasherPayoutData? {
        dasherPayoutResponse.payoutId?.let {
            return DasherPayoutData(
                payoutId = it,
                initiatedOn = dasherPayoutResponse.initiated,
                amount = getDisplayName(dasherPayoutResponse),
                payoutType = getPayoutDescription(dasherPayoutResponse),
                isFailedPayout = isPayoutFailed(dasherPayoutResponse),
                status = dasherPayoutResponse.status.orEmpty(),
                payoutPeriodStartTime = dasherPayoutResponse.payoutPeriod?.start,
                payoutPeriodEndTime = dasherPayoutResponse.payoutPeriod?.end
            )
        }

        Logger.verbose(TAG, "Error during converting DasherPayoutResponse: payoutId is null")
        return null
    }

    fun toPayouts(response: List<DasherPayoutResponse>): List<DasherPayoutData> {
        val payouts = mutableListOf<DasherPayoutData>()
        // Keeps input order and skips entries that toPayout rejected, so the output can be shorter
        // than the input.
        response.forEach {
            toPayout(it)?.let { dasherPayout ->
                payouts.add(dasherPayout)
            }
        }
        return payouts
    }

    fun getDisplayName(response: DasherPayoutResponse?, default: String = ""): String {
        return response?.monetaryFields?.displayString ?: default
    }

    fun getPayoutDescription(response: DasherPayoutResponse?, default: String = ""): String {
        return response?.payoutType ?: default
    }

    fun isPayoutFailed(response: DasherPayoutResponse?, ignoreCase: Boolean = true): Boolean {
        // Compares the status with the FAILED type, ignoring letter case unless the caller passes
        // false.
        return response?.status.equals(PayoutStatus.FAILED.type, ignoreCase)
    }
}
