/*
 * Builds the ratings screen state each time the screen resumes. loadRatings combines three
 * experiment flags, the dasher and the dasher's rating into one RatingsData. On the main scheduler
 * it maps a successful rating into the general ratings view state. For dashers eligible for drive
 * orders, it also publishes either summary rows or an ineligibility message. Loading, error and
 * message values all come from the same subscription, each wrapped in an Event.
 */
package com.brarilio.driverapp.ui.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRating
import com.brarilio.driverapp.core.telemetry.RatingsTelemetry
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.PreferenceStore
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5

class RatingsViewModel(
    private val dasherStateManager: DasherStateManager,
    private val ratingDataCalculator: RatingRowFactory,
    private val experimentHelper: DasherExperimentHelper,
    private val resourceProvider: ResourceProvider,
    private val sharedPreferencesHelper: PreferenceStore,
    private val ratingsTelemetry: RatingsTelemetry,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Tracks the in-flight load; it is disposed on each reload and in onCleared.
     */
    private var disposable: Disposable? = null

    private val ratingsData = MutableLiveData<Event<GeneralOrderRatingViewState>>()
    val ratings: LiveData<Event<GeneralOrderRatingViewState>>
        get() = ratingsData

    private val summaryData =
        MutableLiveData<Event<DriveOrderRatingsViewState>>()
    val summary: LiveData<Event<DriveOrderRatingsViewState>>
        get() = summaryData

    private val messageData =
        MutableLiveData<Event<String>>()
    val messages: LiveData<Event<String>>
        get() = messageData

    private val loadingData = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = loadingData

    private val errorData = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = errorData

    /**
     * Checks if the user is seeing this UI for the first time
     * PRECONDITION: There should be only one place where this function is called,
     * Otherwise, the true / false flag will be out-of-sync
     */
    private fun consumeFirstTimeFlag(): Boolean {
        // Reading with a default of true means a store without the key counts as first time;
        // writing false right after means the next call reads false.
        val firstTime = sharedPreferencesHelper.getBoolean2("key-first-time-ratings-ui", true)
        if (firstTime) {
            sharedPreferencesHelper.putBoolean("key-first-time-ratings-ui", false)
        }
        return firstTime
    }

    /**
     * Disposing first keeps only the newest load alive when onResume is called repeatedly.
     */
    private fun loadRatings() {
        disposable?.dispose()

        val ndFeedbackTreatmentRes =
            experimentHelper.getBooleanExperiment("m_android_show_nd_feedback")
        val earlyAssign10MTreatmentRes =
            experimentHelper.getBooleanExperiment("android_dx_drive_target_dropoff_window_10")
        val extremeLatenessTreatmentRes =
            experimentHelper.getBooleanExperiment("android_dx_extreme_lateness_issues")
        val dasherObs = dasherStateManager.dasherState
        val ratingObs = dasherStateManager.dasherStatus

        // zip emits once all five sources have produced a value; if any source errors, the load
        // goes to the error handler below instead of the success branch.
        disposable =
            Single.zip(
                ndFeedbackTreatmentRes,
                earlyAssign10MTreatmentRes,
                extremeLatenessTreatmentRes,
                dasherObs,
                ratingObs,
                RatingsZipFunction()
            )
                .observeOn(mainScheduler)
                .doOnSubscribe {
                    // Runs when the chain is subscribed, so the loading flag is raised before any
                    // source result arrives.
                    loadingData.value = Event(true)
                }
                .subscribe({ ratingsData ->
                    val ndFeedbackEnabled = true == ratingsData.ndFeedbackResultTreatment.value
                    val earlyAssign10MinutesTreatmentEnabled =
                        true == ratingsData.earlyAssign10MinutesTreatmentResult.value
                    val extremeLatenessTreatment =
                        true == ratingsData.extremeLatenessTreatmentResult.value
                    val ratingResult = ratingsData.dasherRatingResult.value
                    // Only the rating result decides success; the experiment outcomes contribute
                    // just their values.
                    if (ratingsData.dasherRatingResult.isSuccess && ratingResult != null) {
                        ratingsTelemetry.trackFetchRatingsSucceeded(ratingResult.newRecentCustomerRating)
                        loadingData.value = Event(false)
                        // consumeFirstTimeFlag is called only here, on a successful load, so a
                        // failed load does not use up the first-time flag.
                        val ratingUiList = RatingsUiMapper.createRatingsUi(
                            ratingDataCalculator, ratingsData.dasher, ratingResult,
                            resourceProvider,
                            ndFeedbackEnabled, extremeLatenessTreatment,
                            consumeFirstTimeFlag()
                        )
                        this@RatingsViewModel.ratingsData.value = Event<GeneralOrderRatingViewState>(ratingUiList)

                        // The drive section applies only to dashers activated for drive orders
                        // with at least one lifetime drive delivery; a count of 0 skips both
                        // summary and message, leaving those streams unchanged.
                        if (ratingsData.dasher.isActivatedForDriveOrders && ratingResult.driveLifeTimeDeliveryCount > 0) {
                            if (ratingResult.isQualifiedForDrive) {
                                summaryData.value =
                                    Event(
                                        RatingsUiMapper.createRatingRows(
                                            ratingDataCalculator, ratingResult,
                                            earlyAssign10MinutesTreatmentEnabled
                                        )
                                    )
                            } else {
                                // A dasher who is not qualified gets the rating's ineligibility
                                // description as a message instead of summary rows.
                                val message = ratingResult.preassignNotEligibleDescription
                                messageData.value = Event<String>(message)
                            }
                        }
                    } else {
                        Logger.logError(ratingsData.dasherRatingResult.error)
                        // Falls back to the generic error text when the localized message is null
                        // or empty, so the error stream and telemetry get readable text.
                        var message = ratingsData.dasherRatingResult.error.localizedMessage
                        if (message.isNullOrEmpty()) {
                            message = resourceProvider.getString(R.string.error_generic)
                        }
                        errorData.value = Event<String>(message)
                        loadingData.value = Event(false)
                        ratingsTelemetry.trackFetchRatingsFailed(message)
                    }
                },
                    { e ->
                        val error = resourceProvider.getString(R.string.error_generic)
                        // This handler covers errors raised in the chain itself, such as a failing
                        // zipped source; it reports only the generic text, not the exception's
                        // message.
                        errorData.value = Event<String>(error)
                        loadingData.value = Event(false)
                        ratingsTelemetry.trackFetchRatingsFailed(error)
                    })
    }

    /**
     * Disposing stops a pending load from writing to the LiveData fields after the model is
     * cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    /**
     * Each call starts a full reload, replacing any load still running.
     */
    fun onResume() {
        loadRatings()
    }

    /**
     * This and the help and dismissal methods below only record an analytics or telemetry event
     * and change no state.
     */
    fun logRatingsTap() {
        ratingsTelemetry.trackCustomerRatingsBack()
    }

    fun openStatsHelp() {
        AnalyticsEvents.ratingRowDeliveryIssuesTapped()
    }

    fun openLateHelp() {
        AnalyticsEvents.driveClaimRatingRowTapped()
    }

    fun openCustomerHelp() {
        AnalyticsEvents.ontimeRatingRowTapped()
    }

    fun openTipsHelp() {
        AnalyticsEvents.tapRatingsAcceptanceRate()
    }

    fun openPolicyHelp() {
        AnalyticsEvents.tapRatingsCompletionRate()
    }

    fun trackRatingsDismiss() {
        ratingsTelemetry.trackCustomerRatingsTapped()
    }

    /**
     * Packs the five zipped results into one RatingsData in the same order as the zip arguments,
     * so the subscriber can read them by name.
     */
    private class RatingsZipFunction :
        Function5<Outcome<Boolean>, Outcome<Boolean>, Outcome<Boolean>, Dasher, Outcome<DasherRating>, RatingsData> {
        override fun apply(
            ndFeedbackResultTreatment: Outcome<Boolean>,
            earlyAssign10MinutesTreatmentResult: Outcome<Boolean>,
            extremeLatenessTreatmentResult: Outcome<Boolean>,
            dasher: Dasher,
            dasherRatingResult: Outcome<DasherRating>
        ): RatingsData {
            return RatingsData(
                ndFeedbackResultTreatment,
                earlyAssign10MinutesTreatmentResult,
                extremeLatenessTreatmentResult,
                dasher,
                dasherRatingResult
            )
        }
    }
}
