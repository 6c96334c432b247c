/*
 * The contract the view binds to: two observable event streams and the edit button's click
 * handler.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.barcode

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

interface BarcodeScanViewModel {
    val viewStateLiveData: LiveData<OneTimeEvent<BarcodeScanUiModel>>
    val deliveryIdLiveData: LiveData<OneTimeEvent<String>>

    fun onEditBarcodeClick()
}
