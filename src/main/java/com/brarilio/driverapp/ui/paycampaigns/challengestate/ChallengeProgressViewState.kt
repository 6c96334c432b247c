/*
 * Holds a challenge name, deliveries text and an integer progress indicator value.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengestate

data class ChallengeProgressViewState(
    val challengeName: String,
    val deliveriesCompletedText: String,
    val progressIndicatorValue: Int
)
