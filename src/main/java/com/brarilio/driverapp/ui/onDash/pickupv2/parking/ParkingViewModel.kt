/*
 * Contract for the parking row: prompt states to draw, stall-edit events carrying a delivery id,
 * and the edit-click handler.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.parking

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

interface ParkingViewModel {
    val parkingPromptState: LiveData<ParkingPromptViewState>
    val stallEditEvent: LiveData<OneTimeEvent<String>>
    fun onEditStallClick()
}
