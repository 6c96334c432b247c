/*
 * Holds what the referral screen shows, with empty defaults before data loads.
 */
package com.brarilio.driverapp.ui.referrals

import com.brarilio.driverapp.core.models.domain.ReferralData
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails

data class ReferralViewState(
    val referralList: List<ReferralData> = emptyList(),
    val referralProgramDetails: ReferralProgramDetails? = null
)
