/*
 * Contract a screen binds to: observe uiState and one-shot image events, and forward image and
 * pin-adjust taps.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import androidx.lifecycle.LiveData
import com.brarilio.android.core.Event

interface AddressInstructionsViewModel {
    val uiState: LiveData<AddressInstructionsViewState>
    val events: LiveData<Event<DropOffImage>>
    fun onImageClicked(item: ImageItemState)
    fun onPinAdjustClicked()
}
