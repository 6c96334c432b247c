/*
 * Celebration version of the challenge view model. It fills the header with the formatted reward
 * and marks the challenge as shown before the details are emitted. A continue tap posts an exit
 * event and logs the tap.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenge.celebration

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.paycampaigns.challenge.base.BaseChallengeViewModel
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Completable
import org.joda.time.DateTime

class CelebrationsViewModel(
    resourceProvider: ResourceProvider,
    challengeManager: ChallengeDataSource
) : BaseChallengeViewModel(resourceProvider, challengeManager) {

    override fun onDetailsReady(challenge: ChallengeDetailed) {
        // A missing display string becomes empty text inside the header.
        val reward = challenge.rewardAmountMonetaryFields.getDisplayString() ?: ""
        val headerText = resourceProvider.getFormattedString(R.string.challenge_details_celebration_reward_text, reward)
        setHeaderText(headerText)
    }

    override fun createCompletable(): Completable {
        val completionShownTime = DateTime.now()
        // The time is taken when the completable is built. onErrorComplete turns a failed mark
        // into completion, so the details are still shown.
        return challengeManager.markChallengeShown(challengeId, completionShownTime).onErrorComplete()
    }

    fun onContinueClicked() {
        mutableExitEvent.postValue(OneTimeEvent(Unit))
        AnalyticsEvents.postDeliveryChallengeTapContinue()
    }
}
