/*
 * Ties one stats metric to its display text and its progress value.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.StatsMetric

data class ChallengeRule(
	val ruleType: StatsMetric,
	val displayText: String,
	val ruleProgress: ChallengeRuleProgress
)
