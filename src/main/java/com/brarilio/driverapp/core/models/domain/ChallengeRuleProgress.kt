/*
 * Holds a current value, a goal value and their display text.
 */
package com.brarilio.driverapp.core.models.domain

data class ChallengeRuleProgress(
	val current: Float,
	val goal: Float,
	val displayText: String
)
