/*
 * Holds two show flags and an optional title and detail for a challenge summary, defaulting to
 * false and null.
 */
package com.brarilio.driverapp.ui.paycampaigns.paycampaignstate

data class ChallengeSummaryViewState(
    val doShowChallengeSummary: Boolean = false,
    val doShowChallengeV1: Boolean = false,
    val challengeSummaryTitle: String? = null,
    val challengeSummaryDetail: String? = null
)
