/*
 * Holds two peak pay show flags and an optional title and details, defaulting to false and null.
 */
package com.brarilio.driverapp.ui.paycampaigns.paycampaignstate

data class PayCampaignSummaryViewState(
    val doShowPeakPay: Boolean = false,
    val doShowPeakPayV1: Boolean = false,
    val peakPayTitle: String? = null,
    val peakPayDetails: String? = null
)
