/*
 * Contract the alcohol instructions view binds to: two LiveData streams to observe and one
 * callback for title taps.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanDialogUiModel

interface AlcoholInstructionsViewModel {
    fun onInstructionsClicked()
    val viewState: LiveData<AlcoholInstructionsViewState>
    val scanDialogEvent: LiveData<OneTimeEvent<AlcoholScanDialogUiModel>>
}
