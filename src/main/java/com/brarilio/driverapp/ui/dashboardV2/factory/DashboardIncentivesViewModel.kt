/*
 * Builds the driver dashboard's incentives panel from three independent sources: a delivery
 * challenge, an active peak pay boost and a referral bonus. loadIncentives first resolves a single
 * gate from remote config and dasher state. That boolean then drives the later work: it chooses
 * fractional progress text over time-until text, decides whether referrals load at all, and
 * enables the shared IncentiveCounter. Each fetch posts its own view state to LiveData and sets
 * its slot in the counter, which posts the running total. Tap handlers emit one-time events or
 * call the navigation source, and disposeAll ends the subscriptions.
 */
package com.brarilio.driverapp.ui.dashboardV2.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Boost
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.UpcomingDashState
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.NavigationEventSource
import com.brarilio.driverapp.delivery.PreDashManager
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.errors.IllegalStateMsgException
import com.brarilio.driverapp.ui.dashboardV2.busylevel.BoostFormatter
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeProgressCalculator
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.ChallengeSummaryViewState
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.PayCampaignSummaryViewState
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates

class DashboardIncentivesViewModel(
    private val dashManager: DashManager,
    private val dasherStateManager: DasherStateManager,
    private val challengesManager: ChallengeDataSource,
    private val referralManager: ReferralManager,
    private val preDashManager: PreDashManager,
    private val navigationRequestManager: NavigationEventSource,
    private val resourceProvider: ResourceProvider,
    private val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * Holds the challenge, boost and referral subscriptions, which run side by side and are all
     * cleared together by disposeAll.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest gate check from loadIncentives; setting a new one disposes the
     * previous one, so repeated loads do not stack gate callbacks.
     */
    private val requestDisposable = SerialDisposable()

    /**
     * OneTimeEvent wraps values that should be handled once, such as taps, navigation and errors,
     * while the plain LiveData fields below hold current panel state.
     */
    private val challengeInfo = MutableLiveData<OneTimeEvent<UpcomingDashState>>()
    private val errorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val boost = MutableLiveData<OneTimeEvent<Boost>>()
    private val dashState = MutableLiveData<ChallengeSummaryViewState>()
    private val preDashState = MutableLiveData<PayCampaignSummaryViewState>()
    private val referralSummary = MutableLiveData<ReferralSummaryViewState>()
    /**
     * Despite its name, receives the IncentiveCounter total of challenge, peak pay and referral
     * counts, not a peak pay count alone.
     */
    private val peakPayCount = MutableLiveData<Int>()
    private val canShowNewIncentives = MutableLiveData<Boolean>()
    private val challengeNavigation = MutableLiveData<OneTimeEvent<Any?>>()

    /**
     * Holds the challenge id set by fetchDashIncentives or by a caller of setDashId; while it is
     * null, onChallengeInfoClicked posts an error instead of an event.
     */
    private var dashId: Int? = null

    /**
     * Created in each successful gate callback of loadIncentives; the fetch callbacks write to it,
     * and reading it before the first creation throws UninitializedPropertyAccessException.
     */
    private lateinit var countTotalIncentives: IncentiveCounter

    fun getChallengeNavigation(): LiveData<OneTimeEvent<Any?>> = challengeNavigation

    fun getReferralSummary(): LiveData<ReferralSummaryViewState> = referralSummary

    fun logIncentivesTap() = AnalyticsEvents.homeDashNowTapCollapse()

    fun logDashIncentivesTap() = AnalyticsEvents.homeDashNowTapExpandOpen()

    /**
     * Starts a full reload, and the fetches depend on the gate result, so they run only inside its
     * success callback.
     */
    fun loadIncentives(dashId: Int, loadReferralTermsFromServer: Boolean) {
        requestDisposable.set(
            canShowNewIncentivesBox()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { isAllowed ->
                        countTotalIncentives = IncentiveCounter(isAllowed)
                        canShowNewIncentives.postValue(isAllowed)
                        fetchDashIncentives(dashId, isAllowed)
                        fetchPreDashIncentives(dashId, isAllowed)
                        fetchReferralIncentives(isAllowed, loadReferralTermsFromServer)
                    },
                    onError = { error -> Logger.logError(error, "Unexpected error when loading incentives") }
                )
        )
    }

    /**
     * A null dashId posts the empty, hidden state and skips the network call.
     */
    private fun fetchDashIncentives(dashId: Int?, useFractionalProgress: Boolean) {
        if (dashId == null) {
            dashState.postValue(ChallengeSummaryViewState())
            return
        }
        compositeDisposable.add(
            dashManager
                .isCurrentDashActive()
                .flatMapObservable { isOnADash: Boolean ->
                    if (isOnADash) {
                        // While the driver is on an active dash, a synthetic failure is emitted so
                        // the subscriber below takes its else branch and hides the challenge
                        // summary.
                        Observable.just(Outcome.failure<List<ChallengeDetailed>>(IllegalStateMsgException("Not on a dash")))
                    } else {
                        // An observable, so every later emission rebuilds the summary; only the
                        // first challenge in each list is shown.
                        challengesManager.observeDasherOutcomes(dashId)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { outcome ->
                        val numDeliveriesChallengeDetailed =
                            outcome.value?.firstOrNull()

                        if (outcome.isSuccess && numDeliveriesChallengeDetailed != null) {
                            // Stores the challenge's own id, which onChallengeInfoClicked later
                            // sends as the startingPointId.
                            setDashId(numDeliveriesChallengeDetailed.challengeId)
                            // Progress is null when no deliveries target is found, and the nulls
                            // then reach the format arguments below.
                            val progress =
                                ChallengeProgressCalculator.findNumDeliveriesTarget(
                                    numDeliveriesChallengeDetailed
                                )?.ruleProgress

                            // Counts are only ever set to 1 here, so a second emission does not
                            // change the total, because the observable delegate sees no change.
                            countTotalIncentives.countChallenges = 1

                            // With the gate open, current and goal are truncated to integers, for
                            // example 3.7 and 10.0 become 3 and 10; otherwise the text shows the
                            // challenge end time in 12-hour form.
                            val formattedProgress =
                                if (useFractionalProgress) {
                                    resourceProvider.getFormattedString(
                                        R.string.fractional_progress,
                                        progress?.current?.toInt(),
                                        progress?.goal?.toInt()
                                    )
                                } else {
                                    resourceProvider.getFormattedString(
                                        R.string.incentives_date_until,
                                        DateUtils.formatTime12(
                                            numDeliveriesChallengeDetailed.activeUntilTime.toDate()
                                        )
                                    )
                                }

                            // doShowChallengeV1 is the inverse of the gate, so the older layout is
                            // used exactly when the fractional text is not.
                            dashState.postValue(
                                ChallengeSummaryViewState(
                                    doShowChallengeSummary = true,
                                    doShowChallengeV1 = !useFractionalProgress,
                                    challengeSummaryTitle = numDeliveriesChallengeDetailed.challengeName,
                                    challengeSummaryDetail = formattedProgress
                                )
                            )

                            // Starting point name of the current dash, empty when it is not listed
                            val spName =
                                numDeliveriesChallengeDetailed
                                    .startingPoints
                                    .find { it.id == dashId }
                                    ?.name ?: ""
                            // Logs an impression with the reward's unit amount and the starting
                            // point name, which is empty when the dash is not listed.
                            AnalyticsEvents.homeDashNowImpression(
                                true,
                                numDeliveriesChallengeDetailed
                                    .rewardAmountMonetaryFields
                                    .unitAmount,
                                spName,
                                null
                            )
                        } else {
                            // Covers failures, empty challenge lists and the active-dash case from
                            // above.
                            dashState.postValue(ChallengeSummaryViewState())
                        }
                    }
                )
        )
    }

    /**
     * Fetches the starting point for dashId once, as a Single, and shows its active boost when
     * there is one.
     */
    private fun fetchPreDashIncentives(dashId: Int, useFractionalProgress: Boolean) {
        compositeDisposable.add(
            preDashManager.fetchStartingPoint(dashId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { outcome ->
                        val boost = outcome.value?.activeBoost
                        if (outcome.isSuccess && boost != null) {
                            // The formatted text also decides visibility: a blank result hides the
                            // peak pay row.
                            val peakPayText = BoostFormatter.formatPeakPayText(boost, resourceProvider)
                            val subTitle =
                                resourceProvider.getFormattedString(
                                    R.string.incentives_date_until,
                                    DateUtils.formatTime12(boost.activeUntilTime)
                                )

                            val newState =
                                PayCampaignSummaryViewState(
                                    doShowPeakPay = peakPayText.isNotBlank(),
                                    doShowPeakPayV1 = !useFractionalProgress,
                                    peakPayTitle = peakPayText,
                                    peakPayDetails = subTitle
                                )

                            // Set before the state is posted, so the total updates even when the
                            // row ends up hidden because of blank text.
                            countTotalIncentives.countPeakPay = 1
                            preDashState.postValue(newState)
                        } else {
                            // Covers a failed fetch and a starting point with no active boost.
                            preDashState.postValue(
                                PayCampaignSummaryViewState()
                            )
                        }
                    }
                )
        )
    }

    /**
     * Referrals appear only when the gate is open, so a closed gate posts the hidden state without
     * calling referralManager.
     */
    private fun fetchReferralIncentives(
        useFractionalProgress: Boolean,
        loadReferralTermsFromServer: Boolean
    ) {
        if (!useFractionalProgress) {
            referralSummary.postValue(ReferralSummaryViewState())
            return
        }
        compositeDisposable.add(
            referralManager
                .getReferralStatus2(loadReferralTermsFromServer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { outcome ->
                        val referralStatus = outcome.value
                        if (outcome.isSuccess && referralStatus != null) {
                            // Both counts may be null, and then the target never counts as
                            // reached.
                            val updates = referralStatus.updatedNumDeliveries
                            val target = referralStatus.targetNumDeliveries

                            // Hidden only after the congratulation has been shown, for example 5
                            // of 5 with shownCongratulation true hides it, while 5 of 5 without it
                            // still shows progress.
                            val isTargetReached =
                                (updates != null && target != null && updates >= target) &&
                                    referralStatus.shownCongratulation

                            // An expired referral is hidden whatever its progress.
                            if (isTargetReached || (referralStatus.expiresAt.isBeforeNow)) {
                                referralSummary.postValue(ReferralSummaryViewState())
                                // Leaves only this lambda, so no count is set for a hidden
                                // referral.
                                return@subscribeBy
                            }

                            val amount =
                                referralStatus.referreeBonusMonetaryFields.getDisplayString(true)

                            val title =
                                resourceProvider.getFormattedString(
                                    R.string.referral_details_title, amount
                                )

                            // Uses the raw nullable counts, unlike the challenge text, which
                            // converts to integers.
                            val subTitle =
                                resourceProvider.getFormattedString(
                                    R.string.fractional_progress,
                                    referralStatus.updatedNumDeliveries,
                                    referralStatus.targetNumDeliveries
                                )

                            val newState =
                                ReferralSummaryViewState(
                                    doShowReferral = true,
                                    referralTitle = title,
                                    referralDetail = subTitle
                                )

                            // Set before posting, matching the order in the other fetches.
                            countTotalIncentives.countReferral = 1
                            referralSummary.postValue(newState)
                        } else {
                            referralSummary.postValue(ReferralSummaryViewState())
                        }
                    }
                )
        )
    }

    /**
     * Public so a caller can set or clear the id used by onChallengeInfoClicked; clearing it makes
     * the next tap post the generic error.
     */
    fun setDashId(dashId: Int?) {
        this.dashId = dashId
    }

    fun onChallengeInfoClicked() {
        // The view id string tells the receiver which view to show for this starting point.
        dashId?.let { id ->
            challengeInfo.postValue(
                OneTimeEvent(
                    UpcomingDashState(
                        startingPointId = id,
                        flipperViewId = "m_home_challenge_info_view"
                    )
                )
            )
            AnalyticsEvents.homeDashNowTapChallenge()
        } ?: errorMessage.postValue(OneTimeEvent(resourceProvider.getString(R.string.error_generic)))
    }

    /**
     * spName comes from the caller; when the boost has no monetary fields, the logged amount falls
     * back to 0.
     */
    fun onBoostClicked(spName: String, boost: Boost) {
        this.boost.postValue(OneTimeEvent(boost))
        AnalyticsEvents.tapPeakPayPanel(spName, boost.amountMonetaryFields?.unitAmount ?: 0)
    }

    /**
     * Re-runs the gate on every tap instead of reusing the result from loadIncentives, so it
     * reflects the current config and dasher state.
     */
    fun onNewIncentivesBoxClicked() {
        compositeDisposable.add(
            canShowNewIncentivesBox()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { isAllowed ->
                        if (isAllowed) {
                            AnalyticsEvents.homeDashNowTapReferral()
                            // The event carries no payload; only its arrival matters to the
                            // observer.
                            challengeNavigation.postValue(OneTimeEvent(null))
                        } else {
                            navigationRequestManager.navigateToReferral()
                        }
                    },
                    onError = { error -> Logger.logError(error, "Unexpected error when loading incentives") }
                )
        )
    }

    /**
     * clear() leaves compositeDisposable usable for later subscriptions, but dispose() on a
     * SerialDisposable is final, so any subscription later passed to requestDisposable.set is
     * disposed at once.
     */
    fun disposeAll() {
        compositeDisposable.clear()
        requestDisposable.dispose()
    }

    fun getBoostLiveData(): LiveData<OneTimeEvent<Boost>> = boost

    fun getChallengeInfoLiveData(): LiveData<OneTimeEvent<UpcomingDashState>> = challengeInfo

    fun getErrorMessageLiveData(): LiveData<OneTimeEvent<String>> = errorMessage

    fun getDashStateLiveData(): LiveData<ChallengeSummaryViewState> = dashState

    fun getCanShowNewIncentives(): LiveData<Boolean> = canShowNewIncentives

    /**
     * Emits only when the counter is enabled, meaning the gate was open during the most recent
     * load.
     */
    fun getPeakPayCountLiveData(): LiveData<Int> = peakPayCount

    fun getPreDashStateLiveData(): LiveData<PayCampaignSummaryViewState> = preDashState

    // Errors count as not allowed
    private fun canShowNewIncentivesBox(): Single<Boolean> =
        Single.zip(
            remoteConfigHelper.isReferralVisibilityEnabled,
            dasherStateManager.getDasherStateOrError(),
            IncentivesAllowedCombiner()
        )
            .onErrorReturn(ErrorToFalseMapper())

    /**
     * True only when both outcomes succeed, the flag value is true and the dasher allows referral
     * visibility; a null value counts as false, so a true flag with a failed dasher lookup gives
     * false.
     */
    private class IncentivesAllowedCombiner :
        BiFunction<Outcome<Boolean>, Outcome<Dasher>, Boolean> {

        override fun apply(
            featureOutcome: Outcome<Boolean>,
            dasherOutcome: Outcome<Dasher>
        ) = (
            featureOutcome.isSuccess &&
                featureOutcome.value == true &&
                dasherOutcome.isSuccess &&
                dasherOutcome.value?.shouldShowReferralVisibility == true
            )
    }

    /**
     * Turns an error from either zipped source into false, so subscribers get a value instead of
     * an error.
     */
    private class ErrorToFalseMapper : Function<Throwable, Boolean> {
        override fun apply(it: Throwable) = false
    }

    // Posts the total of all counts whenever one of them changes
    inner class IncentiveCounter(private val enabled: Boolean) {
        /**
         * Each count starts at 0 and notifies on every assignment, for example setting
         * countPeakPay to 1 while countChallenges is already 1 posts a total of 2.
         */
        var countPeakPay: Int by Delegates.observable(0) { _, oldValue, newValue ->
            notifyIfChanged(oldValue, newValue)
        }
        var countReferral: Int by Delegates.observable(0) { _, oldValue, newValue ->
            notifyIfChanged(oldValue, newValue)
        }
        var countChallenges: Int by Delegates.observable(0) { _, oldValue, newValue ->
            notifyIfChanged(oldValue, newValue)
        }

        /**
         * Equal old and new values post nothing, and a disabled counter still tracks counts but
         * never posts.
         */
        private fun notifyIfChanged(oldValue: Int, newValue: Int) {
            if (oldValue != newValue && enabled) postTotal(totalCount)
        }

        /**
         * Read at the time of notification, so it already includes the value just assigned.
         */
        private val totalCount
            get() = countPeakPay + countReferral + countChallenges

        private fun postTotal(total: Int) {
            // The qualified this reaches the enclosing view model's LiveData, which an inner class
            // can do because it holds that instance.
            if (enabled) this@DashboardIncentivesViewModel.peakPayCount.postValue(total)
        }
    }
}
