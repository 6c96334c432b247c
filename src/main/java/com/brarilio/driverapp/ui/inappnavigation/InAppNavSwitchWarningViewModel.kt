/*
 * Holds the map app picked for the switch and turns the dialog's taps into one-shot continue or
 * error events, persisting the app when turn off is pressed.
 */
package com.brarilio.driverapp.ui.inappnavigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.DoorDashApp.NavigationApp
import com.brarilio.driverapp.delivery.MapProviderController

class InAppNavSwitchWarningViewModel(
    private val navPreferencesManager: MapProviderController
) : ViewModel() {

    private val _continueEvent = MutableLiveData<Unit>()
    val continueEvent: LiveData<Unit>
        get() = _continueEvent

    private val _errorEvent = MutableLiveData<Unit>()
    val errorEvent: LiveData<Unit>
        get() = _errorEvent

    private var mapProvider: NavigationApp? = null

    fun setMapProvider(mapProviderStr: String?) {
        // valueOf throws for a name matching no NavigationApp constant; null input leaves the
        // provider null and posts an error.
        mapProvider = mapProviderStr?.let { NavigationApp.valueOf(it) }
        if (mapProvider == null) {
            _errorEvent.postValue(Unit)
        }
    }

    fun onTurnOffClicked() {
        val mapProviderToPersist = mapProvider
        if (mapProviderToPersist != null) {
            navPreferencesManager.setMapProvider(mapProviderToPersist, "settings", false)
        } else {
            _errorEvent.postValue(Unit)
        }
        // Posted in both branches, so the null case sends an error event and then a continue
        // event.
        _continueEvent.postValue(Unit)
    }

    fun onContinueClicked() {
        _continueEvent.postValue(Unit)
    }
}
