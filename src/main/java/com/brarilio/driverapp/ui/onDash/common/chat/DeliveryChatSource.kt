package com.brarilio.driverapp.ui.onDash.common.chat

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

/**
 * An on-dash screen's chat with the customer: the channel to open (one event per open) and the
 * channel's unread message count.
 */
interface DeliveryChatSource {
    val channelState: LiveData<OneTimeEvent<ChatChannelViewState>>
    val unreadCount: LiveData<Int>
}
