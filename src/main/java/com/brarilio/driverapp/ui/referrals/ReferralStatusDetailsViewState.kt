/*
 * Holds the four display strings for the referral details section.
 */
package com.brarilio.driverapp.ui.referrals

data class ReferralStatusDetailsViewState(
    val amount: String,
    val rule: String,
    val timeLine: String,
    val referrerName: String
)
