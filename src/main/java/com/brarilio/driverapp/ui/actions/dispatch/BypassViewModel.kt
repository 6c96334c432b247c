package com.brarilio.driverapp.ui.actions.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.util.ResourceProvider

open class BypassViewModel(
    val resourceProvider: ResourceProvider
) {

    private val resultLiveData = MutableLiveData<OneTimeEvent<String>>()
    /**
     * One entry per type; a later setBypassEnabled for the same type overwrites the earlier value.
     */
    private val bypassEnabledMap = HashMap<BypassType, Boolean>()

    open fun getResult(): LiveData<OneTimeEvent<String>> = resultLiveData

    open fun isBypassEnabled(bypassType: BypassType): Boolean {
        // A type never set, or set to false, reads as disabled.
        return (bypassEnabledMap[bypassType] == true)
    }

    open fun trackBypassState(bypassType: BypassType, deliveryId: String) {
        AnalyticsEvents.bypassState(bypassType.typeName, deliveryId)
    }

    open fun setBypassEnabled(bypassType: BypassType, enabled: Boolean) {
        bypassEnabledMap[bypassType] = enabled
    }

    open fun postBypassMessage(bypassType: BypassType) {
        val message = getBypassMessage(bypassType)
        // Each call posts a new event; if several are posted before delivery, observers see only
        // the last.
        resultLiveData.postValue(OneTimeEvent(message))
    }

    private fun getBypassMessage(bypassType: BypassType): String {
        // Used as an expression with no else branch, so a new BypassType fails to compile until it
        // is mapped here.
        return when (bypassType) {
            BypassType.BARCODE_SCAN -> resourceProvider.getString(R.string.commando_mode_call_support_barcode)
            BypassType.PARKING_DETAILS -> resourceProvider.getString(R.string.commando_mode_call_support_parking_details)
            BypassType.CATERING_SETUP -> resourceProvider.getString(R.string.commando_mode_call_support_catering)
            BypassType.DELIVERY_SIGNATURE -> resourceProvider.getString(R.string.commando_mode_call_support_cx_signature)
            // These types fall back to the generic error text
            BypassType.ALCOHOL_ID_CHECK -> resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)
            BypassType.MX_GEOFENCE -> resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)
            BypassType.CX_GEOFENCE,
            BypassType.PRE_DASH_TIME_SLOTS,
            BypassType.PRE_DASH_STARTING_POINTS -> resourceProvider.getString(R.string.error_generic_couldnot_process_try_again)
        }
    }
}
