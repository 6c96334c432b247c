/*
 * Turns a delivery into return-pay view state: return deliveries get a visible, formatted title,
 * and all others get a hidden, empty one. The result is posted to observers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.returnpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.util.ResourceProvider

class ReturnPayModelImpl(
    private val resourceProvider: ResourceProvider
) : ReturnPayModel {
    private val mutableViewState = MutableLiveData<ReturnPayViewState>()
    /**
     * Exposed as read-only LiveData, so only this class can change the state.
     */
    override val viewState: LiveData<ReturnPayViewState> = mutableViewState

    fun updateFromDelivery(delivery: Delivery) {
        val viewState = if (delivery.isReturnDelivery) {
            val title = resourceProvider.getFormattedString(
                R.string.dropping_off_return_pay_title_format,
                delivery.returnInfo.returnPayDisplay)
            ReturnPayViewState(doShow = true, titleText = title)
        } else {
            ReturnPayViewState(doShow = false, titleText = "")
        }
        // postValue hands the value to the main thread, so this method can be called from any
        // thread.
        mutableViewState.postValue(viewState)
    }
}
