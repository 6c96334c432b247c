/*
 * Maps a detailed challenge payload from JSON, covering its identity and reward, where it applies
 * through starting points, rules and submarkets, and its active window and completion timestamps.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable. The reward arrives twice: once as a plain Int and once as a
 * MonetaryFieldsResponse. How the four Date fields are read depends on the Gson date format in
 * use.
 */
data class ChallengeDetailedResponse(
    @SerializedName("challenge_id")
    val challengeId: Int?,
    @SerializedName("challenge_name")
    val challengeName: String?,
    @SerializedName("reward_amount")
    val rewardAmount: Int?,
    @SerializedName("reward_amount_monetary_fields")
    val rewardAmountMonetaryFields: MonetaryFieldsResponse?,
    @SerializedName("starting_points")
    val startingPoints: List<IdNameBasicResponse>?,
    @SerializedName("rules")
    val rules: List<ChallengeRuleResponse>?,
    @SerializedName("submarkets")
    val submarkets: List<IdNameBasicResponse>?,
    @SerializedName("activation_time")
    val activationTime: Date?,
    @SerializedName("active_until_time")
    val activeUntilTime: Date?,
    @SerializedName("completed_at")
    val completedAt: Date?,
    @SerializedName("completion_shown_at")
    val completionShownAt: Date?
)
