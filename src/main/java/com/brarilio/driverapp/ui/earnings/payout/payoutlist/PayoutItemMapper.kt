/*
 * Turns payout records into the rows shown on the payout list screen. toAccountHeader builds the
 * top summary row, and its subtitle is a formatted expected-deposit date taken from the payout
 * type and initiated date. toPayoutListDetailHeader and toPayoutItemInformation build a group's
 * heading row and one row per payout. The header picks its text by the same precedence the list
 * groups follow: failed, then pending, then everything else. The object keeps no state, so calls
 * can come in any order.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DasherPayoutData
import com.brarilio.driverapp.core.models.domain.PayoutDateCalculator
import com.brarilio.driverapp.core.models.enums.PayoutStatus
import com.brarilio.driverapp.util.DateHelper
import com.brarilio.driverapp.util.ResourceProvider

object PayoutItemMapper {

    /**
     * Month and day pattern used only for the subtitle's projected date.
     */
    private const val dateFormat = "MM/dd"

    /**
     * amountText is passed through unchanged. The subtitle is null when displayAmount is null or
     * lacks a payout type or initiated date.
     */
    fun toAccountHeader(amountText: String, displayAmount: DasherPayoutData?, resourceProvider: ResourceProvider): PayoutListItem.PayoutAccountInfo {
        return PayoutListItem.PayoutAccountInfo(
            id = "account_header",
            amountText = amountText,
            subtitle = formatPayoutDate(displayAmount, resourceProvider)
        )
    }

    // format the initiated date for display in the card
    private fun formatPayoutDate(displayAmount: DasherPayoutData?, resourceProvider: ResourceProvider): String? {
        val payoutType = displayAmount?.payoutType
        val initiatedOn = displayAmount?.initiatedOn

        // Both the type and the initiated date are needed, because the projected date is counted
        // from initiatedOn and the branch is chosen by type.
        return if (payoutType != null && initiatedOn != null) {
            // isRegularOrUnknown is tested first, so a type that also matches isDirectOrFastPay
            // still gets the next-Monday text. Types that match neither test also fall back to
            // next Monday.
            val pairsDate = when {
                PayoutDateCalculator.isRegularOrUnknown(payoutType) -> {
                    Pair(
                        // get the next monday from initiated on date
                        R.string.payout_next_monday,
                        // format the date based on format
                        DateHelper.dateString(PayoutDateCalculator.nextMonday(initiatedOn), dateFormat)
                    )
                }
                PayoutDateCalculator.isDirectOrFastPay(payoutType) -> {
                    Pair(
                        // get the next business day from initiated on date
                        R.string.payout_daily,
                        DateHelper.dateString(PayoutDateCalculator.nextBusinessDay(initiatedOn), dateFormat)
                    )
                }
                else -> {
                    Pair(
                        R.string.payout_next_monday,
                        DateHelper.dateString(PayoutDateCalculator.nextMonday(initiatedOn), dateFormat)
                    )
                }
            }
            // The date string fills the format argument of the chosen string resource.
            return resourceProvider.getFormattedString(pairsDate.first, pairsDate.second)
        } else {
            null
        }
    }

    // create the header section, title and optional subtitle
    fun toPayoutListDetailHeader(data: DasherPayoutData): PayoutListItem.PayoutListDetailHeader {
        return PayoutListItem.PayoutListDetailHeader(
            id = data.payoutId,
            headerStringRes = getHeaderRes(data),
            subHeader = getSubHeaderRes(data)
        )
    }

    /**
     * A failed payout outranks a pending status, so a failed payout whose status contains the
     * pending type still gets the attention heading.
     */
    private fun getHeaderRes(payoutData: DasherPayoutData): Int {
        return when {
            // attention need
            payoutData.isFailedPayout -> {
                R.string.attention_need
            }
            // initiated_by_doordash
            payoutData.status.contains(PayoutStatus.PENDING.type) -> {
                R.string.initiated_by_doordash
            }
            // deposit to bank
            else -> R.string.deposited_to_bank
        }
    }

    /**
     * Follows the same precedence as getHeaderRes. The deposited case returns null, so that
     * heading has no subheader.
     */
    private fun getSubHeaderRes(payoutData: DasherPayoutData): Int? {
        return when {
            // attention need
            payoutData.isFailedPayout -> {
                R.string.attention_need_info
            }
            // initiated_by_doordash
            payoutData.status.contains(PayoutStatus.PENDING.type) -> {
                R.string.payment_deposite_message
            }
            // deposit to bank
            else -> null
        }
    }

    fun toPayoutItemInformation(data: DasherPayoutData): PayoutListItem.PayoutItemInformation {
        // Uses a different pattern from the subtitle's dateFormat, so list rows and the account
        // header show dates in different formats.
        val initiatedOn = DateHelper.dateString(data.initiatedOn, "MMM d")
        val depositTypeRes = getDepositTypeRes(data.payoutType)
        // statusRes is left at its default null here.
        return PayoutListItem.PayoutItemInformation(
            id = data.payoutId,
            isFailed = data.isFailedPayout,
            initiatedOn = initiatedOn,
            amount = data.amount,
            depositTypeStringRes = depositTypeRes
        )
    }

    /**
     * isFastPay is tested before isDirectOrFastPay, so a type matching both is labelled fast_pay.
     * A null type, or a type that matches nothing, gets the weekly label.
     */
    private fun getDepositTypeRes(payoutType: String?) =
        when {
            payoutType == null -> R.string.weekley_deposite
            PayoutDateCalculator.isRegularOrUnknown(payoutType) -> R.string.weekley_deposite
            PayoutDateCalculator.isFastPay(payoutType) -> R.string.fast_pay
            PayoutDateCalculator.isDirectOrFastPay(payoutType) -> R.string.daily
            else -> R.string.weekley_deposite
        }
}
