package com.brarilio.driverapp.core.models.domain

/**
 * The activation and active-until times are always present. Only completedAt and completionShowAt
 * may be null.
 */
data class ChallengeDetailed(
    val challengeId: Int,
    val challengeName: String,
    val rewardAmount: Int,
    val rewardAmountMonetaryFields: MonetaryFields,
    val startingPoints: List<IdName>,
    val rules: List<ChallengeRule>,
    val submarkets: List<IdName>,
    val activationTime: n.a.a.b,
    val activeUntilTime: n.a.a.b,
    val completedAt: n.a.a.b?,
    val completionShowAt: n.a.a.b?,
)
