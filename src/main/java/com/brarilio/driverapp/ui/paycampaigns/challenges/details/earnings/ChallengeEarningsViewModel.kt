/*
 * Adapts BaseChallengeViewModel to the earnings screen. It passes the base class the resource
 * provider, the data source and a 6dp size converted to pixels. Its onDetailsReady override fills
 * the header and submarket text and logs a view event. onCloseClicked posts an exit event that the
 * fragment turns into finishing the activity.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings

import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.application.DimensionConverter
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.ui.paycampaigns.challenge.base.BaseChallengeViewModel
import com.brarilio.driverapp.util.ResourceProvider

class ChallengeEarningsViewModel(
    resourceProvider: ResourceProvider,
    challengeManager: ChallengeDataSource,
    lengthUnitConverter: DimensionConverter
): BaseChallengeViewModel(
    resourceProvider,
    challengeManager,
    lengthUnitConverter.dpToPx(6f)
    ) {

    override fun onDetailsReady(challenge: ChallengeDetailed) {
        // The header shows the formatted display string, while analytics receives the raw
        // unitAmount.
        val amount = challenge.rewardAmountMonetaryFields.getDisplayString()
        setHeaderText(amount)
        setSubmarketsText(challenge)

        AnalyticsEvents.extraEarningsView(challenge.challengeName, challenge.rewardAmountMonetaryFields.unitAmount)
    }

    fun onCloseClicked() {
        // postValue works from any thread. A new OneTimeEvent is created for each click, so the
        // fragment's handled check applies to each click separately.
        mutableExitEvent.postValue(OneTimeEvent(Unit))
        AnalyticsEvents.tapBackChallengeEarnings()
    }
}
