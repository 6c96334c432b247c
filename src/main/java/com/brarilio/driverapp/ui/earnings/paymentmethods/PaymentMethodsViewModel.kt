/*
 * Holds a one-shot result event and a progress flag, exposed read-only as LiveData while only this
 * class can write them.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event

class PaymentMethodsViewModel : ViewModel() {
    private val resultData = MutableLiveData<Event<Any?>>()
    private val progressFlag = MutableLiveData<Boolean>()

    val resultDataProp: LiveData<Event<Any?>>
        get() {
            return resultData
        }

    val progressFlagProp: LiveData<Boolean>
        get() {
            return progressFlag
        }

    /**
     * postValue may be called from any thread; several values posted before the main thread runs
     * collapse to the last one.
     */
    fun setProgressFlag(progress: Boolean) {
        progressFlag.postValue(progress)
    }

    // posts an event that carries no content
    fun clearResult() {
        resultData.postValue(Event(null))
    }
}
