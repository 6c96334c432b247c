/*
 * Holds four display strings: completion target, time span, payment and location.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengestate

data class ChallengeDetailsViewState(
    val completionTarget: String,
    val timeSpan: String,
    val payment: String,
    val location: String
)
