/*
 * Contract between the gift-instructions view and its model: one state stream, two one-shot dialog
 * event streams, and two click handlers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.giftinstructions

import androidx.lifecycle.LiveData
import com.brarilio.android.core.Event
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent

interface GiftInstructionsActions {
    val viewState: LiveData<GiftInstructionsViewState>
    val callEvents: LiveData<Event<CallTextEvent>>
    val textEvents: LiveData<Event<CallTextEvent>>
    fun onCallClick()
    fun onTextClick()
}
