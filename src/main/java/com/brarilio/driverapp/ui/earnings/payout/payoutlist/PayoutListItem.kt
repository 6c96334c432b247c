/*
 * Models the four row kinds of the payout list as a sealed hierarchy, each carrying a string id.
 * Text is held either as ready strings or as Int string resource ids for the view to resolve.
 */
package com.brarilio.driverapp.ui.earnings.payout.payoutlist

/**
 * The view model uses fixed ids for the account and fast-pay rows and payoutId for the others. A
 * group heading and its first payout row therefore share the same id.
 */
sealed class PayoutListItem(
    open val id: String
) {
    data class PayoutAccountInfo constructor(
        override val id: String,
        val amountText: String,
        val subtitle: String?
    ) : PayoutListItem(id)

    data class PayoutListDetailHeader constructor(
        override val id: String,
        val headerStringRes: Int,
        val subHeader: Int?
    ) : PayoutListItem(id)

    data class PayoutItemInformation constructor(
        override val id: String,
        val isFailed: Boolean,
        val initiatedOn: String,
        val amount: String?,
        val depositTypeStringRes: Int,
        val statusRes: Int? = null
    ) : PayoutListItem(id)

    /**
     * Holds only an id. The view model adds it just after the account row, and only when payouts
     * exist and fast pay was requested.
     */
    data class FastPay constructor(
        override val id: String
    ) : PayoutListItem(id)
}
