/*
 * Three preformatted strings that one tier-qualification row shows unchanged.
 */
package com.brarilio.driverapp.ui.rewards.details.viewstate

data class RewardsTierQualificationViewState
(
    val actualQualificationValue: String,
    val qualificationName: String,
    val requiredQualification: String
)
