/*
 * Holds one challenge's reward, rules, starting points, submarkets and active time window as a
 * single immutable value.
 */
package com.brarilio.driverapp.core.models.domain

import org.joda.time.DateTime

/**
 * Only completedAt and completionShowAt are nullable, and no field has a default, so every value
 * must be passed when constructing.
 */
data class ChallengeDetailed(
    val challengeId: Int,
    val challengeName: String,
    val rewardAmount: Int,
    val rewardAmountMonetaryFields: MonetaryFields,
    val startingPoints: List<IdName>,
    val rules: List<ChallengeRule>,
    val submarkets: List<IdName>,
    val activationTime: DateTime,
    val activeUntilTime: DateTime,
    val completedAt: DateTime?,
    val completionShowAt: DateTime?,
)
