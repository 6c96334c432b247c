/*
 * Groups a rewards tier, given as an item position, with three nullable dates, the tier's rewards
 * and qualification lists, and two non-null URL strings for learning more and giving feedback.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.ItemPosition
import org.joda.time.DateTime

data class DasherRewardsStatus(
    val rewardsTier: ItemPosition,
    val qualifiedAtDate: DateTime?,
    val currentRewardsStartDate: DateTime?,
    val nextRewardsStartDate: DateTime?,
    val tierRewards: List<DasherReward>,
    val tierQualifications: List<DasherRewardsTierQualification>,
    val learnMoreUrl: String,
    val feedbackUrl: String
)
