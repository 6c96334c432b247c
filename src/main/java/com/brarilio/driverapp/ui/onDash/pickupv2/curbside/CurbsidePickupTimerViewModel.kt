/*
 * Supplies the curbside timer alert text and the merchant-call event to the alert fragment.
 * loadAlert must come first: it stores the delivery id, formats both strings with the store name,
 * reports the modal impression and posts the alert. onCallMerchantClicked then reports the tap and
 * posts a CallTextEvent with masking code "merchant" for that delivery.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.util.ResourceProvider

class CurbsidePickupTimerViewModel(
    private val resourceProvider: ResourceProvider,
    private val curbsideTelemetry: CurbsideTelemetry
) : ViewModel() {

    /**
     * Null until loadAlert runs, so a tap before then is ignored.
     */
    private var deliveryId: String? = null

    private val alertMutable = MutableLiveData<OneTimeEvent<CurbsideTimerAlertUiModel>>()
    val alertLiveData: LiveData<OneTimeEvent<CurbsideTimerAlertUiModel>> = alertMutable

    private val actionLiveData = MutableLiveData<OneTimeEvent<CallTextEvent>>()
    val actionEvent: LiveData<OneTimeEvent<CallTextEvent>> = actionLiveData

    /**
     * Reports the tap and requests a call to the merchant for the current delivery
     */
    fun onCallMerchantClicked() {
        deliveryId?.let { deliveryId ->
            curbsideTelemetry.reportCallTapped(deliveryUuid = deliveryId)

            // postValue delivers the event on the main thread later, not inside this call.
            actionLiveData.postValue(
                OneTimeEvent(
                    CallTextEvent(
                        deliveryId = deliveryId,
                        maskingCode = "merchant"
                    )
                )
            )
        }
    }

    fun loadAlert(deliveryId: String, storeName: String) {
        this.deliveryId = deliveryId
        val alert = CurbsideTimerAlertUiModel(
            alertMessage = resourceProvider.getFormattedString(
                R.string.curbside_pickup_timer_message,
                storeName
            ),
            alertButton = resourceProvider.getFormattedString(
                R.string.curbside_pickup_timer_action,
                storeName
            )
        )
        curbsideTelemetry.reportWaitedModalShown(deliveryUuid = deliveryId)

        // The store name is the only argument to both format strings, so the message and the
        // button name the same store.
        alertMutable.postValue(OneTimeEvent(alert))
    }
}
