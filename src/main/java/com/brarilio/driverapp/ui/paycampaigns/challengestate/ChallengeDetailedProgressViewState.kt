/*
 * Holds display strings and an integer progress ratio for a challenge's detailed progress.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengestate

data class ChallengeDetailedProgressViewState(
    val deliveriesCompletionSummary: String,
    val remainingDays: String,
    val progressRatio: Int
)
