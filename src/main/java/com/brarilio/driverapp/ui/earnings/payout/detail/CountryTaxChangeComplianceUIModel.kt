/*
 * Holds two required, non-null message strings with no default values.
 */
package com.brarilio.driverapp.ui.earnings.payout.detail

data class CountryTaxChangeComplianceUIModel(
    val paymentMadeForAndMadeByMsg: String,
    val paymentPercentageInclusiveMsg: String
)
