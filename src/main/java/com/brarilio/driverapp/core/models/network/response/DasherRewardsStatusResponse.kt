/*
 * Gson target for a rewards status payload: a tier value, three dates, two nested lists and two
 * URL strings, each nullable.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.models.enums.ItemPosition
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property has a null default, so a missing key leaves null; the Date fields rely on the
 * Gson instance's date parsing, and the tier is read as an ItemPosition rather than a string.
 */
data class DasherRewardsStatusResponse(
    @SerializedName(value = "dasher_rewards_tier")
    val rewardsTier: ItemPosition? = null,

    @SerializedName(value = "qualified_at_date")
    val qualifiedAtDate: Date? = null,

    @SerializedName(value = "current_rewards_start_date")
    val currentRewardsStartDate: Date? = null,

    @SerializedName(value = "next_rewards_start_date")
    val nextRewardsStartDate: Date? = null,

    @SerializedName(value = "tier_rewards")
    val tierRewards: List<DasherRewardResponse>? = null,

    @SerializedName(value = "tier_qualifications")
    val tierQualifications: List<DasherRewardsTierQualificationResponse>? = null,

    @SerializedName(value = "learn_more_url")
    val learnMoreUrl: String? = null,

    @SerializedName(value = "feedback_url")
    val feedbackUrl: String? = null
)
