/*
 * Maps string codes for account changes and login to enum members, with UNDEFINED as the catch-all
 * for any code it does not know.
 */
package com.brarilio.driverapp.core.models.enums

enum class AccountChangeType(val value: String) {
    CHANGE_DEBIT_CARD("debit_card_change"),
    CHANGE_BANK_ACCOUNT("payment_account_change"),
    CHANGE_ACCOUNT_DETAILS("account_change"),
    LOGIN("login"),
    UNDEFINED("UNDEFINED");

    companion object {
        /**
         * The match is exact and case-sensitive. Null, or any unmatched string including
         * "UNDEFINED" itself, returns UNDEFINED.
         */
        fun fromValue(value: String?): AccountChangeType {
            return when (value) {
                CHANGE_DEBIT_CARD.value -> CHANGE_DEBIT_CARD
                CHANGE_BANK_ACCOUNT.value -> CHANGE_BANK_ACCOUNT
                CHANGE_ACCOUNT_DETAILS.value -> CHANGE_ACCOUNT_DETAILS
                LOGIN.value -> LOGIN
                else -> UNDEFINED
            }
        }
    }
}
