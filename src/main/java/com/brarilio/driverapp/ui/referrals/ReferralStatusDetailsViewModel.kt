/*
 * Loads a driver's referral status and turns it into display strings for the referral details
 * sheet. onResume triggers loadReferralStatus, which subscribes to the referral manager and
 * observes on the main thread; a successful result fans out into three LiveData values (title,
 * progress state, details state) plus an analytics impression, while a failure is only logged and
 * the previous values stay. One subscription is held at a time, replaced on each load and disposed
 * in onCleared.
 */
package com.brarilio.driverapp.ui.referrals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.ReferralStatus
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.util.DateUtils
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import org.joda.time.Days

class ReferralStatusDetailsViewModel(
    private val referralManager: ReferralManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Holds the current load; disposed before each new load so repeated resumes never leave two
     * subscriptions running.
     */
    private var disposable: Disposable? = null

    private val titleData = MutableLiveData<String>()

    private val progressData = MutableLiveData<ReferralStatusProgressViewState>()

    private val detailsData = MutableLiveData<ReferralStatusDetailsViewState>()

    fun getProgress(): LiveData<ReferralStatusProgressViewState> = progressData

    fun getDetails(): LiveData<ReferralStatusDetailsViewState> = detailsData

    fun getTitle(): LiveData<String> = titleData

    override fun onCleared() {
        disposable?.dispose()
    }

    fun onResume() {
        loadReferralStatus()
    }

    private fun loadReferralStatus() {
        disposable?.dispose()
        disposable = referralManager.getReferralStatus2(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { result ->
                    val referralStatus = result.value
                    if (result.isSuccess && referralStatus != null) {
                        postDetailsTitle(referralStatus.referreeBonusMonetaryFields)
                        buildProgressState(referralStatus)
                        buildDetailsState(referralStatus)
                        // The analytics count uses actualNumDeliveries, whereas the progress bar
                        // uses updatedNumDeliveries.
                        AnalyticsEvents.referralProgressImpression(null, referralStatus.actualNumDeliveries)
                    } else {
                        Logger.error(TAG, "Unable to load referral status")
                    }
                }
            )
    }

    private fun postDetailsTitle(amount: MonetaryFields) {
        // removeZeroCents applies only to the title; the details amount below uses the default
        // getDisplayString formatting.
        val currencyString = amount.getDisplayString(removeZeroCents = true)
        val title = resourceProvider.getFormattedString(R.string.referral_details_title, currencyString)

        titleData.postValue(title)
    }

    private fun buildDetailsState(status: ReferralStatus) {
        val amount = status.referreeBonusMonetaryFields.getDisplayString()
        val rule = resourceProvider.getFormattedString(R.string.referral_details_rule, status.targetNumDeliveries)
        val timeline = resourceProvider.getFormattedString(
            R.string.referral_dates_start_end,
            DateUtils.formatMonthDayTime(status.createdAt),
            DateUtils.formatMonthDayTime(status.expiresAt)
        )
        val referrer = resourceProvider.getFormattedString(
            R.string.referral_referred_by,
            status.referrerFirstName,
            status.referrerLastName
        )

        return detailsData.postValue(
            ReferralStatusDetailsViewState(
                amount = amount,
                rule = rule,
                timeLine = timeline,
                referrerName = referrer
            )
        )
    }

    private fun buildProgressState(status: ReferralStatus) {
        val now = DateTime.now()
        // daysBetween counts whole days and goes negative once expiresAt has passed; e.g. 36 hours
        // left gives 1, two days expired gives -2.
        val daysRemaining = Days.daysBetween(now, status.expiresAt).days
        // Zero and negative counts both map to the quantity-0 plural, so an expired referral never
        // shows a negative number of days.
        val daysLeft = if (daysRemaining <= 0) {
            resourceProvider.getQuantityText(R.plurals.remaining_days_text, 0, 0)
        } else {
            resourceProvider.getQuantityText(R.plurals.remaining_days_text, daysRemaining, daysRemaining)
        }

        // Missing counts default to 0; a null goal therefore gives the fragment's progress bar a
        // max of 0.
        val currentProgress = status.updatedNumDeliveries ?: 0
        val goal = status.targetNumDeliveries ?: 0

        // Clamped at 0 once the goal is reached or passed: 12 of 10 deliveries gives 0, 3 of 10
        // gives 7.
        val deliveriesLeft =
            if (currentProgress <= goal) {
                goal - currentProgress
            } else {
                0
            }

        // Receives the unclamped current count together with the goal, so it can exceed the goal.
        val progressState = resourceProvider.getFormattedString(R.string.fractional_progress, currentProgress, goal)

        val progressTitle = resourceProvider.getQuantityText(R.plurals.referrals_details_to_go, deliveriesLeft, deliveriesLeft)

        // The bare number feeds the fragment's large progress title; the plural text goes to its
        // description.
        val toGo = "$deliveriesLeft"

        return progressData.postValue(
            ReferralStatusProgressViewState(
                deliveriesToGo = toGo,
                progressTitleDesc = progressTitle,
                currentProgress = currentProgress,
                goal = goal,
                progressState = progressState,
                daysLeft = daysLeft
            )
        )
    }

    companion object {
        /**
         * Log tag for Logger.error on failed loads.
         */
        private const val TAG: String = "ReferralStatusDetailsViewModel"
    }
}
