/*
 * Contract between the customer-actions view and the model behind it: the view observes a UI
 * model, one-shot call and text dialog events and the inherited chat state, and reports the two
 * button taps back.
 */
package com.brarilio.driverapp.ui.onDash.common.views.customeractions

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.common.o.UserActionsUiModel

interface CustomerActions : DeliveryChatSource {

    val viewState: LiveData<UserActionsUiModel>

    val callDialogLiveData: LiveData<OneTimeEvent<CallTextEvent>>

    val textDialogLiveData: LiveData<OneTimeEvent<CallTextEvent>>

    fun onCallClicked()

    fun onTextClicked()
}
