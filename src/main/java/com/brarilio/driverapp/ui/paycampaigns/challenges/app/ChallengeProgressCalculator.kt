package com.brarilio.driverapp.ui.paycampaigns.challenges.app

import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.ChallengeRule
import com.brarilio.driverapp.core.models.domain.ChallengeRuleProgress
import com.brarilio.driverapp.core.models.enums.StatsMetric

object ChallengeProgressCalculator {

    /**
     * Finds the id of the first challenge whose deliveries rule has reached its goal,
     * that is completed and whose completion has not been shown yet.
     */
    @JvmStatic
    fun findCompletedChallengeId(challenges: List<ChallengeDetailed>): Int? {
        // An empty list gives null, the same as finding no match.
        if (challenges.isEmpty()) {
            return null
        }

        // Checks challenges in list order and returns the first that matches.
        for (challenge: ChallengeDetailed in challenges) {
            // A challenge with no NUM_DELIVERIES rule, or whose rule has null ruleProgress, is
            // skipped.
            findNumDeliveriesTarget(challenge)?.let { numDeliveriesRule: ChallengeRule ->
                val completedProgress = numDeliveriesRule.ruleProgress ?: return@let
                // Both values are cut to Int before comparing. Using >= means progress
                // past the goal also matches.
                if (completedProgress.current.toInt() >= completedProgress.goal.toInt() &&
                    challenge.completedAt != null &&
                    challenge.completionShowAt == null
                ) {
                    return challenge.challengeId
                }
            }
        }
        return null
    }

    fun findNumDeliveriesTarget(challengeDetailed: ChallengeDetailed): ChallengeRule? {
        // Returns the first NUM_DELIVERIES rule if there are several, or null if there is none.
        return challengeDetailed.rules.find { it.ruleType == StatsMetric.NUM_DELIVERIES }
    }

    fun calculateProgressRatio(progress: ChallengeRuleProgress?): Int {
        // Missing progress shows as 0.
        if (progress == null) {
            return 0
        }
        return ((progress.current / progress.goal) * 100).toInt()
    }
}
