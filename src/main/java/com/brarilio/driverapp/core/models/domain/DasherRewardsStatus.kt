package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.ItemPosition

/**
 * The three date fields may be null, while both URLs and both lists are always required.
 */
data class DasherRewardsStatus(
    val rewardsTier: ItemPosition,
    val qualifiedAtDate: n.a.a.b?,
    val currentRewardsStartDate: n.a.a.b?,
    val nextRewardsStartDate: n.a.a.b?,
    val tierRewards: List<DasherReward>,
    val tierQualifications: List<DasherRewardsTierQualification>,
    val learnMoreUrl: String,
    val feedbackUrl: String
)
