/*
 * Holds one challenge rule's metric, progress and goal, all optional.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.StatsMetric

data class ChallengeRuleEntity(
    val challengeId: Int? = null,
    val type: StatsMetric? = null,
    val ruleDisplayText: String? = null,
    val currentProgress: Float? = null,
    val goal: Float? = null,
    val progressDisplayText: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var sequence: Int = 0
}
