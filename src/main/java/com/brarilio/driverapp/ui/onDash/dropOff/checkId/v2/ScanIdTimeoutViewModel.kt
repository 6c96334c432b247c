/*
 * Turns the timeout sheet's two actions into one-time events inside LiveData, exposed read-only so
 * that only this class posts them. Scan again logs an exit analytics event and requests a dismiss;
 * enter manually only posts its event and leaves listener notification to the sheet.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent

class ScanIdTimeoutViewModel : ViewModel() {
    private val _dismissEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _enterManuallyEvent = MutableLiveData<OneTimeEvent<Unit>>()

    val dismissEvent: LiveData<OneTimeEvent<Unit>>
        get() = _dismissEvent

    val enterManuallyEvent: LiveData<OneTimeEvent<Unit>>
        get() = _enterManuallyEvent

    fun trackViewed() {
        AnalyticsEvents.idCheckScanTimeoutDisplay()
    }

    fun onEnterManuallyClicked() {
        // postValue hands the value off to the main thread, so if two posts happen before
        // dispatch, only the latest one is delivered.
        _enterManuallyEvent.postValue(OneTimeEvent(Unit))
    }

    fun onScanAgainClicked() {
        AnalyticsEvents.idCheckScanTimeoutExit()
        _dismissEvent.postValue(OneTimeEvent(Unit))
    }
}
