/*
 * Backs IdVerifiedDialog with one event, posted both by the button click and when the sheet is
 * hidden; the payload is always null, so observers react only to the event arriving.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.OneTimeEvent

class IdVerifiedViewModel : ViewModel() {

    private val mutableVerifiedEvent = MutableLiveData<OneTimeEvent<Any?>>()
    val verifiedEvent: LiveData<OneTimeEvent<Any?>>
        get() {
            return mutableVerifiedEvent
        }

    fun onCompleteDeliveryClicked() {
        mutableVerifiedEvent.postValue(OneTimeEvent(null))
    }

    fun onDialogHidden() {
        mutableVerifiedEvent.postValue(OneTimeEvent(null))
    }
}
