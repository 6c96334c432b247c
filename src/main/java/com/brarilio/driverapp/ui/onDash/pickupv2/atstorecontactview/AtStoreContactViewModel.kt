package com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.onDash.common.chat.DeliveryChatSource
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent

/**
 * channelState and unreadCount, which the view observes, come from DeliveryChatSource.
 */
interface AtStoreContactViewModel : DeliveryChatSource {
    val viewState: LiveData<AtStoreContactViewState>
    /**
     * Wrapped in OneTimeEvent so the dialog for one tap opens once.
     */
    val callEvent: LiveData<OneTimeEvent<CallTextEvent>>
    val textEvent: LiveData<OneTimeEvent<CallTextEvent>>

    val showOrderButtonVisible: LiveData<Boolean>

    fun onCallClicked()
    fun onMessageClicked()

    fun onShowOrderClicked()
}
