/*
 * Turns a store name into a localized, formatted message and exposes it as a one-time event for
 * the dialog to read once. The LiveData holding that event is its only state.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.util.ResourceProvider

class CurbsidePickupInstructionsViewModel(
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private val mutableMessage: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()

    val message: LiveData<OneTimeEvent<String>>
        get() = mutableMessage

    fun setStoreName(storeName: String) {
        val message = resourceProvider.getFormattedString(R.string.curbside_pickup_at_store_message, storeName)
        // postValue is thread-safe and delivers on the main thread. If it is called twice before
        // delivery, only the later message arrives.
        mutableMessage.postValue(OneTimeEvent(message))
    }
}
