package com.brarilio.android.ddchat.unread

import com.brarilio.android.core.Outcome
import com.brarilio.android.ddchat.enummaps.result.ChatRepository
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.SendBird
import io.reactivex.Single

/**
 * The user's unread messages over all channels, counted again whenever a channel changes.
 */
class TotalUnreadTracker(private val sendBirdWrapper: ChatRepository) : BaseUnreadTracker() {

    override fun fetchUnreadCount(): Single<Outcome<Int>> = sendBirdWrapper.getTotalUnreadCount()

    fun registerHandler() {
        sendBirdWrapper.addChannelHandler(HANDLER_ID, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = refresh()

            override fun onChannelChanged(channel: BaseChannel) = refresh()
        })
        refresh()
    }

    fun clear() {
        sendBirdWrapper.removeChannelHandler(HANDLER_ID)
        reset()
    }

    private companion object {
        const val HANDLER_ID = "DDCHAT_TOTAL_UNREAD"
    }
}
