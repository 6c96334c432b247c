/*
 * Turns the dialog's two button clicks into one-time events on LiveData and exposes them read-only
 * through the public getters. Each click posts a dismiss event followed by its own action event.
 * postValue hands values to the main thread, so these methods can be called from any thread.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.contactcx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brarilio.driverapp.analytics.OneTimeEvent
import io.reactivex.disposables.Disposable

class ContactCxViewModel : ViewModel() {

    private val _dismissEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val _callCustomerEvent = MutableLiveData<OneTimeEvent<Unit>>()
    private val _instructionsEvent = MutableLiveData<OneTimeEvent<Unit>>()

    val dismissEvent: LiveData<OneTimeEvent<Any?>>
        get() = _dismissEvent

    val callCustomerEvent: LiveData<OneTimeEvent<Unit>>
        get() = _callCustomerEvent

    val instructionsEvent: LiveData<OneTimeEvent<Unit>>
        get() = _instructionsEvent

    private var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
    }

    fun onCallCustomerClicked() {
        // Wrapping null is enough for dismiss, since only the arrival of the event matters.
        _dismissEvent.postValue(OneTimeEvent(null))
        _callCustomerEvent.postValue(OneTimeEvent(Unit))
    }

    fun onReceivedInstructionsClicked() {
        _dismissEvent.postValue(OneTimeEvent(null))
        _instructionsEvent.postValue(OneTimeEvent(Unit))
    }
}
