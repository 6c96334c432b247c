/*
 * Four named states for bank information, with no behaviour attached.
 */
package com.brarilio.driverapp.ui.earnings.fragments

enum class BankInfoStatus {
    NONE,
    FAILED,
    NO_BANK_INFO,
    UPDATE_BANK_INFO
}
