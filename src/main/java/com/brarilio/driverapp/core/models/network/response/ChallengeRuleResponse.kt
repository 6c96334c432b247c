package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.models.enums.StatsMetric
import com.google.gson.annotations.SerializedName

/**
 * One rule of a challenge and the dasher's progress on it; any field may be missing.
 */
data class ChallengeRuleResponse(
    @SerializedName("rule_type")
    val ruleType: StatsMetric?,
    @SerializedName("display_text")
    val displayText: String?,
    @SerializedName("rule_progress")
    val ruleProgress: RuleProgressResponse?
) {
    data class RuleProgressResponse(
        @SerializedName("current")
        val current: Float?,
        @SerializedName("goal")
        val goal: Float?,
        @SerializedName("display_text")
        val displayText: String?
    )
}
