package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

/**
 * This interface is used by the [CurbsidePickupInstructionsView] to get data for the instructions
 *
 */
interface CurbsideInstructionsModel {
    val instructionsVisible: LiveData<OneTimeEvent<Boolean>>
    val expiredMessage: LiveData<OneTimeEvent<CurbsideTimerEndUiModel>>
    val vehicleInfo: LiveData<OneTimeEvent<String>>
    /**
     * Called each time the instructions are shown. cancelWaitTimer is called when the expired
     * message arrives.
     */
    fun startWaitTimer()
    fun cancelWaitTimer()
}
