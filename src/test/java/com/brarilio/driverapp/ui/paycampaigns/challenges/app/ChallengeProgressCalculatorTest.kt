/*
 * Unit test of the calculator's two functions, run without Android. One factory builds every
 * challenge, varying the progress, goal, metric and the completed and shown timestamps. The test
 * feeds lists to findCompletedChallengeId and checks calculateProgressRatio on one rule's progress
 * and on null.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.app

import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.ChallengeRule
import com.brarilio.driverapp.core.models.domain.ChallengeRuleProgress
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.enums.StatsMetric
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which finished challenge the celebration shows, and the progress bar's share. */
class ChallengeProgressCalculatorTest {
    /**
     * Each challenge has exactly one rule of the given metric. The flags set the completed and
     * shown times to now or leave them null, and the window runs from three days ago to four days
     * ahead.
     */
    private fun challenge(id: Int, current: Float, goal: Float, completed: Boolean, shown: Boolean, metric: StatsMetric = StatsMetric.NUM_DELIVERIES) =
        ChallengeDetailed(
            id, "Challenge $id", 2500, MonetaryFields(2500, "USD", "$25.00", 2, "$"), emptyList(),
            listOf(ChallengeRule(metric, "Complete ${goal.toInt()} deliveries", ChallengeRuleProgress(current, goal, ""))),
            emptyList(), DateTime.now().minusDays(3), DateTime.now().plusDays(4),
            if (completed) DateTime.now() else null, if (shown) DateTime.now() else null
        )

    @Test
    fun theFirstCompletedChallengeNotYetShownIsCelebrated() {
        // An empty list yields null rather than an exception.
        assertEquals(null, ChallengeProgressCalculator.findCompletedChallengeId(emptyList()))
        val inProgress = challenge(1, 12f, 20f, completed = false, shown = false)
        val alreadyShown = challenge(2, 5f, 5f, completed = true, shown = true)
        val otherMetric = challenge(3, 5f, 5f, completed = true, shown = false, metric = StatsMetric.ACCEPTANCE_RATE)
        val done = challenge(4, 5f, 5f, completed = true, shown = false)
        val alsoDone = challenge(5, 8f, 8f, completed = true, shown = false)
        // Challenge 1 is unfinished, 2 was already shown and 3 counts a non-delivery metric, so 4
        // is the first to qualify. Challenge 5 also qualifies, but only the first in list order is
        // returned.
        assertEquals(4, ChallengeProgressCalculator.findCompletedChallengeId(listOf(inProgress, alreadyShown, otherMetric, done, alsoDone)))
        // With no qualifying challenge in the list, the result is null.
        assertEquals(null, ChallengeProgressCalculator.findCompletedChallengeId(listOf(inProgress, alreadyShown, otherMetric)))
        // Deliveries past the goal still complete the challenge.
        assertEquals(6, ChallengeProgressCalculator.findCompletedChallengeId(listOf(challenge(6, 7f, 5f, completed = true, shown = false))))

        // 12 of 20 deliveries gives 12 / 20 = 0.6, returned as the whole number 60.
        assertEquals(60, ChallengeProgressCalculator.calculateProgressRatio(inProgress.rules[0].ruleProgress))
        // Missing progress counts as 0.
        assertEquals(0, ChallengeProgressCalculator.calculateProgressRatio(null))
    }
}
