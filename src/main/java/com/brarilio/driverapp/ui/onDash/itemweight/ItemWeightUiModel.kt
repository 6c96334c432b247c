/*
 * Holds one weight row's labels and bounds, the driver's raw entered text, and a validity stream
 * the row view can observe.
 */
package com.brarilio.driverapp.ui.onDash.itemweight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

class ItemWeightUiModel(
    index: Int,
    val units: String,
    val description: String,
    val title: String,
    val expectedWeight: Double,
    val maxWeight: Double,
    val minWeight: Double,
    val errorText: String,
    var enteredWeight: String? = null
) {
    /**
     * Starts with a false event, so an observer gets a value right away.
     */
    private val validityData = MutableLiveData<OneTimeEvent<Boolean>>(
        OneTimeEvent(false)
    )

    val validity: LiveData<OneTimeEvent<Boolean>>
        get() = validityData

    fun setValidity(isValid: Boolean) {
        // postValue lets callers on any thread set the value; it reaches observers later, on the
        // main thread.
        validityData.postValue(OneTimeEvent(isValid))
    }
}
