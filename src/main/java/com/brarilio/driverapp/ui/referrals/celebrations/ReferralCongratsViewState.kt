/*
 * Holds the three formatted strings the congrats dialog shows.
 */
package com.brarilio.driverapp.ui.referrals.celebrations

data class ReferralCongratsViewState(
    val referralDescription: String,
    val referralProgress: String,
    val referralRemainingDays: String
)
