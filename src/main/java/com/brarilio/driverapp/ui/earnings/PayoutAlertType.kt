/*
 * Maps a push content id to a payout alert category by exact string match on four known ids. Any
 * other string, including an empty one, gives OTHER. JvmStatic lets Java call the function on the
 * enum class directly.
 */
package com.brarilio.driverapp.ui.earnings

enum class PayoutAlertType {
    STRIPE_PAYOUT_ACCOUNT_MISSING,
    STRIPE_PAYOUT_DISALLOWED,
    FAST_PAY_DEBIT_CARD_ISSUE,
    OTHER;

    companion object {

        @JvmStatic
        fun fromPushContentId(contentId: String): PayoutAlertType {
            return when (contentId) {
                "stripe_payout_acct_missing" -> STRIPE_PAYOUT_ACCOUNT_MISSING
                "stripe_payout_disallowed" -> STRIPE_PAYOUT_DISALLOWED
                "fast_pay_debit_card_issue" -> FAST_PAY_DEBIT_CARD_ISSUE
                "other" -> OTHER
                else -> OTHER
            }
        }
    }
}
