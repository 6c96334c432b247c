/*
 * Backs the pickup survey banner through PickupSurveyViewModelContract. startSurvey must run
 * first: it sets the lateinit deliveryId, records a view impression, posts the banner text and
 * subscribes to the wait-survey-required preference. When that preference reports true,
 * tooltipTimerHelper's delayed result decides whether a reminder event is posted.
 * dismissWaitSurvey stops that subscription and clears the preference, while cancelReminder only
 * stops the subscription.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.application.TooltipReminder
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class PickupSurveyViewModel(
    private val dasherPreferencesManager: DasherPreferences,
    private val tooltipTimerHelper: TooltipReminder,
    private val telemetry: FulfillmentComponentTelemetry,
    private val resourceProvider: ResourceProvider,
    private val mainScheduler: Scheduler
) : PickupSurveyViewModelContract {

    /**
     * Reading this in onSurveyClicked before startSurvey has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryId: String

    /**
     * Holds only the latest subscription. observeWaitSurveyRequired disposes the previous one
     * before replacing it, so repeated startSurvey calls do not stack reminders.
     */
    private var waitSurveyDisposable: Disposable? = null

    private val mutableSurveyDeliveryId = MutableLiveData<OneTimeEvent<String>>()
    private val surveyDeliveryIdLive: LiveData<OneTimeEvent<String>> = mutableSurveyDeliveryId
    private val mutableSurveyDescription = MutableLiveData<OneTimeEvent<PickupSurveyUiModel>>()
    private val surveyDescriptionLive: LiveData<OneTimeEvent<PickupSurveyUiModel>> = mutableSurveyDescription
    private val mutableWaitReminder = MutableLiveData<OneTimeEvent<Unit>>()
    private val waitReminderLive: LiveData<OneTimeEvent<Unit>> = mutableWaitReminder

    override val waitReminderLiveData: LiveData<OneTimeEvent<Unit>>
        get() = waitReminderLive

    override val surveyDeliveryIdLiveData: LiveData<OneTimeEvent<String>>
        get() = surveyDeliveryIdLive

    override val surveyDescriptionLiveData: LiveData<OneTimeEvent<PickupSurveyUiModel>>
        get() = surveyDescriptionLive

    override fun onSurveyClicked() {
        AnalyticsEvents.waitSurveyClick(deliveryId)
        // The view observes this event and opens the survey dialog for this delivery id.
        mutableSurveyDeliveryId.postValue(OneTimeEvent(deliveryId))
    }

    override fun dismissWaitSurvey() {
        waitSurveyDisposable?.dispose()
        // Unlike cancelReminder, this also clears the preference, so the survey is no longer
        // marked as required.
        dasherPreferencesManager.clearWaitSurveyRequired()
    }

    // Cancels the pending wait survey reminder.
    fun cancelReminder() {
        // The preference is left untouched, so a later startSurvey subscribes again and can still
        // remind if a survey is still required.
        waitSurveyDisposable?.dispose()
    }

    private fun observeWaitSurveyRequired() {
        waitSurveyDisposable?.dispose()
        // When a survey is required, the reminder fires after the tooltip delay
        waitSurveyDisposable = dasherPreferencesManager.observeWaitSurveyRequired()
            .flatMap { shouldShowWaitSurveyReminder -> if (shouldShowWaitSurveyReminder) tooltipTimerHelper.triggerAfterDelay(300L) else Single.just(false) }
            .observeOn(mainScheduler)
            .subscribeBy { showWaitSurveyReminder ->
                if (showWaitSurveyReminder) {
                    // Posted after observeOn(mainScheduler), and only for a true result.
                    mutableWaitReminder.postValue(OneTimeEvent(Unit))
                }
            }
    }

    private fun publishSurveyDescription() {
        val description = resourceProvider.getString(R.string.dx_wait_survey_banner_action_text)
        val uiModel = PickupSurveyUiModel(description)
        mutableSurveyDescription.postValue(OneTimeEvent(uiModel))
    }

    fun startSurvey(delivery: Delivery) {
        // deliveryId is set first because the impression below and any later click read it.
        deliveryId = delivery.id

        telemetry.trackViewImpression(
            "pickup_survey",
            "at_store",
            deliveryId)

        publishSurveyDescription()
        observeWaitSurveyRequired()
    }
}
