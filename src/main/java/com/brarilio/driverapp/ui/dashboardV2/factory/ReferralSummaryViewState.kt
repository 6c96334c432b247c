/*
 * Visibility and texts for the referral row of the incentives panel.
 */
package com.brarilio.driverapp.ui.dashboardV2.factory

data class ReferralSummaryViewState(
        val doShowReferral: Boolean = false,
        val referralTitle: String? = null,
        val referralDetail: String? = null
)
