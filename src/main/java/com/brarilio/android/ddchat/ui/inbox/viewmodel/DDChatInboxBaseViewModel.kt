/*
 * Abstract base that hooks an inbox view model into the chat library's global connection and
 * channel events. Each event funnels into reloadChannels or updateChannel, which a subclass
 * implements. Both handlers are added and removed under fixed identifiers, so registerHandlers and
 * unregisterHandlers must be called as a pair.
 */
package com.brarilio.android.ddchat.ui.inbox.viewmodel

import androidx.lifecycle.ViewModel
import com.sendbird.android.GroupChannel
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.SendBird

internal abstract class DDChatInboxBaseViewModel : ViewModel() {

    abstract fun reloadChannels()

    protected abstract fun updateChannel(channel: GroupChannel)

    protected fun registerHandlers() {
        // A successful reconnect refetches the whole list, because per-channel events were not
        // delivered while the connection was down.
        SendBird.addConnectionHandler("CONNECTION_HANDLER_GROUP_CHANNEL_LIST", object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() {}
            override fun onReconnectFailed() {}
            // Only onReconnectSucceeded() triggers a full reload; onReconnectStarted() and
            // onReconnectFailed() do nothing.
            override fun onReconnectSucceeded() {
                reloadChannels()
            }
        })
        // Channel changes, read receipts and delivery receipts each hand the channel, cast to
        // GroupChannel, to updateChannel, which refreshes that single entry.
        SendBird.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST", object : SendBird.ChannelHandler() {
            override fun onChannelChanged(channel: BaseChannel) {
                updateChannel(channel as GroupChannel)
            }

            override fun onReadReceiptUpdated(channel: BaseChannel) {
                updateChannel(channel as GroupChannel)
            }

            override fun onDeliveryReceiptUpdated(channel: BaseChannel) {
                updateChannel(channel as GroupChannel)
            }

            // Incoming messages are not handled here, so they change nothing on their own.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
        })
    }

    /**
     * Uses the same identifiers as registerHandlers, so both handlers are removed.
     */
    protected fun unregisterHandlers() {
        SendBird.removeConnectionHandler("CONNECTION_HANDLER_GROUP_CHANNEL_LIST")
        SendBird.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_LIST")
    }
}
