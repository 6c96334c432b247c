/*
 * Loads the driver's rewards status when the view is created and turns it into strings and lists
 * that the rewards details screen observes through LiveData. onViewCreated fetches the
 * requirements and, on success, records that the details were shown before the result moves on.
 * Then, on mainScheduler, it fills the header, reward, qualification and next-month values and
 * keeps two URLs that onTermsOpened and onTermsDetailOpened post later. A failed load posts
 * errorSignal instead. The subscription is held in disposables and cleared in onCleared.
 */
package com.brarilio.driverapp.ui.rewards.details.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.DasherReward
import com.brarilio.driverapp.core.models.domain.DasherRewardsTierQualification
import com.brarilio.driverapp.core.models.network.response.BonusType
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.ui.rewards.details.viewstate.RewardViewState
import com.brarilio.driverapp.ui.rewards.details.viewstate.RewardsTierQualificationViewState
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class RewardsDetailsViewModel(
    private val dasherStateManager: DasherStateManager,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * loadingState, resetSignal and errorSignal carry no data. Posting null is the event itself.
     */
    private val _loadingState = MutableLiveData<Unit?>()
    val loadingState: LiveData<Unit?>
        get() = _loadingState

    private val _resetSignal = MutableLiveData<Unit?>()
    val resetSignal: LiveData<Unit?>
        get() = _resetSignal

    private val _headerTitle = MutableLiveData<String>()
    val headerTitle: LiveData<String>
        get() = _headerTitle

    private val _availableRewardsHeader = MutableLiveData<String>()
    val availableRewardsHeader: LiveData<String>
        get() = _availableRewardsHeader

    private val _availableRewards = MutableLiveData<List<RewardViewState>>()
    val availableRewards: LiveData<List<RewardViewState>>
        get() = _availableRewards

    private val _qualificationsSummary = MutableLiveData<String>()
    val qualificationsSummary: LiveData<String>
        get() = _qualificationsSummary

    private val _qualifications = MutableLiveData<List<RewardsTierQualificationViewState>>()
    val qualifications: LiveData<List<RewardsTierQualificationViewState>>
        get() = _qualifications

    private val _nextMonthExpectations = MutableLiveData<String>()
    val nextMonthExpectations: LiveData<String>
        get() = _nextMonthExpectations

    private val _termsText = MutableLiveData<String>()
    val termsText: LiveData<String>
        get() = _termsText

    private val _termsDetail = MutableLiveData<String>()
    val termsDetail: LiveData<String>
        get() = _termsDetail

    private val _errorSignal = MutableLiveData<Unit?>()
    val errorSignal: LiveData<Unit?>
        get() = _errorSignal

    private val disposables = CompositeDisposable()

    /**
     * These stay null until a load succeeds, so opening either terms view before then posts null.
     */
    private var headerNote: String? = null
    private var footnote: String? = null

    fun onTermsOpened() {
        _termsText.postValue(headerNote)
        AnalyticsEvents.rewardsLearnMoreButtonTap()
    }

    fun onTermsDetailOpened() {
        _termsDetail.postValue(footnote)
        AnalyticsEvents.rewardsFeedbackButtonTap()
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun onViewCreated() {
        // Marks the start of loading before the request is made. resetSignal marks its end in the
        // subscriber, whatever the outcome.
        _loadingState.postValue(null)

        disposables.add(dasherStateManager.getDasherRequirements()
            .flatMap { statusResult ->
                if (statusResult.isSuccess) {
                    // The shown time is patched only after a successful fetch. A failed patch is
                    // only reported to analytics.
                    AnalyticsEvents.rewardsPageFetchedRewardsStatusSuccess()
                    // Mark the rewards as shown once they were fetched successfully
                    dasherStateManager.markRewardsDetailsShown(DateTime.now())
                        .map { patchResult ->
                            if (!patchResult.isSuccess) {
                                val message = patchResult.error.localizedMessage
                                AnalyticsEvents.rewardsPatchRewardTierUpdateViewedFailure(message)
                            }
                            // The original status result is passed on instead of the patch result,
                            // so a failed patch never blocks the page.
                            statusResult
                        }
                } else {
                    // A failed fetch skips the patch and goes straight to the error branch below.
                    Single.just(statusResult)
                }
            }
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                _resetSignal.postValue(null)
                val status = outcome.value
                // A successful result with no value also goes to the error branch.
                if (outcome.isSuccess && status != null) {
                    // One day is added before the month name is taken. For example, a start of Jan
                    // 31 gives "February". A missing date gives an empty string inside the
                    // formatted text.
                    val currentRewardMonth =
                        status.currentRewardsStartDate
                            ?.plusDays(1)
                            ?.toString(monthFormat)
                            ?: ""
                    _headerTitle.postValue(
                        resourceProvider.getFormattedString(
                            R.string.rewards_details_header_month_format,
                            currentRewardMonth
                        )
                    )
                    _availableRewardsHeader.postValue(
                        resourceProvider.getFormattedString(
                            R.string.rewards_details_available_rewards_header_format,
                            currentRewardMonth
                        )
                    )
                    _availableRewards.postValue(mapAvailableRewards(status.tierRewards))
                    _qualificationsSummary.postValue(
                        resourceProvider.getFormattedString(
                            R.string.rewards_details_qualifications_summary_format,
                            status.qualifiedAtDate?.toString(dayFormat)
                                ?: ""
                        )
                    )
                    _qualifications.postValue(
                        mapQualifications(status.tierQualifications)
                    )
                    _nextMonthExpectations.postValue(
                        resourceProvider.getFormattedString(
                            R.string.rewards_details_next_month_expectations,
                            status.nextRewardsStartDate
                                ?.plusDays(1)
                                ?.toString(monthFormat)
                                ?: ""
                        )
                    )
                    // These URLs are what the two terms handlers post when the user opens them.
                    headerNote = status.learnMoreUrl
                    footnote = status.feedbackUrl
                    AnalyticsEvents.rewardsPageLoaded()
                } else {
                    Logger.logError(outcome.error)
                    _errorSignal.postValue(null)
                    // Reports the error message to analytics alongside the logged error.
                    AnalyticsEvents.rewardsPageErrorAlert(outcome.error.localizedMessage)
                }
            })
    }

    private fun mapQualifications(list: List<DasherRewardsTierQualification>): List<RewardsTierQualificationViewState> {
        // Copies the obtained text, title and required text into the view state in that order.
        return list.map { it.run { RewardsTierQualificationViewState(obtainedDescription, title, requiredDescription) } }
    }

    private fun mapAvailableRewards(list: List<DasherReward>): List<RewardViewState> {
        return list.map { it.run { RewardViewState(iconRes(type), title, description) } }
    }

    /**
     * Picks the drawable from the type argument. The when covers every BonusType case, and UNKNOWN
     * falls back to the top-tier icon.
     */
    private fun DasherReward.iconRes(type: BonusType) =
        when (type) {
            BonusType.MILEAGE -> R.drawable.ic_reward_mileage_reward
            BonusType.MORE_DELIVERIES -> R.drawable.ic_reward_more_deliveries
            BonusType.DASH_ANYTIME -> R.drawable.ic_reward_dash_now_anytime
            BonusType.UNKNOWN -> R.drawable.ic_top_rewards_tier
        }

    companion object {
        /**
         * These formatters are shared by every instance. With no locale set, Joda prints month
         * names in the default locale.
         */
        private val monthFormat = DateTimeFormat.forPattern("MMMM")
        private val dayFormat = DateTimeFormat.forPattern("MMM dd")
    }
}
