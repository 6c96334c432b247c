/*
 * Holds the referral progress bar values and their ready-formatted labels for display.
 */
package com.brarilio.driverapp.ui.referrals

data class ReferralStatusProgressViewState(
    val deliveriesToGo: String,
    val progressTitleDesc: String,
    val currentProgress: Int,
    val goal: Int,
    val progressState: String,
    val daysLeft: String
)
