/*
 * Loads one challenge's details by id and turns them into LiveData outputs for a screen: a
 * progress flag, a details view state, header text, submarkets text, an error message and a
 * one-time exit event. Callers must call loadArguments before fetchChallengeDetails, because the
 * stored id keys the data-source stream and -1 means no id yet. Each emitted result first waits
 * for the subclass's createCompletable. On success it then builds the view state, hands the
 * challenge to onDetailsReady and sends an analytics event. Every failure posts the generic error
 * text plus an exit event, and onCleared disposes the subscription.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenge.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.ChallengeRule
import com.brarilio.driverapp.delivery.ChallengeDataSource
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.application.SpanFormatter
import com.brarilio.driverapp.ui.paycampaigns.challenges.app.ChallengeProgressCalculator
import com.brarilio.driverapp.ui.paycampaigns.challengestate.ChallengeDetailsViewState
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Base view model that loads a challenge and exposes its details.
 */
abstract class BaseChallengeViewModel(
    protected val resourceProvider: ResourceProvider,
    protected val challengeManager: ChallengeDataSource,
    private val displayLimit: Int = 0
) : ViewModel() {

    // -1 until loadArguments provides an id
    protected var challengeId: Int = -1
        /**
         * Subclasses can read the id, as the celebration variant does in createCompletable, but
         * only loadArguments writes it.
         */
        private set
    /**
     * Event name passed to analytics; it stays empty when the bundle carries none.
     */
    private var eventName: String = ""

    /**
     * Holds the details subscription so that onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    // Outputs
    protected val mutableExitEvent = MutableLiveData<OneTimeEvent<Any>>()
    /**
     * The mutable side is protected so subclasses can post their own exits, such as on a continue
     * tap.
     */
    val exitEvent: LiveData<OneTimeEvent<Any>>
        get() = mutableExitEvent

    private val mutableProgressVisible = MutableLiveData<Boolean>()
    val progressVisible: LiveData<Boolean>
        get() = mutableProgressVisible

    private val mutableChallengeAmount = MutableLiveData<String>()
    val challengeAmount: LiveData<String>
        get() = mutableChallengeAmount

    private val mutableDetailsViewState = MutableLiveData<ChallengeDetailsViewState>()
    val detailsViewState: LiveData<ChallengeDetailsViewState>
        get() = mutableDetailsViewState

    private val mutableSubmarketsText = MutableLiveData<CharSequence?>()
    val submarketsText: LiveData<CharSequence?>
        get() = mutableSubmarketsText

    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?>
        get() = mutableErrorMessage

    /**
     * Called on success after the view state is posted and before analytics are sent; subclasses
     * use it for extra outputs such as the header text.
     */
    protected abstract fun onDetailsReady(challenge: ChallengeDetailed)

    private fun buildNoDeliveriesRules(rule: ChallengeRule?): String {
        // Takes the goal of the deliveries-count rule and truncates it to Int, so a goal of 10.0
        // gives 10; a missing rule, progress or goal gives 0.
        val targetDeliveriesNumber = rule?.ruleProgress?.goal?.toInt() ?: 0
        return resourceProvider.getFormattedString(
            R.string.challenge_details_rules_no_deliveries_text, targetDeliveriesNumber
        )
    }

    /**
     * Shared by every failure path: the error text is posted first, then the exit event, so the
     * screen can show the message and close.
     */
    private fun postGenericError() {
        mutableErrorMessage.postValue(resourceProvider.getString(R.string.error_generic))
        mutableExitEvent.postValue(OneTimeEvent(Unit))
    }

    private fun sendChallengeDetailsAnalytics(challenge: ChallengeDetailed) {
        // Uses the same rule as the view state; completed and total each default to 0 when absent.
        val rule = ChallengeProgressCalculator.findNumDeliveriesTarget(challenge)
        val completedDeliveries = rule?.ruleProgress?.current?.toInt() ?: 0
        val totalDeliveries = rule?.ruleProgress?.goal?.toInt() ?: 0
        val dateRange = formatDateRange(challenge)

        AnalyticsEvents.sendChallengeEvent(
            eventName,
            challenge.challengeName,
            challenge.rewardAmountMonetaryFields.unitAmount,
            completedDeliveries,
            totalDeliveries,
            dateRange,
            challenge.startingPoints.map { it.name },
            challenge.submarkets.map { it.name })
    }

    /**
     * The constructor arguments are positional, so their order must match the view state's
     * parameters that the fragment reads.
     */
    private fun buildDetailsViewState(challenge: ChallengeDetailed): ChallengeDetailsViewState {
        val noDeliveryRule = ChallengeProgressCalculator.findNumDeliveriesTarget(challenge)

        return ChallengeDetailsViewState(
            buildNoDeliveriesRules(noDeliveryRule),
            formatDateRange(challenge),
            formatRewardAmount(challenge),
            formatSubmarkets(challenge)
        )
    }

    private fun formatDateRange(challenge: ChallengeDetailed): String {
        val startDate = DateUtils.formatMonthDayTime(challenge.activationTime)
        val endDate = DateUtils.formatMonthDayTime(challenge.activeUntilTime)
        return resourceProvider.getFormattedString(R.string.challenge_dates, startDate, endDate)
    }

    /**
     * Return the submarkets as a formatted string joined with the separator string resource.
     */
    private fun formatSubmarkets(challenge: ChallengeDetailed): String {
        val separator = resourceProvider.getString(R.string.challenge_submarkets_separator)
        // An empty submarket list yields an empty string; with a separator of ", ", the names A
        // and B give "A, B".
        return challenge.submarkets.joinToString(separator) { idName -> idName.name }
    }

    private fun formatRewardAmount(challenge: ChallengeDetailed): String {
        return challenge.rewardAmountMonetaryFields.getDisplayString()
    }

    fun loadArguments(bundle: Bundle?) {
        // The key must match the one CelebrationsFragment.newInstance writes.
        val idArg = bundle?.getInt("EXTRA_CHALLENGE_ID")
        // The result is null when the bundle itself is null; challengeId then stays -1, so a later
        // fetch also reports an error.
        if (idArg == null) {
            postGenericError()
            Logger.logError(
                IllegalArgumentException("expected challenge id but it is not provided")
            )
            return
        }

        challengeId = idArg
        eventName = bundle?.getString("EXTRA_EVENT_NAME") ?: ""
    }

    fun fetchChallengeDetails() {
        // Guards against a fetch that runs before loadArguments has stored an id.
        if (challengeId == -1) {
            postGenericError()
            Logger.logError(IllegalStateException("BaseChallengeViewModel - challengeId is not set"))
            return
        }

        // For each result from the stream, flatMapSingle runs createCompletable and re-emits the
        // same result once it completes. An error from the completable reaches the error callback
        // instead.
        disposables.add(
            challengeManager.observeDasherOutcome(challengeId)
                .flatMapSingle { challengeResult -> createCompletable().andThen(Single.just(challengeResult)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Progress shows as soon as the subscription starts, before any result
                    // arrives.
                    mutableProgressVisible.postValue(true)
                }
                .subscribe({ result ->
                    mutableProgressVisible.postValue(false)
                    // A success flag with a null value is still treated as a failure.
                    val challengeDetails = result.value
                    if (result.isSuccess && challengeDetails != null) {
                        // The order is view state, then the subclass hook, then analytics.
                        mutableDetailsViewState.postValue(buildDetailsViewState(challengeDetails))
                        onDetailsReady(challengeDetails)
                        sendChallengeDetailsAnalytics(challengeDetails)
                    } else {
                        postGenericError()
                        Logger.logError(
                            result.error,
                            "BaseChallengeViewModel - Error fetching challengeDetails"
                        )
                    }
                }, { error ->
                    mutableProgressVisible.postValue(false)
                    // After an error the stream ends, so the progress is hidden and the screen is
                    // told to exit.
                    postGenericError()
                    Logger.logError(error, error.localizedMessage)
                })
        )
    }

    protected fun setHeaderText(headerText: String) {
        mutableChallengeAmount.postValue(headerText)
    }

    protected fun setSubmarketsText(challenge: ChallengeDetailed) {
        val submarkets = challenge.startingPoints.map { it.name }
        // Uses the starting point names, not the submarkets, together with displayLimit, which is
        // 0 unless the subclass passes a value.
        mutableSubmarketsText.postValue(SpanFormatter.bulletList(displayLimit, submarkets))
    }

    /**
     * Completable run after the challenge details are fetched and before they are emitted.
     */
    protected open fun createCompletable(): Completable {
        // The default completes at once, so results pass straight through.
        return Completable.complete()
    }

    override fun onCleared() {
        // Disposing stops the data-source stream once the view model is cleared.
        disposables.dispose()
    }
}
