/*
 * ViewModel behind InAppNavRepromptDialog. It records the impression, and on accept saves the
 * acceptance, sets the map provider to Google Navigation under the "inapp_comms_reprompt" source
 * and posts acceptResult. On dismiss it only logs the tap and posts dismissResult. The dialog
 * closes itself on either event.
 */
package com.brarilio.driverapp.ui.inappnavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.MapProviderController

class RepromptViewModel(
    private val navPreferencesManager: MapProviderController
) : ViewModel() {

    private val dismissResultLiveData = MutableLiveData<Event<Unit>>()
    val dismissResult: LiveData<Event<Unit>> get() = dismissResultLiveData

    private val acceptResultLiveData = MutableLiveData<Event<Unit>>()
    val acceptResult: LiveData<Event<Unit>> get() = acceptResultLiveData

    fun onViewCreated() {
        // Called from the dialog's onViewCreated, so the flag is set each time the view is built.
        navPreferencesManager.setDidSeeInAppNavReprompt(true)
        AnalyticsEvents.conversionPromptViewImpression()
    }

    fun onAcceptClicked() {
        navPreferencesManager.setDidAcceptInAppNavReprompt(true)

        navPreferencesManager.setMapProvider(
            DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION,
            "inapp_comms_reprompt",
            false
        )

        AnalyticsEvents.conversionPromptConfirmTapped()
        // Posted last, after the preference and analytics writes, so the sheet closes only once
        // they have been issued.
        acceptResultLiveData.postValue(Event(Unit))
    }

    fun onDismissClicked() {
        AnalyticsEvents.conversionPromptCancelTapped()
        dismissResultLiveData.postValue(Event(Unit))
    }
}
