/*
 * Handles the in-app navigation popup: it records that the popup was seen and, on accept, saves
 * the acceptance, logs analytics, switches the map provider to Google Navigation and posts a
 * result event.
 */
package com.brarilio.driverapp.ui.inappnavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.MapProviderController

class NavPopupViewModel(
    private val navPreferencesManager: MapProviderController
) : ViewModel() {

    private val resultLiveData = MutableLiveData<Event<Any>>()
    val result: LiveData<Event<Any>> get() = resultLiveData

    private fun setInAppNavPopupDidSeeSelection() {
        navPreferencesManager.setDidAcceptInAppNavEd(true)
        AnalyticsEvents.inAppCommsAcceptedNavigation()
    }

    fun onViewCreated() {
        AnalyticsEvents.inAppCommsShownNavigation()
        navPreferencesManager.setDidSeeInAppNavEd(true)
    }

    fun onAcceptClicked() {
        // Acceptance is saved and logged before the provider switch.
        setInAppNavPopupDidSeeSelection()

        navPreferencesManager.setMapProvider(
            DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION,
            "inapp_comms_education",
            false
        )

        // postValue works from any thread; the payload is an empty string, so observers only react
        // to the event itself.
        resultLiveData.postValue(Event(""))
    }
}
