/*
 * Defines what PickupSurveyView needs from its model: three one-time event streams to observe,
 * plus the survey-tap and dismiss actions.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

interface PickupSurveyViewModelContract {
    val surveyDeliveryIdLiveData: LiveData<OneTimeEvent<String>>
    val surveyDescriptionLiveData: LiveData<OneTimeEvent<PickupSurveyUiModel>>
    val waitReminderLiveData: LiveData<OneTimeEvent<Unit>>

    fun onSurveyClicked()
    fun dismissWaitSurvey()
}
