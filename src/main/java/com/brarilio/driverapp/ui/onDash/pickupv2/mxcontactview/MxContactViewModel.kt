/*
 * Contract for the merchant-contact row: the inherited view-state provider plus a stream of
 * one-time events that ask the view to open a call dialog.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.common.deliverystepinstructionsview.DeliveryStepInstructionsViewStateProvider
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent

interface MxContactViewModel : DeliveryStepInstructionsViewStateProvider {
    val contactDialogState: LiveData<OneTimeEvent<CallTextEvent>>
}
