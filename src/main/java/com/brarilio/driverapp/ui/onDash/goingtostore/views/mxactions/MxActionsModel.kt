/*
 * Contract between MxActionsView and its model: view state and one-shot call and message events
 * flow out as LiveData, and the two click handlers flow in.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.mxactions

import androidx.lifecycle.LiveData
import com.brarilio.android.core.Event
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.common.o.UserActionsUiModel

interface MxActionsModel {

    val viewState: LiveData<UserActionsUiModel>

    val callEvent: LiveData<Event<CallTextEvent>>

    val messageEvent: LiveData<Event<CallTextEvent>>

    fun onCallClicked()

    fun onMessageClicked()
}
