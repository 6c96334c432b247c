/*
 * Turns a loaded challenge into the texts and the progress value shown by the challenge progress
 * sheet. The base class receives the resources, the challenge data source and a pixel value
 * converted from dp. When onDetailsReady runs with a detailed challenge, this class sets the
 * header from the formatted reward amount. It then builds and posts a progress view state and sets
 * the submarkets text.
 */
package com.brarilio.driverapp.ui.paycampaigns.challengeprogress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brarilio.driverapp.R
import com.brarilio.driverapp.application.DimensionConverter
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.ChallengeRule
import com.brarilio.driverapp.core.models.domain.ChallengeRuleProgress
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.ui.paycampaigns.challenge.base.BaseChallengeViewModel
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeProgressCalculator
import com.brarilio.driverapp.ui.paycampaigns.challengestate.ChallengeDetailedProgressViewState
import com.brarilio.driverapp.util.ResourceProvider

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.Days

class ChallengeProgressViewModel(resourceProvider: ResourceProvider, challengeManager: ChallengeDataSource,
    lengthUnitConverter: DimensionConverter)
    : BaseChallengeViewModel(resourceProvider, challengeManager, lengthUnitConverter.dpToPx(6.0f)) {

    override fun onDetailsReady(challengeDomain: ChallengeDetailed) {
        val moneyText = challengeDomain.rewardAmountMonetaryFields
            .getDisplayString()
        val headerText: String = resourceProvider.getFormattedString(
            R.string.challenge_progress_header, moneyText)
        setHeaderText(headerText)
        val detailedProgress = buildDetailedProgress(challengeDomain)
        // postValue can be called from any thread; if several posts happen before the main thread
        // runs, observers see only the last one.
        mutableDetailedProgress.postValue(detailedProgress)
        setSubmarketsText(challengeDomain)
    }

    private fun buildDetailedProgress(challengeDomain: ChallengeDetailed): ChallengeDetailedProgressViewState {
        // Without a deliveries-count rule, both completed and target fall back to 0. A rule with
        // current 7 and goal 20 puts 7 and 20 into the ratio string.
        val deliveriesTargetRule: ChallengeRule? = ChallengeProgressCalculator.findNumDeliveriesTarget(challengeDomain)
        val ruleProgress: ChallengeRuleProgress? = deliveriesTargetRule?.ruleProgress
        val completed: Int = ruleProgress?.current?.toInt() ?: 0
        val target: Int = ruleProgress?.goal?.toInt() ?: 0

        val completionRatio: String = resourceProvider.getFormattedString(
            R.string.challenge_details_completion_ratio_text, completed, target)
        // Both ends are reduced to dates, so the time of day is ignored. An end later today counts
        // as 0 days, and an end on the next calendar date counts as 1.
        val currentDate = DateTime.now().toLocalDate()
        val daysUntilEnd: Days = Days.daysBetween(currentDate, challengeDomain.activeUntilTime.toLocalDate())
        // Clamping at zero keeps the plural count non-negative, so an end date in the past shows as
        // zero days.
        val daysWithoutSign = abs(daysUntilEnd.getDays().coerceAtLeast(0))
        // The count is passed twice, following the pattern of Android plural lookups: once to
        // choose the plural form and once as the format argument.
        val remainingDays: String = resourceProvider.getQuantityText(
            R.plurals.remaining_days_text, daysWithoutSign, daysWithoutSign)
        // The rule progress passed here may be null, so the calculator decides the ratio when
        // there is no deliveries rule.
        val progressRatio: Int = ChallengeProgressCalculator.calculateProgressRatio(ruleProgress)
        return ChallengeDetailedProgressViewState(completionRatio, remainingDays, progressRatio)
    }

    /**
     * Private mutable source; the fragment observes only the read-only detailedProgress property.
     */
    private val mutableDetailedProgress = MutableLiveData<ChallengeDetailedProgressViewState>()
    val detailedProgress: LiveData<ChallengeDetailedProgressViewState>
        get() = mutableDetailedProgress
}
