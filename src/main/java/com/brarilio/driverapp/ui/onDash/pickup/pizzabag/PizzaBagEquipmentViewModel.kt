/*
 * Tracks the pizza-bag choice as a requested state, which callers may set freely, and a current
 * state, which only confirmState sets from the request. Every setter uses postValue, so updates
 * reach observers on the main thread. Callers read through the getters, which return read-only
 * LiveData.
 */
package com.brarilio.driverapp.ui.onDash.pickup.pizzabag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event

class PizzaBagEquipmentViewModel : ViewModel() {

    private val _messageLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * confirmState posts null here, so observers get a notification with no payload.
     */
    private val _resultLiveData: MutableLiveData<Event<Any?>?> = MutableLiveData()

    private val _currentStateLiveData: MutableLiveData<PizzaBagEquipmentState> = MutableLiveData()

    /**
     * Holds the pending choice, kept apart from the current state until confirmState accepts it.
     */
    private val _requestedStateLiveData: MutableLiveData<PizzaBagEquipmentState> = MutableLiveData()

    fun getMessageLiveData(): LiveData<String?> = this._messageLiveData

    fun getResultLiveData(): LiveData<Event<Any?>?> = this._resultLiveData

    fun getCurrentStateLiveData(): LiveData<PizzaBagEquipmentState> = this._currentStateLiveData

    fun getRequestedStateLiveData(): LiveData<PizzaBagEquipmentState> = this._requestedStateLiveData

    /**
     * postValue is asynchronous, so _requestedStateLiveData.value shows this state only once the
     * main thread has handled the post.
     */
    fun requestWithPizzaBag() {
        this._requestedStateLiveData.postValue(PizzaBagEquipmentState.DX_WITH_PIZZA_BAG)
    }

    fun requestWithoutPizzaBag() {
        this._requestedStateLiveData.postValue(PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG)
    }

    /**
     * Only DX_WITH_PIZZA_BAG, DX_WITHOUT_PIZZA_BAG and CONTINUE_PICKUP can be confirmed. For
     * example, requestState(DX_RECEIVED_PIZZA_BAG_FROM_MX) followed by confirmState throws
     * IllegalStateException, and so does a null value when nothing has been requested yet.
     */
    fun confirmState() {

        val requestedState = _requestedStateLiveData.value
        when (requestedState) {
            PizzaBagEquipmentState.DX_WITH_PIZZA_BAG,
            PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG,
            PizzaBagEquipmentState.CONTINUE_PICKUP -> {
                // The current state is posted first and the null result second, so observers see
                // them in that order.
                this._currentStateLiveData.postValue(this._requestedStateLiveData.value)
                this._resultLiveData.postValue(null)
            }
            else -> {
                throw IllegalStateException("Invalid state")
            }
        }
    }

    /**
     * Takes any state without checks; an invalid one is rejected only later, by confirmState.
     */
    fun requestState(state: PizzaBagEquipmentState) {
        this._requestedStateLiveData.postValue(state)
    }
}
