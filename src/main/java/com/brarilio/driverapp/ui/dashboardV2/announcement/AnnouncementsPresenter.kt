/*
 * Drives an AnnouncementsView: on each resume it fetches the announcement list and works out
 * whether the referral button is shown and what it says. attachView must be called before
 * onResume, since both refresh paths use the lateinit view and would throw if it were unset.
 * Results are observed on mainScheduler, and subscriptions are added to the disposables inherited
 * from BasePresenter.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement

import android.view.View
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.LifecycleCallbacks
import com.brarilio.driverapp.analytics.ReferralTextProvider
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.PayCampaignInteractor
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Singles

class AnnouncementsPresenter(
    private val announcementManager: PayCampaignInteractor,
    private val referralManager: ReferralManager,
    private val dasherStateManager: DasherStateManager,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : BasePresenter(), LifecycleCallbacks {

    /**
     * Holds the view given to attachView; every loading, list, error and referral update in this
     * presenter goes through it.
     */
    private lateinit var announcementsReferralButton: AnnouncementsView

    fun attachView(view: AnnouncementsView) {
        announcementsReferralButton = view
    }

    private fun fetchAnnouncements() {
        announcementsReferralButton.showLoading()

        disposables.add(announcementManager.fetchDasherAnnouncements()
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                val outcomeValue = outcome.value
                // A success outcome with a null list is handled as a failure.
                if (outcome.isSuccess && outcomeValue != null) {
                    announcementsReferralButton.hideLoading()
                    announcementsReferralButton.showAnnouncements(outcomeValue)
                    // Analytics records how many announcements arrived; the failure branch records
                    // 0 instead.
                    AnalyticsEvents.homeTapNotifications(outcomeValue.size)
                } else {
                    announcementsReferralButton.hideLoading()
                    announcementsReferralButton.showError()
                    Logger.logError(outcome.error, "Announcements not fetched")
                    AnalyticsEvents.homeTapNotifications(0)
                }
            })
    }

    fun updateReferralButton() {
        val hideReferralExperiment = dasherExperimentHelper.getBooleanExperiment("android_hide_referral_exp")
        val dasherState = dasherStateManager.dasherStateOrError
        val referralEarnings = referralManager.getReferralEarnings()
        // zip emits once, after all three Singles have produced a result, and hands them over
        // together as a Triple in the order experiment, dasher state, earnings.
        disposables.add(Singles.zip(hideReferralExperiment, dasherState, referralEarnings)
            .observeOn(mainScheduler)
            .subscribe { combinedOutcome ->

                val isExperimentVisible = combinedOutcome.first.value ?: false
                val dasherState = combinedOutcome.second
                val dasher = dasherState.value
                val referralEarnings = combinedOutcome.third.value

                // This is true only when the state loaded, holds a dasher, and
                // isEligibleForReferral is exactly true; a null flag counts as false.
                val isDasherStateVisible = dasherState.isSuccess && dasher != null &&
                    dasher.isEligibleForReferral == true

                // The experiment flag decides whether eligibility matters. With the flag true and
                // an ineligible dasher the button is set to GONE; with the flag false or unset,
                // eligibility is ignored.
                val isReferralVisible = if (isExperimentVisible) {
                    isDasherStateVisible
                } else {
                    // always true
                    true
                }

                if (!isReferralVisible) {
                    announcementsReferralButton.setReferralButtonVisibility(View.GONE)
                } else {
                    // With null earnings nothing is changed, so the button keeps whatever
                    // visibility and text it had before.
                    if (referralEarnings != null) {
                        announcementsReferralButton.setReferralButtonVisibility(View.VISIBLE)
                        announcementsReferralButton.setReferralButtonText(
                            ReferralTextProvider.referralButtonText(resourceProvider, referralEarnings)
                        )
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Both refreshes run on every resume, and each one adds a new subscription.
        fetchAnnouncements()
        updateReferralButton()
    }

    fun onReferralButtonClicked() {
        // Only an analytics event is recorded here; no navigation or state change happens.
        AnalyticsEvents.notificationsTapAnnouncement()
    }
}
